/*
 * Dagger factory that builds an OnDemandCardFactory from four provided values: a weak Context
 * reference, an ActivityNavigator, a TextFormatter and a ThemeColors. Callers get an instance
 * through create, and each get call reads all four providers and constructs a new
 * OnDemandCardFactory without caching it.
 */
package com.ixnonia.android.rider.card.ondemand;

import android.content.Context;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnDemandViewModelFactory implements Factory {
    private final Provider<WeakReference<Context>> contextProvider;
    private final Provider<ActivityNavigator> dataSourceProvider;
    private final Provider<TextFormatter> settingsProvider;
    private final Provider<ThemeColors> tripOptionsProvider;

    public OnDemandViewModelFactory(Provider<WeakReference<Context>> contextProvider, Provider<ActivityNavigator> dataSourceProvider, Provider<TextFormatter> settingsProvider, Provider<ThemeColors> tripOptionsProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.settingsProvider = settingsProvider;
        this.tripOptionsProvider = tripOptionsProvider;
    }

    /**
     * Providers are read in the order context, navigator, formatter, colors, which is the order
     * newInstance and the OnDemandCardFactory constructor take.
     */
    @Override
    public OnDemandCardFactory get() {
        return newInstance(this.contextProvider.get(), this.dataSourceProvider.get(), this.settingsProvider.get(), this.tripOptionsProvider.get());
    }

    public static OnDemandViewModelFactory create(Provider<WeakReference<Context>> contextProvider, Provider<ActivityNavigator> dataSourceProvider, Provider<TextFormatter> settingsProvider, Provider<ThemeColors> tripOptionsProvider) {
        return new OnDemandViewModelFactory(contextProvider, dataSourceProvider, settingsProvider, tripOptionsProvider);
    }

    /**
     * Here the ActivityNavigator comes before the TextFormatter, the reverse of
     * OnDemandPresenterFactory; because the types differ, a mixed-up order fails to compile rather
     * than passing wrong values.
     */
    public static OnDemandCardFactory newInstance(WeakReference<Context> context, ActivityNavigator dataSource, TextFormatter settings, ThemeColors tripOptions) {
        return new OnDemandCardFactory(context, dataSource, settings, tripOptions);
    }
}
