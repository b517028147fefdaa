/*
 * Maps a DashboardViewModel2 to its location permission card button text resource id for Rx map.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object ButtonTextMapper : Function<DashboardViewModel2, Int> {
    override fun apply(viewModel: DashboardViewModel2): Int {
        return viewModel.locationPermissionCardButtonTextResId
    }
}
