/*
 * Describes launch state for route detail: Loading, or Success with a route id and a stop that
 * defaults to the activity's empty-stop marker.
 */
package com.ixnonia.android.rider.routedetail

import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName

sealed class RouteDetailLaunchInfo {
    object Loading : RouteDetailLaunchInfo()
    data class Success(
        val routeId: Int,
        val stopIdAndName: StopIdAndName = RouteDetailActivity.EMPTY_STOP_ID_AND_NAME
    ) : RouteDetailLaunchInfo()
}
