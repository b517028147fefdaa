/*
 * Represents the state of agency addresses: loading, empty, error, or a loaded list. Because the
 * class is sealed, a when expression can cover every variant without an else branch.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress

sealed class AddressesState {
    // Stateless variants: every instance equals every other instance of the same type.
    class Loading : AddressesState() {
        override fun equals(other: Any?): Boolean = other is Loading
        /**
         * Hashing the class keeps hashCode consistent with the type-only equals above.
         */
        override fun hashCode(): Int = Loading::class.java.hashCode()
    }

    class Empty : AddressesState() {
        override fun equals(other: Any?): Boolean = other is Empty
        override fun hashCode(): Int = Empty::class.java.hashCode()
    }

    class Error : AddressesState() {
        override fun equals(other: Any?): Boolean = other is Error
        override fun hashCode(): Int = Error::class.java.hashCode()
    }

    data class Success(val addresses: List<AgencyAddress>) : AddressesState()
}
