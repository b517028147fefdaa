package com.ixnonia.android.rider.routedetail;

import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.sources.FarePaymentRouteSource;
import com.ixnonia.android.rider.sources.RouteServiceAlerts;
import com.ixnonia.android.rider.sources.ArrivalsSource;
import com.ixnonia.android.rider.sources.StopSelectionSource;

import com.ixnonia.android.rider.util.AnalyticsLogger;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds a RouteDetailViewModel2. Each field's type parameter says what it supplies:
 * scheduleSourceProvider gives the CurrentLocationSource, serviceSourceProvider the
 * FarePaymentRouteSource and predictionSourceProvider the RouteServiceAlerts.
 */
public final class RouteDetailRepositoryFactory implements DaggerFactory {
    private final Provider<StopSelectionSource> stopSourceProvider;
    private final Provider<CurrentLocationSource> scheduleSourceProvider;
    private final Provider<FarePaymentRouteSource> serviceSourceProvider;
    private final Provider<RouteServiceAlerts> predictionSourceProvider;
    private final Provider<ArrivalsSource> arrivalSourceProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    public RouteDetailRepositoryFactory(Provider<StopSelectionSource> stopSourceProvider, Provider<CurrentLocationSource> scheduleSourceProvider, Provider<FarePaymentRouteSource> serviceSourceProvider, Provider<RouteServiceAlerts> predictionSourceProvider, Provider<ArrivalsSource> arrivalSourceProvider, Provider<AnalyticsLogger> analyticsProvider) {
        this.stopSourceProvider = stopSourceProvider;
        this.scheduleSourceProvider = scheduleSourceProvider;
        this.serviceSourceProvider = serviceSourceProvider;
        this.predictionSourceProvider = predictionSourceProvider;
        this.arrivalSourceProvider = arrivalSourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Asks every provider once per call and returns a new RouteDetailViewModel2. The six values
     * are passed in field order.
     */
    @Override
    public RouteDetailViewModel2 get() {
        return newRepository(this.stopSourceProvider.get(), this.scheduleSourceProvider.get(), this.serviceSourceProvider.get(), this.predictionSourceProvider.get(), this.arrivalSourceProvider.get(), this.analyticsProvider.get());
    }

    public static RouteDetailRepositoryFactory create(Provider<StopSelectionSource> stopSourceProvider, Provider<CurrentLocationSource> scheduleSourceProvider, Provider<FarePaymentRouteSource> serviceSourceProvider, Provider<RouteServiceAlerts> predictionSourceProvider, Provider<ArrivalsSource> arrivalSourceProvider, Provider<AnalyticsLogger> analyticsProvider) {
        return new RouteDetailRepositoryFactory(stopSourceProvider, scheduleSourceProvider, serviceSourceProvider, predictionSourceProvider, arrivalSourceProvider, analyticsProvider);
    }

    /**
     * Parameters line up one to one with the RouteDetailViewModel2 constructor. No two types
     * repeat, so a swapped argument fails to compile rather than wiring in the wrong source.
     */
    public static RouteDetailViewModel2 newRepository(StopSelectionSource stopSelectionSource, CurrentLocationSource currentLocationSource, FarePaymentRouteSource farePaymentRouteSource, RouteServiceAlerts routeServiceAlerts, ArrivalsSource arrivalsSource, AnalyticsLogger analyticsLogger) {
        return new RouteDetailViewModel2(stopSelectionSource, currentLocationSource, farePaymentRouteSource, routeServiceAlerts, arrivalsSource, analyticsLogger);
    }
}
