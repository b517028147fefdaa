/*
 * Opens the route detail screen for each successful launch info through ActivityNavigator; in the
 * presenter, an analytics event is logged in doOnNext before this runs for the same emission.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.functions.Consumer

class RouteDetailLaunchConsumer(private val activityLaunchUtils: ActivityNavigator) : Consumer<RouteDetailLaunchInfo.Success> {
    override fun accept(routeDetail: RouteDetailLaunchInfo.Success) {
        activityLaunchUtils.openRouteDetail(routeDetail)
    }
}
