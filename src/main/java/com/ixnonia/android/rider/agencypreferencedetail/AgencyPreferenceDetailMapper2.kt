/*
 * Turns the detail state into the screen's title text and its toggle rows. When no preference is
 * loaded, both outputs are empty. Otherwise each row reads its checked flag from the preference
 * and is disabled for AppConfig.DEFAULT_AGENCY, which matches the ViewModel ignoring taps on that
 * agency.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.TextFormatter
import di.ScreenScope
import javax.inject.Inject

/**
 * Maps an AgencyPreferenceDetailState to the agency's long name and its preference items.
 */
@ScreenScope
internal class AgencyPreferenceDetailMapper2 @Inject constructor(
        private val stringFormatUtils: TextFormatter
) {

  private fun getLocalizedTitle(): String {
    // The !! throws a NullPointerException if the formatter returns null for this resource.
    return stringFormatUtils.getLocalizedString(R.string.detail_view_description)!!
  }

  fun getAgencyLongName(state: AgencyPreferenceDetailState): String {
    return state.agencyPreference?.agencyRef?.longName ?: ""
  }

  fun buildPreferenceItems(state: AgencyPreferenceDetailState): List<AgencyPreferenceDetail> {
    // Until a preference arrives, the list is empty rather than holding two unchecked rows.
    if (state.agencyPreference == null) return emptyList()

    // Rows come out in a fixed order, visibility first and then alerts; a missing flag reads as
    // unchecked.
    return listOf(
            AgencyPreferenceDetail(
                    agencyPreferenceType = AgencyPreferenceType.VISIBILITY,
                    title = stringFormatUtils.getLocalizedString(R.string.detail_view_visibility_text),
                    isChecked = state.agencyPreference?.visible ?: false,
                    isEnabled = state.agencyPreference?.agencyRef?.name != AppConfig.DEFAULT_AGENCY,
                    description = getLocalizedTitle()
            ),
            AgencyPreferenceDetail(
                    agencyPreferenceType = AgencyPreferenceType.ALERTS,
                    title = stringFormatUtils.getLocalizedString(R.string.detail_view_alerts_text),
                    isChecked = state.agencyPreference?.alertsEnabled ?: false,
                    isEnabled = state.agencyPreference?.agencyRef?.name != AppConfig.DEFAULT_AGENCY,
                    description = stringFormatUtils.getLocalizedString(R.string.detail_view_alerts_state)
            )
    )
  }
}
