/*
 * Plain value tying a vehicle name and stop name to an arrival position.
 */
package com.ixnonia.android.rider.data

import com.google.android.gms.maps.model.LatLng

data class AlightInfo(
  val vehicleName: String,
  val stopName: String,
  val arrivalLatLng: LatLng
)
