/*
 * Builds a ServiceAnnouncementDetailPresenter from four providers: the detail model, the detail
 * view, an ActivityNavigator and an Rx Scheduler. Each get() resolves all four and passes them
 * positionally through newInstance(), so every call yields a new presenter. Whether the model or
 * view is shared between presenters depends on the bindings behind the providers.
 */
package com.ixnonia.android.rider.serviceannouncementdetail;

import com.ixnonia.android.rider.util.ActivityNavigator;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AnnouncementPresenterFactory implements Factory {
    /**
     * helperProvider supplies the model, not a helper.
     */
    private final Provider<ServiceAnnouncementDetailModel> helperProvider;

    /**
     * listenerProvider supplies the ServiceAnnouncementDetailView, which AnnouncementRouterFactory
     * builds from a PresenterActivity.
     */
    private final Provider<ServiceAnnouncementDetailView> listenerProvider;

    private final Provider<ActivityNavigator> utilProvider;

    private final Provider<Scheduler> schedulerProvider;

    public static AnnouncementPresenterFactory create(
            Provider<ServiceAnnouncementDetailModel> helperProvider,
            Provider<ServiceAnnouncementDetailView> listenerProvider,
            Provider<ActivityNavigator> utilProvider, Provider<Scheduler> schedulerProvider) {
        return new AnnouncementPresenterFactory(helperProvider, listenerProvider, utilProvider, schedulerProvider);
    }

    /**
     * The order here is model, view, navigator, scheduler, whereas AlertHandlerFactory passes its
     * scheduler second. Follow each constructor's own order.
     */
    public static ServiceAnnouncementDetailPresenter newInstance(
            ServiceAnnouncementDetailModel helperProvider,
            ServiceAnnouncementDetailView listenerProvider, ActivityNavigator utilProvider,
            Scheduler schedulerProvider) {
        return new ServiceAnnouncementDetailPresenter(helperProvider, listenerProvider, utilProvider, schedulerProvider);
    }

    @Override
    public ServiceAnnouncementDetailPresenter get() {
        return newInstance(helperProvider.get(), listenerProvider.get(), utilProvider.get(), schedulerProvider.get());
    }

    public AnnouncementPresenterFactory(
            Provider<ServiceAnnouncementDetailModel> helperProvider,
            Provider<ServiceAnnouncementDetailView> listenerProvider,
            Provider<ActivityNavigator> utilProvider, Provider<Scheduler> schedulerProvider) {
        this.helperProvider = helperProvider;
        this.listenerProvider = listenerProvider;
        this.utilProvider = utilProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
