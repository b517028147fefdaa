package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps getPickupIconColor as a Function1; an argument of the wrong type throws
 * ClassCastException.
 */
public final class PickupIconColorFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ConfirmPickupView.getPickupIconColor((ConfirmPickupViewModel) obj);
    }
}
