/*
 * Turns any Throwable into a one-item Observable holding a new LoadRideEstimateState.Failure.
 * Estimate errors then reach subscribers as state rather than through onError, and the exception
 * itself is discarded.
 */
package com.ixnonia.android.rider.ridedetail

import com.ixnonia.android.rider.data.LoadRideEstimateState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object FailureEstimateMapper : Function<Throwable, ObservableSource<out LoadRideEstimateState>> {
    override fun apply(t: Throwable): ObservableSource<out LoadRideEstimateState> =
        Observable.just(LoadRideEstimateState.Failure())
}
