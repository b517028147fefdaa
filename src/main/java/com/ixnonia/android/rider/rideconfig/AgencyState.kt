package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.data.Agency

/**
 * Sealed, so a when over Loading and Success needs no else.
 */
sealed class AgencyState {
    // Stateless variant: every instance equals every other instance.
    class Loading : AgencyState() {
        override fun equals(other: Any?): Boolean = other is Loading
        override fun hashCode(): Int = Loading::class.java.hashCode()
    }

    /**
     * Equality depends on Agency's own equals.
     */
    data class Success(val agency: Agency) : AgencyState()

}
