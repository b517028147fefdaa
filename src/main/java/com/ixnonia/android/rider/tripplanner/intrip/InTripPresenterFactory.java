/*
 * Dagger factory that builds a TripStepsView from four dependencies. The get method resolves one
 * value from each provider on every call and passes them to newInstance, so nothing is cached here
 * and each call constructs a new view. The static create method is equivalent to calling the
 * constructor.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.MapOverlayBuilder;

import dagger.internal.Factory;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Produces TripStepsView instances; the declared type of each provider field, not its name, tells
 * which constructor argument it feeds.
 */
public final class InTripPresenterFactory implements Factory<TripStepsView> {
  private final Provider<PresenterActivity> navigatorProvider;

  private final Provider<MapOverlayBuilder> preferencesProvider;

  private final Provider<BoundsCalculator> mapProvider;

  private final Provider<Bus> resourcesProvider;

  public InTripPresenterFactory(Provider<PresenterActivity> navigatorProvider,
      Provider<MapOverlayBuilder> preferencesProvider, Provider<BoundsCalculator> mapProvider,
      Provider<Bus> resourcesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapProvider = mapProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TripStepsView get() {
    // Each provider is called once per get, so whether results are shared depends on how those
    // providers are bound.
    return newInstance(navigatorProvider.get(), preferencesProvider.get(), mapProvider.get(), resourcesProvider.get());
  }

  public static InTripPresenterFactory create(Provider<PresenterActivity> navigatorProvider,
      Provider<MapOverlayBuilder> preferencesProvider, Provider<BoundsCalculator> mapProvider,
      Provider<Bus> resourcesProvider) {
    return new InTripPresenterFactory(navigatorProvider, preferencesProvider, mapProvider, resourcesProvider);
  }

  /**
   * The argument order must match the TripStepsView constructor: PresenterActivity,
   * MapOverlayBuilder, BoundsCalculator, then Bus.
   */
  public static TripStepsView newInstance(PresenterActivity navigator,
      MapOverlayBuilder preferences, BoundsCalculator map, Bus resources) {
    return new TripStepsView(navigator, preferences, map, resources);
  }
}
