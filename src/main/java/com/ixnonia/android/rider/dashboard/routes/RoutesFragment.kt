/*
 * Hosts the routes screen as a fragment whose view comes from an injected presenter. Injection
 * runs in onAttach, so the presenter is ready before onCreateView reads it and its view.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixnonia.android.rider.dashboard.DashboardActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RoutesFragment : Fragment() {
    @Inject lateinit var presenter: RoutesPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before onCreateView, because reading the lateinit presenter earlier throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    // Hands the dashboard's tab selection stream to the presenter when hosted by the dashboard.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        presenter.apply { (activity as? DashboardActivity)?.dashboardPresenter?.tabSelections?.let { changeTabsSubject = it } }.view
}
