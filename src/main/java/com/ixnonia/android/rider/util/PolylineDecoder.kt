package com.ixnonia.android.rider.util

import com.google.android.gms.maps.model.LatLng
import di.ScreenScope
import com.google.maps.android.PolyUtil
import javax.inject.Inject

@ScreenScope
class PolylineDecoder @Inject constructor() {

    /**
     * Returns the points that PolyUtil decodes from the encoded path.
     */
    fun decodePath(encodedPath: String): List<LatLng> =
        PolyUtil.decode(encodedPath)
}
