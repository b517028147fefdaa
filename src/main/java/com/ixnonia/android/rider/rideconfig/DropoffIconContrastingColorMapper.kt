package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Read from dropoffIconContrastingColorAlt as a packed ARGB int.
 */
internal object DropoffIconContrastingColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.dropoffIconContrastingColorAlt
}
