/*
 * Creates a RouteDetailView from eight dependencies. get() asks each stored provider once and
 * passes the results to newInstance, which calls the RouteDetailView constructor with them.
 * Several field names do not match what the field supplies, so go by the type parameter, not the
 * name, to see which constructor argument a provider feeds. create, the constructor and
 * newInstance all take their arguments in the same order.
 */
package com.ixnonia.android.rider.routedetail;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter;
import com.ixnonia.android.rider.stopinfo.StopInfoPresenter;
import com.ixnonia.android.rider.stopmarkers.StopMarkerPresenter;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.MarkerAnimator;

import ui.ActivityHost;
import di.DaggerFactory;

import javax.inject.Provider;

public final class RouteDetailFragmentFactory implements DaggerFactory {
    /**
     * Despite its name, this supplies the ActivityHost, which goes to RouteDetailView as its first
     * argument.
     */
    private final Provider<ActivityHost> stopInfoProvider;
    /**
     * Supplies the DrawableUtils argument; no preferences are involved in this class.
     */
    private final Provider<DrawableUtils> preferencesProvider;
    /**
     * Supplies the MarkerAnimator argument, not any connectivity state.
     */
    private final Provider<MarkerAnimator> connectivityProvider;
    private final Provider<StopInfoPresenter> stopInfoLoaderProvider;
    private final Provider<StopMarkerPresenter> stopMarkersProvider;
    /**
     * Supplies the ServiceAlertCheetoPresenter passed sixth.
     */
    private final Provider<ServiceAlertCheetoPresenter> alertLoaderProvider;
    private final Provider<RouteDetailListAdapter> adapterProvider;
    private final Provider<Lifecycle> lifecycleProvider;

    public RouteDetailFragmentFactory(Provider<ActivityHost> stopInfoProvider, Provider<DrawableUtils> preferencesProvider, Provider<MarkerAnimator> connectivityProvider, Provider<StopInfoPresenter> stopInfoLoaderProvider, Provider<StopMarkerPresenter> stopMarkersProvider, Provider<ServiceAlertCheetoPresenter> alertLoaderProvider, Provider<RouteDetailListAdapter> adapterProvider, Provider<Lifecycle> lifecycleProvider) {
        this.stopInfoProvider = stopInfoProvider;
        this.preferencesProvider = preferencesProvider;
        this.connectivityProvider = connectivityProvider;
        this.stopInfoLoaderProvider = stopInfoLoaderProvider;
        this.stopMarkersProvider = stopMarkersProvider;
        this.alertLoaderProvider = alertLoaderProvider;
        this.adapterProvider = adapterProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public RouteDetailView get() {
        // Providers are called in field order, each once per get(), and the Lifecycle is fetched
        // last. If a provider makes new objects, each view gets its own copy.
        return newInstance(this.stopInfoProvider.get(), this.preferencesProvider.get(), this.connectivityProvider.get(), this.stopInfoLoaderProvider.get(), this.stopMarkersProvider.get(), this.alertLoaderProvider.get(), this.adapterProvider.get(), this.lifecycleProvider.get());
    }

    public static RouteDetailFragmentFactory create(Provider<ActivityHost> stopInfoProvider, Provider<DrawableUtils> preferencesProvider, Provider<MarkerAnimator> connectivityProvider, Provider<StopInfoPresenter> stopInfoLoaderProvider, Provider<StopMarkerPresenter> stopMarkersProvider, Provider<ServiceAlertCheetoPresenter> alertLoaderProvider, Provider<RouteDetailListAdapter> adapterProvider, Provider<Lifecycle> lifecycleProvider) {
        return new RouteDetailFragmentFactory(stopInfoProvider, preferencesProvider, connectivityProvider, stopInfoLoaderProvider, stopMarkersProvider, alertLoaderProvider, adapterProvider, lifecycleProvider);
    }

    /**
     * Arguments mirror the RouteDetailView constructor in order. All eight types differ, so
     * swapping two arguments fails to compile.
     */
    public static RouteDetailView newInstance(ActivityHost activityHost, DrawableUtils drawableUtils, MarkerAnimator markerAnimator, StopInfoPresenter stopInfoPresenter, StopMarkerPresenter stopMarkerPresenter, ServiceAlertCheetoPresenter serviceAlertCheetoPresenter, RouteDetailListAdapter adapter, Lifecycle lifecycle) {
        return new RouteDetailView(activityHost, drawableUtils, markerAnimator, stopInfoPresenter, stopMarkerPresenter, serviceAlertCheetoPresenter, adapter, lifecycle);
    }
}
