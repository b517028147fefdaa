/*
 * Extracts the list of ride row models from each view model so the view can hand it to the
 * adapter.
 */
package com.ixnonia.android.rider.ridehistory

import io.reactivex.rxjava3.functions.Function

internal object RideItemsMapper : Function<RideHistoryViewModel, List<RideHistoryRideViewModel>> {
    override fun apply(viewModel: RideHistoryViewModel): List<RideHistoryRideViewModel> = viewModel.rideHistoryRideViewModels
}
