/*
 * Swallows any error from the agency stream and emits a single AgencyState.Loading instead, so the
 * stream completes rather than failing.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object OnErrorAgencyState : Function<Throwable, ObservableSource<out AgencyState>> {
    override fun apply(throwable: Throwable): ObservableSource<out AgencyState> =
        Observable.just(
            AgencyState.Loading()
        )
}
