/*
 * Creates PudoSearchView from a PresenterActivity, ThemeColors and DrawableUtils. get() resolves
 * the three providers in field order on each call and passes them to newInstance, which calls the
 * view constructor directly. PudoSearchInteractorFactory takes a Provider<PudoSearchView>, the
 * type this Factory implements.
 */
package com.ixnonia.android.rider.pudosearch;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PudoSearchSourceFactory implements Factory<PudoSearchView> {
  private final Provider<PresenterActivity> baseProvider;

  /**
   * prefsProvider holds ThemeColors and settingsProvider holds DrawableUtils, so go by the type
   * arguments, not the names.
   */
  private final Provider<ThemeColors> prefsProvider;

  private final Provider<DrawableUtils> settingsProvider;

  public PudoSearchSourceFactory(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> prefsProvider, Provider<DrawableUtils> settingsProvider) {
    this.baseProvider = baseProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PudoSearchView get() {
    return newInstance(baseProvider.get(), prefsProvider.get(), settingsProvider.get());
  }

  public static PudoSearchSourceFactory create(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> prefsProvider, Provider<DrawableUtils> settingsProvider) {
    return new PudoSearchSourceFactory(baseProvider, prefsProvider, settingsProvider);
  }

  public static PudoSearchView newInstance(PresenterActivity base, ThemeColors prefs,
      DrawableUtils settings) {
    return new PudoSearchView(base, prefs, settings);
  }
}
