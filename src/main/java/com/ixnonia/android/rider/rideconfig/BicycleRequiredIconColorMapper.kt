package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Tint for the bicycle icon, as a packed ARGB color int.
 */
internal object BicycleRequiredIconColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.bicycleRequiredIconColorAlt
}
