/*
 * Builds a FarePaymentRouteSource from SelectedRouteIdSource, HermesApi and AnalyticsLogger. get()
 * resolves the three providers in that order and passes them to newInstance(), so each call
 * constructs a new route source. The factories for ArrivalsSource, RouteServiceAlerts and
 * VehicleStatusRepository in this package all take this type.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.AnalyticsLogger;

import di.DaggerFactory;

import hermes.HermesApi;

import javax.inject.Provider;

public final class StopInfoFactory implements DaggerFactory<FarePaymentRouteSource> {
  
  /**
   * This is the type LocationServiceFactory builds, with no dependencies.
   */
  private final Provider<SelectedRouteIdSource> selectedRouteIdSourceProvider;
  
  private final Provider<HermesApi> hermesApiProvider;
  
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;
  
  public StopInfoFactory(Provider<SelectedRouteIdSource> selectedRouteIdSourceProvider,
      Provider<HermesApi> hermesApiProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.selectedRouteIdSourceProvider=selectedRouteIdSourceProvider;
    this.hermesApiProvider=hermesApiProvider;
    this.analyticsLoggerProvider=analyticsLoggerProvider;
  }
  
  @Override
  public FarePaymentRouteSource get() {
    return newInstance(selectedRouteIdSourceProvider.get(), hermesApiProvider.get(), analyticsLoggerProvider.get());
  }

  public static StopInfoFactory create(Provider<SelectedRouteIdSource> selectedRouteIdSourceProvider,
      Provider<HermesApi> hermesApiProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new StopInfoFactory(selectedRouteIdSourceProvider, hermesApiProvider, analyticsLoggerProvider);
  }

  /**
   * Order is route id source, api, logger, as in the constructor.
   */
  public static FarePaymentRouteSource newInstance(SelectedRouteIdSource selectedRouteIdSource,
      HermesApi hermesApi, AnalyticsLogger analyticsLogger) {
    return new FarePaymentRouteSource(selectedRouteIdSource, hermesApi, analyticsLogger);
  }
}
