package com.ixnonia.android.rider.rideconfig.confirmpickup;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the view model's getAddressMarker as a Function1; any other argument type throws
 * ClassCastException.
 */
public final class AddressMarkerOptionsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ConfirmPickupViewModel) obj).getAddressMarker();
    }
}
