/*
 * Builds an OnDemandServiceCache from OnDemandApi and a TextFormatter. Both providers are resolved
 * on each get() and passed to newInstance(), so every call constructs a new cache object.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.TextFormatter;

import di.DaggerFactory;

import javax.inject.Provider;

import ondemand.OnDemandApi;

public final class RouteRepositoryFactory implements DaggerFactory<OnDemandServiceCache> {
  
  private final Provider<OnDemandApi> onDemandApiProvider;
  
  private final Provider<TextFormatter> textFormatterProvider;
  
  public RouteRepositoryFactory(Provider<OnDemandApi> onDemandApiProvider,
      Provider<TextFormatter> textFormatterProvider) {
    this.onDemandApiProvider=onDemandApiProvider;
    this.textFormatterProvider=textFormatterProvider;
  }
  
  @Override
  public OnDemandServiceCache get() {
    // The api is resolved before the formatter, and if either provider throws, no cache is
    // created.
    return newInstance(onDemandApiProvider.get(), textFormatterProvider.get());
  }

  public static RouteRepositoryFactory create(Provider<OnDemandApi> onDemandApiProvider,
      Provider<TextFormatter> textFormatterProvider) {
    return new RouteRepositoryFactory(onDemandApiProvider, textFormatterProvider);
  }

  /**
   * Parameter order, api then formatter, matches the OnDemandServiceCache constructor.
   */
  public static OnDemandServiceCache newInstance(OnDemandApi onDemandApi,
      TextFormatter textFormatter) {
    return new OnDemandServiceCache(onDemandApi, textFormatter);
  }
}
