package com.ixnonia.android.rider.rideconfig

/**
 * Sealed, so a when over these three states needs no else branch.
 */
sealed class RideConfirmationState {
    // Stateless variants: every instance equals every other instance of the same type.
    class Idle : RideConfirmationState() {
        override fun equals(other: Any?): Boolean = other is Idle
        /**
         * All instances share one hash, matching equals.
         */
        override fun hashCode(): Int = Idle::class.java.hashCode()
    }

    /**
     * The only state that carries data; equality compares waitTimeMinutes.
     */
    data class NeedsConfirmation(val waitTimeMinutes: Int) : RideConfirmationState()

    class Confirmed : RideConfirmationState() {
        override fun equals(other: Any?): Boolean = other is Confirmed
        override fun hashCode(): Int = Confirmed::class.java.hashCode()
    }
}
