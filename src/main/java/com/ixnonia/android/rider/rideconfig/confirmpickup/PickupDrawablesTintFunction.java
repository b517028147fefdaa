package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps getPickupDrawablesTint as a Function1; an argument of the wrong type throws
 * ClassCastException.
 */
public final class PickupDrawablesTintFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ConfirmPickupView.getPickupDrawablesTint((ConfirmPickupViewModel) obj);
    }
}
