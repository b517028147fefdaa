/*
 * Wraps a map-ready action. It keeps a RideConfigView and MapBounds, and when given a GoogleMap it
 * calls RideConfigView.fitCameraToBounds with both values and returns that result.
 */
package com.ixnonia.android.rider.rideconfig;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

public final class RideConfigMapReadyCallback implements Function1 {
    public final MapBounds mapBounds;
    public final RideConfigView view;

    public RideConfigMapReadyCallback(RideConfigView view, MapBounds mapBounds) {
        this.mapBounds = mapBounds;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        RideConfigView view = this.view;
        // The cast throws ClassCastException if invoke receives anything other than a GoogleMap.
        GoogleMap map = (GoogleMap) o;
        return RideConfigView.fitCameraToBounds(mapBounds, view, map);
    }
}
