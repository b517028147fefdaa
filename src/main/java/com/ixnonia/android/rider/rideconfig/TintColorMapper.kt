package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton; each emission yields dropoffMarkerColor as the tint colour.
 */
object TintColorMapper : Function<RideConfigViewModel, Int> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.dropoffMarkerColor
}
