/*
 * Creates RideConfigViewModel2 from seven providers: OnboardingPreferences, a
 * RideConfigInteractor, a CurrentLocationSource, an android.location.Geocoder, an RxJava
 * Scheduler, TimeHelper and TextFormatter. get() resolves all seven in field order on each call
 * and passes them by position through newInstance to the view-model constructor.
 * RideConfigInteractor is the type RideConfigRepositoryFactory produces. RideConfigViewModel2 is
 * what RideConfigInteractorFactory asks for first. By type, the three factories therefore line up
 * as interactor, then view model, then presenter.
 */
package com.ixnonia.android.rider.rideconfig;

import android.location.Geocoder;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.TimeHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RideConfigLocationSourceFactory implements Factory<RideConfigViewModel2> {
  /**
   * Names differ from types. rootProvider gives OnboardingPreferences, stateProvider
   * RideConfigInteractor, regionSourceProvider CurrentLocationSource, prefsProvider TimeHelper and
   * settingsProvider TextFormatter.
   */
  private final Provider<OnboardingPreferences> rootProvider;

  private final Provider<RideConfigInteractor> stateProvider;

  private final Provider<CurrentLocationSource> regionSourceProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<TimeHelper> prefsProvider;

  private final Provider<TextFormatter> settingsProvider;

  public RideConfigLocationSourceFactory(Provider<OnboardingPreferences> rootProvider,
      Provider<RideConfigInteractor> stateProvider,
      Provider<CurrentLocationSource> regionSourceProvider, Provider<Geocoder> geocoderProvider,
      Provider<Scheduler> schedulerProvider, Provider<TimeHelper> prefsProvider,
      Provider<TextFormatter> settingsProvider) {
    // The constructor only stores the providers. Nothing is resolved until get(), and no argument
    // is checked for null.
    this.rootProvider = rootProvider;
    this.stateProvider = stateProvider;
    this.regionSourceProvider = regionSourceProvider;
    this.geocoderProvider = geocoderProvider;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RideConfigViewModel2 get() {
    // The seven types are distinct, so a reordered argument fails to compile. No result is cached,
    // so each get() creates a new view model.
    return newInstance(rootProvider.get(), stateProvider.get(), regionSourceProvider.get(), geocoderProvider.get(), schedulerProvider.get(), prefsProvider.get(), settingsProvider.get());
  }

  public static RideConfigLocationSourceFactory create(
      Provider<OnboardingPreferences> rootProvider, Provider<RideConfigInteractor> stateProvider,
      Provider<CurrentLocationSource> regionSourceProvider, Provider<Geocoder> geocoderProvider,
      Provider<Scheduler> schedulerProvider, Provider<TimeHelper> prefsProvider,
      Provider<TextFormatter> settingsProvider) {
    return new RideConfigLocationSourceFactory(rootProvider, stateProvider, regionSourceProvider, geocoderProvider, schedulerProvider, prefsProvider, settingsProvider);
  }

  public static RideConfigViewModel2 newInstance(OnboardingPreferences root,
      RideConfigInteractor state, CurrentLocationSource regionSource, Geocoder geocoder,
      Scheduler scheduler, TimeHelper prefs, TextFormatter settings) {
    return new RideConfigViewModel2(root, state, regionSource, geocoder, scheduler, prefs, settings);
  }
}
