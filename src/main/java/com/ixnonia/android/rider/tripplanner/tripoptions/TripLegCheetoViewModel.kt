/*
 * Holds the display values for one trip leg item: icon and visibility flags, route name text and
 * its colors, and duration text. TripLegViewModel is an alias for it.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

data class TripLegCheetoViewModel(
    var startIconVisibility: Int,
    var modeIcon: Int,
    var routeNameVisibility: Int,
    var routeNameText: String,
    var routeNameTextColor: Int,
    var routeNameTextBackgroundColor: Int,
    var durationText: String,
    var finishIconVisibility: Int)

typealias TripLegViewModel = TripLegCheetoViewModel
