package com.ixnonia.android.rider.card.ridehistory;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.StringFormatUtils;

import javax.inject.Provider;

public final class RideHistoryUseCaseFactory implements DaggerFactory {
  private final Provider<StringFormatUtils> riderProfile;

  public RideHistoryUseCaseFactory(Provider<StringFormatUtils> riderProfile) {
    this.riderProfile = riderProfile;
  }

  @Override
  public RideHistoryTitleProvider get() {
    // Each call returns a new RideHistoryTitleProvider. Despite its name, riderProfile supplies
    // the StringFormatUtils passed to its constructor.
    return newInstance(riderProfile.get());
  }

  public static RideHistoryUseCaseFactory create(Provider<StringFormatUtils> riderProfile) {
    return new RideHistoryUseCaseFactory(riderProfile);
  }

  public static RideHistoryTitleProvider newInstance(StringFormatUtils riderProfile) {
    return new RideHistoryTitleProvider(riderProfile);
  }
}
