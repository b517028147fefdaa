/*
 * Supplies NearbyStopMapper objects for injection: get() asks the stored provider for a
 * DistanceFormatter and passes it to newInstance, which constructs a new mapper on every call.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.DistanceFormatter;

import javax.inject.Provider;

public final class PageCacheFactory implements DaggerFactory {
    private final Provider<DistanceFormatter> provider;

    /**
     * The provider is stored without a null check, so a null provider fails with a
     * NullPointerException only when get() runs.
     */
    public PageCacheFactory(Provider<DistanceFormatter> provider) {
        this.provider = provider;
    }

    public static PageCacheFactory create(Provider<DistanceFormatter> provider) {
        return new PageCacheFactory(provider);
    }

    @Override
    public NearbyStopMapper get() {
        return newInstance(this.provider.get());
    }

    public static NearbyStopMapper newInstance(DistanceFormatter distanceFormatter) {
        return new NearbyStopMapper(distanceFormatter);
    }
}
