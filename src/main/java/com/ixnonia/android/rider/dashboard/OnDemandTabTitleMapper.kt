package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Supplies the ONDEMAND tab title. It never returns null.
 */
internal object OnDemandTabTitleMapper : Function<DashboardViewModel, String?> {
    override fun apply(viewModel: DashboardViewModel): String {
        return viewModel.tabTitle
    }
}
