/*
 * Models each step and outcome of confirming a ride as a sealed set of states. The confirmation
 * steps are ride details, wait time, pickup and fare. Prerequisites that block a request are
 * payment, an agency sign-in, login and accepting the latest terms. Outcomes include success,
 * failure, cancellation and dismissal. States with a payload are data classes, while payload-free
 * states override equals and hashCode so that all instances of one type compare equal.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.OnDemandDialogMessage
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationParams
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupParams
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo

sealed class ConfirmRideState {

  data class ConfirmRideDetails(val params: RideConfirmationParams) : ConfirmRideState()

  data class ConfirmWaitTime(val waitTimeMinutes: Int) : ConfirmRideState()

  data class ConfirmPickup(val params: ConfirmPickupParams) : ConfirmRideState()

  /**
   * Because this is a var, reassigning the account id after the state is stored in a hash-based
   * collection changes its equals and hashCode results.
   */
  data class ConfirmFare(var tokenTransitAccountId: String) : ConfirmRideState()

  /**
   * Two separate Loading() instances are equal and hash alike, so comparing a new state with the
   * previous one shows no change.
   */
  class Loading : ConfirmRideState() {
    override fun equals(other: Any?): Boolean = other is Loading

    override fun hashCode(): Int = Loading::class.java.hashCode()
  }

  data class Success(val rideInfo: RideDetailLaunchInfo) : ConfirmRideState()

  data class Failure(val message: OnDemandDialogMessage) : ConfirmRideState()

  data class NeedPayment(val totalFare: String) : ConfirmRideState()

  data class NeedShibbolethAuth(val agencyName: String) : ConfirmRideState()

  class Cancelled : ConfirmRideState() {
    override fun equals(other: Any?): Boolean = other is Cancelled

    override fun hashCode(): Int = Cancelled::class.java.hashCode()
  }

  class Dismissed : ConfirmRideState() {
    override fun equals(other: Any?): Boolean = other is Dismissed

    override fun hashCode(): Int = Dismissed::class.java.hashCode()
  }

  class Idle : ConfirmRideState() {
    override fun equals(other: Any?): Boolean = other is Idle

    override fun hashCode(): Int = Idle::class.java.hashCode()
  }

  class NeedLogin : ConfirmRideState() {
    override fun equals(other: Any?): Boolean = other is NeedLogin

    override fun hashCode(): Int = NeedLogin::class.java.hashCode()
  }

  class NeedAcceptLatestTerms : ConfirmRideState() {
    override fun equals(other: Any?): Boolean = other is NeedAcceptLatestTerms

    override fun hashCode(): Int = NeedAcceptLatestTerms::class.java.hashCode()
  }
}
