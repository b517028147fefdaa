/*
 * Hosts the ride confirmation screen and passes the launch parameters from the intent to the
 * injected presenter.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject

class RideConfirmationActivity : PresenterActivity() {
  companion object {
    const val PARAMS_EXTRA_KEY = "ride_confirmation_params"
  }

  @Inject lateinit var presenter: RideConfirmationPresenter

  public override fun createPresenter(): BasePresenter2<*, *> = presenter

  override fun handleExtras(extras: Bundle) {
    // Reads the activity's intent, not the given bundle; a missing extra throws.
    val params = intent.getParcelableExtra<RideConfirmationParams>(PARAMS_EXTRA_KEY)
        ?: throw IllegalArgumentException("Params required to launch Ride Confirmation")
    presenter.submitParams(params)
  }
}
