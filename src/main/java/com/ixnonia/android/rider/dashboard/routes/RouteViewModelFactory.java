/*
 * Dagger factory that builds the RoutesPresenter type that RouteFragmentMembersInjector assigns to
 * a RoutesFragment. Its inputs combine the outputs of two other factories here, a
 * DashboardRoutesPresenter from RouteDataFactory and a RoutesView from RouteMapControllerFactory.
 * To these it adds an ActivityNavigator, a Scheduler, an OkDialogController, an AnalyticsLogger
 * and a Lifecycle. get() reads each of the seven providers once and passes the values to
 * newInstance in that order.
 */
package com.ixnonia.android.rider.dashboard.routes;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.OkDialogController;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteViewModelFactory implements Factory {
    /**
     * Supplies the DashboardRoutesPresenter, the type RouteDataFactory builds.
     */
    private final Provider<DashboardRoutesPresenter> dataProvider;
    private final Provider<RoutesView> mapProvider;
    private final Provider<ActivityNavigator> clockProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<OkDialogController> storeProvider;
    private final Provider<AnalyticsLogger> resolverProvider;
    /**
     * Supplies the Lifecycle. RouteDataFactory takes one too, so the two presenters observe the
     * same lifecycle when both providers resolve to one instance.
     */
    private final Provider<Lifecycle> viewModelProvider;

    public static RouteViewModelFactory create(Provider<DashboardRoutesPresenter> dataProvider,
                                               Provider<RoutesView> mapProvider,
                                               Provider<ActivityNavigator> clockProvider,
                                               Provider<Scheduler> schedulerProvider,
                                               Provider<OkDialogController> storeProvider,
                                               Provider<AnalyticsLogger> resolverProvider,
                                               Provider<Lifecycle> viewModelProvider) {
        return new RouteViewModelFactory(dataProvider, mapProvider, clockProvider,
                schedulerProvider, storeProvider, resolverProvider, viewModelProvider);
    }

    /**
     * Usable without providers, for example to build a presenter around a hand-made RoutesView.
     * Every parameter type differs, so misordered arguments fail to compile.
     */
    public static RoutesPresenter newInstance(DashboardRoutesPresenter data, RoutesView map,
                                              ActivityNavigator clock, Scheduler scheduler, OkDialogController store,
                                              AnalyticsLogger resolver, Lifecycle lifecycle) {
        return new RoutesPresenter(data, map, clock, scheduler, store, resolver, lifecycle);
    }

    @Override
    public RoutesPresenter get() {
        // Each call yields a new RoutesPresenter and pulls a fresh value from every provider,
        // including the Lifecycle.
        return newInstance(dataProvider.get(), mapProvider.get(), clockProvider.get(), schedulerProvider.get(),
                storeProvider.get(), resolverProvider.get(), viewModelProvider.get());
    }

    public RouteViewModelFactory(Provider<DashboardRoutesPresenter> dataProvider,
                                 Provider<RoutesView> mapProvider,
                                 Provider<ActivityNavigator> clockProvider,
                                 Provider<Scheduler> schedulerProvider,
                                 Provider<OkDialogController> storeProvider,
                                 Provider<AnalyticsLogger> resolverProvider,
                                 Provider<Lifecycle> viewModelProvider) {
        this.dataProvider = dataProvider;
        this.mapProvider = mapProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
        this.resolverProvider = resolverProvider;
        this.viewModelProvider = viewModelProvider;
    }
}
