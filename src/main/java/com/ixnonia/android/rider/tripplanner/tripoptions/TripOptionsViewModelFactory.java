/*
 * Supplies TripOptionsPresenter2 instances for injection. The constructor and create only keep
 * nine providers. get() asks each one for a value and passes the results to newInstance, which
 * calls the TripOptionsPresenter2 constructor. The presenter receives, in order, the TranslocApi
 * client, a CurrentLocationSource, an RxJava Scheduler, PlacesRepository, TextFormatter,
 * GeocoderSource, TripPlanTimeCalculator, OnDemandTripOptionCardPresenterFactory and
 * TripOptionPresenterFactory.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions;

import network.TranslocApi;

import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardPresenterFactory;
import com.ixnonia.android.rider.card.transittripoption.TripOptionPresenterFactory;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.util.GeocoderSource;
import com.ixnonia.android.rider.util.PlacesRepository;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.TripPlanTimeCalculator;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Builds a TripOptionsPresenter2 from nine providers. Parameter types, not field names, fix which
 * dependency goes where. All nine types differ, so a swapped argument fails to compile. Adding a
 * dependency means changing the constructor, create, get and newInstance together.
 */
public final class TripOptionsViewModelFactory implements DaggerFactory<TripOptionsPresenter2> {
  /**
   * analyticsProvider yields the TranslocApi instance; throughout this class the generic type, not
   * the field name, says what a provider supplies.
   */
  private final Provider<TranslocApi> analyticsProvider;

  private final Provider<CurrentLocationSource> tripRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<PlacesRepository> placesProvider;

  /**
   * locationProvider yields the TextFormatter, and stateProvider, below, the GeocoderSource.
   */
  private final Provider<TextFormatter> locationProvider;

  private final Provider<GeocoderSource> stateProvider;

  /**
   * geocoderProvider yields the TripPlanTimeCalculator, not a geocoder.
   */
  private final Provider<TripPlanTimeCalculator> geocoderProvider;

  /**
   * These two providers hand over factory objects rather than card presenters, so the presenter
   * receives the OnDemandTripOptionCardPresenterFactory and TripOptionPresenterFactory instances
   * themselves.
   */
  private final Provider<OnDemandTripOptionCardPresenterFactory> ondemandOptionProvider;

  private final Provider<TripOptionPresenterFactory> transitOptionProvider;

  /**
   * Providers are stored as given with no null check; a null provider fails only when get()
   * dereferences it.
   */
  public TripOptionsViewModelFactory(
      Provider<TranslocApi> analyticsProvider,
      Provider<CurrentLocationSource> tripRepositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<PlacesRepository> placesProvider,
      Provider<TextFormatter> locationProvider,
      Provider<GeocoderSource> stateProvider,
      Provider<TripPlanTimeCalculator> geocoderProvider,
      Provider<OnDemandTripOptionCardPresenterFactory> ondemandOptionProvider,
      Provider<TripOptionPresenterFactory> transitOptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.placesProvider = placesProvider;
    this.locationProvider = locationProvider;
    this.stateProvider = stateProvider;
    this.geocoderProvider = geocoderProvider;
    this.ondemandOptionProvider = ondemandOptionProvider;
    this.transitOptionProvider = transitOptionProvider;
  }

  /**
   * Calls get() once on each provider, in field order, per presenter; if any provider throws, the
   * exception propagates and no presenter is built.
   */
  @Override
  public TripOptionsPresenter2 get() {
    return newInstance(
        analyticsProvider.get(),
        tripRepositoryProvider.get(),
        schedulerProvider.get(),
        placesProvider.get(),
        locationProvider.get(),
        stateProvider.get(),
        geocoderProvider.get(),
        ondemandOptionProvider.get(),
        transitOptionProvider.get());
  }

  /**
   * Static entry point that stores the nine providers unchanged and resolves none of them.
   */
  public static TripOptionsViewModelFactory create(
      Provider<TranslocApi> analyticsProvider,
      Provider<CurrentLocationSource> tripRepositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<PlacesRepository> placesProvider,
      Provider<TextFormatter> locationProvider,
      Provider<GeocoderSource> stateProvider,
      Provider<TripPlanTimeCalculator> geocoderProvider,
      Provider<OnDemandTripOptionCardPresenterFactory> ondemandOptionProvider,
      Provider<TripOptionPresenterFactory> transitOptionProvider) {
    return new TripOptionsViewModelFactory(
        analyticsProvider,
        tripRepositoryProvider,
        schedulerProvider,
        placesProvider,
        locationProvider,
        stateProvider,
        geocoderProvider,
        ondemandOptionProvider,
        transitOptionProvider);
  }

  /**
   * Argument order must match the TripOptionsPresenter2 constructor exactly.
   */
  public static TripOptionsPresenter2 newInstance(
      TranslocApi analytics,
      CurrentLocationSource tripRepository,
      Scheduler scheduler,
      PlacesRepository places,
      TextFormatter location,
      GeocoderSource state,
      TripPlanTimeCalculator geocoder,
      OnDemandTripOptionCardPresenterFactory ondemandOption,
      TripOptionPresenterFactory transitOption) {
    return new TripOptionsPresenter2(
        analytics,
        tripRepository,
        scheduler,
        places,
        location,
        state,
        geocoder,
        ondemandOption,
        transitOption);
  }
}
