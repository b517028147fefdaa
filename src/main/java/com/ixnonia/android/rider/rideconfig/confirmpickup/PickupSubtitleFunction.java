package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getConfirmPickupButtonSubtitle as a Function1; any other argument type
 * throws ClassCastException.
 */
public final class PickupSubtitleFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getConfirmPickupButtonSubtitle();
    }
}
