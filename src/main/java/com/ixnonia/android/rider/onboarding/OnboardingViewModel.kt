/*
 * Immutable display state that OnboardingNavigationView.bindViewModel copies into its buttons,
 * heading label, page icons and back-press handling.
 */
package com.ixnonia.android.rider.onboarding

import androidx.annotation.StyleRes

data class OnboardingViewModel(
  val agencies: List<OnboardingAgency>,
  val primaryButtonText: String,
  val secondaryButtonText: String,
  val headingText: String,
  val agencySelectionSubheadingText: String,
  val currentPageNumber: Int,
  val backNavigationEnabled: Boolean,
  @StyleRes val headingStyle: Int
)
