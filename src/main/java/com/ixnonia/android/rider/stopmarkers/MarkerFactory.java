/*
 * Builds a StopMarkerTileProvider from a Context and a MarkerIconCache, resolving both providers
 * on every get(). The result feeds MarkerSetFactory, which hands it to a StopMarkerController.
 */
package com.ixnonia.android.rider.stopmarkers;

import android.content.Context;

import com.ixnonia.android.rider.util.MarkerIconCache;

import javax.inject.Provider;

public final class MarkerFactory implements di.DaggerFactory {
    private final Provider<Context> contextProvider;
    /**
     * resourceProvider holds a MarkerIconCache. MarkerSetFactory also takes a MarkerIconCache, so
     * the two classes share a cache only if its provider returns one shared instance.
     */
    private final Provider<MarkerIconCache> resourceProvider;

    public MarkerFactory(Provider<Context> provider, Provider<MarkerIconCache> provider2) {
        this.contextProvider = provider;
        this.resourceProvider = provider2;
    }

    public static MarkerFactory create(Provider<Context> provider, Provider<MarkerIconCache> provider2) {
        return new MarkerFactory(provider, provider2);
    }

    @Override
    public StopMarkerTileProvider get() {
        return newInstance(this.contextProvider.get(), this.resourceProvider.get());
    }

    public static StopMarkerTileProvider newInstance(Context context, MarkerIconCache markerIconCache) {
        return new StopMarkerTileProvider(context, markerIconCache);
    }
}
