/*
 * Its output is the DashboardTabsView that DashboardViewModelFactory passes to DashboardPresenter.
 * Providers are stored without being read. Only get() resolves them, once each, in the order
 * context, fragmentManager, localStorage, riderProfile.
 */
package com.ixnonia.android.rider.dashboard;

import di.DaggerFactory;

import androidx.fragment.app.FragmentManager;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

/**
 * Builds a new DashboardTabsView on each get() from the activity, the FragmentManager instance, ThemeColors
 * and TextFormatter.
 */
public final class DashboardScreenFactory implements DaggerFactory {
  /**
   * The activity provider; whatever it returns is passed to the view unchanged as the first
   * argument.
   */
  private final Provider<PresenterActivity> context;

  private final Provider<FragmentManager> fragmentManager;

  /**
   * Despite the name, this supplies ThemeColors, while riderProfile supplies the TextFormatter.
   */
  private final Provider<ThemeColors> localStorage;

  private final Provider<TextFormatter> riderProfile;

  public DashboardScreenFactory(Provider<PresenterActivity> context,
      Provider<FragmentManager> fragmentManager, Provider<ThemeColors> localStorage,
      Provider<TextFormatter> riderProfile) {
    this.context = context;
    this.fragmentManager = fragmentManager;
    this.localStorage = localStorage;
    this.riderProfile = riderProfile;
  }

  @Override
  public DashboardTabsView get() {
    return newInstance(context.get(), fragmentManager.get(), localStorage.get(), riderProfile.get());
  }

  public static DashboardScreenFactory create(Provider<PresenterActivity> context,
      Provider<FragmentManager> fragmentManager, Provider<ThemeColors> localStorage,
      Provider<TextFormatter> riderProfile) {
    return new DashboardScreenFactory(context, fragmentManager, localStorage, riderProfile);
  }

  /**
   * Usable without a factory instance. Each call constructs a new DashboardTabsView; there is no
   * caching here.
   */
  public static DashboardTabsView newInstance(PresenterActivity context,
      FragmentManager fragmentManager, ThemeColors localStorage, TextFormatter riderProfile) {
    return new DashboardTabsView(context, fragmentManager, localStorage, riderProfile);
  }
}
