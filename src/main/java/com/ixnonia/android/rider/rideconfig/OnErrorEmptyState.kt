/*
 * Swallows any error from the addresses stream, emits a single AddressesState.Loading and then
 * completes, so subscribers never see the failure.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object OnErrorEmptyState : Function<Throwable, ObservableSource<out AddressesState>> {
    override fun apply(throwable: Throwable): ObservableSource<out AddressesState> =
        Observable.just(
            AddressesState.Loading()
        )
}
