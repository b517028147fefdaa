/*
 * Hosts the dashboard screen and hands most of its work to an injected presenter. On create it
 * reads a requested tab from the launching link, then forwards activity results and location
 * permission results to the presenter. It also lets the presenter's location state decide whether
 * back is handled.
 */
package com.ixnonia.android.rider.dashboard

import android.content.Intent
import android.os.Bundle
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject

class DashboardActivity : PresenterActivity() {

    @Inject
    lateinit var dashboardPresenter: DashboardPresenter

    @Inject
    lateinit var preferencesRepository: OnboardingPreferences

    override fun createPresenter(): DashboardPresenter = dashboardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resourceUri = intent.data
        // Null when the intent has no data URI or the URI has no "tab" parameter; the presenter
        // keeps the value for later use.
        dashboardPresenter.pendingTab = resourceUri?.getQueryParameter("tab")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        dashboardPresenter.handleActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // Back is ignored while the presenter reports location as available, so the activity only
        // closes when it is not.
        if (!dashboardPresenter.isLocationAvailable()) {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Either location request code triggers a refresh; results for other request codes are
        // passed only to the superclass.
        if (requestCode == PERMISSION_REQUEST_FINE || requestCode == PERMISSION_REQUEST_COARSE) {
            dashboardPresenter.refreshPermissionState()
        }
    }

    companion object {
        const val PERMISSION_REQUEST_FINE = 0
        const val PERMISSION_REQUEST_COARSE = 1

        const val TAB_DEFAULT = 2
    }
}
