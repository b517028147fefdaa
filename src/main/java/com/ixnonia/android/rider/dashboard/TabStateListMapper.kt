/*
 * Key selector listing selectedTab and allowTabSelection, so distinctUntilChanged passes on a
 * change to either value.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object TabStateListMapper : Function<DashboardViewModel2, List<Any>> {
    override fun apply(viewModel: DashboardViewModel2): List<Any> {
        return listOf(viewModel.selectedTab, viewModel.allowTabSelection)
    }
}
