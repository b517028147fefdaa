/*
 * Holds the screen's agency data, which stays null until loaded.
 */
package com.ixnonia.android.rider.agencyinfo

data class AgencyInfoState(
  var agencyInfo: AgencyInfo? = null
)
