/*
 * Holds the current markers and the route-tile-mode flag for a screen, and turns map taps into
 * stop selections. On a tap it finds the geographically nearest RouteStopMarker. If that marker's
 * on-screen distance from the tap is under tapRadiusPx, the stop is published to
 * StopSelectionSource. observeSelectedStopIds turns those published selections back into stop ids.
 * findStopById then returns the matching marker as a selected copy.
 */
package com.ixnonia.android.rider.stopmarkers

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.stopmarkers.StopMarker.RouteStopMarker
import com.ixnonia.android.rider.util.DistanceFormatter
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import maps.tap.MapTapInfo
import javax.inject.Inject

@ScreenScope
class StopMarkerModel @Inject internal constructor(
        private val selectedStopIdAndNameSource: StopSelectionSource,
        private val distanceUtil: DistanceFormatter,
        resources: Resources) {

    var active = false
    var markers = emptyList<StopMarker>()
    /**
     * A pixel size, which onMapTapped compares against the pixel distance from distanceScreenPx.
     */
    private val tapRadiusPx = resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)

    fun observeSelectedStopIds(): Observable<Int> {
        return selectedStopIdAndNameSource.selections.map(StopIdMapper)
    }

    /**
     * Returns a selected copy and leaves markers unchanged. It returns null when no route stop has
     * the id, and the first match wins when ids repeat.
     */
    fun findStopById(stopId: Int) = markers.filterIsInstance<RouteStopMarker>()
            .firstOrNull { it.stopId == stopId }?.copy(selected = true)

    fun onMapTapped(position: MapTapInfo) {
        val latLng = position.latLng
        // Plain StopMarkers are ignored. An empty list gives null, so the tap does nothing.
        val closest = markers.filterIsInstance<RouteStopMarker>()
                .minByOrNull { it.position.distanceBetween(latLng) }
        closest?.also {
            // The nearest stop is chosen by map distance but accepted by screen distance. A tap
            // far from every stop therefore selects nothing.
            if (distanceScreenPx(position, it) < tapRadiusPx) {
                selectedStopIdAndNameSource.selectStop(StopIdAndName(it.stopId, it.routeId, it.stopName))
            }
        }
    }

    /**
     * Computes the Euclidean distance in screen pixels between the tap point and the marker's
     * projected point. For example, offsets of 30 and 40 px give 50.
     */
    private fun distanceScreenPx(tapInfo: MapTapInfo, marker: RouteStopMarker): Double {
        val proj = tapInfo.projection
        val tap = tapInfo.point
        val stop = proj.toScreenLocation(marker.position)
        return Math.sqrt(
                Math.pow(
                        (tap.x-stop.x).toDouble(), 2.0
                ) + Math.pow(
                        (tap.y-stop.y).toDouble(),2.0
                )
        )
    }

    private object StopIdMapper : Function<StopIdAndName, Int> {
        override fun apply(stopIdAndName: StopIdAndName) = stopIdAndName.id
    }

    private fun LatLng.distanceBetween(other: LatLng) = distanceUtil.milesBetween(this, other)
}
