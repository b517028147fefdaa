/*
 * Builds a RideDetailViewModel around a single RideDetailInteractor, the object
 * RideDetailViewModelFactory produces. get() pulls the interactor from its provider, and
 * newInstance wraps it in a new view model on every call.
 */
package com.ixnonia.android.rider.ridedetail;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideDetailStateFactory implements DaggerFactory<RideDetailViewModel> {
  private final Provider<RideDetailInteractor> interactorProvider;

  public RideDetailStateFactory(Provider<RideDetailInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RideDetailViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static RideDetailStateFactory create(Provider<RideDetailInteractor> interactorProvider) {
    return new RideDetailStateFactory(interactorProvider);
  }

  public static RideDetailViewModel newInstance(RideDetailInteractor interactor) {
    return new RideDetailViewModel(interactor);
  }
}
