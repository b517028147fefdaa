/*
 * Maps each emitted RideConfigViewModel to its dropoffMarkerContrastingColor Int, holding no state
 * between emissions.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

object RideIndexMapper : Function<RideConfigViewModel, Int> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.dropoffMarkerContrastingColor
}
