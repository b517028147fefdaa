/*
 * Maps each emitted RideConfigViewModel to its agencyAddressMarkers list, with no filtering or
 * sorting.
 */
package com.ixnonia.android.rider.rideconfig

import io.reactivex.rxjava3.functions.Function

object RouteStopListMapper : Function<RideConfigViewModel, List<AgencyAddressAndMarkerOptions>> {

    override fun apply(viewModel: RideConfigViewModel) =
        viewModel.agencyAddressMarkers
}
