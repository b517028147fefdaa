/*
 * Injectable singleton that turns an encoded polyline string into LatLng points by delegating to
 * the Maps utility PolyUtil.
 */
package com.ixnonia.android.rider.util

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PathDecoder @Inject constructor() {
    fun decodePath(encodedPath: String): List<LatLng> {
        return PolyUtil.decode(encodedPath)
    }
}
