package com.ixnonia.android.rider.onboarding;

import android.os.Bundle;

import b2.B_2;

/**
 * Forwards every destination change to a static handler on the view, passing the view in
 * explicitly.
 */
public final class OnboardingNavigationListener implements b2.l_2.c_2 {
  public final OnboardingNavigationView navigationView;

  public OnboardingNavigationListener(OnboardingNavigationView navigationView) {
    this.navigationView = navigationView;
  }

  @Override
  public final void a(b2.l_2 controller, B_2 destination, Bundle arguments) {
    OnboardingNavigationView.onDestinationChanged(navigationView, controller, destination, arguments);
  }
}
