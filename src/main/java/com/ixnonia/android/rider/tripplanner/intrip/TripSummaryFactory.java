/*
 * Dagger factory that produces a TripInstructionFormatter from a DistanceFormatter and a
 * TextFormatter. Every get call fetches both dependencies and builds a new formatter, with no
 * caching here.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.TextFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripSummaryFactory implements Factory<TripInstructionFormatter> {
  private final Provider<DistanceFormatter> storeProvider;

  private final Provider<TextFormatter> settingsProvider;

  public TripSummaryFactory(Provider<DistanceFormatter> storeProvider,
      Provider<TextFormatter> settingsProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TripInstructionFormatter get() {
    return newInstance(storeProvider.get(), settingsProvider.get());
  }

  public static TripSummaryFactory create(Provider<DistanceFormatter> storeProvider,
      Provider<TextFormatter> settingsProvider) {
    return new TripSummaryFactory(storeProvider, settingsProvider);
  }

  /**
   * Argument order is the distance formatter, then the text formatter, matching the order in which
   * get passes the provider values.
   */
  public static TripInstructionFormatter newInstance(DistanceFormatter store,
      TextFormatter settings) {
    return new TripInstructionFormatter(store, settings);
  }
}
