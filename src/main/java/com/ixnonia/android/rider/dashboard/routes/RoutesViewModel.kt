/*
 * Holds the display state of the routes dashboard as plain values: Android View visibility
 * constants, color ints, a string resource id and text. The defaults give a starting state with
 * the empty-state container shown, content hidden, the refresh button gone and map markers off.
 * Most fields are var, so one instance can be changed in place, while the on-demand empty-view
 * fields are val and take values only through the constructor or copy().
 */
package com.ixnonia.android.rider.dashboard.routes

import android.graphics.Color
import android.view.View
import com.ixnonia.android.rider.R

/**
 * As a data class, equals compares every field, so two states match only when all values agree.
 */
data class RoutesViewModel(

    var emptyStateContainerVisibility: Int = View.VISIBLE,

    var contentContainerVisibility: Int = View.GONE,

    // Map Marker Visibility State
    var stopMarkerBitmapDescriptors: StopMarkerBitmapDescriptors? = null,

    var showStopMarkers: Boolean = false,

    var showVehicleMarkers: Boolean = false,

    // State for Refresh Button
    var refreshButtonVisibility: Int = View.GONE,

    var refreshButtonLabelResId: Int = R.string.enable_route_toggles,

    var refreshButtonLabelTextColor: Int = Color.WHITE,

    var refreshButtonIconVisibility: Int = View.VISIBLE,

    var refreshButtonIconColor: Int = Color.WHITE,

    var refreshButtonProgressBarVisibility: Int = View.GONE,

    // Bottom Sheet
    var bottomSheetStopIconVisibility: Int = View.GONE,

    var bottomSheetTitle: String = "",

    var bottomSheetEmptyMessage: String = "",

    var errorLayoutVisibility: Int = View.GONE,
    var errorButtonColor: Int = Color.RED,
    var errorButtonTextColor: Int = Color.WHITE,
    var emptyLayoutVisibility: Int = View.GONE,
    var successLayoutVisibility: Int = View.GONE,
    var showElectionInfoButton: Boolean = false,
    var showAgencyButton: Boolean = false,

    val routesEmptyViewOnDemandLabel: String = "",
    val routesEmptyViewOnDemandButtonText: String = "",
    val routesEmptyViewPrimaryAgencyButtonText: String = "",
    val routesEmptyViewPrimaryAgencyButtonVisibility: Int = View.GONE,
    val routesEmptyViewSubtitleVisibility: Int = View.VISIBLE,

    var alertsBannerVisibility: Int = View.GONE,
    var alertsBannerText: String = "",

    val routesEmptyViewOnDemandLabelVisibility: Int = View.GONE,
    val routesEmptyViewOnDemandButtonVisibility: Int = View.GONE
)
