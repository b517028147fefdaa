package com.ixnonia.android.rider.ridehistory

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide

/**
 * Defaults to Idle, so the screen has a state before any load result arrives.
 */
data class RideHistoryState(
    var loadRidesState: LoadRidesState = LoadRidesState.Idle()
) {
    sealed class LoadRidesState {
        // Stateless: every instance compares equal to any other of its class
        class Idle : LoadRidesState() {
            override fun equals(other: Any?): Boolean = other is Idle

            /**
             * The hash comes from the class, which keeps it consistent with the class-based
             * equals.
             */
            override fun hashCode(): Int = Idle::class.java.hashCode()
        }

        // Stateless: every instance compares equal to any other of its class
        class Loading : LoadRidesState() {
            override fun equals(other: Any?): Boolean = other is Loading

            override fun hashCode(): Int = Loading::class.java.hashCode()
        }

        data class Success(val rides: List<OnDemandRide>) : LoadRidesState()

        data class Failure(val messageType: FailureType) : LoadRidesState() {
            enum class FailureType {
                NOT_LOGGED_IN,
                API_ERROR
            }
        }
    }
}
