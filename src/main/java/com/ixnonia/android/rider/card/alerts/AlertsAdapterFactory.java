/*
 * Builds alerts card transformers from a text formatter and theme colors. get resolves both
 * providers on each call, formatter first, and passes them to newInstance, so every call returns a
 * new transformer; create and the constructor only keep the providers.
 */
package com.ixnonia.android.rider.card.alerts;

import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsAdapterFactory implements Factory {
  private final Provider<TextFormatter> helperProvider;

  private final Provider<ThemeColors> settingsProvider;

  public static AlertsAdapterFactory create(Provider<TextFormatter> helperProvider,
      Provider<ThemeColors> settingsProvider) {
    return new AlertsAdapterFactory(helperProvider, settingsProvider);
  }

  /**
   * Usable directly when both values are already at hand, bypassing the providers.
   */
  public static AlertsCardTransformer newInstance(TextFormatter timeFormatter,
      ThemeColors settings) {
    return new AlertsCardTransformer(timeFormatter, settings);
  }

  @Override
  public AlertsCardTransformer get() {
    return newInstance(helperProvider.get(), settingsProvider.get());
  }

  public AlertsAdapterFactory(Provider<TextFormatter> helperProvider,
      Provider<ThemeColors> settingsProvider) {
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }
}
