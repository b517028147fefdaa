/*
 * Holds one published map tap: the screen point, its map coordinate and the converting projection.
 */
package maps.tap

import android.graphics.Point
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

data class MapTapInfo(
    val point: Point,
    val latLng: LatLng,
    val projection: Projection
)
