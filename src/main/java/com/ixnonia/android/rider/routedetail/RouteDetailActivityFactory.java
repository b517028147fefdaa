/*
 * Builds a RouteDetailActivity and fills its injected members from two providers. get() creates
 * the bare activity with newActivity(), then sets the base-class repository from sourcesProvider
 * and the presenter from viewModelProvider. Each get() asks both providers again, so the
 * providers' own bindings decide whether activities share those objects.
 */
package com.ixnonia.android.rider.routedetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RouteDetailActivityFactory implements DaggerFactory {
    private final Provider<NotificationPermissionSource> sourcesProvider;
    private final Provider<RouteDetailPresenter> viewModelProvider;

    public RouteDetailActivityFactory(Provider<NotificationPermissionSource> sourcesProvider, Provider<RouteDetailPresenter> viewModelProvider) {
        this.sourcesProvider = sourcesProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public RouteDetailActivity get() {
        RouteDetailActivity activity = newActivity();
        // Base-class members go in first, the same order
        // RouteDetailActivityMembersInjector.injectMembers uses.
        BaseActivityMembersInjector.injectRepository(activity, this.sourcesProvider.get());
        RouteDetailActivityMembersInjector.injectViewModel(activity, this.viewModelProvider.get());
        return activity;
    }

    public static RouteDetailActivityFactory create(Provider<NotificationPermissionSource> sourcesProvider, Provider<RouteDetailPresenter> viewModelProvider) {
        return new RouteDetailActivityFactory(sourcesProvider, viewModelProvider);
    }

    /**
     * No members are set here; only get() fills them.
     */
    public static RouteDetailActivity newActivity() {
        return new RouteDetailActivity();
    }
}
