/*
 * Supplies DashboardReducer instances, the first link of the dashboard chain whose output
 * DashboardPresenterFactory consumes. The constructor and create only keep four providers. get()
 * resolves each of them once and passes the values through newInstance straight to the reducer
 * constructor.
 */
package com.ixnonia.android.rider.dashboard;

import di.DaggerFactory;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.util.PermissionHelper;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

public final class DashboardRepositoryFactory implements DaggerFactory {
  /**
   * The ThemeColors provider; like the other fields, its name does not describe its type.
   */
  private final Provider<ThemeColors> localStorage;

  private final Provider<TextFormatter> riderProfile;

  private final Provider<OnboardingPreferences> analytics;

  private final Provider<PermissionHelper> apiClient;

  public DashboardRepositoryFactory(Provider<ThemeColors> localStorage,
      Provider<TextFormatter> riderProfile, Provider<OnboardingPreferences> analytics,
      Provider<PermissionHelper> apiClient) {
    this.localStorage = localStorage;
    this.riderProfile = riderProfile;
    this.analytics = analytics;
    this.apiClient = apiClient;
  }

  @Override
  public DashboardReducer get() {
    // The order follows the DashboardReducer constructor: ThemeColors, TextFormatter,
    // OnboardingPreferences, PermissionHelper. The field named analytics holds the
    // OnboardingPreferences.
    return newInstance(localStorage.get(), riderProfile.get(), analytics.get(), apiClient.get());
  }

  public static DashboardRepositoryFactory create(Provider<ThemeColors> localStorage,
      Provider<TextFormatter> riderProfile, Provider<OnboardingPreferences> analytics,
      Provider<PermissionHelper> apiClient) {
    return new DashboardRepositoryFactory(localStorage, riderProfile, analytics, apiClient);
  }

  /**
   * The four parameter types are distinct, so callers cannot swap two arguments without a compile
   * error. The values go to the constructor in the order received.
   */
  public static DashboardReducer newInstance(ThemeColors localStorage, TextFormatter riderProfile,
      OnboardingPreferences analyticsSource, PermissionHelper apiClient) {
    return new DashboardReducer(localStorage, riderProfile, analyticsSource, apiClient);
  }
}
