/*
 * Builds an AcknowledgementsView from a PresenterActivity, ThemeColors and DrawableUtils. get()
 * pulls one value from each provider and passes them to newInstance, which calls the view's
 * constructor. The static create and newInstance let a caller either wrap providers or build the
 * view from values it already holds.
 */
package com.ixnonia.android.rider.acknowledgements;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelProvidingFactory implements Factory<AcknowledgementsView> {
  private final Provider<PresenterActivity> presenterActivityProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<DrawableUtils> drawableUtilsProvider;

  public ModelProvidingFactory(Provider<PresenterActivity> presenterActivityProvider,
      Provider<ThemeColors> themeColorsProvider, Provider<DrawableUtils> drawableUtilsProvider) {
    this.presenterActivityProvider = presenterActivityProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.drawableUtilsProvider = drawableUtilsProvider;
  }

  @Override
  public AcknowledgementsView get() {
    // Java evaluates these arguments left to right, so the activity provider is always asked
    // first, then the colours provider, then the drawables provider. This order matters only if a
    // provider has side effects.
    return newInstance(presenterActivityProvider.get(), themeColorsProvider.get(), drawableUtilsProvider.get());
  }

  public static ModelProvidingFactory create(
      Provider<PresenterActivity> presenterActivityProvider,
      Provider<ThemeColors> themeColorsProvider,
      Provider<DrawableUtils> drawableUtilsProvider) {
    return new ModelProvidingFactory(presenterActivityProvider, themeColorsProvider, drawableUtilsProvider);
  }

  public static AcknowledgementsView newInstance(PresenterActivity presenterActivity,
      ThemeColors themeColors, DrawableUtils drawableUtils) {
    return new AcknowledgementsView(presenterActivity, themeColors, drawableUtils);
  }
}
