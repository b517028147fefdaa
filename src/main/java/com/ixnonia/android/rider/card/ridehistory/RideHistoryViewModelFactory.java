/*
 * Supplies RideHistoryModel instances, each wrapping the RideHistoryTitleProvider that the stored
 * provider returns. RideHistoryUseCaseFactory.get() returns this same title provider type.
 */
package com.ixnonia.android.rider.card.ridehistory;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideHistoryViewModelFactory implements DaggerFactory {
  private final Provider<RideHistoryTitleProvider> useCase;

  public RideHistoryViewModelFactory(Provider<RideHistoryTitleProvider> useCase) {
    this.useCase = useCase;
  }

  @Override
  public RideHistoryModel get() {
    // The useCase provider is read once per call.
    return newInstance(useCase.get());
  }

  public static RideHistoryViewModelFactory create(Provider<RideHistoryTitleProvider> useCase) {
    return new RideHistoryViewModelFactory(useCase);
  }

  public static RideHistoryModel newInstance(RideHistoryTitleProvider useCase) {
    return new RideHistoryModel(useCase);
  }
}
