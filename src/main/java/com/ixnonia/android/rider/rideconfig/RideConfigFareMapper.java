package com.ixnonia.android.rider.rideconfig;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; input must be a RideConfigViewModel, whose serviceRegion is returned.
 */
public final class RideConfigFareMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ((RideConfigViewModel) o).getServiceRegion();
    }
}
