/*
 * Turns every Unit emission into CancelState.CANCELED, ignoring the value, as an Rx mapping
 * function.
 */
package com.ixnonia.android.rider.ridedetail

import io.reactivex.rxjava3.functions.Function

internal object CancelledStateMapper : Function<Unit, RideDetailViewModel.CancelState> {
    override fun apply(t: Unit): RideDetailViewModel.CancelState = RideDetailViewModel.CancelState.CANCELED
}
