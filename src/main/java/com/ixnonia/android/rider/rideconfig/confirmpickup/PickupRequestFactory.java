/*
 * Builds a ConfirmPickupMapper from a MarkerIconCache, a DistanceFormatter, ThemeColors and a
 * MapOverlayBuilder. get() resolves all four providers on every call and hands them to
 * newInstance, so each call yields a new mapper. PickupRouterFactory wraps mappers of this type in
 * a ConfirmPickupModel.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup;

import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.MapOverlayBuilder;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class PickupRequestFactory implements DaggerFactory {
  /**
   * Supplies the MarkerIconCache, the mapper's first constructor argument.
   */
  private final Provider<MarkerIconCache> repositoryProvider;

  private final Provider<DistanceFormatter> clientProvider;

  private final Provider<ThemeColors> preferencesProvider;

  /**
   * Supplies the MapOverlayBuilder, the mapper's last constructor argument.
   */
  private final Provider<MapOverlayBuilder> configProvider;

  public PickupRequestFactory(Provider<MarkerIconCache> repositoryProvider,
      Provider<DistanceFormatter> clientProvider, Provider<ThemeColors> preferencesProvider,
      Provider<MapOverlayBuilder> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
  }

  public static PickupRequestFactory create(Provider<MarkerIconCache> repositoryProvider,
      Provider<DistanceFormatter> clientProvider, Provider<ThemeColors> preferencesProvider,
      Provider<MapOverlayBuilder> configProvider) {
    return new PickupRequestFactory(repositoryProvider, clientProvider, preferencesProvider, configProvider);
  }

  @Override
  public ConfirmPickupMapper get() {
    // Each provider is called once per get(), so whether the mapper's dependencies are shared or
    // fresh depends on how each provider is bound.
    return newInstance(repositoryProvider.get(), clientProvider.get(), preferencesProvider.get(), configProvider.get());
  }

  public static ConfirmPickupMapper newInstance(MarkerIconCache repository,
      DistanceFormatter client, ThemeColors preferences, MapOverlayBuilder config) {
    return new ConfirmPickupMapper(repository, client, preferences, config);
  }
}
