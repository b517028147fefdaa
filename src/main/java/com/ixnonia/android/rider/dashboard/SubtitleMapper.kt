/*
 * Maps a DashboardViewModel2 to the location permission card description shown as the subtitle.
 */
package com.ixnonia.android.rider.dashboard

import io.reactivex.rxjava3.functions.Function

internal object SubtitleMapper : Function<DashboardViewModel2, String> {
    override fun apply(viewModel: DashboardViewModel2): String {
        return viewModel.locationPermissionCardDescription
    }
}
