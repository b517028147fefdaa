/*
 * Stateless RxJava Function that extracts the bicycleRequired flag from each RideConfigViewModel,
 * unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object BicycleRequiredMapper : Function<RideConfigViewModel, Boolean> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Boolean =
        rideConfigViewModel.bicycleRequired
}
