/*
 * Holds what the view binds: progress bar and label visibilities, the label text and the ride
 * rows.
 */
package com.ixnonia.android.rider.ridehistory

data class RideHistoryViewModel internal constructor(
        var progressBarVisibility: Int,
        var progressLabelVisibility: Int,
        var progressLabelText: String,
        var rideHistoryRideViewModels: List<RideHistoryRideViewModel>
)
