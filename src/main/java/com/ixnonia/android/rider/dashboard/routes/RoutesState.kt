/*
 * Holds the state of the routes dashboard in one mutable data class: location permission and
 * position, the UI state, the compared routes, the map camera and bounds, the selected stop with
 * its address and voter info, saved stops, arrivals and an unread announcement count. Instances
 * can be changed in place or duplicated with copy().
 */
package com.ixnonia.android.rider.dashboard.routes

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.EstimatedArrival
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse.RouteComparisonRoute
import com.ixnonia.android.rider.data.Bounds
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.sources.LocationPermissionSource

/**
 * Every property is a var with a default, so a bare RoutesState() starts with permission DENIED,
 * zoom 14 and center 0,0.
 */
data class RoutesState(
        var permissionState:LocationPermissionSource.LocationState = LocationPermissionSource.LocationState.DENIED,
        var userLocation: LatLng? = null,
        var uiState: RoutesUiState = RoutesUiState.Empty(),
        var selectedRoutes: List<RouteComparisonRoute> = emptyList(),
        var zoom: Float = 14.0f,
        var center: LatLng = LatLng(0.0, 0.0),
        var lastZoom: Float? = null,
        var bounds: LatLngBounds? = null,
        var selectedStop: StopInfo? = null,
        var address: Address? = null,
        var voterInfo: VoterInfoResponse? = null,
        var favoritedStops: List<FavoritedStop> = emptyList(),
        var arrivals: List<EstimatedArrival> = emptyList(),
        var agencyBounds: Bounds? = null,
        var mapBounds: LatLngBounds? = null,
        var unreadAnnouncements: Int = 0
) {

    // Copy whose selected routes list is a separate list instance.
    fun withCopiedRoutes(): RoutesState {
        // copy() is shallow, so favoritedStops, arrivals and every object field stay shared with
        // the original.
        return copy().apply {
            // toList() builds a new list, but the RouteComparisonRoute elements in it are the same
            // objects.
            this.selectedRoutes = this.selectedRoutes.toList()
        }
    }

}
