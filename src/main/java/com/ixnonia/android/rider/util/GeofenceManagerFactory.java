/*
 * Supplies GeofenceManager instances built from a Context: each get() reads the context provider
 * and passes the value to newInstance, which calls the constructor. create() only stores the
 * provider.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceManagerFactory implements Factory {
    private final Provider<Context> contextProvider;

    public GeofenceManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public GeofenceManager get() {
        return newInstance(this.contextProvider.get());
    }

    public static GeofenceManagerFactory create(Provider<Context> provider) {
        return new GeofenceManagerFactory(provider);
    }

    public static GeofenceManager newInstance(Context context) {
        return new GeofenceManager(context);
    }
}
