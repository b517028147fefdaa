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
  var arrivals: List<ArrivalsResponse.EstimatedArrival> = emptyList(),

  /** The current location of the user */
  var location: GeoLocation? = null,

  var stop: StopLookupResult = StopLookupResult.Idle(),

  var loadingState: FarePaymentRouteSource.RouteState = FarePaymentRouteSource.RouteState.LoadingRouteState(),

  var notifications: List<StopArrivalNotification> = emptyList(),

  var vehicles: List<VehicleStatus> = emptyList(),

  /** Are we in process of requesting notification permissions? */
  var awaitingNotificationPermissions: Boolean = false
)
