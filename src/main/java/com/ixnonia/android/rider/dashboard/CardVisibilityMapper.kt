package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Yields a View visibility constant for the location permission card.
 */
internal object CardVisibilityMapper : Function<DashboardViewModel, Int> {
    override fun apply(viewModel: DashboardViewModel): Int {
        return viewModel.cardVisibilityState
    }
}
