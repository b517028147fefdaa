package com.ixnonia.android.rider.onboarding;

import kotlin.jvm.functions.Function1;

/**
 * The argument must be an androidx.activity.OnBackPressedCallback, or the cast throws ClassCastException.
 */
public final class OnboardingMapper implements Function1 {
  @Override
  public final Object invoke(Object callback) {
    return OnboardingNavigationView.onBackPressed((androidx.activity.OnBackPressedCallback) callback);
  }
}
