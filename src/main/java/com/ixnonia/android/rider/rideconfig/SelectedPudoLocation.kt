/*
 * Pairs a ride location with mutable flags for whether pickup and dropoff are allowed there.
 */
package com.ixnonia.android.rider.rideconfig

data class SelectedPudoLocation(val location: RideLocation, val allowedPudoSelection: AllowedPudoSelection) {
    data class AllowedPudoSelection(var pickup: Boolean, var dropoff: Boolean)
}
