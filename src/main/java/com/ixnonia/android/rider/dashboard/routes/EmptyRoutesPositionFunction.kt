/*
 * Combiner for withLatestFrom that drops the Unit tap and returns the latest position unchanged,
 * so each tap yields the current position.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.data.LatLngAndZoom
import io.reactivex.rxjava3.functions.BiFunction

object EmptyRoutesPositionFunction : BiFunction<Unit, LatLngAndZoom, LatLngAndZoom> {
    override fun apply(unit: Unit, position: LatLngAndZoom): LatLngAndZoom {
        return position
    }
}
