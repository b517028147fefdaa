/*
 * Extracts the progress label text from each view model emitted to the view.
 */
package com.ixnonia.android.rider.ridehistory

import io.reactivex.rxjava3.functions.Function

internal object ProgressLabelTextMapper : Function<RideHistoryViewModel, String> {
    override fun apply(viewModel: RideHistoryViewModel): String = viewModel.progressLabelText
}
