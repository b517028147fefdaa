/*
 * Wraps the API's RideEstimate in LoadRideEstimateState.Success. Its error counterpart is
 * OnErrorEstimateState, which emits Failure instead.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.RideEstimate
import com.ixnonia.android.rider.data.LoadRideEstimateState
import io.reactivex.rxjava3.functions.Function

internal object RideEstimateMapper : Function<RideEstimate, LoadRideEstimateState> {
    override fun apply(rideEstimateResponse: RideEstimate): LoadRideEstimateState = LoadRideEstimateState.Success(
        rideEstimateResponse
    )
}
