/*
 * Builds announcements views from three providers: a presenter activity, theme colors and drawable
 * utilities. get draws one value from each provider per call, in that order, and passes them to
 * the static newInstance. Callers that already hold the three values can call newInstance
 * directly. Each get call yields a new view; nothing is cached here.
 */
package com.ixnonia.android.rider.announcements;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsManagerFactory implements Factory {
  private final Provider<PresenterActivity> baseProvider;

  private final Provider<ThemeColors> settingsProvider;

  private final Provider<DrawableUtils> storeProvider;

  public static AnnouncementsManagerFactory create(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> settingsProvider, Provider<DrawableUtils> storeProvider) {
    return new AnnouncementsManagerFactory(baseProvider, settingsProvider, storeProvider);
  }

  public static AnnouncementsView newInstance(PresenterActivity base, ThemeColors settings,
      DrawableUtils store) {
    return new AnnouncementsView(base, settings, store);
  }

  @Override
  public AnnouncementsView get() {
    // Argument order matches the view constructor: activity first, then colors, then the drawable
    // helper.
    return newInstance(baseProvider.get(), settingsProvider.get(), storeProvider.get());
  }

  public AnnouncementsManagerFactory(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> settingsProvider, Provider<DrawableUtils> storeProvider) {
    this.baseProvider = baseProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }
}
