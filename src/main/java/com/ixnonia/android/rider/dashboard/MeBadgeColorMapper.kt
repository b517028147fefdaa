package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Yields a color int, which the view applies as the badge background tint.
 */
internal object MeBadgeColorMapper : Function<DashboardViewModel, Int> {
    override fun apply(viewModel: DashboardViewModel): Int {
        return viewModel.badgeColor
    }
}
