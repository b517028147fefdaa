/*
 * Builds an AlightFenceManager from five dependencies. get() asks each of its providers for a
 * value on every call and passes the results, in constructor order, to newInstance, which calls
 * the AlightFenceManager constructor directly. create() only stores the providers, so no
 * dependency is requested until get() runs.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import com.ixnonia.android.rider.notifications.NotificationDisplay;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertHelperFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<GeofenceManager> geofenceProvider;
    private final Provider<NotificationDisplay> notificationProvider;
    private final Provider<ContextPermissionChecker> helperProvider;
    private final Provider<TextFormatter> sourceProvider;

    public AlertHelperFactory(Provider<Context> provider, Provider<GeofenceManager> provider2, Provider<NotificationDisplay> provider3, Provider<ContextPermissionChecker> provider4, Provider<TextFormatter> provider5) {
        this.contextProvider = provider;
        this.geofenceProvider = provider2;
        this.notificationProvider = provider3;
        this.helperProvider = provider4;
        this.sourceProvider = provider5;
    }

    @Override
    public AlightFenceManager get() {
        // Providers are read in a fixed order: context, geofence manager, notification display,
        // permission checker, text formatter. Each call yields a new AlightFenceManager; whether
        // the dependencies are shared depends on what each provider returns.
        return newInstance(this.contextProvider.get(), this.geofenceProvider.get(), this.notificationProvider.get(), this.helperProvider.get(), this.sourceProvider.get());
    }

    public static AlertHelperFactory create(Provider<Context> provider, Provider<GeofenceManager> provider2, Provider<NotificationDisplay> provider3, Provider<ContextPermissionChecker> provider4, Provider<TextFormatter> provider5) {
        return new AlertHelperFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static AlightFenceManager newInstance(Context context, GeofenceManager geofenceManager, NotificationDisplay notificationDisplay, ContextPermissionChecker source, TextFormatter textFormatter) {
        return new AlightFenceManager(context, geofenceManager, notificationDisplay, source, textFormatter);
    }
}
