package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Read from dropoffIconContrastingColor as a packed ARGB int.
 */
internal object DropoffIconContrastingColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.dropoffIconContrastingColor
}
