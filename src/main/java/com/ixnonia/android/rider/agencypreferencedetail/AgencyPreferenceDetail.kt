/*
 * Describes one agency preference row: its type, title, description, and checked and enabled
 * flags.
 */
package com.ixnonia.android.rider.agencypreferencedetail

data class AgencyPreferenceDetail(
      val agencyPreferenceType: AgencyPreferenceType,
      val title: String,
      val isChecked: Boolean,
      val isEnabled: Boolean,
      val description: String
)
