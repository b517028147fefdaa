/*
 * Holds the trip options screen state: origin, destination, departure time and the loading phase
 * of the trip plan request. The loading phase is a sealed set of Empty, Loading, Success with its
 * plans, and Error.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.data.GooglePlace
import java.util.Date

/**
 * The departure time defaults to the moment the state is created, and loading starts as Empty.
 */
data class TripOptionsState(
    var origin: GooglePlace? = null,
    var destination: GooglePlace? = null,
    var departureTime: Date = Date(),
    var tripOptionsLoadingState: TripOptionsLoadingState = TripOptionsLoadingState.Empty()
)

sealed class TripOptionsLoadingState {

    /**
     * Empty, Loading and Error are equal to any other instance of the same class and hash by
     * class. Fresh instances therefore compare equal, and so do TripOptionsState copies that hold
     * them.
     */
    class Empty: TripOptionsLoadingState() {
        override fun equals(other: Any?): Boolean {
            return other is Empty
        }

        override fun hashCode(): Int {
            return Empty::class.java.hashCode()
        }
    }

    class Loading: TripOptionsLoadingState() {
        override fun equals(other: Any?): Boolean {
            return other is Loading
        }

        override fun hashCode(): Int {
            return Loading::class.java.hashCode()
        }
    }

    // State holding the loaded trip plans.
    data class Success(var plans: List<TripPlan>): TripOptionsLoadingState()

    class Error: TripOptionsLoadingState() {
        override fun equals(other: Any?): Boolean {
            return other is Error
        }

        override fun hashCode(): Int {
            return Error::class.java.hashCode()
        }
    }
}
