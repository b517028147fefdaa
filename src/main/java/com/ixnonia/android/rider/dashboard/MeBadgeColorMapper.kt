/*
 * Maps a DashboardViewModel2 to the ME tab badge color Int, later applied as a tint.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object MeBadgeColorMapper : Function<DashboardViewModel2, Int> {
    override fun apply(viewModel: DashboardViewModel2): Int {
        return viewModel.meTabBadgeColor
    }
}
