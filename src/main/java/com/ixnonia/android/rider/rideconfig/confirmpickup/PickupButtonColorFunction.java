package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getConfirmPickupButtonColorRes as a Function1; a non-
 * ConfirmPickupViewModel argument throws ClassCastException.
 */
public final class PickupButtonColorFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getConfirmPickupButtonColorRes();
    }
}
