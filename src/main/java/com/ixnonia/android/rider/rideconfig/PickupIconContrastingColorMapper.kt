package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Read from pickupIconContrastingColor as a packed ARGB int.
 */
internal object PickupIconContrastingColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.pickupIconContrastingColor
}
