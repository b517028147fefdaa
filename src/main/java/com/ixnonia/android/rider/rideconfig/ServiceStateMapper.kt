/*
 * Wraps an OnDemandService from the API in OnDemandServiceState.Success, so a service stream can
 * be mapped straight to UI state.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.rideconfig.OnDemandServiceState as ServiceState
import io.reactivex.rxjava3.functions.Function

internal object ServiceStateMapper : Function<OnDemandService, ServiceState> {
    override fun apply(onDemandService: OnDemandService): ServiceState =
        ServiceState.Success(onDemandService)
}
