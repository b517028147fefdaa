/*
 * Wires a ServiceAlertCheetoPresenter from three providers: the alert model, an Rx Scheduler and
 * an ActivityNavigator. create() only stores the providers. Resolution happens in get(), which
 * passes the three values positionally through newInstance().
 */
package com.ixnonia.android.rider.servicealertcheeto;

import com.ixnonia.android.rider.util.ActivityNavigator;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Each get() builds a new ServiceAlertCheetoPresenter. Two presenters share one model only if
 * alertProvider's binding returns the same instance.
 */
public final class AlertHandlerFactory implements Factory {
    /**
     * alertProvider supplies the ServiceAlertCheetoModel handed to the presenter.
     */
    private final Provider<ServiceAlertCheetoModel> alertProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * Despite its name, utilProvider supplies the ActivityNavigator.
     */
    private final Provider<ActivityNavigator> utilProvider;

    public static AlertHandlerFactory create(Provider<ServiceAlertCheetoModel> alertProvider,
            Provider<Scheduler> schedulerProvider, Provider<ActivityNavigator> utilProvider) {
        return new AlertHandlerFactory(alertProvider, schedulerProvider, utilProvider);
    }

    /**
     * Argument order mirrors the presenter constructor: model, scheduler, navigator.
     */
    public static ServiceAlertCheetoPresenter newInstance(
            ServiceAlertCheetoModel alertProvider, Scheduler schedulerProvider,
            ActivityNavigator utilProvider) {
        return new ServiceAlertCheetoPresenter(alertProvider, schedulerProvider, utilProvider);
    }

    @Override
    public ServiceAlertCheetoPresenter get() {
        // Resolves all three providers on every call, and this factory caches nothing.
        return newInstance(alertProvider.get(), schedulerProvider.get(), utilProvider.get());
    }

    public AlertHandlerFactory(Provider<ServiceAlertCheetoModel> alertProvider,
            Provider<Scheduler> schedulerProvider, Provider<ActivityNavigator> utilProvider) {
        this.alertProvider = alertProvider;
        this.schedulerProvider = schedulerProvider;
        this.utilProvider = utilProvider;
    }
}
