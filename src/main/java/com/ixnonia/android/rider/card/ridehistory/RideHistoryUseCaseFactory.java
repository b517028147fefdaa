/*
 * Supplies RideHistoryTitleProvider instances, each built from the TextFormatter that the stored
 * provider returns when get() runs. The provider is read only inside get(), so building the
 * factory through create or the constructor only stores it.
 */
package com.ixnonia.android.rider.card.ridehistory;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.TextFormatter;

import javax.inject.Provider;

public final class RideHistoryUseCaseFactory implements DaggerFactory {
  private final Provider<TextFormatter> riderProfile;

  public RideHistoryUseCaseFactory(Provider<TextFormatter> riderProfile) {
    this.riderProfile = riderProfile;
  }

  @Override
  public RideHistoryTitleProvider get() {
    // Each call returns a new RideHistoryTitleProvider. Despite its name, riderProfile supplies
    // the TextFormatter passed to its constructor.
    return newInstance(riderProfile.get());
  }

  public static RideHistoryUseCaseFactory create(Provider<TextFormatter> riderProfile) {
    return new RideHistoryUseCaseFactory(riderProfile);
  }

  public static RideHistoryTitleProvider newInstance(TextFormatter riderProfile) {
    return new RideHistoryTitleProvider(riderProfile);
  }
}
