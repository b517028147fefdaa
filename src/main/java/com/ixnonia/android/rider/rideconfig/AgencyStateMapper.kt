/*
 * Wraps a loaded Agency in AgencyState.Success so that a stream of agencies can be mapped straight
 * to UI state.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.data.Agency
import io.reactivex.rxjava3.functions.Function

internal object AgencyStateMapper : Function<Agency, AgencyState> {
    override fun apply(agency: Agency): AgencyState =
        AgencyState.Success(
            agency
        )
}
