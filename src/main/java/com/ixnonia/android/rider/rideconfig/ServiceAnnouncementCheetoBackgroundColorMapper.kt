/*
 * Stateless RxJava Function that reads the serviceAnnouncementCheetoBackgroundColor int from each
 * RideConfigViewModel and returns it unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceAnnouncementCheetoBackgroundColorMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceAnnouncementCheetoBackgroundColor
}
