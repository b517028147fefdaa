/*
 * Supplies DashboardViewModel instances. Despite the class name, it does not build
 * DashboardPresenter; DashboardViewModelFactory creates that from the view model made here. Eight
 * providers are stored at construction, and each get() reads every one of them once, left to
 * right, before calling the view model constructor through newInstance. The DashboardReducer
 * argument is the type that DashboardRepositoryFactory.get() returns.
 */
package com.ixnonia.android.rider.dashboard;

import di.DaggerFactory;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.db.TripPlannerDatabase;
import com.ixnonia.android.rider.sources.LocationPermissionSource;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.PermissionHelper;
import com.ixnonia.android.rider.util.TokenManager;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class DashboardPresenterFactory implements DaggerFactory {
  /**
   * Provides the DashboardReducer. Throughout this class, field names do not match the types they
   * supply.
   */
  private final Provider<DashboardReducer> repository;

  private final Provider<Scheduler> scheduler;

  private final Provider<PermissionHelper> apiClient;

  private final Provider<TripPlannerDatabase> database;

  private final Provider<OnboardingPreferences> analytics;

  private final Provider<LocationPermissionSource> transitSource;

  private final Provider<TokenManager> locationTracker;

  private final Provider<AnalyticsLogger> settings;

  public DashboardPresenterFactory(Provider<DashboardReducer> repository,
      Provider<Scheduler> scheduler, Provider<PermissionHelper> apiClient,
      Provider<TripPlannerDatabase> database, Provider<OnboardingPreferences> analytics,
      Provider<LocationPermissionSource> transitSource, Provider<TokenManager> locationTracker,
      Provider<AnalyticsLogger> settings) {
    this.repository = repository;
    this.scheduler = scheduler;
    this.apiClient = apiClient;
    this.database = database;
    this.analytics = analytics;
    this.transitSource = transitSource;
    this.locationTracker = locationTracker;
    this.settings = settings;
  }

  @Override
  public DashboardViewModel get() {
    // Argument order matches the newInstance parameters. All eight types differ, so a misordered
    // call fails to compile instead of passing the wrong dependency.
    return newInstance(repository.get(), scheduler.get(), apiClient.get(), database.get(), analytics.get(), transitSource.get(), locationTracker.get(), settings.get());
  }

  public static DashboardPresenterFactory create(Provider<DashboardReducer> repository,
      Provider<Scheduler> scheduler, Provider<PermissionHelper> apiClient,
      Provider<TripPlannerDatabase> database, Provider<OnboardingPreferences> analytics,
      Provider<LocationPermissionSource> transitSource, Provider<TokenManager> locationTracker,
      Provider<AnalyticsLogger> settings) {
    return new DashboardPresenterFactory(repository, scheduler, apiClient, database, analytics, transitSource, locationTracker, settings);
  }

  /**
   * Parameter names differ from the fields: the TripPlannerDatabase arrives as apiClient and the
   * AnalyticsLogger as analyticsSource. All values are passed on unchanged in the same order.
   */
  public static DashboardViewModel newInstance(DashboardReducer reducer, Scheduler scheduler,
      PermissionHelper helper, TripPlannerDatabase apiClient, OnboardingPreferences preferencesRepository,
      LocationPermissionSource transitSource, TokenManager locationTracker,
      AnalyticsLogger analyticsSource) {
    return new DashboardViewModel(reducer, scheduler, helper, apiClient, preferencesRepository, transitSource, locationTracker, analyticsSource);
  }
}
