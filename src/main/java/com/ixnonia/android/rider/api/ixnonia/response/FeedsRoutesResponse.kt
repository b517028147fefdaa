/*
 * Pairs an array of routes with an array of stops. The outer class and both nested classes
 * override equals, hashCode and toString so their array fields are compared, hashed and printed by
 * content. Each route carries stop ids as an int array read from the JSON key stops. Each stop
 * converts its position array into a LatLng when asked.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import com.google.android.gms.maps.model.LatLng
import java.util.Arrays
import com.google.gson.annotations.SerializedName

data class FeedsRoutesResponse(
    val routes: Array<RouteResponse>,
    val stops: Array<StopResponse>,
) {

    override fun toString(): String {
        return "FeedsRoutesResponse(routes=${Arrays.toString(routes)}, stops=${
            Arrays.toString(
                stops
            )
        })"
    }

    /**
     * Equal only to another FeedsRoutesResponse whose routes and stops both match element by
     * element, using the nested classes' equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return when (other) {
            is FeedsRoutesResponse -> Arrays.equals(
                other.routes,
                routes
            ) && Arrays.equals(other.stops, stops)
            else -> false
        }
    }

    /**
     * Adds the content hashes of both arrays, so responses that are equal by equals always get the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = Arrays.hashCode(routes)
        result += Arrays.hashCode(stops)
        return result
    }

    /**
     * stopIds is filled from the JSON key stops. bounds may be null, and both equals and hashCode
     * accept that.
     */
    data class RouteResponse(
        val agencyId: Int,
        val id: Int,
        val longName: String,
        val shortName: String,
        val color: String,
        val isActive: Boolean,
        val bounds: DoubleArray?,
        @SerializedName("stops")
        val stopIds: IntArray,
    ) {
        override fun hashCode(): Int {
            var result = agencyId.hashCode()
            result += id.hashCode()
            result += longName.hashCode()
            result += shortName.hashCode()
            result += color.hashCode()
            // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
            result += if (isActive) 1231 else 1237
            result += Arrays.hashCode(bounds)
            result += Arrays.hashCode(stopIds)
            return result
        }

        override fun toString(): String {
            return "RouteResponse(agencyId=$agencyId, id=$id, longName=$longName, shortName=$shortName, color=$color, isActive=$isActive, bounds=${
                Arrays.toString(
                    bounds
                )
            }, stopIds=${Arrays.toString(stopIds)})"
        }

        /**
         * Every field must match. Two null bounds count as equal, two non-null bounds must hold
         * the same doubles in the same order, and a null against a non-null never matches.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return when (other) {
                is RouteResponse ->
                    other.agencyId == agencyId &&
                        other.id == id &&
                        other.longName == longName &&
                        other.shortName == shortName &&
                        other.color == color &&
                        other.isActive == isActive &&
                        (
                            (other.bounds == null && bounds == null) ||
                                (other.bounds != null && bounds != null && Arrays.equals(
                                    other.bounds,
                                    bounds
                                ))
                            ) &&
                        Arrays.equals(other.stopIds, stopIds)

                else -> false
            }
        }
    }

    data class StopResponse(
        val id: Int,
        val rawStopId: Int,
        val name: String,
        val position: DoubleArray,
    ) {
        /**
         * rawStopId is left out here and in equals, so stops that differ only in rawStopId compare
         * and hash as equal.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result += name.hashCode()
            result += Arrays.hashCode(position)
            return result
        }

        override fun toString(): String {
            return "StopResponse(id=$id, rawStopId=$rawStopId, name=$name, position=${
                Arrays.toString(
                    position
                )
            })"
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return when (other) {
                is StopResponse ->
                    other.id == id &&
                        other.name == name &&
                        Arrays.equals(other.position, position)
                else -> false
            }
        }

        /**
         * Reads position[0] as latitude and position[1] as longitude, so [40.7, -74.0] gives
         * LatLng(40.7, -74.0). A position of any other length throws IllegalStateException on
         * every read.
         */
        val latLng: LatLng
            get() = if (position.size == 2) {
                LatLng(position[0], position[1])
            } else {
                throw IllegalStateException("Stop does not have exactly two points in its position, can't create LatLng")
            }
    }
}
