package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Passes passengerCountOptions through unchanged; an empty list is emitted as is.
 */
object StopIndexListMapper : Function<RideConfigViewModel, List<Int>> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.passengerCountOptions
}
