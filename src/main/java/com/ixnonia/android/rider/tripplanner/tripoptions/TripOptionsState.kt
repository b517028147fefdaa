package com.ixnonia.android.rider.tripplanner.tripoptions

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan

/**
 * Empty, Loading and Error carry no data, so any two instances of one type are equal and share a
 * hash. Success compares its plans list, which can be reassigned.
 */
sealed class TripOptionsState {

    class Empty: TripOptionsState() {
        override fun equals(other: Any?): Boolean {
            return other is Empty
        }

        override fun hashCode(): Int {
            return Empty::class.java.hashCode()
        }
    }

    class Loading: TripOptionsState() {
        override fun equals(other: Any?): Boolean {
            return other is Loading
        }

        override fun hashCode(): Int {
            return Loading::class.java.hashCode()
        }
    }

    // State holding the loaded trip plans.
    data class Success(var plans: List<TripPlan>): TripOptionsState()

    class Error: TripOptionsState() {
        override fun equals(other: Any?): Boolean {
            return other is Error
        }

        override fun hashCode(): Int {
            return Error::class.java.hashCode()
        }
    }
}
