/*
 * Wraps an Android Location and reads every value from it on each access, so later changes to that
 * Location show through. latLng builds a new LatLng on every call.
 */
package location

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * One fix of the device's location, as the location client delivered it.
 */
data class GeoLocation(val location: Location) {
    val latitude: Double
        get() = location.latitude

    val longitude: Double
        get() = location.longitude

    /** Radius in meters. */
    val accuracy: Float
        get() = location.accuracy

    val latLng: LatLng
        get() = LatLng(location.latitude, location.longitude)
}

typealias LocationFix = GeoLocation
