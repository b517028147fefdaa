/*
 * Builds MeCardAdapter from Android Resources and ThemeColors. get() resolves both providers and
 * delegates to the static newInstance, and create() wraps the providers into a factory. The
 * adapter type it yields is an input to both MeCardsView and MePresenter in the sibling factories.
 */
package com.ixnonia.android.rider.dashboard.me;

import android.content.res.Resources;

import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class MeViewModelFactory implements DaggerFactory {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemeColors> helperProvider;

  public MeViewModelFactory(Provider<Resources> resourcesProvider,
      Provider<ThemeColors> helperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.helperProvider = helperProvider;
  }

  @Override public MeCardAdapter get() {
    return newInstance(resourcesProvider.get(), helperProvider.get());
  }

  public static MeViewModelFactory create(Provider<Resources> resourcesProvider,
      Provider<ThemeColors> helperProvider) {
    return new MeViewModelFactory(resourcesProvider, helperProvider);
  }

  public static MeCardAdapter newInstance(Resources resources, ThemeColors helper) {
    return new MeCardAdapter(resources, helper);
  }
}
