/*
 * Holds a mutable agency name and service id, both non-null.
 */
package com.ixnonia.android.rider.rideconfig

data class RideConfigSeedParams(
  var agencyName: String,
  var serviceId: String
)
