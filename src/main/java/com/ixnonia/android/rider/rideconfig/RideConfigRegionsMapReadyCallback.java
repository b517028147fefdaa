/*
 * Wraps a map-ready action. It keeps a RideConfigView and a RegionsAndBounds, and when given a
 * GoogleMap it passes all three to RideConfigView.drawRegionOverlays and returns that result.
 */
package com.ixnonia.android.rider.rideconfig;

import com.google.android.gms.maps.GoogleMap;
import com.ixnonia.android.rider.data.RegionsAndBounds;

import kotlin.jvm.functions.Function1;

public final class RideConfigRegionsMapReadyCallback implements Function1 {
    public final RegionsAndBounds regionsAndBounds;
    public final RideConfigView view;

    public RideConfigRegionsMapReadyCallback(RideConfigView view, RegionsAndBounds regionsAndBounds) {
        this.regionsAndBounds = regionsAndBounds;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        RideConfigView view = this.view;
        // A non-GoogleMap argument makes this cast throw ClassCastException before any drawing
        // happens.
        GoogleMap map = (GoogleMap) o;
        return RideConfigView.drawRegionOverlays(regionsAndBounds, view, map);
    }
}
