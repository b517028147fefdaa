/*
 * Converts vehicle status responses into VehicleStatus objects for a given route and direction.
 * The list method runs each vehicle through the single-vehicle mapper and drops the ones that
 * cannot be placed.
 */
package com.ixnonia.android.rider.routedetail

import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.api.ixnonia.response.VehicleStatusesResponse
import com.ixnonia.android.rider.data.VehicleStatus
import javax.inject.Inject

class VehicleStatusMapper @Inject constructor() {

    fun toVehicleStatus(
        vehicleResponse: VehicleStatusesResponse.VehicleResponse,
        routeId: Int,
        directionId: Int
    ): VehicleStatus? {
        // Only a two-element position can become a LatLng; vehicles with any other size are
        // skipped by returning null.
        if (vehicleResponse.position.size != 2) {
            return null
        }
        // Element 0 is used as latitude and element 1 as longitude, which matches the order of the
        // LatLng constructor.
        val latLng = LatLng(vehicleResponse.position[0], vehicleResponse.position[1])
        return VehicleStatus(
            vehicleResponse.id,
            vehicleResponse.callName,
            vehicleResponse.heading,
            latLng,
            routeId,
            directionId,
            vehicleResponse.load
        )
    }

    fun toVehicleStatusList(
        vehicleStatusesResponse: VehicleStatusesResponse,
        routeId: Int,
        directionId: Int
    ): List<VehicleStatus> {
        val vehicleStatusList: MutableList<VehicleStatus> = ArrayList()
        // For three vehicles where one has an empty position, the result holds two statuses; no
        // vehicles gives an empty list.
        for (vehicleResponse in vehicleStatusesResponse.vehicles) {
            val vehicleStatus = toVehicleStatus(vehicleResponse, routeId, directionId)
            if (vehicleStatus != null) {
                vehicleStatusList.add(vehicleStatus)
            }
        }
        return vehicleStatusList
    }
}
