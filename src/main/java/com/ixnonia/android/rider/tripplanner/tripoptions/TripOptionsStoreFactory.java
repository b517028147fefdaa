/*
 * Supplies TripOptionsView instances for injection. get() resolves a PresenterActivity,
 * ThemeColors and DrawableUtils from three providers and passes them to newInstance. newInstance
 * calls the TripOptionsView constructor with them in that order.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class TripOptionsStoreFactory implements DaggerFactory<TripOptionsView> {
  private final Provider<PresenterActivity> baseProvider;

  /**
   * preferencesProvider yields ThemeColors and networkProvider yields DrawableUtils; the generic
   * types, not the names, decide what is supplied.
   */
  private final Provider<ThemeColors> preferencesProvider;

  private final Provider<DrawableUtils> networkProvider;

  public TripOptionsStoreFactory(
      Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> preferencesProvider,
      Provider<DrawableUtils> networkProvider) {
    this.baseProvider = baseProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Builds a new view on each call, so callers that need one shared view must keep the result.
   */
  @Override
  public TripOptionsView get() {
    return newInstance(baseProvider.get(), preferencesProvider.get(), networkProvider.get());
  }

  public static TripOptionsStoreFactory create(
      Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> preferencesProvider,
      Provider<DrawableUtils> networkProvider) {
    return new TripOptionsStoreFactory(baseProvider, preferencesProvider, networkProvider);
  }

  public static TripOptionsView newInstance(
      PresenterActivity base, ThemeColors preferences, DrawableUtils network) {
    return new TripOptionsView(base, preferences, network);
  }
}
