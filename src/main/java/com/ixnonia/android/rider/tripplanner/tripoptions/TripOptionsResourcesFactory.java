/*
 * Builds TripOptionsAdapter instances for injection: get() takes Android Resources from its
 * provider and creates a new adapter through newInstance.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions;

import android.content.res.Resources;

import di.DaggerFactory;

import javax.inject.Provider;

public final class TripOptionsResourcesFactory implements DaggerFactory<TripOptionsAdapter> {
  private final Provider<Resources> resourcesProvider;

  public TripOptionsResourcesFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TripOptionsAdapter get() {
    return newInstance(resourcesProvider.get());
  }

  public static TripOptionsResourcesFactory create(Provider<Resources> resourcesProvider) {
    return new TripOptionsResourcesFactory(resourcesProvider);
  }

  /**
   * Builds the adapter straight from a Resources object, bypassing the provider that create
   * stores.
   */
  public static TripOptionsAdapter newInstance(Resources resources) {
    return new TripOptionsAdapter(resources);
  }
}
