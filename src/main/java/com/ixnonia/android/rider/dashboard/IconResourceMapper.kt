/*
 * Maps a DashboardViewModel2 to the location permission card's image resource id for Rx map.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object IconResourceMapper : Function<DashboardViewModel2, Int> {
    override fun apply(viewModel: DashboardViewModel2): Int {
        return viewModel.locationPermissionCardImageResId
    }
}
