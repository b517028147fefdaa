/*
 * Describes one stop marker on the map: its position, its ordinal within count, its anchor and
 * whether it is selected. toMarkerOptions turns it into Google Maps marker options.
 * RouteStopMarker adds the stop id, route id and name. It also gives a copy that keeps these
 * fields while letting any single one change. Equality and hashing cover every base field, and the
 * subclass adds stopId, so two route stops are equal only when both their base fields and their
 * stop ids match.
 */
package com.ixnonia.android.rider.stopmarkers

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

open class StopMarker(
        val position: LatLng,
        val ordinal: Int,
        val count: Int,
        val anchorU: Float = DEFAULT_ANCHOR,
        val anchorV: Float = DEFAULT_ANCHOR,
        var selected: Boolean = false) {

    /**
     * A null icon still yields options, but the marker is hidden. Every marker gets the same
     * zIndex of Z_INDEX.
     */
    fun toMarkerOptions(bitmapDescriptor: BitmapDescriptor?): MarkerOptions =
            MarkerOptions().position(position)
                    .anchor(anchorU, anchorV)
                    .icon(bitmapDescriptor)
                    .zIndex(Z_INDEX)
                    .visible(bitmapDescriptor != null)

    class RouteStopMarker(
            val stopId: Int,
            val routeId: Int,
            val stopName: String,
            position: LatLng,
            selected: Boolean,
            ordinal: Int,
            count: Int)
        : StopMarker(position, ordinal, count, selected = selected) {

        // copy(selected = true) is how a stop is marked selected. The anchors always return to
        // DEFAULT_ANCHOR because this constructor does not accept them.
        fun copy(
                stopId: Int = this.stopId,
                routeId: Int = this.routeId,
                stopName: String = this.stopName,
                position: LatLng = this.position,
                ordinal: Int = this.ordinal,
                count: Int = this.count,
                selected: Boolean = this.selected
        ) = RouteStopMarker(stopId, routeId, stopName, position, selected, ordinal, count)

        // routeId and stopName take no part in equality. A plain StopMarker never equals a
        // RouteStopMarker, since the subclass check fails.
        override fun equals(other: Any?)
            = super.equals(other) && other is RouteStopMarker && stopId == other.stopId
        override fun hashCode() = super.hashCode() + stopId
    }

    /**
     * Sums the hashes of the fields that equals compares, so equal markers always hash alike. The
     * 1231/1237 pair is the usual Boolean hash. Different markers can collide; for example,
     * ordinal 2 with count 5 matches ordinal 5 with count 2. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var hashCode = position.hashCode()
        if (selected) {
            hashCode += 1231
        } else {
            hashCode += 1237
        }
        hashCode += ordinal + count
        hashCode += anchorU.toBits()
        hashCode += anchorV.toBits()
        return hashCode
    }

    override fun equals(other: Any?) =
            other != null &&
            other is StopMarker &&
            position == other.position &&
            selected == other.selected &&
            ordinal == other.ordinal &&
            count == other.count &&
            anchorU == other.anchorU &&
            anchorV == other.anchorV

    companion object  {
        const val DEFAULT_ANCHOR = 0.5f
        const val Z_INDEX = 1f
    }
}
