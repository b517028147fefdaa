/*
 * Parcelable mutable latitude/longitude pair; both default to 0.0.
 */
package com.ixnonia.android.rider.api.ixnonia.common

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinate(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Parcelable {

    /**
     * Builds a fresh LatLng on every read, so it reflects the current fields.
     */
    val latLng: LatLng
        get() = LatLng(latitude, longitude)
}
