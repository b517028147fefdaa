/*
 * Stateless RxJava Function that reads the passengerCountIcon Drawable from each
 * RideConfigViewModel, so the icon follows model updates.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Function

internal object DrawableMapper : Function<RideConfigViewModel, Drawable> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Drawable =
        rideConfigViewModel.passengerCountIcon
}
