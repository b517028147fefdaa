/*
 * Immutable snapshot of onboarding progress that the text mapper reads. The default
 * navigationDestinationId of 0 matches none of the mapper's destinations, so its per-destination
 * texts come out empty.
 */
package com.ixnonia.android.rider.onboarding

import androidx.annotation.IdRes
import com.ixnonia.android.rider.sources.AgencySource2

data class OnboardingState(
  val selectedAgencyNames: Set<String> = emptySet(),
  val favoriteAgencyName: String? = null,
  @IdRes val navigationDestinationId: Int = 0,
  val agencies: List<AgencySource2.AgencyPreference> = emptyList(),
  val initiallySelectedAgencies: Set<AgencySource2.AgencyPreference> = emptySet(),
  val searchQuery: String = "",
  val isNewUser: Boolean = false,
  val skippedAgencySelection: Boolean = false
)
