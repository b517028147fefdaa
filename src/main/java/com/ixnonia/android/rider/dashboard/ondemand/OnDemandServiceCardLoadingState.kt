/*
 * Represents on-demand service card loading as one of three states: idle, loading, or loaded with
 * its items.
 */
package com.ixnonia.android.rider.dashboard.ondemand

sealed class OnDemandServiceCardLoadingState {

    class Idle : OnDemandServiceCardLoadingState() {
        /**
         * Equality is by type alone, so two separate Idle instances compare equal.
         */
        override fun equals(other: Any?): Boolean = other != null && other is Idle
        override fun hashCode(): Int = Idle::class.java.hashCode()
    }

    class Loading : OnDemandServiceCardLoadingState() {
        override fun equals(other: Any?): Boolean = other != null && other is Loading
        override fun hashCode(): Int = Loading::class.java.hashCode()
    }

    data class Loaded(val items: List<OnDemandServiceCardItem>)
        : OnDemandServiceCardLoadingState()
}
