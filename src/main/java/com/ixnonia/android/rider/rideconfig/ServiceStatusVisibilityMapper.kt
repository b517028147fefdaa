/*
 * Stateless RxJava Function that reads the serviceStatusVisibility int from each
 * RideConfigViewModel, passed through unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceStatusVisibilityMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceStatusVisibility
}
