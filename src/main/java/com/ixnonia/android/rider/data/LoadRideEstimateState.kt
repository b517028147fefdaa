/*
 * Models fetching a ride estimate as not loaded, loading, succeeded with the estimate, or failed.
 */
package com.ixnonia.android.rider.data

import com.ixnonia.android.rider.api.ixnonia.response.RideEstimate

sealed class LoadRideEstimateState {
    class NotLoaded : LoadRideEstimateState() {
        /**
         * Any two NotLoaded instances compare equal, and hashCode uses the class so they also hash
         * alike; Loading and Failure follow the same pattern.
         */
        override fun equals(other: Any?) = other != null && other is NotLoaded

        override fun hashCode() = NotLoaded::class.java.hashCode()
    }

    class Loading : LoadRideEstimateState() {
        override fun equals(other: Any?) = other != null && other is Loading

        override fun hashCode() = Loading::class.java.hashCode()
    }

    data class Success(val estimate: RideEstimate) : LoadRideEstimateState()

    class Failure : LoadRideEstimateState() {
        override fun equals(other: Any?) = other != null && other is Failure

        override fun hashCode() = Failure::class.java.hashCode()
    }
}
