/*
 * Holds the mutable screen state for the on-demand dashboard: scroll target, card loading
 * progress, region and address results, map readiness and unread announcement count.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.dashboard.ondemand.OnDemandView.ScrollDestination
import com.ixnonia.android.rider.rideconfig.AddressesState
import com.ixnonia.android.rider.rideconfig.RegionsState

data class OnDemandState(
    var scrollDestination: ScrollDestination = ScrollDestination(0, ScrollDestination.ScrollType.INSTANT),
    var onDemandServiceCardLoadingState: OnDemandServiceCardLoadingState = OnDemandServiceCardLoadingState.Idle(),
    var regionsAndBoundsLoadingState: RegionsState = RegionsState.RegionsFailure(),
    var loadAgencyAddressesState: AddressesState = AddressesState.Error(),
    var isMapReady: Boolean = false,
    var unreadAnnouncements: Int = 0
)
