/*
 * Adapts RouteDetailView.clear to a Kotlin one-argument function: it casts the argument to
 * GoogleMap, clears it and returns Unit.
 */
package com.ixnonia.android.rider.routedetail;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoogleMapCallback implements Function1 {
    @Override
    public final Object invoke(Object map) {
        RouteDetailView.clear((GoogleMap) map);
        return Unit.INSTANCE;
    }
}
