/*
 * Assembles a StopInfoViewModel2 from sources of arrivals, current location, stop selection, fare
 * payment routes, arrival notifications and vehicle status. get() resolves the six providers in
 * constructor order and passes them to newInstance. StopInfoViewModelFactory then takes the
 * resulting StopInfoViewModel2 as its first input.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import com.ixnonia.android.rider.sources.ArrivalNotificationRepository;
import com.ixnonia.android.rider.sources.ArrivalsSource;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.sources.FarePaymentRouteSource;
import com.ixnonia.android.rider.sources.StopSelectionSource;
import com.ixnonia.android.rider.sources.VehicleStatusRepository;

import javax.inject.Provider;

public final class StopRepositoryFactory implements DaggerFactory {
    /**
     * Field names differ from their types: agencyProvider holds StopSelectionSource,
     * schedulerProvider holds FarePaymentRouteSource, sourceProvider holds CurrentLocationSource,
     * timeProvider holds VehicleStatusRepository, vehicleProvider holds
     * ArrivalNotificationRepository and routeProvider holds ArrivalsSource.
     */
    private final Provider<StopSelectionSource> agencyProvider;
    private final Provider<FarePaymentRouteSource> schedulerProvider;
    private final Provider<CurrentLocationSource> sourceProvider;
    private final Provider<VehicleStatusRepository> timeProvider;
    private final Provider<ArrivalNotificationRepository> vehicleProvider;
    private final Provider<ArrivalsSource> routeProvider;

    /**
     * StopInfoViewModelFactory also takes an ArrivalNotificationRepository. Whether both classes
     * receive the same instance depends on how the providers are scoped, not on this factory.
     */
    public StopRepositoryFactory(Provider<ArrivalsSource> provider, Provider<CurrentLocationSource> provider2, Provider<StopSelectionSource> provider3, Provider<FarePaymentRouteSource> provider4, Provider<ArrivalNotificationRepository> provider5, Provider<VehicleStatusRepository> provider6) {
        this.routeProvider = provider;
        this.sourceProvider = provider2;
        this.agencyProvider = provider3;
        this.schedulerProvider = provider4;
        this.vehicleProvider = provider5;
        this.timeProvider = provider6;
    }

    public static StopRepositoryFactory create(Provider<ArrivalsSource> provider, Provider<CurrentLocationSource> provider2, Provider<StopSelectionSource> provider3, Provider<FarePaymentRouteSource> provider4, Provider<ArrivalNotificationRepository> provider5, Provider<VehicleStatusRepository> provider6) {
        return new StopRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public StopInfoViewModel2 get() {
        return newInstance(this.routeProvider.get(), this.sourceProvider.get(), this.agencyProvider.get(), this.schedulerProvider.get(), this.vehicleProvider.get(), this.timeProvider.get());
    }

    public static StopInfoViewModel2 newInstance(ArrivalsSource arrivalsSource, CurrentLocationSource currentLocationSource, StopSelectionSource stopSelectionSource, FarePaymentRouteSource farePaymentRouteSource, ArrivalNotificationRepository arrivalNotificationRepository, VehicleStatusRepository vehicleStatusRepository) {
        return new StopInfoViewModel2(arrivalsSource, currentLocationSource, stopSelectionSource, farePaymentRouteSource, arrivalNotificationRepository, vehicleStatusRepository);
    }
}
