/*
 * Replaces any wait time error with a single RideConfirmationState.Idle, so a failed lookup is
 * treated like a short wait and asks for no confirmation.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object OnErrorWaitTimeState : Function<Throwable, ObservableSource<out RideConfirmationState>> {
    override fun apply(throwable: Throwable): ObservableSource<out RideConfirmationState> =
        Observable.just(
            RideConfirmationState.Idle()
        )
}
