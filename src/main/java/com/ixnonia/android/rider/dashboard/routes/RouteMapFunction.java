/*
 * Kotlin function that casts its argument to GoogleMap, clears all markers, shapes and overlays,
 * and returns Unit.
 */
package com.ixnonia.android.rider.dashboard.routes;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

public final class RouteMapFunction implements Function1 {
    @Override
    public final Object invoke(Object map) {
        ((GoogleMap) map).clear();
        return kotlin.Unit.INSTANCE;
    }
}
