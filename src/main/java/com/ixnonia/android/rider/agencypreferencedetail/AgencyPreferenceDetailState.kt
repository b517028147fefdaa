/*
 * Holds the selected agency's preference, which stays null until one has been loaded.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import com.ixnonia.android.rider.sources.AgencySource2

data class AgencyPreferenceDetailState(
    var agencyPreference: AgencySource2.AgencyPreference? = null
)
