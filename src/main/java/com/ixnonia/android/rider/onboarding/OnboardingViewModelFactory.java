/*
 * Builds an OnboardingModel from six dependencies: an OnboardingTextMapper, the OnboardingStore,
 * an AgencySource2, an RxJava Scheduler, OnboardingPreferences and an AnalyticsLogger. get()
 * resolves each provider once per call and hands the values through newInstance to the
 * constructor, so each call returns a new model. OnboardingRepositoryFactory also takes
 * AgencySource2 and OnboardingPreferences, so the model may receive them both directly and through
 * its store, depending on how the providers are bound.
 */
package com.ixnonia.android.rider.onboarding;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.sources.AgencySource2;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Factory<OnboardingModel> {
  private final Provider<OnboardingTextMapper> preferencesProvider;

  private final Provider<OnboardingStore> repositoryProvider;

  private final Provider<AgencySource2> routeRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<OnboardingPreferences> analyticsProvider;

  private final Provider<AnalyticsLogger> errorHandlerProvider;

  public OnboardingViewModelFactory(Provider<OnboardingTextMapper> preferencesProvider,
      Provider<OnboardingStore> repositoryProvider,
      Provider<AgencySource2> routeRepositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<OnboardingPreferences> analyticsProvider,
      Provider<AnalyticsLogger> errorHandlerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static OnboardingViewModelFactory create(
      Provider<OnboardingTextMapper> preferencesProvider,
      Provider<OnboardingStore> repositoryProvider,
      Provider<AgencySource2> routeRepositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<OnboardingPreferences> analyticsProvider,
      Provider<AnalyticsLogger> errorHandlerProvider) {
    return new OnboardingViewModelFactory(preferencesProvider, repositoryProvider, routeRepositoryProvider, schedulerProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Position decides wiring: preferences carries the OnboardingTextMapper, routeRepository the
   * AgencySource2, analytics the OnboardingPreferences and errorHandler the AnalyticsLogger.
   */
  public static OnboardingModel newInstance(OnboardingTextMapper preferences,
      OnboardingStore repository, AgencySource2 routeRepository, Scheduler scheduler,
      OnboardingPreferences analytics, AnalyticsLogger errorHandler) {
    return new OnboardingModel(preferences, repository, routeRepository, scheduler, analytics, errorHandler);
  }

  @Override
  public OnboardingModel get() {
    // Providers are called left to right, and a failure in any one of them aborts before the model
    // is constructed.
    return newInstance(preferencesProvider.get(), repositoryProvider.get(), routeRepositoryProvider.get(), schedulerProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
  }
}
