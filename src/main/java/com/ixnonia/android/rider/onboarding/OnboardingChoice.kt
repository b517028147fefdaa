package com.ixnonia.android.rider.onboarding

/**
 * User choices in onboarding flow prompts
 */
enum class OnboardingChoice {
    /**
     * Only this choice marks selection as skipped; every choice navigates on.
     */
    SKIP_AGENCY_SELECTION,
    NEXT_SET_FAVORITE,
    NEXT_NO_FAVORITE
}
