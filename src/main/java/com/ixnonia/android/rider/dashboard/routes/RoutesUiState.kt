/*
 * Models the routes screen as one of four states: idle, loading, empty, or a loaded route
 * comparison with the map bounds and zoom level to show it.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse

sealed class RoutesUiState {
    class Idle : RoutesUiState() {
        /**
         * Any two Idle instances compare equal and hash alike, so separate objects still count as
         * the same state.
         */
        override fun equals(other: Any?): Boolean = other != null && other is Idle

        override fun hashCode(): Int = Idle::class.java.hashCode()
    }

    class Loading : RoutesUiState() {
        override fun equals(other: Any?): Boolean = other != null && other is Loading

        override fun hashCode(): Int = Loading::class.java.hashCode()
    }

    class Empty : RoutesUiState() {
        override fun equals(other: Any?): Boolean = other != null && other is Empty

        override fun hashCode(): Int = Empty::class.java.hashCode()
    }

    data class Success(
        val response: RouteComparisonResponse,
        val searchBounds: LatLngBounds,
        val mapZoomLevel: Float,
    ) : RoutesUiState()
}
