package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Yields a string resource id for the card button label.
 */
internal object ButtonTextMapper : Function<DashboardViewModel, Int> {
    override fun apply(viewModel: DashboardViewModel): Int {
        return viewModel.cardButtonTextResId
    }
}
