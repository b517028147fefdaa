/*
 * Builds OnboardingAgencySelectionView instances for Dagger from an Activity provider. Each get()
 * takes one Activity from the provider and passes it to newInstance, so every call returns a new
 * view object.
 */
package com.ixnonia.android.rider.onboarding.agencyselection;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencySelectionCoordinatorFactory implements Factory<OnboardingAgencySelectionView> {
  private final Provider<Activity> activityProvider;

  public AgencySelectionCoordinatorFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnboardingAgencySelectionView get() {
    // The provider is asked again on every call, so whether views share one Activity depends on
    // that provider's binding.
    return newInstance(activityProvider.get());
  }

  public static AgencySelectionCoordinatorFactory create(Provider<Activity> activityProvider) {
    return new AgencySelectionCoordinatorFactory(activityProvider);
  }

  public static OnboardingAgencySelectionView newInstance(Activity activity) {
    return new OnboardingAgencySelectionView(activity);
  }
}
