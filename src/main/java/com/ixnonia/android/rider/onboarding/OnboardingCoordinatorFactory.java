/*
 * Creates an OnboardingNavigationView from an Activity supplied by a provider. Each get() resolves
 * the activity and constructs a new view. OnboardingPresenterFactory takes this type as its
 * coordinator argument.
 */
package com.ixnonia.android.rider.onboarding;

import android.app.Activity;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingCoordinatorFactory implements Factory<OnboardingNavigationView> {
  private final Provider<Activity> activityProvider;

  public OnboardingCoordinatorFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static OnboardingCoordinatorFactory create(Provider<Activity> activityProvider) {
    return new OnboardingCoordinatorFactory(activityProvider);
  }

  /**
   * Builds directly from an activity when no provider is involved.
   */
  public static OnboardingNavigationView newInstance(Activity activity) {
    return new OnboardingNavigationView(activity);
  }

  @Override
  public OnboardingNavigationView get() {
    return newInstance(activityProvider.get());
  }
}
