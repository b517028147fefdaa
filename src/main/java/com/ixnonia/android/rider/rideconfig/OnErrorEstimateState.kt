/*
 * Replaces any ride estimate error with one LoadRideEstimateState.Failure followed by completion.
 * The throwable itself is dropped, so the UI learns only that the estimate failed.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.data.LoadRideEstimateState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object OnErrorEstimateState : Function<Throwable, ObservableSource<out LoadRideEstimateState>> {
    override fun apply(throwable: Throwable): ObservableSource<out LoadRideEstimateState> {
        return Observable.just(
            LoadRideEstimateState.Failure()
        )
    }
}
