/*
 * Holds a stop's ids, name and map LatLng; id and name can change, rawId cannot.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.LatLng

data class StopInfo(
    var id: Int,
    val rawId: Int,
    var name: String,
    var position: LatLng
)
