/*
 * Holds one agency's display name, name, distance text and selection flag.
 */
package com.ixnonia.android.rider.onboarding

data class OnboardingAgency(
    val displayName: String,
    val name: String,
    val distance: String,
    val isSelected: Boolean
)
