package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getToolbarForegroundColor as a Function1; any other argument type throws
 * ClassCastException.
 */
public final class PickupIconTintFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getToolbarForegroundColor();
    }
}
