package com.ixnonia.android.rider.rideconfig;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; input must be a RideConfigViewModel, whose pickupLatLng is returned.
 */
public final class RideConfigQuoteMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ((RideConfigViewModel) o).getPickupLatLng();
    }
}
