/*
 * Builds a StopMarkerController from a StopMarkerTileProvider and a MarkerIconCache, resolving
 * both providers on every get().
 */
package com.ixnonia.android.rider.stopmarkers;

import com.ixnonia.android.rider.util.MarkerIconCache;

import javax.inject.Provider;

public final class MarkerSetFactory implements di.DaggerFactory {
    /**
     * markerFactoryProvider holds StopMarkerTileProvider, the type built by MarkerFactory, and
     * utilProvider holds the MarkerIconCache.
     */
    private final Provider<StopMarkerTileProvider> markerFactoryProvider;
    private final Provider<MarkerIconCache> utilProvider;

    public MarkerSetFactory(Provider<StopMarkerTileProvider> provider, Provider<MarkerIconCache> provider2) {
        this.markerFactoryProvider = provider;
        this.utilProvider = provider2;
    }

    public static MarkerSetFactory create(Provider<StopMarkerTileProvider> provider, Provider<MarkerIconCache> provider2) {
        return new MarkerSetFactory(provider, provider2);
    }

    @Override
    public StopMarkerController get() {
        return newInstance(this.markerFactoryProvider.get(), this.utilProvider.get());
    }

    public static StopMarkerController newInstance(StopMarkerTileProvider stopMarkerTileProvider, MarkerIconCache markerIconCache) {
        return new StopMarkerController(stopMarkerTileProvider, markerIconCache);
    }
}
