/*
 * Builds a VehicleMarkerFactory from ThemeColors and DrawableUtils. get() reads both providers on
 * every call, theme colors first, and hands them to newInstance, which calls the constructor in
 * the same order; create() only stores the providers.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServicePairFactory implements Factory {
    private final Provider<ThemeColors> firstProvider;
    private final Provider<DrawableUtils> secondProvider;

    public ServicePairFactory(Provider<ThemeColors> provider, Provider<DrawableUtils> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public VehicleMarkerFactory get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static ServicePairFactory create(Provider<ThemeColors> provider, Provider<DrawableUtils> provider2) {
        return new ServicePairFactory(provider, provider2);
    }

    public static VehicleMarkerFactory newInstance(ThemeColors themeColors, DrawableUtils drawableUtils) {
        return new VehicleMarkerFactory(themeColors, drawableUtils);
    }
}
