/*
 * Mutable screen state: the tab back stack, a location permission state that starts as denied, and
 * the Me-tab badge flag.
 */
package com.ixnonia.android.rider.dashboard

import com.ixnonia.android.rider.dashboard.DashboardTabsView.Tab
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState

data class DashboardState(
  var backstack: List<Tab> = emptyList(),
  var locationPermissionState: LocationState = LocationState.DENIED,
  var showMeTabBadge: Boolean = false
)
