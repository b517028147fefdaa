/*
 * Stateless RxJava Function that reduces each CameraPosition to its zoom level, so a stream of
 * positions becomes zoom floats.
 */
package com.ixnonia.android.rider.rideconfig

import com.google.android.gms.maps.model.CameraPosition
import io.reactivex.rxjava3.functions.Function

internal object CameraZoomMapper : Function<CameraPosition, Float> {
    override fun apply(cameraPosition: CameraPosition): Float =
        cameraPosition.zoom
}
