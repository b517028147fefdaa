/*
 * Maps each emitted RideConfigViewModel to its selectedAgencyAddressMarker, passing the Optional
 * of MarkerOptions on without unwrapping or checking it.
 */
package com.ixnonia.android.rider.rideconfig

import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.util.Optional

import io.reactivex.rxjava3.functions.Function

object MarkerOptionsMapper : Function<RideConfigViewModel, Optional<MarkerOptions>> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.selectedAgencyAddressMarker
}
