/*
 * Dagger factory that builds a RoutesView from a RoutesAdapter, the hosting PresenterActivity, a
 * MarkerAnimator and ThemeColors. A component creates it through create or the constructor with
 * the four providers. get() then reads each provider once and passes the values to newInstance in
 * that order. The adapter input is the type RouteHelperFactory produces, so that factory can serve
 * as adapterProvider.
 */
package com.ixnonia.android.rider.dashboard.routes;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.MarkerAnimator;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteMapControllerFactory implements Factory {
    private final Provider<RoutesAdapter> adapterProvider;
    private final Provider<PresenterActivity> baseProvider;
    private final Provider<MarkerAnimator> utilProvider;
    private final Provider<ThemeColors> prefsProvider;

    public static RouteMapControllerFactory create(Provider<RoutesAdapter> adapterProvider,
                                                   Provider<PresenterActivity> baseProvider,
                                                   Provider<MarkerAnimator> utilProvider,
                                                   Provider<ThemeColors> prefsProvider) {
        return new RouteMapControllerFactory(adapterProvider, baseProvider, utilProvider, prefsProvider);
    }

    public static RoutesView newInstance(RoutesAdapter adapter, PresenterActivity base,
                                                          MarkerAnimator util, ThemeColors prefs) {
        return new RoutesView(adapter, base, util, prefs);
    }

    @Override
    public RoutesView get() {
        // All four parameter types of newInstance differ, so passing these values in the wrong
        // order fails to compile instead of silently swapping dependencies.
        return newInstance(adapterProvider.get(), baseProvider.get(), utilProvider.get(), prefsProvider.get());
    }

    public RouteMapControllerFactory(Provider<RoutesAdapter> adapterProvider,
                                     Provider<PresenterActivity> baseProvider,
                                     Provider<MarkerAnimator> utilProvider,
                                     Provider<ThemeColors> prefsProvider) {
        this.adapterProvider = adapterProvider;
        this.baseProvider = baseProvider;
        this.utilProvider = utilProvider;
        this.prefsProvider = prefsProvider;
    }
}
