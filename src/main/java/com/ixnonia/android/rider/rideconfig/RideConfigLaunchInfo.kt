/*
 * Holds the inputs for configuring a ride: a required agency name and service id, plus an optional
 * departure time and pickup and dropoff, each given as a GooglePlace or AgencyAddress and null by
 * default.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.data.GooglePlace
import java.util.Date

data class RideConfigLaunchInfo(
  var agencyName: String,
  var serviceId: String,
  var departureTime: Date? = null,
  var pickupPlace: GooglePlace? = null,
  var pickupAddress: AgencyAddress? = null,
  var dropoffPlace: GooglePlace? = null,
  var dropoffAddress: AgencyAddress? = null
)
