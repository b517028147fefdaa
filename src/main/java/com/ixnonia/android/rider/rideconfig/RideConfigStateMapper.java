package com.ixnonia.android.rider.rideconfig;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; casts input to RideConfigViewModel and returns RideConfigView.mapBoundsOf.
 */
public final class RideConfigStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return RideConfigView.mapBoundsOf((RideConfigViewModel) o);
    }
}
