/*
 * Builds a CurrentLocationSource from the Play services FusedLocationProviderClient and a
 * LocationPermissionSource. get() resolves both providers and calls newInstance(), so each call
 * yields a separate CurrentLocationSource. Objects built by other factories here that take a
 * CurrentLocationSource get whichever instance their own provider hands them.
 */
package com.ixnonia.android.rider.sources;

import com.google.android.gms.location.FusedLocationProviderClient;

import di.DaggerFactory;

import javax.inject.Provider;

public final class LocationProviderFactory implements DaggerFactory<CurrentLocationSource> {
  
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;
  
  private final Provider<LocationPermissionSource> locationPermissionSourceProvider;
  
  public LocationProviderFactory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<LocationPermissionSource> locationPermissionSourceProvider) {
    this.fusedLocationProviderClientProvider=fusedLocationProviderClientProvider;
    this.locationPermissionSourceProvider=locationPermissionSourceProvider;
  }
  
  @Override
  public CurrentLocationSource get() {
    // The fused client is resolved before the permission source, because Java evaluates arguments
    // left to right.
    return newInstance(fusedLocationProviderClientProvider.get(), locationPermissionSourceProvider.get());
  }

  public static LocationProviderFactory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<LocationPermissionSource> locationPermissionSourceProvider) {
    return new LocationProviderFactory(fusedLocationProviderClientProvider, locationPermissionSourceProvider);
  }

  public static CurrentLocationSource newInstance(
      FusedLocationProviderClient fusedLocationProviderClient,
      LocationPermissionSource locationPermissionSource) {
    return new CurrentLocationSource(fusedLocationProviderClient, locationPermissionSource);
  }
}
