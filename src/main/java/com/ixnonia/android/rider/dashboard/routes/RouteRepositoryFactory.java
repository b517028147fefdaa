/*
 * Dagger factory that assembles a DashboardRoutesViewModel from fourteen dependencies. They mix
 * the *Source types and the AnnouncementRepository with two DAOs, the HermesApi and CivicInfoApi,
 * an Android Geocoder, DistanceFormatter and TimeHelper, a Scheduler and an AnalyticsLogger.
 * Providers are stored at construction and read only when get() runs, once each and in declaration
 * order. newInstance then forwards the values positionally to the view model constructor. The
 * resulting view model is the second input RouteDataFactory takes, and AgencySource2 is also a
 * separate input there.
 */
package com.ixnonia.android.rider.dashboard.routes;

import android.location.Geocoder;

import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao;
import com.ixnonia.android.rider.sources.AgencySource2;
import com.ixnonia.android.rider.sources.AnnouncementRepository;
import com.ixnonia.android.rider.sources.ArrivalsSource;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.sources.LocationPermissionSource;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.TimeHelper;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

import civicinfo.CivicInfoApi;
import hermes.HermesApi;

public final class RouteRepositoryFactory implements Factory {
    /**
     * Supplies the LocationPermissionSource, the first view model argument. Provider fields match
     * arguments by position and type, not by their names.
     */
    private final Provider<LocationPermissionSource> routeDataProvider;
    private final Provider<CurrentLocationSource> routeSourceProvider;
    private final Provider<ArrivalsSource> stopSourceProvider;
    private final Provider<FavoritedStopsDao> favoritedStopsDaoProvider;
    private final Provider<RoutePreferencesDao> routePreferencesDaoProvider;
    private final Provider<AnnouncementRepository> vehicleSourceProvider;
    /**
     * Supplies the AgencySource2, the seventh argument. RouteDataFactory takes a provider of the
     * same type for the presenter, so both can receive one shared instance if that binding is
     * scoped.
     */
    private final Provider<AgencySource2> locationSourceProvider;
    private final Provider<HermesApi> analyticsProvider;
    private final Provider<CivicInfoApi> logProvider;
    private final Provider<DistanceFormatter> preferencesProvider;
    /**
     * Supplies the Android Geocoder passed eleventh; this factory neither creates nor configures
     * it.
     */
    private final Provider<Geocoder> geocoderProvider;
    private final Provider<TimeHelper> resourcesHelperProvider;
    /**
     * Supplies the Scheduler passed thirteenth, unchanged.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<AnalyticsLogger> networkProvider;

    /**
     * Wraps the fourteen providers in a new factory without reading any of them.
     */
    public static RouteRepositoryFactory create(
            Provider<LocationPermissionSource>  routeDataProvider,
            Provider<CurrentLocationSource> routeSourceProvider,
            Provider<ArrivalsSource> stopSourceProvider,
            Provider<FavoritedStopsDao> favoritedStopsDaoProvider,
            Provider<RoutePreferencesDao> routePreferencesDaoProvider,
            Provider<AnnouncementRepository> vehicleSourceProvider,
            Provider<AgencySource2> locationSourceProvider,
            Provider<HermesApi> analyticsProvider,
            Provider<CivicInfoApi> logProvider,
            Provider<DistanceFormatter> preferencesProvider,
            Provider<Geocoder> geocoderProvider,
            Provider<TimeHelper> resourcesHelperProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<AnalyticsLogger> networkProvider) {
        return new RouteRepositoryFactory(routeDataProvider, routeSourceProvider, stopSourceProvider,
                favoritedStopsDaoProvider, routePreferencesDaoProvider, vehicleSourceProvider,
                locationSourceProvider, analyticsProvider, logProvider, preferencesProvider, geocoderProvider,
                resourcesHelperProvider, schedulerProvider, networkProvider);
    }

    /**
     * Builds the view model from resolved values. No two of its parameter types are equal, so an
     * argument-order mistake in get() surfaces as a compile error.
     */
    public static DashboardRoutesViewModel newInstance(LocationPermissionSource locationPermissionSource,
                                                                    CurrentLocationSource locationSource,
                                                                    ArrivalsSource arrivalsSource,
                                                                    FavoritedStopsDao favoritedStopsDao,
                                                                    RoutePreferencesDao routePreferencesDao,
                                                                    AnnouncementRepository announcementRepository,
                                                                    AgencySource2 agencySource,
                                                                    HermesApi hermesApi,
                                                                    CivicInfoApi civicInfoApi,
                                                                    DistanceFormatter distanceFormatter,
                                                                    Geocoder geocoder,
                                                                    TimeHelper timeHelper,
                                                                    Scheduler scheduler,
                                                                    AnalyticsLogger analyticsLogger) {

        return new DashboardRoutesViewModel(locationPermissionSource, locationSource, arrivalsSource,
                favoritedStopsDao, routePreferencesDao, announcementRepository, agencySource, hermesApi, civicInfoApi,
                distanceFormatter, geocoder, timeHelper, scheduler, analyticsLogger);
    }

    @Override
    public DashboardRoutesViewModel get() {
        // Reads every provider exactly once per call, so each get() returns a new
        // DashboardRoutesViewModel. Sharing one instance across callers would have to come from
        // scoping outside this factory.
        return newInstance(routeDataProvider.get(), routeSourceProvider.get(), stopSourceProvider.get(),
                favoritedStopsDaoProvider.get(), routePreferencesDaoProvider.get(), vehicleSourceProvider.get(),
                locationSourceProvider.get(), analyticsProvider.get(), logProvider.get(),  preferencesProvider.get(),
                geocoderProvider.get(), resourcesHelperProvider.get(), schedulerProvider.get(), networkProvider.get());
    }

    /**
     * Only assigns fields, in the order the parameters are listed, which is also the order get()
     * reads them.
     */
    public RouteRepositoryFactory(Provider<LocationPermissionSource> routeDataProvider,
                                  Provider<CurrentLocationSource> routeSourceProvider,
                                  Provider<ArrivalsSource> stopSourceProvider,
                                  Provider<FavoritedStopsDao> favoritedStopsDaoProvider,
                                  Provider<RoutePreferencesDao> routePreferencesDaoProvider,
                                  Provider<AnnouncementRepository> vehicleSourceProvider,
                                  Provider<AgencySource2> locationSourceProvider,
                                  Provider<HermesApi> analyticsProvider,
                                  Provider<CivicInfoApi> logProvider,
                                  Provider<DistanceFormatter> preferencesProvider,
                                  Provider<Geocoder> geocoderProvider,
                                  Provider<TimeHelper> resourcesHelperProvider,
                                  Provider<Scheduler> schedulerProvider,
                                  Provider<AnalyticsLogger> networkProvider) {
        this.routeDataProvider = routeDataProvider;
        this.routeSourceProvider = routeSourceProvider;
        this.stopSourceProvider = stopSourceProvider;
        this.favoritedStopsDaoProvider = favoritedStopsDaoProvider;
        this.routePreferencesDaoProvider = routePreferencesDaoProvider;
        this.vehicleSourceProvider = vehicleSourceProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.logProvider = logProvider;
        this.preferencesProvider = preferencesProvider;
        this.geocoderProvider = geocoderProvider;
        this.resourcesHelperProvider = resourcesHelperProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkProvider = networkProvider;
    }
}
