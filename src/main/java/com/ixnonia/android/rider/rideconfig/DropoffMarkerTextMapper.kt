/*
 * Stateless RxJava Function that selects the dropoffMarkerText string from each
 * RideConfigViewModel without altering it.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object DropoffMarkerTextMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.dropoffMarkerText
}
