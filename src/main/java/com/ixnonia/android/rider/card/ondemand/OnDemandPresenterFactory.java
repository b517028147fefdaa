/*
 * Dagger factory that builds an OnDemandDialogs from a weak Context reference, a TextFormatter and
 * an ActivityNavigator, each read from its own Provider. Callers get an instance through create,
 * and every get call asks the three providers again and constructs a new OnDemandDialogs.
 */
package com.ixnonia.android.rider.card.ondemand;

import android.content.Context;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.TextFormatter;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnDemandPresenterFactory implements Factory {
    private final Provider<WeakReference<Context>> contextProvider;
    private final Provider<TextFormatter> settingsProvider;
    private final Provider<ActivityNavigator> dataSourceProvider;

    public OnDemandPresenterFactory(Provider<WeakReference<Context>> contextProvider, Provider<TextFormatter> settingsProvider, Provider<ActivityNavigator> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Reads the providers in constructor order; nothing is cached, so two calls give two distinct
     * OnDemandDialogs objects.
     */
    @Override
    public OnDemandDialogs get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.dataSourceProvider.get());
    }

    public static OnDemandPresenterFactory create(Provider<WeakReference<Context>> contextProvider, Provider<TextFormatter> settingsProvider, Provider<ActivityNavigator> dataSourceProvider) {
        return new OnDemandPresenterFactory(contextProvider, settingsProvider, dataSourceProvider);
    }

    /**
     * Static path for callers that already hold the values; the argument order must match the
     * OnDemandDialogs constructor.
     */
    public static OnDemandDialogs newInstance(WeakReference<Context> context, TextFormatter settings, ActivityNavigator dataSource) {
        return new OnDemandDialogs(context, settings, dataSource);
    }
}
