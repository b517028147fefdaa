/*
 * Stateless RxJava Function that reads the serviceAnnouncementCheetoText string from each
 * RideConfigViewModel and returns it unchanged.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object ServiceAnnouncementCheetoTextMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.serviceAnnouncementCheetoText
}
