/*
 * Builds OnDemandCardAdapter from Android Resources alone. get() resolves the single provider on
 * every call and passes it to the static newInstance, so each call yields a new adapter.
 * OnDemandControllerFactory and OnDemandPresenterFactory both take this adapter type.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import android.content.res.Resources;

import di.DaggerFactory;

import javax.inject.Provider;

public final class OnDemandAdapterFactory implements DaggerFactory {
  private final Provider<Resources> resourcesProvider;

  public OnDemandAdapterFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override public OnDemandCardAdapter get() {
    return newInstance(resourcesProvider.get());
  }

  public static OnDemandAdapterFactory create(Provider<Resources> resourcesProvider) {
    return new OnDemandAdapterFactory(resourcesProvider);
  }

  public static OnDemandCardAdapter newInstance(Resources resources) {
    return new OnDemandCardAdapter(resources);
  }
}
