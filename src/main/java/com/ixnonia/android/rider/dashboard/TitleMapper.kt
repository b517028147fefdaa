package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

/**
 * Supplies the card title from the view model's cardTitle.
 */
internal object TitleMapper : Function<DashboardViewModel, String?> {
    override fun apply(viewModel: DashboardViewModel): String {
        return viewModel.cardTitle
    }
}
