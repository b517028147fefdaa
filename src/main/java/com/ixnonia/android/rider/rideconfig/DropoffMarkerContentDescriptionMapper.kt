/*
 * Stateless RxJava Function that selects dropoffMarkerContentDescription from each
 * RideConfigViewModel, leaving the string as the model supplies it.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object DropoffMarkerContentDescriptionMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.dropoffMarkerContentDescription
}
