package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton; each emission yields pickupMarkerContentDescription from the view
 * model.
 */
object SubtitleMapper : Function<RideConfigViewModel, String> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.pickupMarkerContentDescription
}
