/*
 * Builds an ArrivalsSource from HermesApi, StopSelectionSource, FarePaymentRouteSource and a
 * Scheduler. Each get() resolves the four providers and passes them to newInstance(), giving a new
 * ArrivalsSource per call. PlannerStoreFactory feeds the same stop and route source types to
 * RouteServiceAlerts. Whether the two consumers observe one selection therefore depends on how
 * those providers are bound.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

import hermes.HermesApi;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RideStatusFactory implements DaggerFactory<ArrivalsSource> {
  
  private final Provider<HermesApi> hermesApiProvider;
  
  private final Provider<StopSelectionSource> stopSelectionSourceProvider;
  
  /**
   * Its RouteState values are what RouteMapper, StopMapper and PlannerResultMapper in this package
   * cast to and filter for success.
   */
  private final Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider;
  
  private final Provider<Scheduler> schedulerProvider;
  
  public RideStatusFactory(Provider<HermesApi> hermesApiProvider,
      Provider<StopSelectionSource> stopSelectionSourceProvider,
      Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.hermesApiProvider=hermesApiProvider;
    this.stopSelectionSourceProvider=stopSelectionSourceProvider;
    this.farePaymentRouteSourceProvider=farePaymentRouteSourceProvider;
    this.schedulerProvider=schedulerProvider;
  }
  
  @Override
  public ArrivalsSource get() {
    return newInstance(hermesApiProvider.get(), stopSelectionSourceProvider.get(), farePaymentRouteSourceProvider.get(), schedulerProvider.get());
  }

  public static RideStatusFactory create(Provider<HermesApi> hermesApiProvider,
      Provider<StopSelectionSource> stopSelectionSourceProvider,
      Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RideStatusFactory(hermesApiProvider, stopSelectionSourceProvider, farePaymentRouteSourceProvider, schedulerProvider);
  }

  /**
   * The order differs from PlannerStoreFactory: here the api comes first and the scheduler last.
   */
  public static ArrivalsSource newInstance(HermesApi hermesApi,
      StopSelectionSource stopSelectionSource, FarePaymentRouteSource farePaymentRouteSource,
      Scheduler scheduler) {
    return new ArrivalsSource(hermesApi, stopSelectionSource, farePaymentRouteSource, scheduler);
  }
}
