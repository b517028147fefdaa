/*
 * Whatever Throwable the ride fetch produces, this emits one Failure with API_ERROR, so the
 * loading stream ends with a failure state instead of an error signal.
 */
package com.ixnonia.android.rider.ridehistory

import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState.Failure
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object LoadErrorMapper : Function<Throwable, ObservableSource<out LoadRidesState>> {

    override fun apply(throwable: Throwable): ObservableSource<out LoadRidesState> {
        return Observable.just(Failure(Failure.FailureType.API_ERROR))
    }
}
