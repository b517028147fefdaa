/*
 * Assembles a StopInfoViewModel from nine dependencies. Two of them are types built elsewhere in
 * this package: StopInfoViewModel2, which comes from StopRepositoryFactory, and StopInfoMapper,
 * which comes from StopInfoScreenFactory. The rest are a notification repository, the
 * favorited-stops DAO, onboarding preferences, notification permission source and requester, a
 * permission helper and an analytics logger. On each get(), every provider is resolved once, in
 * constructor order, and a new view model is built.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.sources.ArrivalNotificationRepository;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.NotificationPermissionRequester;
import com.ixnonia.android.rider.util.PermissionHelper;

import app.onboarding.OnboardingPreferences;

import javax.inject.Provider;

public final class StopInfoViewModelFactory implements DaggerFactory {
    /**
     * Field names differ from the types they hold: agencyProvider holds
     * ArrivalNotificationRepository, arrivalsProvider holds OnboardingPreferences,
     * analyticsProvider holds PermissionHelper, routeProvider holds StopInfoMapper,
     * schedulerProvider holds AnalyticsLogger, stopRepositoryProvider holds StopInfoViewModel2,
     * timeFormatterProvider holds NotificationPermissionRequester and vehicleProvider holds
     * NotificationPermissionSource.
     */
    private final Provider<ArrivalNotificationRepository> agencyProvider;
    private final Provider<OnboardingPreferences> arrivalsProvider;
    private final Provider<PermissionHelper> analyticsProvider;
    private final Provider<FavoritedStopsDao> favoritedStopsDaoProvider;
    private final Provider<StopInfoMapper> routeProvider;
    private final Provider<AnalyticsLogger> schedulerProvider;
    private final Provider<StopInfoViewModel2> stopRepositoryProvider;
    private final Provider<NotificationPermissionRequester> timeFormatterProvider;
    private final Provider<NotificationPermissionSource> vehicleProvider;

    /**
     * The nine parameters follow the order of newInstance and the view model constructor.
     */
    public StopInfoViewModelFactory(Provider<StopInfoViewModel2> provider, Provider<StopInfoMapper> provider2, Provider<ArrivalNotificationRepository> provider3, Provider<FavoritedStopsDao> provider4, Provider<OnboardingPreferences> provider5, Provider<NotificationPermissionSource> provider6, Provider<NotificationPermissionRequester> provider7, Provider<PermissionHelper> provider8, Provider<AnalyticsLogger> provider9) {
        this.stopRepositoryProvider = provider;
        this.routeProvider = provider2;
        this.agencyProvider = provider3;
        this.favoritedStopsDaoProvider = provider4;
        this.arrivalsProvider = provider5;
        this.vehicleProvider = provider6;
        this.timeFormatterProvider = provider7;
        this.analyticsProvider = provider8;
        this.schedulerProvider = provider9;
    }

    public static StopInfoViewModelFactory create(Provider<StopInfoViewModel2> provider, Provider<StopInfoMapper> provider2, Provider<ArrivalNotificationRepository> provider3, Provider<FavoritedStopsDao> provider4, Provider<OnboardingPreferences> provider5, Provider<NotificationPermissionSource> provider6, Provider<NotificationPermissionRequester> provider7, Provider<PermissionHelper> provider8, Provider<AnalyticsLogger> provider9) {
        return new StopInfoViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public StopInfoViewModel get() {
        // Each call resolves all nine providers before constructing anything, so any dependency
        // that fails to build prevents the view model from being created.
        return newInstance(this.stopRepositoryProvider.get(), this.routeProvider.get(), this.agencyProvider.get(), this.favoritedStopsDaoProvider.get(), this.arrivalsProvider.get(), this.vehicleProvider.get(), this.timeFormatterProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get());
    }

    public static StopInfoViewModel newInstance(StopInfoViewModel2 stopInfoViewModel2, StopInfoMapper stopInfoMapper, ArrivalNotificationRepository arrivalNotificationRepository, FavoritedStopsDao favoritedStopsDao, OnboardingPreferences onboardingPreferences, NotificationPermissionSource notificationPermissionSource, NotificationPermissionRequester notificationPermissionRequester, PermissionHelper permissionHelper, AnalyticsLogger analyticsLogger) {
        return new StopInfoViewModel(stopInfoViewModel2, stopInfoMapper, arrivalNotificationRepository, favoritedStopsDao, onboardingPreferences, notificationPermissionSource, notificationPermissionRequester, permissionHelper, analyticsLogger);
    }
}
