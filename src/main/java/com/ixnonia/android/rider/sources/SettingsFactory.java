/*
 * Builds an AgencyAddressCache from an OnDemandApi. Each get() resolves the provider once and
 * constructs a new cache through newInstance(), which callers can also use directly with an api
 * they already have.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

import javax.inject.Provider;

import ondemand.OnDemandApi;

public final class SettingsFactory implements DaggerFactory<AgencyAddressCache> {
  
  private final Provider<OnDemandApi> onDemandApiProvider;
  
  public SettingsFactory(Provider<OnDemandApi> onDemandApiProvider) {
    this.onDemandApiProvider=onDemandApiProvider;
  }
  
  @Override
  public AgencyAddressCache get() {
    return newInstance(onDemandApiProvider.get());
  }

  public static SettingsFactory create(Provider<OnDemandApi> onDemandApiProvider) {
    return new SettingsFactory(onDemandApiProvider);
  }

  public static AgencyAddressCache newInstance(OnDemandApi onDemandApi) {
    return new AgencyAddressCache(onDemandApi);
  }
}
