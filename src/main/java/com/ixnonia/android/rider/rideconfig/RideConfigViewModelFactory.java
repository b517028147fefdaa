/*
 * Creates RideConfigView from a PresenterActivity, ThemeColors and DrawableUtils, the same three
 * inputs PudoSearchSourceFactory uses for PudoSearchView. get() resolves all three providers on
 * each call, and newInstance passes them by position to the view constructor.
 * RideConfigInteractorFactory takes a Provider<RideConfigView>, the type this Factory implements.
 */
package com.ixnonia.android.rider.rideconfig;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideConfigViewModelFactory implements Factory<RideConfigView> {
  private final Provider<PresenterActivity> baseProvider;

  /**
   * utilProvider yields ThemeColors and prefsProvider yields DrawableUtils, so wire by the type
   * arguments.
   */
  private final Provider<ThemeColors> utilProvider;

  private final Provider<DrawableUtils> prefsProvider;

  public RideConfigViewModelFactory(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> utilProvider, Provider<DrawableUtils> prefsProvider) {
    this.baseProvider = baseProvider;
    this.utilProvider = utilProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RideConfigView get() {
    // The three types differ, so swapping arguments fails to compile. Each call returns a new
    // RideConfigView.
    return newInstance(baseProvider.get(), utilProvider.get(), prefsProvider.get());
  }

  public static RideConfigViewModelFactory create(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> utilProvider, Provider<DrawableUtils> prefsProvider) {
    return new RideConfigViewModelFactory(baseProvider, utilProvider, prefsProvider);
  }

  public static RideConfigView newInstance(PresenterActivity base, ThemeColors util,
      DrawableUtils prefs) {
    return new RideConfigView(base, util, prefs);
  }
}
