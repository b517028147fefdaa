/*
 * Builds OnDemandView from a PresenterActivity, an OnDemandCardAdapter and ThemeColors, in the
 * same shape as MeControllerFactory. get() resolves the three providers and passes them in
 * constructor order to the static newInstance. create() wraps the providers into a factory for the
 * injection graph.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class OnDemandControllerFactory implements DaggerFactory {
  private final Provider<PresenterActivity> baseProvider;

  private final Provider<OnDemandCardAdapter> adapterProvider;

  private final Provider<ThemeColors> helperProvider;

  public OnDemandControllerFactory(Provider<PresenterActivity> baseProvider,
      Provider<OnDemandCardAdapter> adapterProvider, Provider<ThemeColors> helperProvider) {
    this.baseProvider = baseProvider;
    this.adapterProvider = adapterProvider;
    this.helperProvider = helperProvider;
  }

  @Override public OnDemandView get() {
    // Each call builds a new OnDemandView, while the adapter and colors it receives are whatever
    // the providers return, possibly shared.
    return newInstance(baseProvider.get(), adapterProvider.get(), helperProvider.get());
  }

  public static OnDemandControllerFactory create(Provider<PresenterActivity> baseProvider,
      Provider<OnDemandCardAdapter> adapterProvider, Provider<ThemeColors> helperProvider) {
    return new OnDemandControllerFactory(baseProvider, adapterProvider, helperProvider);
  }

  public static OnDemandView newInstance(PresenterActivity base, OnDemandCardAdapter adapter,
      ThemeColors helper) {
    return new OnDemandView(base, adapter, helper);
  }
}
