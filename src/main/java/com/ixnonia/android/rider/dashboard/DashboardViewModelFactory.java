/*
 * Supplies DashboardPresenter instances, the last link of the dashboard chain. The class name is
 * crossed with DashboardPresenterFactory, which builds the DashboardViewModel this class takes in.
 * Alongside that view model it gathers the DashboardTabsView, an ActivityNavigator, a Scheduler,
 * and permission, onboarding, analytics and remote-config dependencies. Nine providers are stored
 * at construction and read only inside get(), once each per call. The resulting presenter type is
 * what DashboardActivityMembersInjector assigns to the activity.
 */
package com.ixnonia.android.rider.dashboard;

import di.DaggerFactory;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.sources.LocationPermissionSource;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.PermissionHelper;
import com.ixnonia.android.rider.util.RemoteConfigRepository;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class DashboardViewModelFactory implements DaggerFactory {
  /**
   * The presenter provider yields a DashboardViewModel. Several field names here do not describe
   * their types; for example, logger supplies the RemoteConfigRepository.
   */
  private final Provider<DashboardViewModel> presenter;

  private final Provider<DashboardTabsView> screen;

  private final Provider<ActivityNavigator> connectivity;

  private final Provider<Scheduler> scheduler;

  private final Provider<PermissionHelper> apiClient;

  private final Provider<OnboardingPreferences> analytics;

  private final Provider<LocationPermissionSource> transitSource;

  private final Provider<AnalyticsLogger> settings;

  private final Provider<RemoteConfigRepository> logger;

  public DashboardViewModelFactory(Provider<DashboardViewModel> presenter,
      Provider<DashboardTabsView> screen, Provider<ActivityNavigator> connectivity,
      Provider<Scheduler> scheduler, Provider<PermissionHelper> apiClient,
      Provider<OnboardingPreferences> analytics, Provider<LocationPermissionSource> transitSource,
      Provider<AnalyticsLogger> settings, Provider<RemoteConfigRepository> logger) {
    this.presenter = presenter;
    this.screen = screen;
    this.connectivity = connectivity;
    this.scheduler = scheduler;
    this.apiClient = apiClient;
    this.analytics = analytics;
    this.transitSource = transitSource;
    this.settings = settings;
    this.logger = logger;
  }

  @Override
  public DashboardPresenter get() {
    // Arguments are passed in newInstance's order. The nine parameter types are distinct, so a
    // reordering fails to compile.
    return newInstance(presenter.get(), screen.get(), connectivity.get(), scheduler.get(), apiClient.get(), analytics.get(), transitSource.get(), settings.get(), logger.get());
  }

  public static DashboardViewModelFactory create(Provider<DashboardViewModel> presenter,
      Provider<DashboardTabsView> screen, Provider<ActivityNavigator> connectivity,
      Provider<Scheduler> scheduler, Provider<PermissionHelper> apiClient,
      Provider<OnboardingPreferences> analytics, Provider<LocationPermissionSource> transitSource,
      Provider<AnalyticsLogger> settings, Provider<RemoteConfigRepository> logger) {
    return new DashboardViewModelFactory(presenter, screen, connectivity, scheduler, apiClient, analytics, transitSource, settings, logger);
  }

  /**
   * Here the RemoteConfigRepository is named healthRepository and the LocationPermissionSource is
   * named permissionSource. All arguments are handed to the presenter constructor unchanged.
   */
  public static DashboardPresenter newInstance(DashboardViewModel presenter,
      DashboardTabsView screen, ActivityNavigator connectivity, Scheduler scheduler,
      PermissionHelper permissionHelper, OnboardingPreferences preferencesRepository,
      LocationPermissionSource permissionSource, AnalyticsLogger settings,
      RemoteConfigRepository healthRepository) {
    return new DashboardPresenter(presenter, screen, connectivity, scheduler, permissionHelper, preferencesRepository, permissionSource, settings, healthRepository);
  }
}
