/*
 * Fills the injected members of an activity that already exists. injectMembers sets the base-class
 * repository from sourcesProvider, then the presenter from viewModelProvider, and asks each
 * provider once per call. RouteDetailActivityFactory also calls the static injectViewModel, so
 * both paths write the presenter field the same way.
 */
package com.ixnonia.android.rider.routedetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteDetailActivityMembersInjector implements MembersInjector<RouteDetailActivity> {
    private final Provider<NotificationPermissionSource> sourcesProvider;
    private final Provider<RouteDetailPresenter> viewModelProvider;

    public RouteDetailActivityMembersInjector(Provider<NotificationPermissionSource> sourcesProvider, Provider<RouteDetailPresenter> viewModelProvider) {
        this.sourcesProvider = sourcesProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(RouteDetailActivity activity) {
        BaseActivityMembersInjector.injectRepository(activity, this.sourcesProvider.get());
        injectViewModel(activity, this.viewModelProvider.get());
    }

    public static MembersInjector<RouteDetailActivity> create(Provider<NotificationPermissionSource> sourcesProvider, Provider<RouteDetailPresenter> viewModelProvider) {
        return new RouteDetailActivityMembersInjector(sourcesProvider, viewModelProvider);
    }

    public static void injectViewModel(RouteDetailActivity activity, RouteDetailPresenter presenter) {
        // Writes the field directly, so presenter must be visible within this package. A null
        // presenter is stored as is, with no check.
        activity.presenter = presenter;
    }
}
