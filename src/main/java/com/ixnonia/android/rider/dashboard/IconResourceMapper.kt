package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Yields a drawable resource id for the card image.
 */
internal object IconResourceMapper : Function<DashboardViewModel, Int> {
    override fun apply(viewModel: DashboardViewModel): Int {
        return viewModel.cardImageResId
    }
}
