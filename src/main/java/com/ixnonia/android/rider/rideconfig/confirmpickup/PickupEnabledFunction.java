package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getConfirmPickupButtonEnabled as a Function1; an argument of the wrong
 * type throws ClassCastException.
 */
public final class PickupEnabledFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getConfirmPickupButtonEnabled();
    }
}
