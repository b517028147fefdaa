/*
 * Maps a DashboardViewModel2 to the ONDEMAND tab title string for Rx map.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object OnDemandTabTitleMapper : Function<DashboardViewModel2, String?> {
    override fun apply(viewModel: DashboardViewModel2): String {
        return viewModel.onDemandTabTitle
    }
}
