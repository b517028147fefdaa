package com.ixnonia.android.rider.servicealertcheeto;

import com.ixnonia.android.rider.sources.RouteServiceAlerts;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ServiceAlertCheetoModel from freshly resolved dependencies. Any
 * sharing comes from the provider bindings. Field names do not match their types:
 * schedulerProvider supplies ThemeColors.
 */
public final class ServiceAlertFactory implements Factory {
    private final Provider<RouteServiceAlerts> routeProvider;

    private final Provider<TextFormatter> resourceProvider;

    private final Provider<ThemeColors> schedulerProvider;

    public static ServiceAlertFactory create(Provider<RouteServiceAlerts> routeProvider,
            Provider<TextFormatter> resourceProvider, Provider<ThemeColors> schedulerProvider) {
        return new ServiceAlertFactory(routeProvider, resourceProvider, schedulerProvider);
    }

    /**
     * Argument order follows the model constructor: alerts source, text formatter, theme
     * colors.
     */
    public static ServiceAlertCheetoModel newInstance(RouteServiceAlerts routeProvider,
            TextFormatter resourceProvider, ThemeColors schedulerProvider) {
        return new ServiceAlertCheetoModel(routeProvider, resourceProvider, schedulerProvider);
    }

    @Override
    public ServiceAlertCheetoModel get() {
        return newInstance(routeProvider.get(), resourceProvider.get(), schedulerProvider.get());
    }

    public ServiceAlertFactory(Provider<RouteServiceAlerts> routeProvider,
            Provider<TextFormatter> resourceProvider, Provider<ThemeColors> schedulerProvider) {
        this.routeProvider = routeProvider;
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
