/*
 * Holds a vehicle-status reply read by Gson, with snake_case keys mapped through @SerializedName.
 * Both classes override equals, hashCode and toString because the generated data-class versions
 * treat array properties by reference; these versions compare, hash and print array contents
 * instead.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import com.google.gson.annotations.SerializedName

data class VehicleStatusesResponse(val vehicles: Array<VehicleResponse>) {

    data class VehicleResponse(
        val id: Int,
        @SerializedName("agency_id") val agencyId: Int,
        @SerializedName("route_id") val routeId: Int,
        @SerializedName("call_name") val callName: String,
        val heading: Int,
        val position: Array<Double>,
        val load: Double?,
    ) {

        override fun equals(other: Any?): Boolean {
            return other is VehicleResponse
                && other.id == id
                && other.agencyId == agencyId
                && other.routeId == routeId
                && other.callName == callName
                && other.heading == heading
                && other.position.contentEquals(position)
                && other.load == load
        }

        override fun hashCode(): Int {
            // Adds the field hashes without mixing them, which stays consistent with equals, but
            // swapped values collide: id 1 with routeId 3 and id 3 with routeId 1 both add 4.
            return id + agencyId + routeId + callName.hashCode() + heading + position.contentHashCode() + (load?.hashCode()
                ?: 0)
        }

        override fun toString(): String {
            return "VehicleResponse(id=$id, agencyId=$agencyId, routeId=$routeId, callName=$callName, heading=$heading, position=${position.contentToString()}, load=$load)"
        }
    }

    override fun equals(other: Any?): Boolean {
        // contentEquals calls VehicleResponse.equals on each pair in order, so the same vehicles
        // in a different order are not equal.
        return other is VehicleStatusesResponse && other.vehicles.contentEquals(vehicles)
    }

    override fun hashCode(): Int {
        return vehicles.contentHashCode()
    }

    override fun toString(): String {
        return "VehicleStatusesResponse(vehicles=${vehicles.contentToString()})"
    }
}
