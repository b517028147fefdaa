/*
 * Supplies StopListAdapter objects: get() pulls Resources from the stored provider and passes them
 * to newInstance, which constructs a new adapter each time.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class ResourcesFactory implements DaggerFactory {
    private final Provider<Resources> resourcesProvider;

    public ResourcesFactory(Provider<Resources> provider) {
        this.resourcesProvider = provider;
    }

    public static ResourcesFactory create(Provider<Resources> provider) {
        return new ResourcesFactory(provider);
    }

    @Override
    public StopListAdapter get() {
        return newInstance(this.resourcesProvider.get());
    }

    /**
     * Lets code that already holds Resources build an adapter without going through a provider.
     */
    public static StopListAdapter newInstance(Resources resources) {
        return new StopListAdapter(resources);
    }
}
