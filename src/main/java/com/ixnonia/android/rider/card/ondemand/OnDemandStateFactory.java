/*
 * Dagger factory that builds an OnDemandDialogs.Factory from a weak Context reference, a
 * TextFormatter and an ActivityNavigator, each read from its own Provider. Each get call reads the
 * three providers and constructs a new OnDemandDialogs.Factory, the type
 * OnDemandRideViewModelFactory takes through its cardStateProvider.
 */
package com.ixnonia.android.rider.card.ondemand;

import android.content.Context;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.TextFormatter;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnDemandStateFactory implements Factory {
    private final Provider<WeakReference<Context>> contextProvider;
    private final Provider<TextFormatter> settingsProvider;
    private final Provider<ActivityNavigator> dataSourceProvider;

    public OnDemandStateFactory(Provider<WeakReference<Context>> contextProvider, Provider<TextFormatter> settingsProvider, Provider<ActivityNavigator> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Nothing is cached, so every call returns a separate OnDemandDialogs.Factory.
     */
    @Override
    public OnDemandDialogs.Factory get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.dataSourceProvider.get());
    }

    public static OnDemandStateFactory create(Provider<WeakReference<Context>> contextProvider, Provider<TextFormatter> settingsProvider, Provider<ActivityNavigator> dataSourceProvider) {
        return new OnDemandStateFactory(contextProvider, settingsProvider, dataSourceProvider);
    }

    /**
     * Static path for callers holding the values; the order context, formatter, navigator must
     * match the OnDemandDialogs.Factory constructor.
     */
    public static OnDemandDialogs.Factory newInstance(WeakReference<Context> context, TextFormatter settings, ActivityNavigator dataSource) {
        return new OnDemandDialogs.Factory(context, settings, dataSource);
    }
}
