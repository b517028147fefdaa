/*
 * Builds a RouteDetailViewStateMapper from seven dependencies. get() asks each provider once per
 * call and passes the values to newSorter, which hands them in the same order to the
 * RouteDetailViewStateMapper constructor. That mapper is the type RouteDetailPresenterFactory
 * takes as the first argument of every RouteDetailModel, so this factory sits at the bottom of the
 * chain that ends in RouteDetailPresenter.
 */
package com.ixnonia.android.rider.routedetail;

import android.content.res.Resources;

import com.ixnonia.android.rider.stopinfo.NearbyStopMapper;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.PolylineDecoder;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.VehicleMarkerFactory;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * get() yields a RouteDetailViewStateMapper. Each field's type parameter says what it supplies:
 * stopFormatterProvider gives the NearbyStopMapper, resourceProviderProvider the
 * VehicleMarkerFactory, timeFormatterProvider the ThemeColors, preferencesProvider the
 * DrawableUtils, clockProvider the PolylineDecoder and errorReporterProvider the
 * TextFormatter.
 */
public final class ServiceAlertSorterFactory implements DaggerFactory {
    private final Provider<NearbyStopMapper> stopFormatterProvider;
    private final Provider<VehicleMarkerFactory> resourceProviderProvider;
    private final Provider<ThemeColors> timeFormatterProvider;
    private final Provider<DrawableUtils> preferencesProvider;
    /**
     * The only provider here whose name matches its type; it supplies the Android Resources passed
     * fifth.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<PolylineDecoder> clockProvider;
    private final Provider<TextFormatter> errorReporterProvider;

    /**
     * Stores each provider unchanged and calls none of them, so no dependency is created until
     * get() runs.
     */
    public ServiceAlertSorterFactory(Provider<NearbyStopMapper> stopFormatterProvider, Provider<VehicleMarkerFactory> resourceProviderProvider, Provider<ThemeColors> timeFormatterProvider, Provider<DrawableUtils> preferencesProvider, Provider<Resources> resourcesProvider, Provider<PolylineDecoder> clockProvider, Provider<TextFormatter> errorReporterProvider) {
        this.stopFormatterProvider = stopFormatterProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.preferencesProvider = preferencesProvider;
        this.resourcesProvider = resourcesProvider;
        this.clockProvider = clockProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public RouteDetailViewStateMapper get() {
        // Provider order must match the newSorter parameters. The seven types all differ, so a
        // swap fails to compile, which the mismatched field names alone would not reveal.
        return newSorter(this.stopFormatterProvider.get(), this.resourceProviderProvider.get(), this.timeFormatterProvider.get(), this.preferencesProvider.get(), this.resourcesProvider.get(), this.clockProvider.get(), this.errorReporterProvider.get());
    }

    /**
     * Forwards to the constructor in the same argument order.
     */
    public static ServiceAlertSorterFactory create(Provider<NearbyStopMapper> stopFormatterProvider, Provider<VehicleMarkerFactory> resourceProviderProvider, Provider<ThemeColors> timeFormatterProvider, Provider<DrawableUtils> preferencesProvider, Provider<Resources> resourcesProvider, Provider<PolylineDecoder> clockProvider, Provider<TextFormatter> errorReporterProvider) {
        return new ServiceAlertSorterFactory(stopFormatterProvider, resourceProviderProvider, timeFormatterProvider, preferencesProvider, resourcesProvider, clockProvider, errorReporterProvider);
    }

    /**
     * The stringFormatUtils parameter receives a TextFormatter. A new mapper results from each
     * call, and null arguments pass through unchecked.
     */
    public static RouteDetailViewStateMapper newSorter(NearbyStopMapper nearbyStopMapper, VehicleMarkerFactory vehicleMarkerFactory, ThemeColors themeColors, DrawableUtils drawableUtils, Resources resources, PolylineDecoder polylineDecoder, TextFormatter stringFormatUtils) {
        return new RouteDetailViewStateMapper(nearbyStopMapper, vehicleMarkerFactory, themeColors, drawableUtils, resources, polylineDecoder, stringFormatUtils);
    }
}
