package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao;
import com.ixnonia.android.rider.util.DistanceFormatter;

import di.DaggerFactory;

import hermes.HermesApi;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Builds an AgencySource2 from HermesApi, a Scheduler, the current location source, the
 * AgencyPreferencesDao and a DistanceFormatter.
 */
public final class AgencyPreferencesFactory implements DaggerFactory<AgencySource2> {
  
  private final Provider<HermesApi> hermesApiProvider;
  
  private final Provider<Scheduler> schedulerProvider;
  
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;
  
  private final Provider<AgencyPreferencesDao> agencyPreferencesDaoProvider;
  
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  
  public AgencyPreferencesFactory(Provider<HermesApi> hermesApiProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<AgencyPreferencesDao> agencyPreferencesDaoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.hermesApiProvider=hermesApiProvider;
    this.schedulerProvider=schedulerProvider;
    this.currentLocationSourceProvider=currentLocationSourceProvider;
    this.agencyPreferencesDaoProvider=agencyPreferencesDaoProvider;
    this.distanceFormatterProvider=distanceFormatterProvider;
  }
  
  @Override
  public AgencySource2 get() {
    // Resolves all five providers per call, so each get() yields a new AgencySource2.
    // Any sharing of one instance depends on how this factory is bound.
    return newInstance(hermesApiProvider.get(), schedulerProvider.get(), currentLocationSourceProvider.get(), agencyPreferencesDaoProvider.get(), distanceFormatterProvider.get());
  }

  public static AgencyPreferencesFactory create(Provider<HermesApi> hermesApiProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<AgencyPreferencesDao> agencyPreferencesDaoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new AgencyPreferencesFactory(hermesApiProvider, schedulerProvider, currentLocationSourceProvider, agencyPreferencesDaoProvider, distanceFormatterProvider);
  }

  /**
   * Direct construction. Keep this order in step with the AgencySource2 constructor.
   */
  public static AgencySource2 newInstance(HermesApi hermesApi, Scheduler scheduler,
      CurrentLocationSource currentLocationSource, AgencyPreferencesDao agencyPreferencesDao,
      DistanceFormatter distanceFormatter) {
    return new AgencySource2(hermesApi, scheduler, currentLocationSource, agencyPreferencesDao, distanceFormatter);
  }
}
