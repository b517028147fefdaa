/*
 * Turns an OnboardingState into the strings, style, step index and agency list that the onboarding
 * screen shows. Most methods branch on the current navigation destination and pick localized
 * strings through the injected formatter. Unmatched destinations give an empty string.
 * buildAgencyItems filters agencies by the search query, puts the initially selected ones first
 * and maps each one to a display item.
 */
package com.ixnonia.android.rider.onboarding

import androidx.annotation.StyleRes
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.util.TextFormatter
import java.util.Comparator
import java.util.regex.Pattern
import javax.inject.Inject

class OnboardingTextMapper @Inject constructor(
  private val stringFormatUtils: TextFormatter
) {
  fun getAgencySelectionSubheading(state: OnboardingState): String {
    return when (state.navigationDestinationId) {
      R.id.transitOnboardingAgencyFragment -> stringFormatUtils.getLocalizedString(
        if (state.isNewUser) 2131886612 else 2131886606
      )
      R.id.transitOnboardingAgencyPriorityFragment -> stringFormatUtils.getLocalizedString(
        if (state.skippedAgencySelection) 2131886604 else 2131886603
      )
      else -> ""
    }
  }

  /**
   * Example: the query "metro" keeps "City Metro" and drops "Bus Line", and an empty or
   * whitespace-only query keeps every agency. Each kept agency gets its distance formatted to two
   * decimals in the default locale, so 1.234 becomes "1.23". It also gets a flag telling whether
   * its short name is in selectedAgencyNames.
   */
  fun buildAgencyItems(state: OnboardingState): List<OnboardingAgency> {
    return state.agencies
      .filter { it.agencyRef.longName matchesSearchQuery state.searchQuery }
      .sortedWith(AgencySortComparator(state))
      .map { agency ->
        OnboardingAgency(
          agency.agencyRef.longName,
          agency.agencyRef.name,
          stringFormatUtils.getLocalizedString(
            2131886497,
            String.format("%.2f", agency.distance)
          ),
          agency.agencyRef.name in state.selectedAgencyNames
        )
      }
  }

  /** Puts the initially selected agencies first. */
  private class AgencySortComparator(private val state: OnboardingState) :
    Comparator<AgencySource2.AgencyPreference> {
    /**
     * Booleans order false before true. With o1 initially selected and o2 not,
     * compareValues(false, true) is negative, so o1 sorts first. sortedWith is stable, so agencies
     * in the same group keep their input order.
     */
    override fun compare(o1: AgencySource2.AgencyPreference, o2: AgencySource2.AgencyPreference) =
      compareValues(o2 in state.initiallySelectedAgencies, o1 in state.initiallySelectedAgencies)
  }

  fun getHeadingText(state: OnboardingState): String {
    return when (state.navigationDestinationId) {
      R.id.transitOnboardingAgencyFragment -> stringFormatUtils.getLocalizedString(2131886573)
      R.id.transitOnboardingAgencyPriorityFragment -> when (state.skippedAgencySelection) {
        true -> stringFormatUtils.getLocalizedString(2131886205)
        false -> stringFormatUtils.getLocalizedString(2131886610)
      }
      else -> ""
    }
  }

  fun getSubheadingText(state: OnboardingState): String {
    return when (state.navigationDestinationId) {
      R.id.transitOnboardingAgencyFragment -> stringFormatUtils.getLocalizedString(2131886617)
      R.id.transitOnboardingAgencyPriorityFragment -> when (state.skippedAgencySelection) {
        true -> stringFormatUtils.getLocalizedString(2131886359)
        false -> stringFormatUtils.getLocalizedString(2131886611)
      }
      else -> ""
    }
  }

  /**
   * Style resource for the heading label: one for the priority step and another for every other
   * destination.
   */
  @StyleRes
  fun getHeadingResId(state: OnboardingState) = if (state.navigationDestinationId == R.id.transitOnboardingAgencyPriorityFragment) {
    2131951955
  } else {
    2131951954
  }

  /**
   * Any destination other than the priority step, including the default 0, counts as step 1.
   */
  fun getNavigationStepIndex(state: OnboardingState): Int {
    return when (state.navigationDestinationId) {
      R.id.transitOnboardingAgencyPriorityFragment -> 2
      else -> 1
    }
  }

  fun isAgencySelectionStep(state: OnboardingState): Boolean {
    return state.navigationDestinationId != R.id.transitOnboardingAgencyFragment
  }

  fun getWelcomeTitle(state: OnboardingState): String {
    return stringFormatUtils.getLocalizedString(
      if (state.isNewUser) 2131886613
      else 2131886607
    )
  }

  /** True when every whitespace-separated word of the query occurs in this name, ignoring case. */
  private infix fun String.matchesSearchQuery(searchQuery: String) = searchQuery
    .takeUnless { it.isEmpty() }
    ?.lowercase()
    ?.split(Pattern.compile("\\s"))
    ?.filter { it.isNotEmpty() }
    ?.all { lowercase().contains(it) }
    ?: true
}
