package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Supplies the card description shown under the title.
 */
internal object SubtitleMapper : Function<DashboardViewModel, String?> {
    override fun apply(viewModel: DashboardViewModel): String {
        return viewModel.cardDescription
    }
}
