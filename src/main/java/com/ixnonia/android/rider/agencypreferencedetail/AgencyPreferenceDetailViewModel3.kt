/*
 * Carries the agency title and preference rows the screen lists.
 */
package com.ixnonia.android.rider.agencypreferencedetail

data class AgencyPreferenceDetailViewModel3(val agencyName: String, val prefs: List<AgencyPreferenceDetail>)
