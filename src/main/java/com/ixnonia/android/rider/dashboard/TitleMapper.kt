/*
 * Maps a DashboardViewModel2 to the location permission card title for Rx map.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object TitleMapper : Function<DashboardViewModel2, String> {
    override fun apply(viewModel: DashboardViewModel2): String {
        return viewModel.locationPermissionCardTitle
    }
}
