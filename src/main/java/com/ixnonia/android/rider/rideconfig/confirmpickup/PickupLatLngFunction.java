package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps getPickupLatLng as a Function1; any other argument type throws ClassCastException.
 */
public final class PickupLatLngFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ConfirmPickupView.getPickupLatLng((ConfirmPickupViewModel) obj);
    }
}
