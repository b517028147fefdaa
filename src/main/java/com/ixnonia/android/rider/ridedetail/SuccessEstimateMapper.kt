/*
 * Wraps each RideEstimate in LoadRideEstimateState.Success. Together with FailureEstimateMapper,
 * both outcomes reach subscribers as one state type.
 */
package com.ixnonia.android.rider.ridedetail

import com.ixnonia.android.rider.api.ixnonia.response.RideEstimate
import com.ixnonia.android.rider.data.LoadRideEstimateState
import io.reactivex.rxjava3.functions.Function

internal object SuccessEstimateMapper : Function<RideEstimate, LoadRideEstimateState> {
    override fun apply(t: RideEstimate): LoadRideEstimateState = LoadRideEstimateState.Success(t)
}
