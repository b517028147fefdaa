package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Label text for pickup, read from pickupText.
 */
internal object PickupTextMapper : Function<RideConfigViewModel, String> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): String =
        rideConfigViewModel.pickupText
}
