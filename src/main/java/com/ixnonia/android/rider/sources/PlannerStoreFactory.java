/*
 * Builds a RouteServiceAlerts from FarePaymentRouteSource, StopSelectionSource, a Scheduler and
 * HermesApi. get() resolves the four providers in that order and forwards them to newInstance().
 * newInstance() holds the only constructor call, so each get() gives a new RouteServiceAlerts.
 * ArrivalsSource takes the same route source and stop source types, so their provider bindings
 * decide whether the two objects share those inputs.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

import hermes.HermesApi;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class PlannerStoreFactory implements DaggerFactory<RouteServiceAlerts> {
  
  private final Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider;
  
  private final Provider<StopSelectionSource> stopSelectionSourceProvider;
  
  private final Provider<Scheduler> schedulerProvider;
  
  private final Provider<HermesApi> hermesApiProvider;
  
  public PlannerStoreFactory(Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider,
      Provider<StopSelectionSource> stopSelectionSourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<HermesApi> hermesApiProvider) {
    this.farePaymentRouteSourceProvider=farePaymentRouteSourceProvider;
    this.stopSelectionSourceProvider=stopSelectionSourceProvider;
    this.schedulerProvider=schedulerProvider;
    this.hermesApiProvider=hermesApiProvider;
  }
  
  @Override
  public RouteServiceAlerts get() {
    // If a provider throws, get() throws too and the later providers are not resolved.
    return newInstance(farePaymentRouteSourceProvider.get(), stopSelectionSourceProvider.get(), schedulerProvider.get(), hermesApiProvider.get());
  }

  public static PlannerStoreFactory create(
      Provider<FarePaymentRouteSource> farePaymentRouteSourceProvider,
      Provider<StopSelectionSource> stopSelectionSourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<HermesApi> hermesApiProvider) {
    return new PlannerStoreFactory(farePaymentRouteSourceProvider, stopSelectionSourceProvider, schedulerProvider, hermesApiProvider);
  }

  public static RouteServiceAlerts newInstance(FarePaymentRouteSource farePaymentRouteSource,
      StopSelectionSource stopSelectionSource, Scheduler scheduler, HermesApi hermesApi) {
    return new RouteServiceAlerts(farePaymentRouteSource, stopSelectionSource, scheduler, hermesApi);
  }
}
