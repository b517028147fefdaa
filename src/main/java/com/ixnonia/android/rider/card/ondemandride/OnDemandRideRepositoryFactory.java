/*
 * Dagger factory that builds an OnDemandRideFormatter from a TextFormatter, a DrawableUtils and a
 * ThemeColors, each read from its own Provider. Each get call reads the three providers and
 * constructs a new formatter, the type OnDemandRideViewModelFactory takes through its
 * presenterFactoryProvider.
 */
package com.ixnonia.android.rider.card.ondemandride;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

public final class OnDemandRideRepositoryFactory implements Factory {
    private final Provider<TextFormatter> settingsProvider;
    private final Provider<DrawableUtils> storeProvider;
    private final Provider<ThemeColors> tripOptionsProvider;

    public OnDemandRideRepositoryFactory(Provider<TextFormatter> settingsProvider, Provider<DrawableUtils> storeProvider, Provider<ThemeColors> tripOptionsProvider) {
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.tripOptionsProvider = tripOptionsProvider;
    }

    /**
     * Nothing is cached here; each call returns a newly constructed OnDemandRideFormatter.
     */
    @Override
    public OnDemandRideFormatter get() {
        return newInstance(this.settingsProvider.get(), this.storeProvider.get(), this.tripOptionsProvider.get());
    }

    public static OnDemandRideRepositoryFactory create(Provider<TextFormatter> settingsProvider, Provider<DrawableUtils> storeProvider, Provider<ThemeColors> tripOptionsProvider) {
        return new OnDemandRideRepositoryFactory(settingsProvider, storeProvider, tripOptionsProvider);
    }

    /**
     * Argument order must match the OnDemandRideFormatter constructor: TextFormatter,
     * DrawableUtils, ThemeColors.
     */
    public static OnDemandRideFormatter newInstance(TextFormatter settings, DrawableUtils store, ThemeColors tripOptions) {
        return new OnDemandRideFormatter(settings, store, tripOptions);
    }
}
