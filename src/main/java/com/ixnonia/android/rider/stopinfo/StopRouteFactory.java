/*
 * Builds a StopInfoView each time get() is called. The StopListAdapter it wraps is the type that
 * ResourcesFactory creates in this package.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.TextFormatter;

import javax.inject.Provider;

/**
 * Builds a StopInfoView around a StopListAdapter taken from stopProvider on each call.
 * preferencesProvider supplies TextFormatter, not preferences.
 */
public final class StopRouteFactory implements DaggerFactory {
    private final Provider<TextFormatter> preferencesProvider;
    private final Provider<StopListAdapter> stopProvider;

    public StopRouteFactory(Provider<StopListAdapter> provider, Provider<TextFormatter> provider2) {
        this.stopProvider = provider;
        this.preferencesProvider = provider2;
    }

    public static StopRouteFactory create(Provider<StopListAdapter> provider, Provider<TextFormatter> provider2) {
        return new StopRouteFactory(provider, provider2);
    }

    @Override
    public StopInfoView get() {
        return newInstance(this.stopProvider.get(), this.preferencesProvider.get());
    }

    /**
     * The stringFormatUtils parameter takes the TextFormatter.
     */
    public static StopInfoView newInstance(StopListAdapter stopListAdapter, TextFormatter stringFormatUtils) {
        return new StopInfoView(stopListAdapter, stringFormatUtils);
    }
}
