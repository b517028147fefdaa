/*
 * Replaces any Throwable with a one-item Observable of CancelState.ERROR. A failing cancel stream
 * then reports ERROR as a value and completes, instead of erroring.
 */
package com.ixnonia.android.rider.ridedetail

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object ErrorStateMapper : Function<Throwable, ObservableSource<out RideDetailViewModel.CancelState>> {
    override fun apply(t: Throwable): ObservableSource<out RideDetailViewModel.CancelState> =
        Observable.just(RideDetailViewModel.CancelState.ERROR)
}
