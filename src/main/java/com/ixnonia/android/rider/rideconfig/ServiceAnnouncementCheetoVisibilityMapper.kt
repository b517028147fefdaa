/*
 * Stateless RxJava Function that returns serviceAnnouncementCheetoVisibility from each
 * RideConfigViewModel as the raw int the model holds.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceAnnouncementCheetoVisibilityMapper : Function<RideConfigViewModel, Int> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): Int =
        rideConfigViewModel.serviceAnnouncementCheetoVisibility
}
