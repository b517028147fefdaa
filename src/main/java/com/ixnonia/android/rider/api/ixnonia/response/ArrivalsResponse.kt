/*
 * Holds estimated arrivals read from JSON. equals, hashCode and toString are overridden so the
 * arrivals array is compared, hashed and printed by its contents rather than by its identity.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import java.util.Arrays
import com.google.gson.annotations.SerializedName

data class ArrivalsResponse(var arrivals: Array<EstimatedArrival>) {

    override fun toString(): String {
        return "ArrivalsResponse(arrivals=${Arrays.toString(arrivals)})"
    }

    /**
     * Two responses are equal only when their arrivals match element by element, using
     * EstimatedArrival's data-class equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return when (other) {
            is ArrivalsResponse ->
                Arrays.equals(other.arrivals, arrivals)

            else -> false
        }
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrivals)
    }

    data class EstimatedArrival(
        var vehicleId: Int,
        var routeId: Int,
        var stopId: Int,
        val rawStopId: Int,
        var tripId: Int?,
        var callName: String?,
        var timestamp: Long,
        var type: Type,
    )

    /**
     * Gson maps the JSON strings vehicle-based and schedule-based to these constants, not the
     * constant names.
     */
    enum class Type {
        @SerializedName("vehicle-based")
        PREDICTED,

        @SerializedName("schedule-based")
        SCHEDULED,
    }
}
