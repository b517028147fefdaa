package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Holds no state, so one instance serves any number of streams.
 */
object BoundsUnitCombiner : BiFunction<MapBounds, Unit, MapBounds> {

    // The Unit value is only a trigger; the bounds are passed through unchanged.
    override fun apply(bounds: MapBounds, unit: Unit) = bounds
}
