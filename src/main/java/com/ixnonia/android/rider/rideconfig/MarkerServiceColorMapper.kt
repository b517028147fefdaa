package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Reads the same serviceColor as ServiceColorMapper, so the marker color follows the service
 * color.
 */
internal object MarkerServiceColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceColor
}
