/*
 * Builds an AgencyInfoView from an Android Activity, DrawableUtils and ThemeColors, creating a new
 * view on every get() call. The static create wraps three providers, while newInstance takes the
 * three values directly; both routes end in the same constructor.
 */
package com.ixnonia.android.rider.agencyinfo;

import android.app.Activity;

import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyInfoActivityStateFactory implements Factory<AgencyInfoView> {
  private final Provider<Activity> activityProvider;

  private final Provider<DrawableUtils> drawableUtilsProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public AgencyInfoActivityStateFactory(Provider<Activity> activityProvider,
      Provider<DrawableUtils> drawableUtilsProvider, Provider<ThemeColors> themeColorsProvider) {
    this.activityProvider = activityProvider;
    this.drawableUtilsProvider = drawableUtilsProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public AgencyInfoView get() {
    // Arguments are evaluated left to right, so the Activity is fetched before DrawableUtils and
    // ThemeColors. This parameter order differs from ModelProvidingFactory, which passes colours
    // before drawables.
    return newInstance(activityProvider.get(), drawableUtilsProvider.get(), themeColorsProvider.get());
  }

  public static AgencyInfoActivityStateFactory create(Provider<Activity> activityProvider,
      Provider<DrawableUtils> drawableUtilsProvider,
      Provider<ThemeColors> themeColorsProvider) {
    return new AgencyInfoActivityStateFactory(activityProvider, drawableUtilsProvider, themeColorsProvider);
  }

  public static AgencyInfoView newInstance(Activity activity, DrawableUtils drawableUtils,
      ThemeColors themeColors) {
    return new AgencyInfoView(activity, drawableUtils, themeColors);
  }
}
