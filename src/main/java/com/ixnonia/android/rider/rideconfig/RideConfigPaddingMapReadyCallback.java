/*
 * Wraps a map-ready action. It keeps a RideConfigView and an int padding, and when given a
 * GoogleMap it calls RideConfigView.initMap and returns that result.
 */
package com.ixnonia.android.rider.rideconfig;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

public final class RideConfigPaddingMapReadyCallback implements Function1 {
    public final int padding;
    public final RideConfigView view;

    public RideConfigPaddingMapReadyCallback(RideConfigView view, int padding) {
        this.padding = padding;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        RideConfigView view = this.view;
        // The input must be a GoogleMap, or the cast throws.
        GoogleMap map = (GoogleMap) o;
        return RideConfigView.initMap(padding, view, map);
    }
}
