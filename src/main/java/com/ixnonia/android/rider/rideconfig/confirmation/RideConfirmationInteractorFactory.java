/*
 * Builds RideConfirmationMapper objects from a TextFormatter and ThemeColors. get() resolves both
 * providers on every call and delegates to newInstance, so each call yields a new mapper, while
 * newInstance alone builds one from objects already in hand.
 */
package com.ixnonia.android.rider.rideconfig.confirmation;

import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideConfirmationInteractorFactory implements DaggerFactory {
  private final Provider<TextFormatter> resourceProvider;

  private final Provider<ThemeColors> preferencesProvider;

  public RideConfirmationInteractorFactory(Provider<TextFormatter> resourceProvider,
      Provider<ThemeColors> preferencesProvider) {
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static RideConfirmationInteractorFactory create(Provider<TextFormatter> resourceProvider,
      Provider<ThemeColors> preferencesProvider) {
    return new RideConfirmationInteractorFactory(resourceProvider, preferencesProvider);
  }

  @Override
  public RideConfirmationMapper get() {
    // The argument order, formatter then colors, mirrors the RideConfirmationMapper constructor.
    return newInstance(resourceProvider.get(), preferencesProvider.get());
  }

  public static RideConfirmationMapper newInstance(TextFormatter resources,
      ThemeColors preferences) {
    return new RideConfirmationMapper(resources, preferences);
  }
}
