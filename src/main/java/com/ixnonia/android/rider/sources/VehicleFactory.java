/*
 * Builds a LocationBiasBoundsSource from a CurrentLocationSource. get() resolves the one provider
 * and calls newInstance(), so each call constructs a new bounds source.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

import javax.inject.Provider;

public final class VehicleFactory implements DaggerFactory<LocationBiasBoundsSource> {
  
  /**
   * This is the only input, and its binding decides whether it is the same location source other
   * objects use.
   */
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;
  
  public VehicleFactory(Provider<CurrentLocationSource> currentLocationSourceProvider) {
    this.currentLocationSourceProvider=currentLocationSourceProvider;
  }
  
  @Override
  public LocationBiasBoundsSource get() {
    return newInstance(currentLocationSourceProvider.get());
  }

  public static VehicleFactory create(Provider<CurrentLocationSource> currentLocationSourceProvider) {
    return new VehicleFactory(currentLocationSourceProvider);
  }

  public static LocationBiasBoundsSource newInstance(
      CurrentLocationSource currentLocationSource) {
    return new LocationBiasBoundsSource(currentLocationSource);
  }
}
