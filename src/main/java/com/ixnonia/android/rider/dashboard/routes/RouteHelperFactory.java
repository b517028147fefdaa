/*
 * Dagger factory for RoutesAdapter, whose only dependency is an AnalyticsLogger. get() pulls one
 * logger from the stored provider and passes it to newInstance, so each call yields a new adapter.
 */
package com.ixnonia.android.rider.dashboard.routes;

import com.ixnonia.android.rider.util.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteHelperFactory implements Factory {
    private final Provider<AnalyticsLogger> networkProvider;

    public static RouteHelperFactory create(Provider<AnalyticsLogger> provider) {
        return new RouteHelperFactory(provider);
    }

    public static RoutesAdapter newInstance(AnalyticsLogger analyticsLogger) {
        return new RoutesAdapter(analyticsLogger);
    }

    @Override
    public RoutesAdapter get() {
        return newInstance(networkProvider.get());
    }

    public RouteHelperFactory(Provider<AnalyticsLogger> networkProvider) {
        this.networkProvider = networkProvider;
    }
}
