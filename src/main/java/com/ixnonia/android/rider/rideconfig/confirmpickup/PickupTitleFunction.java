package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getConfirmPickupButtonTitleResId as a Function1; a non-
 * ConfirmPickupViewModel argument throws ClassCastException.
 */
public final class PickupTitleFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getConfirmPickupButtonTitleResId();
    }
}
