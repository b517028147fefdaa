/*
 * Builds an AgencyPreferencesView from three providers: the hosting PresenterActivity,
 * DrawableUtils and ThemeColors. get() reads each provider once per call and passes the values to
 * newInstance, the only place that calls the constructor. A change to the view's constructor
 * therefore needs matching changes to newInstance, get() and the fields.
 */
package com.ixnonia.android.rider.agencypreferences;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AgencyPreferencesInteractorFactory implements DaggerFactory {
  private final Provider<PresenterActivity> baseProvider;

  private final Provider<DrawableUtils> sourceProvider;

  private final Provider<ThemeColors> resourceProvider;

  public AgencyPreferencesInteractorFactory(
      Provider<PresenterActivity> baseProvider,
      Provider<DrawableUtils> sourceProvider,
      Provider<ThemeColors> resourceProvider) {
    this.baseProvider = baseProvider;
    this.sourceProvider = sourceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AgencyPreferencesView get() {
    return newInstance(baseProvider.get(), sourceProvider.get(), resourceProvider.get());
  }

  public static AgencyPreferencesInteractorFactory create(
      Provider<PresenterActivity> baseProvider,
      Provider<DrawableUtils> sourceProvider,
      Provider<ThemeColors> resourceProvider) {
    return new AgencyPreferencesInteractorFactory(baseProvider, sourceProvider, resourceProvider);
  }

  public static AgencyPreferencesView newInstance(
      PresenterActivity base, DrawableUtils drawable, ThemeColors colorUtils) {
    // Arguments follow the constructor's order. DrawableUtils and ThemeColors are different types,
    // so swapping them fails to compile rather than binding the wrong value.
    return new AgencyPreferencesView(base, drawable, colorUtils);
  }
}
