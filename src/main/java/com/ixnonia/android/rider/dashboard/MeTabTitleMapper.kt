/*
 * Maps a DashboardViewModel2 to the ME tab content description string for Rx map.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object MeTabTitleMapper : Function<DashboardViewModel2, String?> {
    override fun apply(viewModel: DashboardViewModel2): String {
        return viewModel.meTabContentDescription
    }
}
