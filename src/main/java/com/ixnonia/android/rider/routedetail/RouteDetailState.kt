/*
 * Holds one immutable snapshot of the route detail screen. Its defaults describe a fresh screen:
 * no stop chosen, route still loading, map display mode, and no arrivals or alerts yet.
 */
package com.ixnonia.android.rider.routedetail

import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.sources.FarePaymentRouteSource
import com.ixnonia.android.rider.sources.StopSelectionSource
import location.GeoLocation

/**
 * Being a data class, it is changed with copy() and compared field by field. The nullable Boolean
 * and Float fields keep null apart from false or zero, meaning no value has been set.
 */
data class RouteDetailState(
  val selectedStop: StopSelectionSource.StopIdAndName? = null,
  val routeState: FarePaymentRouteSource.RouteState = FarePaymentRouteSource.RouteState.LoadingRouteState(),
  val mapCameraBearing: Float? = null,
  val currentLocation: GeoLocation? = null,
  val showFullRouteInitially: Boolean? = null,
  val displayMode: DisplayMode = DisplayMode.MAP_DISPLAY_MODE,
  val arrivals: List<ArrivalsResponse.EstimatedArrival> = emptyList(),
  val serviceAlerts: List<ServiceAnnouncement.FixedRouteServiceAlert> = emptyList()
)
