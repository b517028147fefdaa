package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton; reads serviceContrastingColor and keeps no per-subscription state.
 */
object SecondaryCountMapper : Function<RideConfigViewModel, Int> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.serviceContrastingColor
}
