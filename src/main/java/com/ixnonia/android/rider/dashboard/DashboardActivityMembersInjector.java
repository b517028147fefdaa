/*
 * Fills the injectable fields of a DashboardActivity. injectMembers first runs the base activity's
 * injection with a NotificationPermissionSource, then sets dashboardPresenter and then
 * preferencesRepository directly. Each call reads each of the three providers once, in that order.
 * The static inject methods assign plain fields, so those fields must stay visible from this
 * package.
 */
package com.ixnonia.android.rider.dashboard;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivityMembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<NotificationPermissionSource> dataSource;

  private final Provider<DashboardPresenter> viewModel;

  private final Provider<OnboardingPreferences> analytics;

  public DashboardActivityMembersInjector(Provider<NotificationPermissionSource> dataSource,
      Provider<DashboardPresenter> viewModel, Provider<OnboardingPreferences> analytics) {
    this.dataSource = dataSource;
    this.viewModel = viewModel;
    this.analytics = analytics;
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The field named dataSource supplies the NotificationPermissionSource handed to the base
    // injector.
    BaseActivityMembersInjector.injectRepository(instance, dataSource.get());
    injectViewModel(instance, viewModel.get());
    injectAnalytics(instance, analytics.get());
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<NotificationPermissionSource> dataSource, Provider<DashboardPresenter> viewModel,
      Provider<OnboardingPreferences> analytics) {
    return new DashboardActivityMembersInjector(dataSource, viewModel, analytics);
  }

  public static void injectViewModel(DashboardActivity instance,
      DashboardPresenter dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }

  /**
   * Despite the method name, this sets the preferencesRepository field to the
   * OnboardingPreferences value.
   */
  public static void injectAnalytics(DashboardActivity instance,
      OnboardingPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
