/*
 * Builds ContextPermissionChecker instances from a weakly held Context: each get() reads the
 * reference provider and passes the WeakReference, not the Context, to newInstance, which calls
 * the constructor. create() only stores the provider.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class WeakContextOwnerFactory implements Factory {
    private final Provider<WeakReference<Context>> contextRefProvider;

    public WeakContextOwnerFactory(Provider<WeakReference<Context>> provider) {
        this.contextRefProvider = provider;
    }

    @Override
    public ContextPermissionChecker get() {
        return newInstance(this.contextRefProvider.get());
    }

    public static WeakContextOwnerFactory create(Provider<WeakReference<Context>> provider) {
        return new WeakContextOwnerFactory(provider);
    }

    public static ContextPermissionChecker newInstance(WeakReference<Context> contextRef) {
        return new ContextPermissionChecker(contextRef);
    }
}
