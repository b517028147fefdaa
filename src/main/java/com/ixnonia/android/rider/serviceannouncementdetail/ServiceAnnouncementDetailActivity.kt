/*
 * Hosts the announcement detail screen, handing the alert list from the launch extras to the
 * injected presenter, which it also returns as the screen's presenter.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

import android.os.Bundle
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.ServiceAnnouncement
import javax.inject.Inject

/**
 * Activity used to show the current service alerts.
 */
class ServiceAnnouncementDetailActivity : PresenterActivity() {
    @Inject
    lateinit var detailPresenter: ServiceAnnouncementDetailPresenter

    override fun handleExtras(extras: Bundle) {
        super.handleExtras(extras)

        // If the extra is absent, no alerts reach the model and the screen never gets a view model
        // to bind.
        extras.getParcelableArrayList<ServiceAnnouncement>(ALERTS_KEY)?.let {
            detailPresenter.setAlerts(it)
        }
    }

    override fun createPresenter(): ServiceAnnouncementDetailPresenter {
        return detailPresenter
    }

    companion object {
        @JvmStatic
        val ALERTS_KEY = "alerts"
    }
}
