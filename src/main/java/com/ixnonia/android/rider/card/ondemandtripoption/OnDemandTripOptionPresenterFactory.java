/*
 * Dagger factory that builds an OnDemandTripOptionCardTransformer from a ThemeColors and a
 * TextFormatter. Each get call reads both providers and constructs a new transformer, which
 * OnDemandTripOptionFactory takes as its first input.
 */
package com.ixnonia.android.rider.card.ondemandtripoption;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

public final class OnDemandTripOptionPresenterFactory implements Factory {
    private final Provider<ThemeColors> tripOptionsProvider;
    private final Provider<TextFormatter> settingsProvider;

    public OnDemandTripOptionPresenterFactory(Provider<ThemeColors> tripOptionsProvider, Provider<TextFormatter> settingsProvider) {
        this.tripOptionsProvider = tripOptionsProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Returns a fresh transformer on every call; nothing is held between calls.
     */
    @Override
    public OnDemandTripOptionCardTransformer get() {
        return newInstance(this.tripOptionsProvider.get(), this.settingsProvider.get());
    }

    public static OnDemandTripOptionPresenterFactory create(Provider<ThemeColors> tripOptionsProvider, Provider<TextFormatter> settingsProvider) {
        return new OnDemandTripOptionPresenterFactory(tripOptionsProvider, settingsProvider);
    }

    /**
     * ThemeColors comes before the TextFormatter here, the order the transformer constructor
     * takes.
     */
    public static OnDemandTripOptionCardTransformer newInstance(ThemeColors tripOptions, TextFormatter settings) {
        return new OnDemandTripOptionCardTransformer(tripOptions, settings);
    }
}
