/*
 * Supplies the injected RideHistoryPresenter to the PresenterActivity base through
 * createPresenter, so the screen's behaviour comes from that presenter.
 */
package com.ixnonia.android.rider.ridehistory

import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class RideHistoryActivity : PresenterActivity() {

    @Inject
    lateinit var presenter: RideHistoryPresenter

    override fun createPresenter(): BasePresenter2<*, *> {
        return presenter
    }

}
