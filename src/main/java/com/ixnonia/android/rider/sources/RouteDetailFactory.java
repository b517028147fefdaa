/*
 * Builds a VehicleStatusRepository from HermesApi, FarePaymentRouteSource, VehicleStatusMapper, a
 * Scheduler, ThemeColors and RemoteConfigRepository. The constructor and create() only record the
 * six providers. get() resolves them all in a fixed order and calls newInstance(), the single
 * place that constructs the repository. Nothing is cached, so each get() yields a new repository,
 * and the provider bindings decide whether it shares the route source or scheduler with other
 * objects.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.routedetail.VehicleStatusMapper;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import hermes.HermesApi;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RouteDetailFactory implements DaggerFactory<VehicleStatusRepository> {
  
  private final Provider<HermesApi> hermesApiProvider;
  
  /**
   * ArrivalsSource and RouteServiceAlerts take the same route source type, so one binding can let
   * them share route state.
   */
  private final Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider;
  
  private final Provider<VehicleStatusMapper> vehicleStatusMapperProvider;
  
  private final Provider<Scheduler> schedulerProvider;
  
  private final Provider<ThemeColors> themeColorsProvider;
  
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  
  public RouteDetailFactory(Provider<HermesApi> hermesApiProvider,
      Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider,
      Provider<VehicleStatusMapper> vehicleStatusMapperProvider,
      Provider<Scheduler> schedulerProvider, Provider<ThemeColors> themeColorsProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.hermesApiProvider=hermesApiProvider;
    this.farePaymentRouteSourceProvider=farePaymentRouteSourceProvider;
    this.vehicleStatusMapperProvider=vehicleStatusMapperProvider;
    this.schedulerProvider=schedulerProvider;
    this.themeColorsProvider=themeColorsProvider;
    this.remoteConfigRepositoryProvider=remoteConfigRepositoryProvider;
  }
  
  @Override
  public VehicleStatusRepository get() {
    // Resolution order is api, route source, vehicle mapper, scheduler, theme colors, remote
    // config; a throwing provider leaves the later ones unresolved.
    return newInstance(hermesApiProvider.get(), farePaymentRouteSourceProvider.get(), vehicleStatusMapperProvider.get(), schedulerProvider.get(), themeColorsProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static RouteDetailFactory create(Provider<HermesApi> hermesApiProvider,
      Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider,
      Provider<VehicleStatusMapper> vehicleStatusMapperProvider,
      Provider<Scheduler> schedulerProvider, Provider<ThemeColors> themeColorsProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RouteDetailFactory(hermesApiProvider, farePaymentRouteSourceProvider, vehicleStatusMapperProvider, schedulerProvider, themeColorsProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Scheduler and ThemeColors sit between the mapper and remote config. Keep this order identical
   * to the VehicleStatusRepository constructor, since callers pass arguments by position.
   */
  public static VehicleStatusRepository newInstance(HermesApi hermesApi,
      FarePaymentRouteSource farePaymentRouteSource,
      VehicleStatusMapper vehicleStatusMapper, Scheduler scheduler, ThemeColors themeColors,
      RemoteConfigRepository remoteConfigRepository) {
    return new VehicleStatusRepository(hermesApi, farePaymentRouteSource, vehicleStatusMapper, scheduler, themeColors, remoteConfigRepository);
  }
}
