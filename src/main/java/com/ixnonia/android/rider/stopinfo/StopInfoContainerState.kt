package com.ixnonia.android.rider.stopinfo

import location.GeoLocation
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.data.StopArrivalNotification
import com.ixnonia.android.rider.data.VehicleStatus
import com.ixnonia.android.rider.sources.FarePaymentRouteSource

/**
 * Every field is a var, so equals, hashCode and copy use the values held at call time, and copy
 * shares the same lists. Defaults describe an idle stop, a loading route, and no arrivals,
 * notifications or vehicles.
 */
data class StopInfoContainerState(
  var allowExpansion: Boolean = false,

  /** Upcoming arrivals for the selected stop. */
  var estimatedArrivals: List<ArrivalsResponse.EstimatedArrival> = emptyList(),

  /** The current location of the user */
  var currentLocation: GeoLocation? = null,

  var selectedStop: StopLookupResult = StopLookupResult.Idle(),

  var routeDetailLoadingState: FarePaymentRouteSource.RouteState = FarePaymentRouteSource.RouteState.LoadingRouteState(),

  var stopArrivalNotifications: List<StopArrivalNotification> = emptyList(),

  var vehicleStatuses: List<VehicleStatus> = emptyList(),

  /** Are we in process of requesting notification permissions? */
  var awaitingNotificationPermissions: Boolean = false
)
