package com.ixnonia.android.rider.rideconfig;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; input must be a RideConfigViewModel, passed to selectedLocationOf.
 */
public final class RideConfigVehicleMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return RideConfigView.selectedLocationOf((RideConfigViewModel) o);
    }
}
