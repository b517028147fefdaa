/*
 * Stateless RxJava Function that reads the serviceStatusText string from each RideConfigViewModel,
 * passed through unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceStatusTextMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.serviceStatusText
}
