/*
 * Builds an OnDemandCardItemsSource from six inputs: OnDemandServicesSource, RegionsCache,
 * AgencyAddressCache, CurrentLocationSource, DistanceFormatter and BoundsCalculator. Three of
 * these are the types that RouteStateFactory, TripSyncFactory and SettingsFactory build. Depending
 * on how those providers are bound, one get() here can set off a chain of constructions. get()
 * resolves all six in constructor order, and newInstance() makes the single constructor call.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.DistanceFormatter;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideScreenFactory implements DaggerFactory<OnDemandCardItemsSource> {
  
  /**
   * Supplies the OnDemandServicesSource, the type RouteStateFactory builds from location,
   * permission, agency, api and token inputs.
   */
  private final Provider<OnDemandServicesSource> servicesProvider;
  
  private final Provider<RegionsCache> regionsCacheProvider;
  
  private final Provider<AgencyAddressCache> agencyAddressCacheProvider;
  
  /**
   * CurrentLocationSource can also reach this object indirectly, through OnDemandServicesSource
   * when RouteStateFactory builds it.
   */
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;
  
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  
  private final Provider<BoundsCalculator> boundsCalculatorProvider;
  
  public RideScreenFactory(Provider<OnDemandServicesSource> servicesProvider,
      Provider<RegionsCache> regionsCacheProvider,
      Provider<AgencyAddressCache> agencyAddressCacheProvider,
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<BoundsCalculator> boundsCalculatorProvider) {
    this.servicesProvider=servicesProvider;
    this.regionsCacheProvider=regionsCacheProvider;
    this.agencyAddressCacheProvider=agencyAddressCacheProvider;
    this.currentLocationSourceProvider=currentLocationSourceProvider;
    this.distanceFormatterProvider=distanceFormatterProvider;
    this.boundsCalculatorProvider=boundsCalculatorProvider;
  }
  
  @Override
  public OnDemandCardItemsSource get() {
    // The six providers are resolved left to right, and an exception from any of them stops get()
    // before construction.
    return newInstance(servicesProvider.get(), regionsCacheProvider.get(), agencyAddressCacheProvider.get(), currentLocationSourceProvider.get(), distanceFormatterProvider.get(), boundsCalculatorProvider.get());
  }

  public static RideScreenFactory create(
      Provider<OnDemandServicesSource> servicesProvider,
      Provider<RegionsCache> regionsCacheProvider,
      Provider<AgencyAddressCache> agencyAddressCacheProvider,
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<BoundsCalculator> boundsCalculatorProvider) {
    return new RideScreenFactory(servicesProvider, regionsCacheProvider, agencyAddressCacheProvider, currentLocationSourceProvider, distanceFormatterProvider, boundsCalculatorProvider);
  }

  /**
   * Parameter order mirrors the OnDemandCardItemsSource constructor and the fields above.
   */
  public static OnDemandCardItemsSource newInstance(OnDemandServicesSource services,
      RegionsCache regionsCache, AgencyAddressCache agencyAddressCache,
      CurrentLocationSource currentLocationSource, DistanceFormatter distanceFormatter,
      BoundsCalculator boundsCalculator) {
    return new OnDemandCardItemsSource(services, regionsCache, agencyAddressCache, currentLocationSource, distanceFormatter, boundsCalculator);
  }
}
