package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps getPickupTextColor as a Function1; a non-ConfirmPickupViewModel argument throws
 * ClassCastException.
 */
public final class PickupTextColorFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ConfirmPickupView.getPickupTextColor((ConfirmPickupViewModel) obj);
    }
}
