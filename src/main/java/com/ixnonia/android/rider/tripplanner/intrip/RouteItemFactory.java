/*
 * Dagger factory that produces a LegStyle.LegStyleFactory from ThemeColors and DrawableUtils. The
 * get method pulls one value from each provider per call and constructs a new factory through
 * newInstance.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The declared type of each provider, not its name, decides which LegStyleFactory argument it
 * feeds: colours first, drawables second.
 */
public final class RouteItemFactory implements Factory<LegStyle.LegStyleFactory> {
  private final Provider<ThemeColors> repositoryProvider;

  private final Provider<DrawableUtils> formatterProvider;

  public RouteItemFactory(Provider<ThemeColors> repositoryProvider,
      Provider<DrawableUtils> formatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public LegStyle.LegStyleFactory get() {
    return newInstance(repositoryProvider.get(), formatterProvider.get());
  }

  public static RouteItemFactory create(Provider<ThemeColors> repositoryProvider,
      Provider<DrawableUtils> formatterProvider) {
    return new RouteItemFactory(repositoryProvider, formatterProvider);
  }

  public static LegStyle.LegStyleFactory newInstance(ThemeColors repository, DrawableUtils formatter) {
    return new LegStyle.LegStyleFactory(repository, formatter);
  }
}
