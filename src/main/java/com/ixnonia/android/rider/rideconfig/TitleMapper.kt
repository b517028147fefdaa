package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton; each emission yields pickupMarkerText as the title.
 */
object TitleMapper : Function<RideConfigViewModel, String> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.pickupMarkerText
}
