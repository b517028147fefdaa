/*
 * Builds a MarkerIconCache per get call. DrawableUtils is fetched from the stored provider and
 * passed to the static newMarkerIconCache, which calls the constructor directly.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is responsible for creating MarkerIconCache instances with their
 * appropriate dependencies.
 */
public final class HelperFactory implements Factory {
  private final Provider<DrawableUtils> drawableUtilsProvider;

  public HelperFactory(Provider<DrawableUtils> drawableUtilsProvider) {
    this.drawableUtilsProvider = drawableUtilsProvider;
  }

  @Override
  public MarkerIconCache get() {
    // No instance is retained, so each call yields a separate cache with its own contents, built
    // around whatever DrawableUtils the provider returns.
    return newMarkerIconCache(drawableUtilsProvider.get());
  }

  public static HelperFactory create(
      Provider<DrawableUtils> drawableUtilsProvider) {
    return new HelperFactory(drawableUtilsProvider);
  }

  /**
   * Proxies {@link MarkerIconCache#MarkerIconCache(DrawableUtils)}.
   */
  public static MarkerIconCache newMarkerIconCache(DrawableUtils drawableUtils) {
    return new MarkerIconCache(drawableUtils);
  }
}
