/*
 * Extracts the progress label visibility from each view model for the label's binding.
 */
package com.ixnonia.android.rider.ridehistory

import io.reactivex.rxjava3.functions.Function

internal object ProgressLabelVisibilityMapper : Function<RideHistoryViewModel, Int> {
    override fun apply(viewModel: RideHistoryViewModel): Int = viewModel.progressLabelVisibility
}
