/*
 * Drops any Throwable and returns an empty Observable. Used as a resume function, a failing
 * OnDemandRide stream then completes quietly instead of erroring.
 */
package com.ixnonia.android.rider.ridedetail

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object EmptyRideOnErrorMapper : Function<Throwable, ObservableSource<out OnDemandRide>> {
    override fun apply(t: Throwable): ObservableSource<out OnDemandRide> = Observable.empty()
}
