/*
 * Builds an OnDemandServicesSource from CurrentLocationSource, LocationPermissionSource,
 * AgencySource, OnDemandApi and TokenManager. LocationProviderFactory and ContextStoreFactory
 * build the location and permission source types. CurrentLocationSource itself takes a
 * LocationPermissionSource, so the binding of that provider decides whether this object and its
 * location source see one permission source. get() resolves the five providers and delegates to
 * newInstance(), and nothing is cached.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.TokenManager;

import di.DaggerFactory;

import javax.inject.Provider;

import ondemand.OnDemandApi;

public final class RouteStateFactory implements DaggerFactory<OnDemandServicesSource> {
  
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;
  
  private final Provider<LocationPermissionSource> locationPermissionSourceProvider;
  
  /**
   * AgencySource wraps an AgencySource2, as AgencyStateFactory builds it.
   */
  private final Provider<AgencySource> agencySourceProvider;
  
  private final Provider<OnDemandApi> onDemandApiProvider;
  
  private final Provider<TokenManager> tokenManagerProvider;
  
  public RouteStateFactory(Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<LocationPermissionSource> locationPermissionSourceProvider,
      Provider<AgencySource> agencySourceProvider, Provider<OnDemandApi> onDemandApiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.currentLocationSourceProvider=currentLocationSourceProvider;
    this.locationPermissionSourceProvider=locationPermissionSourceProvider;
    this.agencySourceProvider=agencySourceProvider;
    this.onDemandApiProvider=onDemandApiProvider;
    this.tokenManagerProvider=tokenManagerProvider;
  }
  
  @Override
  public OnDemandServicesSource get() {
    // Arguments are evaluated left to right, so the location source's provider runs first, and
    // each call yields a new OnDemandServicesSource.
    return newInstance(currentLocationSourceProvider.get(), locationPermissionSourceProvider.get(), agencySourceProvider.get(), onDemandApiProvider.get(), tokenManagerProvider.get());
  }

  public static RouteStateFactory create(Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<LocationPermissionSource> locationPermissionSourceProvider,
      Provider<AgencySource> agencySourceProvider, Provider<OnDemandApi> onDemandApiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new RouteStateFactory(currentLocationSourceProvider, locationPermissionSourceProvider, agencySourceProvider, onDemandApiProvider, tokenManagerProvider);
  }

  /**
   * Parameters are positional: location, permission, agency, api, token manager.
   */
  public static OnDemandServicesSource newInstance(CurrentLocationSource currentLocationSource,
      LocationPermissionSource locationPermissionSource, AgencySource agencySource,
      OnDemandApi onDemandApi, TokenManager tokenManager) {
    return new OnDemandServicesSource(currentLocationSource, locationPermissionSource, agencySource, onDemandApi, tokenManager);
  }
}
