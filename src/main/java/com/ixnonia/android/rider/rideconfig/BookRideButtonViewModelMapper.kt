/*
 * Stateless RxJava Function that pulls the nested bookRideButtonViewModel out of each
 * RideConfigViewModel and returns whatever that property yields.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

internal object BookRideButtonViewModelMapper : Function<RideConfigViewModel, BookRideButtonViewModel> {
    override fun apply(rideConfigViewModel: RideConfigViewModel): BookRideButtonViewModel =
        rideConfigViewModel.bookRideButtonViewModel
}
