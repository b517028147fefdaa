/*
 * Maps a DashboardViewModel2 to the ME tab badge's Int view visibility for Rx map.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object MeBadgeVisibilityMapper : Function<DashboardViewModel2, Int> {
    override fun apply(viewModel: DashboardViewModel2): Int {
        return viewModel.meTabBadgeVisibility
    }
}
