package com.ixnonia.android.rider.onboarding;

import kotlin.jvm.functions.Function1;

/**
 * The argument must be a c.u_2, or the cast throws ClassCastException.
 */
public final class OnboardingMapper implements Function1 {
  @Override
  public final Object invoke(Object callback) {
    return OnboardingNavigationView.onBackPressed((c.u_2) callback);
  }
}
