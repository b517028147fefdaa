package com.ixnonia.android.rider.rideconfig;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; casts input to RideConfigViewModel and returns its mapBounds.
 */
public final class RideConfigStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ((RideConfigViewModel) o).getMapBounds();
    }
}
