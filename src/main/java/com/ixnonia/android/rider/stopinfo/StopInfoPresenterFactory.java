/*
 * Assembles a StopInfoPresenter from eight injected collaborators. The constructor and create only
 * store the providers. Each get() then asks every provider for a value once, in constructor
 * parameter order, and hands the results to newInstance, which constructs a new presenter. Whether
 * the collaborators are shared between presenters is decided by the providers' own scoping, not
 * here.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenter;
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.DialogLauncher;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class StopInfoPresenterFactory implements DaggerFactory {
    private final Provider<AnalyticsLogger> analyticsProvider;
    private final Provider<FavoriteButtonPresenter> favoriteButtonProvider;
    /**
     * Several field names do not match their types: formatterProvider holds DialogLauncher,
     * repositoryProvider holds StopInfoView and utilProvider holds ActivityNavigator.
     */
    private final Provider<DialogLauncher> formatterProvider;
    private final Provider<StopInfoView> repositoryProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ServiceAlertCheetoPresenter> serviceAlertProvider;
    private final Provider<ActivityNavigator> utilProvider;
    private final Provider<StopInfoViewModel> viewModelProvider;

    /**
     * Parameter order matches newInstance and the presenter constructor: view model, view, service
     * alert presenter, favorite button presenter, scheduler, navigator, dialog launcher, analytics
     * logger.
     */
    public StopInfoPresenterFactory(Provider<StopInfoViewModel> provider, Provider<StopInfoView> provider2, Provider<ServiceAlertCheetoPresenter> provider3, Provider<FavoriteButtonPresenter> provider4, Provider<Scheduler> provider5, Provider<ActivityNavigator> provider6, Provider<DialogLauncher> provider7, Provider<AnalyticsLogger> provider8) {
        this.viewModelProvider = provider;
        this.repositoryProvider = provider2;
        this.serviceAlertProvider = provider3;
        this.favoriteButtonProvider = provider4;
        this.schedulerProvider = provider5;
        this.utilProvider = provider6;
        this.formatterProvider = provider7;
        this.analyticsProvider = provider8;
    }

    public static StopInfoPresenterFactory create(Provider<StopInfoViewModel> provider, Provider<StopInfoView> provider2, Provider<ServiceAlertCheetoPresenter> provider3, Provider<FavoriteButtonPresenter> provider4, Provider<Scheduler> provider5, Provider<ActivityNavigator> provider6, Provider<DialogLauncher> provider7, Provider<AnalyticsLogger> provider8) {
        return new StopInfoPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public StopInfoPresenter get() {
        // Provider values are fetched left to right, so a provider that fails stops the remaining
        // providers from being asked.
        return newInstance(this.viewModelProvider.get(), this.repositoryProvider.get(), this.serviceAlertProvider.get(), this.favoriteButtonProvider.get(), this.schedulerProvider.get(), this.utilProvider.get(), this.formatterProvider.get(), this.analyticsProvider.get());
    }

    /**
     * Builds the presenter directly from ready values, with no providers involved.
     */
    public static StopInfoPresenter newInstance(StopInfoViewModel stopInfoViewModel, StopInfoView stopInfoView, ServiceAlertCheetoPresenter serviceAlertCheetoPresenter, FavoriteButtonPresenter favoriteButtonPresenter, Scheduler scheduler, ActivityNavigator activityNavigator, DialogLauncher dialogLauncher, AnalyticsLogger analyticsLogger) {
        return new StopInfoPresenter(stopInfoViewModel, stopInfoView, serviceAlertCheetoPresenter, favoriteButtonPresenter, scheduler, activityNavigator, dialogLauncher, analyticsLogger);
    }
}
