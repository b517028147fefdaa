/*
 * Maps each emitted RideConfigViewModel to its dropoffText String, holding no state.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

object DescriptionMapper : Function<RideConfigViewModel, String> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.dropoffText
}
