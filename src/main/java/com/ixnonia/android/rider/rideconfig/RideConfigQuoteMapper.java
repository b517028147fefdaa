package com.ixnonia.android.rider.rideconfig;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; input must be a RideConfigViewModel, passed to pickupLatLngOf.
 */
public final class RideConfigQuoteMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return RideConfigView.pickupLatLngOf((RideConfigViewModel) o);
    }
}
