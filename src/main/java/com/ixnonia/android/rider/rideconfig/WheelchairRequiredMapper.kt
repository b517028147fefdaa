/*
 * Stateless RxJava Function that extracts the wheelChairRequired flag from each
 * RideConfigViewModel, passed through unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object WheelchairRequiredMapper : Function<RideConfigViewModel, Boolean> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Boolean =
        rideConfigViewModel.wheelChairRequired
}
