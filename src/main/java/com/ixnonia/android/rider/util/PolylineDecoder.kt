package com.ixnonia.android.rider.util

import com.google.android.gms.maps.model.LatLng
import di.ScreenScope
import w5.PolylineCodec
import javax.inject.Inject

@ScreenScope
class PolylineDecoder @Inject constructor() {

    /**
     * Returns the points that PolylineCodec decodes from the encoded path.
     */
    fun decodePath(encodedPath: String): List<LatLng> =
        PolylineCodec.decode(encodedPath)
}
