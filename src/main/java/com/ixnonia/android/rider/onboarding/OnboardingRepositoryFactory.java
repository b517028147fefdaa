/*
 * Creates an OnboardingStore from an AgencySource2 and an OnboardingPreferences. get() resolves
 * both providers on each call and forwards them through newInstance, so every call returns a new
 * store. OnboardingPresenterFactory and OnboardingViewModelFactory both take the OnboardingStore
 * type.
 */
package com.ixnonia.android.rider.onboarding;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.sources.AgencySource2;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepositoryFactory implements Factory<OnboardingStore> {
  private final Provider<AgencySource2> routeRepositoryProvider;

  private final Provider<OnboardingPreferences> analyticsProvider;

  public OnboardingRepositoryFactory(Provider<AgencySource2> routeRepositoryProvider,
      Provider<OnboardingPreferences> analyticsProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static OnboardingRepositoryFactory create(
      Provider<AgencySource2> routeRepositoryProvider,
      Provider<OnboardingPreferences> analyticsProvider) {
    return new OnboardingRepositoryFactory(routeRepositoryProvider, analyticsProvider);
  }

  /**
   * Order matters: AgencySource2 comes first and OnboardingPreferences second, whatever the
   * parameter names suggest.
   */
  public static OnboardingStore newInstance(AgencySource2 routeRepository,
      OnboardingPreferences analytics) {
    return new OnboardingStore(routeRepository, analytics);
  }

  @Override
  public OnboardingStore get() {
    return newInstance(routeRepositoryProvider.get(), analyticsProvider.get());
  }
}
