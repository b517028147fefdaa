/*
 * Builds a NearbyStopsSource from CurrentLocationSource, TransitDataSource and a NearbyStopMapper.
 * Each get() resolves the three providers and hands them to newInstance(), constructing a new
 * source per call. TransitDataFactory shows that TransitDataSource also takes a
 * CurrentLocationSource. Depending on the binding, this object and its transit data may hold one
 * location source or two.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.stopinfo.NearbyStopMapper;

import di.DaggerFactory;

import javax.inject.Provider;

public final class StopInfoViewFactory implements DaggerFactory<NearbyStopsSource> {
  
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;
  
  /**
   * The type TransitDataFactory builds from agency, location, api, converter and formatter inputs.
   */
  private final Provider<TransitDataSource> transitDataSourceProvider;
  
  private final Provider<NearbyStopMapper> nearbyStopMapperProvider;
  
  public StopInfoViewFactory(Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<TransitDataSource> transitDataSourceProvider,
      Provider<NearbyStopMapper> nearbyStopMapperProvider) {
    this.currentLocationSourceProvider=currentLocationSourceProvider;
    this.transitDataSourceProvider=transitDataSourceProvider;
    this.nearbyStopMapperProvider=nearbyStopMapperProvider;
  }
  
  @Override
  public NearbyStopsSource get() {
    return newInstance(currentLocationSourceProvider.get(), transitDataSourceProvider.get(), nearbyStopMapperProvider.get());
  }

  public static StopInfoViewFactory create(
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<TransitDataSource> transitDataSourceProvider,
      Provider<NearbyStopMapper> nearbyStopMapperProvider) {
    return new StopInfoViewFactory(currentLocationSourceProvider, transitDataSourceProvider, nearbyStopMapperProvider);
  }

  /**
   * Parameters are positional: location source, transit data, mapper.
   */
  public static NearbyStopsSource newInstance(CurrentLocationSource currentLocationSource,
      TransitDataSource transitDataSource, NearbyStopMapper nearbyStopMapper) {
    return new NearbyStopsSource(currentLocationSource, transitDataSource, nearbyStopMapper);
  }
}
