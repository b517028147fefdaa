/*
 * Wraps a RideConfirmationMapper, the type RideConfirmationInteractorFactory builds, into a new
 * RideConfirmationModel. get() asks its one provider for a mapper on each call and passes it to
 * newInstance.
 */
package com.ixnonia.android.rider.rideconfig.confirmation;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideConfirmationRouterFactory implements DaggerFactory {
  private final Provider<RideConfirmationMapper> interactorProvider;

  public RideConfirmationRouterFactory(Provider<RideConfirmationMapper> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static RideConfirmationRouterFactory create(
      Provider<RideConfirmationMapper> interactorProvider) {
    return new RideConfirmationRouterFactory(interactorProvider);
  }

  @Override
  public RideConfirmationModel get() {
    // A new model is built on every call, even when the provider returns a shared mapper.
    return newInstance(interactorProvider.get());
  }

  public static RideConfirmationModel newInstance(RideConfirmationMapper interactor) {
    return new RideConfirmationModel(interactor);
  }
}
