/*
 * Dagger factory that assembles an OnDemandRideCardFactory from eleven provided collaborators: two
 * RxJava Schedulers, a BookedOnDemandRidesDao, an OnDemandRideFormatter, the TranslocApi, a
 * TokenManager, an ActivityNavigator, an OnDemandDialogs.Factory, an OkDialogControllerFactory, an
 * AnalyticsLogger and a RemoteConfigRepository. Callers get an instance through create, which only
 * stores the providers; get reads each provider once per call, and newInstance passes the values
 * straight to the OnDemandRideCardFactory constructor in the same order. The formatter and the
 * dialogs factory are the types that OnDemandRideRepositoryFactory and OnDemandStateFactory build.
 */
package com.ixnonia.android.rider.card.ondemandride;

import dagger.internal.Factory;

import api.TranslocApi;

import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.OkDialogController;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.TokenManager;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class OnDemandRideViewModelFactory implements Factory {
    /**
     * The two Scheduler providers share a type and are told apart only by position: the first
     * feeds the scheduler argument and the second the mainScheduler argument, so swapping them
     * would still compile.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<BookedOnDemandRidesDao> ridesDaoProvider;
    private final Provider<OnDemandRideFormatter> presenterFactoryProvider;
    private final Provider<TranslocApi> configProvider;
    private final Provider<TokenManager> trackerProvider;
    private final Provider<ActivityNavigator> dataSourceProvider;
    private final Provider<OnDemandDialogs.Factory> cardStateProvider;
    private final Provider<OkDialogController.OkDialogControllerFactory> formatterProvider;
    private final Provider<AnalyticsLogger> notifierProvider;
    private final Provider<RemoteConfigRepository> loggerProvider;

    /**
     * Only stores the providers; none is read until get runs.
     */
    public OnDemandRideViewModelFactory(Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<BookedOnDemandRidesDao> ridesDaoProvider, Provider<OnDemandRideFormatter> presenterFactoryProvider, Provider<TranslocApi> configProvider, Provider<TokenManager> trackerProvider, Provider<ActivityNavigator> dataSourceProvider, Provider<OnDemandDialogs.Factory> cardStateProvider, Provider<OkDialogController.OkDialogControllerFactory> formatterProvider, Provider<AnalyticsLogger> notifierProvider, Provider<RemoteConfigRepository> loggerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ridesDaoProvider = ridesDaoProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cardStateProvider = cardStateProvider;
        this.formatterProvider = formatterProvider;
        this.notifierProvider = notifierProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Builds a new OnDemandRideCardFactory on every call; providers are read in field order, so a
     * provider that throws stops the call before the card factory is constructed.
     */
    @Override
    public OnDemandRideCardFactory get() {
        return newInstance(this.schedulerProvider.get(), this.mainSchedulerProvider.get(), this.ridesDaoProvider.get(), this.presenterFactoryProvider.get(), this.configProvider.get(), this.trackerProvider.get(), this.dataSourceProvider.get(), this.cardStateProvider.get(), this.formatterProvider.get(), this.notifierProvider.get(), this.loggerProvider.get());
    }

    public static OnDemandRideViewModelFactory create(Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<BookedOnDemandRidesDao> ridesDaoProvider, Provider<OnDemandRideFormatter> presenterFactoryProvider, Provider<TranslocApi> configProvider, Provider<TokenManager> trackerProvider, Provider<ActivityNavigator> dataSourceProvider, Provider<OnDemandDialogs.Factory> cardStateProvider, Provider<OkDialogController.OkDialogControllerFactory> formatterProvider, Provider<AnalyticsLogger> notifierProvider, Provider<RemoteConfigRepository> loggerProvider) {
        return new OnDemandRideViewModelFactory(schedulerProvider, mainSchedulerProvider, ridesDaoProvider, presenterFactoryProvider, configProvider, trackerProvider, dataSourceProvider, cardStateProvider, formatterProvider, notifierProvider, loggerProvider);
    }

    /**
     * Static path for callers already holding the values; keep this parameter order in step with
     * the constructor and with get, since a misordered pair of Schedulers would not be caught by
     * the compiler.
     */
    public static OnDemandRideCardFactory newInstance(Scheduler scheduler, Scheduler mainScheduler, BookedOnDemandRidesDao ridesDao, OnDemandRideFormatter presenterFactory, TranslocApi config, TokenManager tracker, ActivityNavigator dataSource, OnDemandDialogs.Factory cardState, OkDialogController.OkDialogControllerFactory formatter, AnalyticsLogger notifier, RemoteConfigRepository logger) {
        return new OnDemandRideCardFactory(scheduler, mainScheduler, ridesDao, presenterFactory, config, tracker, dataSource, cardState, formatter, notifier, logger);
    }
}
