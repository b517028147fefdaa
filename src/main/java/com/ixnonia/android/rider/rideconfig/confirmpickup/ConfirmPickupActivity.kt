/*
 * Screen entry point that gives the base activity its injected presenter and forwards the launch
 * parameters from the intent extras into it.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
class ConfirmPickupActivity : PresenterActivity() {

    companion object {
        const val PICKUP_PARAMS_KEY = "pickup_params"
    }

    @Inject
    lateinit var presenter: ConfirmPickupPresenter

    override fun createPresenter(): BasePresenter2<*, *> {
        return presenter
    }

    override fun handleExtras(extras: Bundle) {
        super.handleExtras(extras)
        // Launching without a ConfirmPickupParams under PICKUP_PARAMS_KEY fails at once with
        // IllegalArgumentException instead of leaving the presenter without parameters.
        val params = extras.getParcelable<ConfirmPickupParams>(PICKUP_PARAMS_KEY)
            ?: throw IllegalArgumentException("Params required to launch Confirm Pickup")
        presenter.submitParams(params)
    }

}
