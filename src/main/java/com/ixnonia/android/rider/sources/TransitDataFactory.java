/*
 * Builds a TransitDataSource from AgencySource, CurrentLocationSource, HermesApi,
 * TransitDataConverter and DistanceFormatter. The constructor and create() only keep the
 * providers. get() resolves all five and passes them to newInstance(), which makes the one
 * constructor call, so each get() returns a new source. Its AgencySource input wraps an
 * AgencySource2, which itself takes a CurrentLocationSource, so location can reach this object by
 * two paths.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.data.converter.TransitDataConverter;
import com.ixnonia.android.rider.util.DistanceFormatter;

import di.DaggerFactory;

import hermes.HermesApi;

import javax.inject.Provider;

public final class TransitDataFactory implements DaggerFactory<TransitDataSource> {
  
  private final Provider<AgencySource> agencySourceProvider;
  
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;
  
  private final Provider<HermesApi> hermesApiProvider;
  
  private final Provider<TransitDataConverter> transitDataConverterProvider;
  
  /**
   * AgencySource2 and OnDemandCardItemsSource take the same DistanceFormatter type.
   */
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  
  public TransitDataFactory(Provider<AgencySource> agencySourceProvider,
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<HermesApi> hermesApiProvider,
      Provider<TransitDataConverter> transitDataConverterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.agencySourceProvider=agencySourceProvider;
    this.currentLocationSourceProvider=currentLocationSourceProvider;
    this.hermesApiProvider=hermesApiProvider;
    this.transitDataConverterProvider=transitDataConverterProvider;
    this.distanceFormatterProvider=distanceFormatterProvider;
  }
  
  @Override
  public TransitDataSource get() {
    // If a provider throws, the exception leaves get() and the later providers are not called.
    return newInstance(agencySourceProvider.get(), currentLocationSourceProvider.get(), hermesApiProvider.get(), transitDataConverterProvider.get(), distanceFormatterProvider.get());
  }

  public static TransitDataFactory create(Provider<AgencySource> agencySourceProvider,
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<HermesApi> hermesApiProvider,
      Provider<TransitDataConverter> transitDataConverterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new TransitDataFactory(agencySourceProvider, currentLocationSourceProvider, hermesApiProvider, transitDataConverterProvider, distanceFormatterProvider);
  }

  /**
   * Parameter order must stay in step with the TransitDataSource constructor: agency, location,
   * api, converter, formatter.
   */
  public static TransitDataSource newInstance(AgencySource agencySource,
      CurrentLocationSource currentLocationSource, HermesApi hermesApi,
      TransitDataConverter transitDataConverter, DistanceFormatter distanceFormatter) {
    return new TransitDataSource(agencySource, currentLocationSource, hermesApi, transitDataConverter, distanceFormatter);
  }
}
