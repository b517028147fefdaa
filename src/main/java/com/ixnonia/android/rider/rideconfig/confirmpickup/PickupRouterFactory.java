/*
 * Wraps a ConfirmPickupMapper, the type PickupRequestFactory builds, into a new
 * ConfirmPickupModel. get() asks its one provider for a mapper on each call, and
 * ConfirmPickupControllerFactory consumes models of this type.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup;

import di.DaggerFactory;

import javax.inject.Provider;

public final class PickupRouterFactory implements DaggerFactory {
  private final Provider<ConfirmPickupMapper> sourceProvider;

  public PickupRouterFactory(Provider<ConfirmPickupMapper> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PickupRouterFactory create(Provider<ConfirmPickupMapper> sourceProvider) {
    return new PickupRouterFactory(sourceProvider);
  }

  @Override
  public ConfirmPickupModel get() {
    return newInstance(sourceProvider.get());
  }

  public static ConfirmPickupModel newInstance(ConfirmPickupMapper source) {
    return new ConfirmPickupModel(source);
  }
}
