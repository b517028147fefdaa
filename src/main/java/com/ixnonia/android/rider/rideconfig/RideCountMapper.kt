/*
 * Maps each emitted RideConfigViewModel to its serviceColor Int, keeping no state.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

object RideCountMapper : Function<RideConfigViewModel, Int> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.serviceColor
}
