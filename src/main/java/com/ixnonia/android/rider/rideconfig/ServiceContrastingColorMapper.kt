package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Read from serviceContrastingColor as a packed ARGB int.
 */
internal object ServiceContrastingColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceContrastingColor
}
