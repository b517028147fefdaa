/*
 * Stateless RxJava Function that maps each RideConfigViewModel to its
 * bicycleRequiredContentDescription string, returned as the model holds it.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object BicycleRequiredContentDescriptionMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.bicycleRequiredContentDescription
}
