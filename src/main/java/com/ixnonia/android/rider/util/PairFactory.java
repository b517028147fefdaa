/*
 * Builds an ArrivalViewPropertiesFactory from ThemeColors and a TextFormatter. get() reads both
 * providers on every call, theme colors first, and passes them to newInstance, which calls the
 * constructor in the same order; create() only stores the providers.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairFactory implements Factory {
    private final Provider<ThemeColors> firstProvider;
    private final Provider<TextFormatter> secondProvider;

    public PairFactory(Provider<ThemeColors> provider, Provider<TextFormatter> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public ArrivalViewPropertiesFactory get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static PairFactory create(Provider<ThemeColors> provider, Provider<TextFormatter> provider2) {
        return new PairFactory(provider, provider2);
    }

    public static ArrivalViewPropertiesFactory newInstance(ThemeColors themeColors2, TextFormatter textFormatter) {
        return new ArrivalViewPropertiesFactory(themeColors2, textFormatter);
    }
}
