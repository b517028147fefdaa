/*
 * Stateless RxJava Function that extracts the dropoffIconColor int from each RideConfigViewModel,
 * passed through unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object DropoffIconColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.dropoffIconColor
}
