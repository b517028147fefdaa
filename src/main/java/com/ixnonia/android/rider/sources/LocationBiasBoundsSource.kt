/*
 * Maps each location fix from CurrentLocationSource to a rectangle reaching about 20 meters each
 * way from it. The bounds stream emits only while the location stream does, and each fix is
 * converted on its own with no shared state.
 */
package com.ixnonia.android.rider.sources

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.PI
import kotlin.math.cos
import location.LocationFix

/**
 * Component to listen to the [CurrentLocationSource] locationStream to update the bounds around
 * the current location.
 */
@Singleton
class LocationBiasBoundsSource
@Inject constructor(currentLocationSource: CurrentLocationSource) {

    data class LocationBiasBounds(val bounds: LatLngBounds? = null)

    private val metersPerDegreeLatitude = 111111f

    private val biasRadiusMeters = 20f

    val biasBounds = currentLocationSource.locationStream
        .map(::computeBounds)

    private fun computeBounds(location: LocationFix): LocationBiasBounds {
        // A degree of longitude shrinks with cos(latitude); at latitude 60 it is about 55,556
        // meters, so the longitude span there is 0.00036 degrees, twice the latitude span of
        // 0.00018.
        val metersPerDegreeLongitude = metersPerDegreeLatitude *
                cos(PI * location.latitude / 180)

        val latitudeSpan = biasRadiusMeters / metersPerDegreeLatitude
        val longitudeSpan = biasRadiusMeters / metersPerDegreeLongitude

        val locationBounds = LatLngBounds(
                LatLng( // SW coordinate
                        location.latitude - latitudeSpan,
                        location.longitude - longitudeSpan
                ),
                LatLng( // NE coordinate
                        location.latitude + latitudeSpan,
                        location.longitude + longitudeSpan
                )
        )

        return LocationBiasBounds(locationBounds)
    }
}
