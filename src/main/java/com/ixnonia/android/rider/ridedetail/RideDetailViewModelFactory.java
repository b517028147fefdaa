/*
 * Builds the RideDetailInteractor, the deepest object in the ride-detail chain.
 * RideDetailStateFactory wraps it in a RideDetailViewModel, which RideDetailPresenterFactory then
 * hands to the presenter. It gathers twelve dependencies: Android Resources, a ride formatter, a
 * RiderApi, an RxJava Scheduler, a TokenManager, theme and drawable helpers, a vehicle-marker
 * factory, a permission checker, a bounds calculator, a text formatter and a remote-config
 * repository. get() pulls one value from each provider per call and passes them by position to
 * newInstance.
 */
package com.ixnonia.android.rider.ridedetail;

import android.content.res.Resources;

import api.RiderApi;

import com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatter;
import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.ContextPermissionChecker;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TokenManager;
import com.ixnonia.android.rider.util.VehicleMarkerFactory;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RideDetailViewModelFactory implements DaggerFactory<RideDetailInteractor> {
  /**
   * Each field holds a provider, not a value. Nothing is created until get() runs, so building
   * this factory touches none of Resources, the API or remote config.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<OnDemandRideFormatter> rideProvider;

  /**
   * This field supplies the RiderApi. As with the other fields, only its position in the
   * newInstance call decides where the value goes, not its name.
   */
  private final Provider<RiderApi> contextProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<TokenManager> dataProvider;

  private final Provider<ThemeColors> preferencesProvider;

  private final Provider<DrawableUtils> networkProvider;

  private final Provider<VehicleMarkerFactory> formatterProvider;

  private final Provider<ContextPermissionChecker> loggerProvider;

  private final Provider<BoundsCalculator> clockProvider;

  private final Provider<TextFormatter> resultProvider;

  private final Provider<RemoteConfigRepository> mapperProvider;

  /**
   * The twelve parameter types all differ. Swapping two arguments here, in create or in
   * newInstance fails to compile unless one type is assignable to the other.
   */
  public RideDetailViewModelFactory(Provider<Resources> resourcesProvider,
      Provider<OnDemandRideFormatter> rideProvider, Provider<RiderApi> contextProvider,
      Provider<Scheduler> schedulerProvider, Provider<TokenManager> dataProvider,
      Provider<ThemeColors> preferencesProvider, Provider<DrawableUtils> networkProvider,
      Provider<VehicleMarkerFactory> formatterProvider,
      Provider<ContextPermissionChecker> loggerProvider, Provider<BoundsCalculator> clockProvider,
      Provider<TextFormatter> resultProvider, Provider<RemoteConfigRepository> mapperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.rideProvider = rideProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.formatterProvider = formatterProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.resultProvider = resultProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RideDetailInteractor get() {
    // One get() call costs twelve provider calls. If any of them throws, no interactor is returned
    // and the exception reaches the caller.
    return newInstance(resourcesProvider.get(), rideProvider.get(), contextProvider.get(), schedulerProvider.get(), dataProvider.get(), preferencesProvider.get(), networkProvider.get(), formatterProvider.get(), loggerProvider.get(), clockProvider.get(), resultProvider.get(), mapperProvider.get());
  }

  public static RideDetailViewModelFactory create(Provider<Resources> resourcesProvider,
      Provider<OnDemandRideFormatter> rideProvider, Provider<RiderApi> contextProvider,
      Provider<Scheduler> schedulerProvider, Provider<TokenManager> dataProvider,
      Provider<ThemeColors> preferencesProvider, Provider<DrawableUtils> networkProvider,
      Provider<VehicleMarkerFactory> formatterProvider,
      Provider<ContextPermissionChecker> loggerProvider, Provider<BoundsCalculator> clockProvider,
      Provider<TextFormatter> resultProvider, Provider<RemoteConfigRepository> mapperProvider) {
    return new RideDetailViewModelFactory(resourcesProvider, rideProvider, contextProvider, schedulerProvider, dataProvider, preferencesProvider, networkProvider, formatterProvider, loggerProvider, clockProvider, resultProvider, mapperProvider);
  }

  public static RideDetailInteractor newInstance(Resources resources,
      OnDemandRideFormatter ride, RiderApi context, Scheduler scheduler, TokenManager data,
      ThemeColors preferences, DrawableUtils network, VehicleMarkerFactory formatter,
      ContextPermissionChecker logger, BoundsCalculator clock, TextFormatter result,
      RemoteConfigRepository mapper) {
    // Arguments reach the interactor constructor in declaration order, from resources first to
    // remote config last.
    return new RideDetailInteractor(resources, ride, context, scheduler, data, preferences, network, formatter, logger, clock, result, mapper);
  }
}
