package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Combines currentTab and isTabSelectionAllowed. Two view models equal in both give equal lists.
 */
internal object TabStateListMapper : Function<DashboardViewModel, List<Any>> {
    override fun apply(viewModel: DashboardViewModel): List<Any> {
        return listOf(viewModel.currentTab, viewModel.isTabSelectionAllowed)
    }
}
