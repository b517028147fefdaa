/*
 * Defines the single action that feeds new ride parameters into the reducer.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

sealed class RideConfirmationAction {
  data class SetParams(val params: RideConfirmationParams) : RideConfirmationAction()
}
