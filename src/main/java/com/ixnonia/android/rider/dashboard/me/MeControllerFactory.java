/*
 * Builds MeCardsView from a PresenterActivity, a MeCardAdapter and ThemeColors. get() resolves the
 * three providers and passes them to the static newInstance, which calls the view constructor in
 * that order. create() wraps the providers into a factory for the injection graph.
 */
package com.ixnonia.android.rider.dashboard.me;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class MeControllerFactory implements DaggerFactory {
  private final Provider<PresenterActivity> baseProvider;

  private final Provider<MeCardAdapter> viewModelProvider;

  private final Provider<ThemeColors> helperProvider;

  public MeControllerFactory(Provider<PresenterActivity> baseProvider,
      Provider<MeCardAdapter> viewModelProvider, Provider<ThemeColors> helperProvider) {
    this.baseProvider = baseProvider;
    this.viewModelProvider = viewModelProvider;
    this.helperProvider = helperProvider;
  }

  @Override public MeCardsView get() {
    // A new MeCardsView is built on every call; whether its three parts are shared across calls
    // depends on what each provider returns.
    return newInstance(baseProvider.get(), viewModelProvider.get(), helperProvider.get());
  }

  public static MeControllerFactory create(Provider<PresenterActivity> baseProvider,
      Provider<MeCardAdapter> viewModelProvider, Provider<ThemeColors> helperProvider) {
    return new MeControllerFactory(baseProvider, viewModelProvider, helperProvider);
  }

  public static MeCardsView newInstance(PresenterActivity base, MeCardAdapter viewModel,
      ThemeColors helper) {
    return new MeCardsView(base, viewModel, helper);
  }
}
