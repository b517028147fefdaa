/*
 * Represents an on-demand service as either still loading or loaded; because the class is sealed,
 * a when over these two variants needs no else branch.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService

sealed class OnDemandServiceState {
    // Stateless variant: every instance equals every other instance.
    class Loading : OnDemandServiceState() {
        override fun equals(other: Any?): Boolean = other is Loading
        override fun hashCode(): Int = Loading::class.java.hashCode()
    }

    data class Success(val service: OnDemandService) : OnDemandServiceState()
}
