package com.ixnonia.android.rider.routedetail

import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.sources.FarePaymentRouteSource
import com.ixnonia.android.rider.sources.StopSelectionSource
import location.GeoLocation

/**
 * Every property has a default, so RouteDetailState() starts with no stop selected, the route
 * loading, map display mode, and empty arrivals and alerts; nullable fields start null.
 */
data class RouteDetailState(
  var selectedStopIdAndName: StopSelectionSource.StopIdAndName? = null,
  var routeDetailLoadingState: FarePaymentRouteSource.RouteState = FarePaymentRouteSource.RouteState.LoadingRouteState(),
  var mapCameraBearing: Float? = null,
  var currentLocation: GeoLocation? = null,
  var showFullRouteInitially: Boolean? = null,
  var routeDetailDisplayMode: DisplayMode = DisplayMode.MAP_DISPLAY_MODE,
  var allStopsArrivals: List<ArrivalsResponse.EstimatedArrival> = emptyList(),
  var serviceAlerts: List<ServiceAnnouncement.FixedRouteServiceAlert> = emptyList()
)
