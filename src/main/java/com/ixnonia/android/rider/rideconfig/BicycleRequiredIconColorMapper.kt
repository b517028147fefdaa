package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Visibility of the bicycle switch, as a View visibility constant.
 */
internal object BicycleRequiredIconColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.bicycleRequiredSwitchVisibility
}
