/*
 * Supplies PermissionChecker instances built from a Context: each get() reads the context provider
 * and passes the value to newInstance, which constructs a new PermissionChecker. create() only
 * stores the provider.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory2 implements Factory {
    private final Provider<Context> contextProvider;

    public ContextServiceFactory2(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public PermissionChecker get() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextServiceFactory2 create(Provider<Context> provider) {
        return new ContextServiceFactory2(provider);
    }

    public static PermissionChecker newInstance(Context context) {
        return new PermissionChecker(context);
    }
}
