/*
 * Picks the progress bar visibility out of each view model for the view's binding.
 */
package com.ixnonia.android.rider.ridehistory

import io.reactivex.rxjava3.functions.Function

internal object ProgressBarVisibilityMapper : Function<RideHistoryViewModel, Int> {
    override fun apply(viewModel: RideHistoryViewModel): Int = viewModel.progressBarVisibility
}
