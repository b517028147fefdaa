package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo

/**
 * The only subtype always carries launch info.
 */
sealed class OnDemandServiceMapTapState {
    /**
     * Represents a state in which map tap is enabled.
     */
    data class OnDemandServiceMapTapInfo(
        var rideConfigLaunchInfo: RideConfigLaunchInfo
    ): OnDemandServiceMapTapState()
}
