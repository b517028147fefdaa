/*
 * Builds the RouteDetailPresenter that RouteDetailActivityFactory and
 * RouteDetailActivityMembersInjector store in the activity. It joins a RouteDetailModel of the
 * type RouteDetailPresenterFactory builds with a RouteDetailView of the type
 * RouteDetailFragmentFactory builds. get() asks each of the six providers once and hands the
 * values to newViewModel, which passes them in the same order to the RouteDetailPresenter
 * constructor.
 */
package com.ixnonia.android.rider.routedetail;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RouteDetailViewModelFactory implements DaggerFactory {
    /**
     * Supplies the RouteDetailModel, the type RouteDetailPresenterFactory returns despite its
     * name.
     */
    private final Provider<RouteDetailModel> presenterProvider;
    private final Provider<RouteDetailView> fragmentProvider;
    /**
     * Supplies the ActivityNavigator, not a network client.
     */
    private final Provider<ActivityNavigator> networkProvider;
    /**
     * Supplies the RxJava Scheduler that is handed to the presenter unchanged.
     */
    private final Provider<Scheduler> schedulerProvider;
    /**
     * RouteDetailFragmentFactory also takes a Lifecycle. Whether the view and the presenter get
     * the same one depends on how the providers are bound.
     */
    private final Provider<Lifecycle> lifecycleProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    public RouteDetailViewModelFactory(Provider<RouteDetailModel> presenterProvider, Provider<RouteDetailView> fragmentProvider, Provider<ActivityNavigator> networkProvider, Provider<Scheduler> schedulerProvider, Provider<Lifecycle> lifecycleProvider, Provider<AnalyticsLogger> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentProvider = fragmentProvider;
        this.networkProvider = networkProvider;
        this.schedulerProvider = schedulerProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RouteDetailPresenter get() {
        return newViewModel(this.presenterProvider.get(), this.fragmentProvider.get(), this.networkProvider.get(), this.schedulerProvider.get(), this.lifecycleProvider.get(), this.analyticsProvider.get());
    }

    public static RouteDetailViewModelFactory create(Provider<RouteDetailModel> presenterProvider, Provider<RouteDetailView> fragmentProvider, Provider<ActivityNavigator> networkProvider, Provider<Scheduler> schedulerProvider, Provider<Lifecycle> lifecycleProvider, Provider<AnalyticsLogger> analyticsProvider) {
        return new RouteDetailViewModelFactory(presenterProvider, fragmentProvider, networkProvider, schedulerProvider, lifecycleProvider, analyticsProvider);
    }

    public static RouteDetailPresenter newViewModel(RouteDetailModel model, RouteDetailView view, ActivityNavigator navigator, Scheduler scheduler, Lifecycle lifecycle, AnalyticsLogger analyticsLogger) {
        return new RouteDetailPresenter(model, view, navigator, scheduler, lifecycle, analyticsLogger);
    }
}
