/*
 * Rx error handler that drops any Throwable and returns an empty Observable. Used as a resume
 * function, a failed VehiclePosition stream then completes with no item and no error.
 */
package com.ixnonia.android.rider.ridedetail

import com.ixnonia.android.rider.api.ixnonia.response.VehiclePosition
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object EmptyPositionOnErrorMapper : Function<Throwable, ObservableSource<out VehiclePosition>> {
    override fun apply(t: Throwable): ObservableSource<out VehiclePosition> = Observable.empty()
}
