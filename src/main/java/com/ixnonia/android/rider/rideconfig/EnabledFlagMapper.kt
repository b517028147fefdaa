package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless singleton; emits showElectionInfoButton as a Boolean for each view model.
 */
object EnabledFlagMapper : Function<RideConfigViewModel, Boolean> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.showElectionInfoButton
}
