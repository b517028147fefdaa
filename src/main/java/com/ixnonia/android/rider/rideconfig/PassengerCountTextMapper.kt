/*
 * Stateless RxJava Function that reads the passengerCountText string from each
 * RideConfigViewModel, passed through without formatting.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object PassengerCountTextMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.passengerCountText
}
