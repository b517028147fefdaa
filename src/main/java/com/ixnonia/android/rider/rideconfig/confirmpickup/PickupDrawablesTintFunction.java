package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getPickupMarkerContrastingColor as a Function1; an argument of the wrong
 * type throws ClassCastException.
 */
public final class PickupDrawablesTintFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getPickupMarkerContrastingColor();
    }
}
