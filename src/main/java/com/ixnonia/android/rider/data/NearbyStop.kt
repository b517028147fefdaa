/*
 * Pairs a stop's fields with the user's distance to it and the walkable and closest flags.
 */
package com.ixnonia.android.rider.data

import com.google.android.gms.maps.model.LatLng

data class NearbyStop (
    var id: Int,
    val rawStopId: Int,
    var name: String,
    var position: LatLng,
    var routeIds: List<Int>,
    var agencyIds: List<Int>,
    var distanceFromUserMeters: Double,
    var isWalkable: Boolean,
    var isClosest: Boolean = false
) {
    /**
     * Copies every field from a Stop; closest defaults to false.
     */
    constructor(stop: Stop, distance: Double, walkable: Boolean, closest: Boolean = false) : this(stop.id, stop.rawStopId, stop.name, stop.position, stop.routeIds, stop.agencyIds, distance, walkable, closest)
}
