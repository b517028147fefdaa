/*
 * Adapts a NavController destination-change callback to the static
 * OnboardingNavigationView.onDestinationChanged, passing the bound view along with the controller,
 * destination and arguments.
 */
package com.ixnonia.android.rider.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDestination;

public final class OnboardingNavigationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
  /**
   * The view that every callback is forwarded to; it is set once in the constructor.
   */
  public final OnboardingNavigationView navigationView;

  public OnboardingNavigationListener(OnboardingNavigationView navigationView) {
    this.navigationView = navigationView;
  }

  @Override
  public final void onDestinationChanged(androidx.navigation.NavController controller, NavDestination destination, Bundle arguments) {
    OnboardingNavigationView.onDestinationChanged(navigationView, controller, destination, arguments);
  }
}
