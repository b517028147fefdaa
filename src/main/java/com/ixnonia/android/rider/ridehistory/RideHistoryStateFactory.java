/*
 * Builds a RideHistoryModel around one RideHistoryStore, as RideDetailStateFactory does for the
 * detail screen. get() fetches the store from its provider, and newInstance wraps it in a new
 * model on every call.
 */
package com.ixnonia.android.rider.ridehistory;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideHistoryStateFactory implements DaggerFactory<RideHistoryModel> {
  private final Provider<RideHistoryStore> interactorProvider;

  public RideHistoryStateFactory(Provider<RideHistoryStore> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RideHistoryModel get() {
    return newInstance(interactorProvider.get());
  }

  public static RideHistoryStateFactory create(
      Provider<RideHistoryStore> interactorProvider) {
    return new RideHistoryStateFactory(interactorProvider);
  }

  public static RideHistoryModel newInstance(RideHistoryStore interactor) {
    return new RideHistoryModel(interactor);
  }
}
