/*
 * Builds a RouteDetailModel from six dependencies. Two of them are types other factories in this
 * package build: the RouteDetailViewStateMapper from ServiceAlertSorterFactory.newSorter and the
 * RouteDetailViewModel2 from RouteDetailRepositoryFactory.newRepository. get() asks each provider
 * once and passes the values to newPresenter, which forwards them in the same order to the
 * RouteDetailModel constructor. The resulting model is the type RouteDetailViewModelFactory
 * expects from its presenterProvider.
 */
package com.ixnonia.android.rider.routedetail;

import com.ixnonia.android.rider.sources.SelectedRouteIdSource;
import com.ixnonia.android.rider.sources.StopSelectionSource;
import com.ixnonia.android.rider.sources.VehicleStatusRepository;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RouteDetailPresenterFactory implements DaggerFactory {
    /**
     * Supplies the RouteDetailViewStateMapper, the model's first argument; it is not a sorter
     * object.
     */
    private final Provider<RouteDetailViewStateMapper> alertSorterProvider;
    /**
     * Supplies the RouteDetailViewModel2, the type built by RouteDetailRepositoryFactory.
     */
    private final Provider<RouteDetailViewModel2> repositoryProvider;
    private final Provider<StopSelectionSource> stopSourceProvider;
    /**
     * Supplies the SelectedRouteIdSource, not a service-alert source.
     */
    private final Provider<SelectedRouteIdSource> serviceAlertSourceProvider;
    /**
     * Supplies ThemeColors; no formatter type is involved.
     */
    private final Provider<ThemeColors> formatterProvider;
    private final Provider<VehicleStatusRepository> vehicleSourceProvider;

    public RouteDetailPresenterFactory(Provider<RouteDetailViewStateMapper> alertSorterProvider, Provider<RouteDetailViewModel2> repositoryProvider, Provider<StopSelectionSource> stopSourceProvider, Provider<SelectedRouteIdSource> serviceAlertSourceProvider, Provider<ThemeColors> formatterProvider, Provider<VehicleStatusRepository> vehicleSourceProvider) {
        this.alertSorterProvider = alertSorterProvider;
        this.repositoryProvider = repositoryProvider;
        this.stopSourceProvider = stopSourceProvider;
        this.serviceAlertSourceProvider = serviceAlertSourceProvider;
        this.formatterProvider = formatterProvider;
        this.vehicleSourceProvider = vehicleSourceProvider;
    }

    @Override
    public RouteDetailModel get() {
        // A new RouteDetailModel results from every call, even when the providers return shared
        // instances.
        return newPresenter(this.alertSorterProvider.get(), this.repositoryProvider.get(), this.stopSourceProvider.get(), this.serviceAlertSourceProvider.get(), this.formatterProvider.get(), this.vehicleSourceProvider.get());
    }

    public static RouteDetailPresenterFactory create(Provider<RouteDetailViewStateMapper> alertSorterProvider, Provider<RouteDetailViewModel2> repositoryProvider, Provider<StopSelectionSource> stopSourceProvider, Provider<SelectedRouteIdSource> serviceAlertSourceProvider, Provider<ThemeColors> formatterProvider, Provider<VehicleStatusRepository> vehicleSourceProvider) {
        return new RouteDetailPresenterFactory(alertSorterProvider, repositoryProvider, stopSourceProvider, serviceAlertSourceProvider, formatterProvider, vehicleSourceProvider);
    }

    /**
     * No arguments are checked, so a null from any provider reaches the RouteDetailModel
     * constructor unchanged.
     */
    public static RouteDetailModel newPresenter(RouteDetailViewStateMapper viewStateMapper, RouteDetailViewModel2 repository, StopSelectionSource stopSelectionSource, SelectedRouteIdSource selectedRouteIdSource, ThemeColors themeColors, VehicleStatusRepository vehicleStatusRepository) {
        return new RouteDetailModel(viewStateMapper, repository, stopSelectionSource, selectedRouteIdSource, themeColors, vehicleStatusRepository);
    }
}
