/*
 * Maps each emitted RideConfigViewModel to its dropoffMarkerContrastingColor Int, keeping no state
 * between emissions.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

object ColorIndexMapper : Function<RideConfigViewModel, Int> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.dropoffMarkerContrastingColor
}
