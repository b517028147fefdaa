package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton; each emission yields pickupMarkerContentDescriptionAlt2 from the view
 * model.
 */
object SubtitleMapper : Function<RideConfigViewModel, String> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.pickupMarkerContentDescriptionAlt2
}
