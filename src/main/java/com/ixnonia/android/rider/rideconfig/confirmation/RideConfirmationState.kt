/*
 * Screen state whose params is null in the initial seed state.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

data class RideConfirmationState(
    val params: RideConfirmationParams? = null
)
