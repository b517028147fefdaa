/*
 * Stateless RxJava Function that extracts the serviceColor int from each RideConfigViewModel,
 * returned unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceColor
}
