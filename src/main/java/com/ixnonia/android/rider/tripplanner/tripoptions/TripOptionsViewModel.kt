/*
 * Holds one render state for the trip options view: texts plus View visibility values, read
 * separately by bind.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

data class TripOptionsViewModel(
    var originText: String,
    var destinationText: String,
    var departureTimeText: String,
    var loadingText: String,
    var tripOptionsVisibility: Int,
    var loadingContainerVisibility: Int,
    var progressIndicatorVisibility: Int,
)
