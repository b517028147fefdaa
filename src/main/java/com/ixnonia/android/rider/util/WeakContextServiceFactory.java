/*
 * Builds NotificationPermissionRequester instances from a weakly held Context, a PermissionChecker
 * and a PermissionHelper. Each get() reads all three providers and newInstance calls the
 * constructor with them in that order; create() only stores the providers.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class WeakContextServiceFactory implements Factory {
    private final Provider<WeakReference<Context>> contextRefProvider;
    private final Provider<PermissionChecker> firstProvider;
    private final Provider<PermissionHelper> secondProvider;

    public WeakContextServiceFactory(Provider<WeakReference<Context>> provider, Provider<PermissionChecker> provider2, Provider<PermissionHelper> provider3) {
        this.contextRefProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
    }

    @Override
    public NotificationPermissionRequester get() {
        // Providers are read in a fixed order: context reference, permission checker, permission
        // helper. Each call yields a new requester; whether the checker and helper are shared
        // depends on their providers.
        return newInstance(this.contextRefProvider.get(), this.firstProvider.get(), this.secondProvider.get());
    }

    public static WeakContextServiceFactory create(Provider<WeakReference<Context>> provider, Provider<PermissionChecker> provider2, Provider<PermissionHelper> provider3) {
        return new WeakContextServiceFactory(provider, provider2, provider3);
    }

    public static NotificationPermissionRequester newInstance(WeakReference<Context> contextRef, PermissionChecker permissionChecker, PermissionHelper permissionHelper) {
        return new NotificationPermissionRequester(contextRef, permissionChecker, permissionHelper);
    }
}
