package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.data.RegionBoundsAndColor

sealed class OnDemandServiceState {

    /**
     * Represents a state in which On Demand is idle.
     */
    class OnDemandServiceIdle : OnDemandServiceState() {
        /**
         * Idle carries no data, so all instances are equal, and hashCode returns one shared value
         * to stay consistent with equals.
         */
        override fun equals(other: Any?) = other is OnDemandServiceIdle

        override fun hashCode() = OnDemandServiceIdle::class.java.hashCode()
    }

    /**
     * Represents a state in which On Demand is enabled.
     *
     * [regionBoundsAndColor] holds the region on which rides can be requested.
     */
    data class OnDemandService2(
            var regionBoundsAndColor: RegionBoundsAndColor
    ): OnDemandServiceState()
}
