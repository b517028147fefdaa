/*
 * Wraps the API's ride array as a Success holding a list in the same order. An empty array gives a
 * Success with no rides, which the store shows as the empty-history message.
 */
package com.ixnonia.android.rider.ridehistory

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState.Success
import io.reactivex.rxjava3.functions.Function

internal object RidesResponseMapper: Function<Array<OnDemandRide>, LoadRidesState> {

    override fun apply(rides: Array<OnDemandRide>): LoadRidesState {
        val rideList = rides.toList()
        return Success(rideList)
    }
}
