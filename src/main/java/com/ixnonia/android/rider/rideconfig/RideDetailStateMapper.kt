/*
 * Reduces a booked OnDemandRide to its ride id and agency, packed as RideDetailLaunchInfo inside
 * ConfirmRideState.Success. BookRideMapper applies it to each booked ride.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.rideconfig.ConfirmRideState as State
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import io.reactivex.rxjava3.functions.Function

internal object RideDetailStateMapper : Function<OnDemandRide, State> {
    override fun apply(onDemandRide: OnDemandRide): State =
        RideDetailLaunchInfo(
            onDemandRide.rideId,
            onDemandRide.agency
        ).let(State::Success)
}
