/*
 * Dagger factory that builds a DashboardRoutesPresenter from four providers: a
 * RoutesDashboardMapper, a DashboardRoutesViewModel, an AgencySource2 and a Lifecycle. The
 * constructor only stores the providers. Each get() call reads every provider once and hands the
 * values to newInstance, which calls the presenter constructor in that fixed order. The static
 * create and newInstance methods let a component build the factory, or the presenter, without
 * going through get().
 */
package com.ixnonia.android.rider.dashboard.routes;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.sources.AgencySource2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDataFactory implements Factory {
    private final Provider<RoutesDashboardMapper> routeProvider;
    private final Provider<DashboardRoutesViewModel> repositoryProvider;
    private final Provider<AgencySource2> sourceProvider;
    /**
     * Supplies the Lifecycle, which becomes the presenter's fourth constructor argument.
     */
    private final Provider<Lifecycle> viewModelProvider;

    public static RouteDataFactory create(Provider<RoutesDashboardMapper> routeProvider,
                                          Provider<DashboardRoutesViewModel> repositoryProvider,
                                          Provider<AgencySource2> sourceProvider,
                                          Provider<Lifecycle> viewModelProvider) {

        return new RouteDataFactory(routeProvider, repositoryProvider, sourceProvider, viewModelProvider);
    }

    public static DashboardRoutesPresenter newInstance(RoutesDashboardMapper mapper,
                                                                            DashboardRoutesViewModel repository,
                                                                            AgencySource2 source,
                                                                            Lifecycle lifecycle) {

        return new DashboardRoutesPresenter(mapper, repository, source, lifecycle);
    }

    @Override
    public DashboardRoutesPresenter get() {
        // Every call asks each provider again, so whether presenters share a mapper or view model
        // depends on how those providers are scoped.
        return newInstance(routeProvider.get(), repositoryProvider.get(),
                sourceProvider.get(), viewModelProvider.get());
    }

    public RouteDataFactory(Provider<RoutesDashboardMapper> routeProvider,
                            Provider<DashboardRoutesViewModel> repositoryProvider,
                            Provider<AgencySource2> sourceProvider,
                            Provider<Lifecycle> viewModelProvider) {
        this.routeProvider = routeProvider;
        this.repositoryProvider = repositoryProvider;
        this.sourceProvider = sourceProvider;
        this.viewModelProvider = viewModelProvider;
    }
}
