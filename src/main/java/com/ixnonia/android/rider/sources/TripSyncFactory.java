/*
 * Builds a RegionsCache from OnDemandApi and a MapOverlayBuilder. Both providers are resolved on
 * every get() and forwarded to newInstance(), so each call constructs a separate cache.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.MapOverlayBuilder;

import di.DaggerFactory;

import javax.inject.Provider;

import ondemand.OnDemandApi;

public final class TripSyncFactory implements DaggerFactory<RegionsCache> {
  
  private final Provider<OnDemandApi> onDemandApiProvider;
  
  /**
   * Resolved after the api provider in get(); its binding alone decides whether caches share one
   * builder.
   */
  private final Provider<MapOverlayBuilder> mapOverlayBuilderProvider;
  
  public TripSyncFactory(Provider<OnDemandApi> onDemandApiProvider,
      Provider<MapOverlayBuilder> mapOverlayBuilderProvider) {
    this.onDemandApiProvider=onDemandApiProvider;
    this.mapOverlayBuilderProvider=mapOverlayBuilderProvider;
  }
  
  @Override
  public RegionsCache get() {
    return newInstance(onDemandApiProvider.get(), mapOverlayBuilderProvider.get());
  }

  public static TripSyncFactory create(Provider<OnDemandApi> onDemandApiProvider,
      Provider<MapOverlayBuilder> mapOverlayBuilderProvider) {
    return new TripSyncFactory(onDemandApiProvider, mapOverlayBuilderProvider);
  }

  /**
   * Order is api, then overlay builder, as in the RegionsCache constructor.
   */
  public static RegionsCache newInstance(OnDemandApi onDemandApi,
      MapOverlayBuilder mapOverlayBuilder) {
    return new RegionsCache(onDemandApi, mapOverlayBuilder);
  }
}
