package com.ixnonia.android.rider.ridedetail

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.api.ixnonia.response.VehiclePosition
import com.ixnonia.android.rider.data.LoadRideEstimateState

/**
 * A collection of mutable data that models the state of the Ride Detail Screen
 */
data class RideDetailState(
    var rideId: String? = null,
    var agencyName: String? = null,
    var ride: OnDemandRide? = null,
    var vehiclePosition: VehiclePosition? = null,
    var rideCancellationState: RideDetailViewModel.CancelState = RideDetailViewModel.CancelState.NOT_CANCELED,
    var loadRideEstimateState: LoadRideEstimateState = LoadRideEstimateState.NotLoaded(),
)
