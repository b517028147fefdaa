/*
 * Dagger factory that assembles a RoutesDashboardMapper from fourteen dependencies: a HermesApi, a
 * PlacesRepository, a Scheduler, Android Resources, and ten further helper and repository types.
 * The constructor only stores the providers, and nothing is resolved until get() runs. get() reads
 * each provider once and forwards the values, in declaration order, to newInstance, which calls
 * the mapper constructor in the same order. Both lists must be kept aligned when a dependency is
 * added or removed. The mapper it returns is one of the inputs RouteDataFactory consumes.
 */
package com.ixnonia.android.rider.dashboard.routes;

import android.content.res.Resources;

import com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory;
import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.PlacesRepository;
import com.ixnonia.android.rider.util.PolylineDecoder;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TimeHelper;
import com.ixnonia.android.rider.util.VehicleMarkerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

import hermes.HermesApi;

public final class RoutePresenterFactory implements Factory {
    /**
     * Supplies the HermesApi, the mapper's first constructor argument. The provider fields are
     * matched to arguments by type and position, not by their names.
     */
    private final Provider<HermesApi> analyticsProvider;
    private final Provider<PlacesRepository> mapperProvider;
    /**
     * Supplies the Scheduler handed to the mapper; this factory passes it through without choosing
     * one.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ThemeColors> preferenceProvider;
    private final Provider<VehicleMarkerFactory> resourceProvider;
    /**
     * Supplies the Android Resources, the sixth argument of the mapper constructor.
     */
    private final Provider<Resources> androidResourcesProvider;
    private final Provider<PolylineDecoder> formatterProvider;
    private final Provider<MarkerIconCache> dateProvider;
    private final Provider<TextFormatter> timeProvider;
    private final Provider<DrawableUtils> clockProvider;
    private final Provider<DistanceFormatter> localeProvider;
    private final Provider<TimeHelper> locationProvider;
    private final Provider<ArrivalViewPropertiesFactory> colorProvider;
    /**
     * Supplies the RemoteConfigRepository, the last of the fourteen arguments.
     */
    private final Provider<RemoteConfigRepository> errorProvider;

    /**
     * Static entry point that wraps the fourteen providers in a new factory. It performs no
     * lookups, so no provider is read until get() is called.
     */
    public static RoutePresenterFactory create(
            Provider<HermesApi> analyticsProvider,
            Provider<PlacesRepository> mapperProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<ThemeColors> preferenceProvider,
            Provider<VehicleMarkerFactory> resourceProvider,
            Provider<Resources> androidResourcesProvider,
            Provider<PolylineDecoder> formatterProvider,
            Provider<MarkerIconCache> dateProvider,
            Provider<TextFormatter> timeProvider,
            Provider<DrawableUtils> clockProvider,
            Provider<DistanceFormatter> localeProvider,
            Provider<TimeHelper> locationProvider,
            Provider<ArrivalViewPropertiesFactory> colorProvider,
            Provider<RemoteConfigRepository> errorProvider) {
        return new RoutePresenterFactory(analyticsProvider, mapperProvider, schedulerProvider,
                preferenceProvider, resourceProvider, androidResourcesProvider, formatterProvider, dateProvider,
                timeProvider, clockProvider, localeProvider, locationProvider, colorProvider, errorProvider);
    }

    /**
     * Builds a mapper directly from already resolved values, bypassing the providers. Every
     * parameter type differs, so a misordered call from get() fails to compile rather than mixing
     * up dependencies.
     */
    public static RoutesDashboardMapper newInstance(HermesApi hermesApi,
                                                                     PlacesRepository placesRepository,
                                                                     Scheduler scheduler,
                                                                     ThemeColors themeColors,
                                                                     VehicleMarkerFactory vehicleMarkerFactory,
                                                                     Resources resources,
                                                                     PolylineDecoder polylineDecoder,
                                                                     MarkerIconCache markerIconCache,
                                                                     TextFormatter textFormatter,
                                                                     DrawableUtils drawableUtils,
                                                                     DistanceFormatter distanceFormatter,
                                                                     TimeHelper timeHelper,
                                                                     ArrivalViewPropertiesFactory arrivalViewPropertiesFactory,
                                                                     RemoteConfigRepository remoteConfigRepository) {

        return new RoutesDashboardMapper(hermesApi, placesRepository, scheduler, themeColors, vehicleMarkerFactory,
                resources, polylineDecoder, markerIconCache, textFormatter, drawableUtils, distanceFormatter,
                timeHelper, arrivalViewPropertiesFactory, remoteConfigRepository);
    }

    @Override
    public RoutesDashboardMapper get() {
        // Each call reads all fourteen providers once and returns a new mapper. Whether two
        // mappers share a helper instance depends on how each provider is scoped.
        return newInstance(analyticsProvider.get(), mapperProvider.get(), schedulerProvider.get(),
                preferenceProvider.get(), resourceProvider.get(), androidResourcesProvider.get(),
                formatterProvider.get(), dateProvider.get(), timeProvider.get(), clockProvider.get(),
                localeProvider.get(), locationProvider.get(), colorProvider.get(), errorProvider.get());
    }

    /**
     * Stores the providers in the same order that get() later reads them; no value is fetched
     * here.
     */
    public RoutePresenterFactory(Provider<HermesApi> analyticsProvider,
                                 Provider<PlacesRepository> mapperProvider,
                                 Provider<Scheduler> schedulerProvider,
                                 Provider<ThemeColors> preferenceProvider,
                                 Provider<VehicleMarkerFactory> resourceProvider,
                                 Provider<Resources> androidResourcesProvider,
                                 Provider<PolylineDecoder> formatterProvider,
                                 Provider<MarkerIconCache> dateProvider,
                                 Provider<TextFormatter> timeProvider,
                                 Provider<DrawableUtils> clockProvider,
                                 Provider<DistanceFormatter> localeProvider,
                                 Provider<TimeHelper> locationProvider,
                                 Provider<ArrivalViewPropertiesFactory> colorProvider,
                                 Provider<RemoteConfigRepository> errorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceProvider = preferenceProvider;
        this.resourceProvider = resourceProvider;
        this.androidResourcesProvider = androidResourcesProvider;
        this.formatterProvider = formatterProvider;
        this.dateProvider = dateProvider;
        this.timeProvider = timeProvider;
        this.clockProvider = clockProvider;
        this.localeProvider = localeProvider;
        this.locationProvider = locationProvider;
        this.colorProvider = colorProvider;
        this.errorProvider = errorProvider;
    }
}
