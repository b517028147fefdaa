/*
 * Stateless RxJava Function that reads the serviceAnnouncementCheetoForegroundColor int from each
 * RideConfigViewModel and returns it unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceAnnouncementCheetoForegroundColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceAnnouncementCheetoForegroundColor
}
