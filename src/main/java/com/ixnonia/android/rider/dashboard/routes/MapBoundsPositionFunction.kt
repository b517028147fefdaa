/*
 * Combiner that discards the Unit layout signal and returns the position, so combineLatest emits
 * the position only after layout has signalled.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.data.LatLngAndZoom
import io.reactivex.rxjava3.functions.BiFunction

object MapBoundsPositionFunction : BiFunction<Unit, LatLngAndZoom, LatLngAndZoom> {
    override fun apply(ignoredUnit: Unit, latLng: LatLngAndZoom): LatLngAndZoom {
        return latLng
    }
}
