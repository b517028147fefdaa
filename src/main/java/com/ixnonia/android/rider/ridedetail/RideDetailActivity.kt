/*
 * Hosts the ride detail screen and hands the injected presenter to the base activity. It forwards
 * a RideDetailLaunchInfo read from the extras under EXTRA_RIDE_INFO. Extras handled through
 * handleExtras go to onRideInfoSelected, while an intent delivered to an existing instance goes to
 * onRideInfoTapped.
 */
package com.ixnonia.android.rider.ridedetail

import android.content.Intent
import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class RideDetailActivity : PresenterActivity() {

    @Inject lateinit var presenter: RideDetailPresenter

    override fun createPresenter(): BasePresenter2<RideDetailViewModel, RideDetailView> {
        return presenter
    }

    /**
     * Extras with no parcelable under EXTRA_RIDE_INFO are ignored, and the presenter is not
     * called.
     */
    override fun handleExtras(extras: Bundle) {
        getRideDetailLaunchInfo(bundle = extras)?.let {
            presenter.onRideInfoSelected(info = it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The presenter is called only when the new intent has extras that contain launch info.
        intent.extras?.let { bundle ->
            getRideDetailLaunchInfo(bundle)?.let { info ->
                presenter.onRideInfoTapped(info = info)
            }
        }
    }

    /**
     * Returns null when the bundle holds nothing under EXTRA_RIDE_INFO.
     */
    private fun getRideDetailLaunchInfo(bundle: Bundle): RideDetailLaunchInfo? {
        return bundle.getParcelable(EXTRA_RIDE_INFO)
    }

    companion object {
        const val EXTRA_RIDE_INFO = "ride_info"
    }
}
