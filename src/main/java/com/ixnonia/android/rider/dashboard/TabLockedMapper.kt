/*
 * Maps a DashboardViewModel2 to its allowTabSelection flag, which DashboardTabsView stores as
 * locked.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object TabLockedMapper : Function<DashboardViewModel2, Boolean> {
    override fun apply(viewModel: DashboardViewModel2): Boolean {
        return viewModel.allowTabSelection
    }
}
