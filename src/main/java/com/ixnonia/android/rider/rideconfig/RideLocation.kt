/*
 * Represents a ride endpoint as either an agency stop or a map point of interest, exposing a
 * shared name and LatLng.
 */
package com.ixnonia.android.rider.rideconfig

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress

sealed class RideLocation(name: String, latLng: LatLng) {

  data class AgencyStop(val address: AgencyAddress) :
    RideLocation(address.name, address.position.latLng)

  data class Poi(val poi: PointOfInterest) : RideLocation(poi.name, poi.latLng)

  /**
   * These properties sit outside the data-class constructors, so equals compares only address or
   * poi.
   */
  val name: String = name
  val latLng: LatLng = latLng
}
