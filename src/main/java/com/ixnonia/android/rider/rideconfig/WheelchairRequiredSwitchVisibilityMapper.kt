/*
 * Stateless RxJava Function that reads the wheelchairRequiredSwitchVisibility int from each
 * RideConfigViewModel and returns the raw value unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object WheelchairRequiredSwitchVisibilityMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.wheelchairRequiredSwitchVisibility
}
