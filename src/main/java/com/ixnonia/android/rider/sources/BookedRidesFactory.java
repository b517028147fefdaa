/*
 * Builds an AnnouncementRepository from AgencySource2, HermesApi, AnnouncementsDao and
 * AnalyticsLogger. The constructor and create() only store the four providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and hands them to newInstance().
 * newInstance() is the one place that fixes the constructor's argument order, so both paths stay
 * in step with it.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.room.dao.AnnouncementsDao;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import di.DaggerFactory;

import hermes.HermesApi;

import javax.inject.Provider;

public final class BookedRidesFactory implements DaggerFactory<AnnouncementRepository> {
  
  private final Provider<AgencySource2> agencyPreferencesSourceProvider;
  
  private final Provider<HermesApi> hermesApiProvider;
  
  private final Provider<AnnouncementsDao> announcementsDaoProvider;
  
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;
  
  public BookedRidesFactory(Provider<AgencySource2> agencyPreferencesSourceProvider,
      Provider<HermesApi> hermesApiProvider, Provider<AnnouncementsDao> announcementsDaoProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.agencyPreferencesSourceProvider=agencyPreferencesSourceProvider;
    this.hermesApiProvider=hermesApiProvider;
    this.announcementsDaoProvider=announcementsDaoProvider;
    this.analyticsLoggerProvider=analyticsLoggerProvider;
  }
  
  @Override
  public AnnouncementRepository get() {
    // Providers are resolved left to right, agency source first and logger last, and each call
    // constructs a fresh repository.
    return newInstance(agencyPreferencesSourceProvider.get(), hermesApiProvider.get(), announcementsDaoProvider.get(), analyticsLoggerProvider.get());
  }

  public static BookedRidesFactory create(Provider<AgencySource2> agencyPreferencesSourceProvider,
      Provider<HermesApi> hermesApiProvider, Provider<AnnouncementsDao> announcementsDaoProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new BookedRidesFactory(agencyPreferencesSourceProvider, hermesApiProvider, announcementsDaoProvider, analyticsLoggerProvider);
  }

  /**
   * Argument order here must match the AnnouncementRepository constructor, since the four types
   * are passed by position.
   */
  public static AnnouncementRepository newInstance(AgencySource2 agencyPreferencesSource, HermesApi hermesApi,
      AnnouncementsDao announcementsDao, AnalyticsLogger analyticsLogger) {
    return new AnnouncementRepository(agencyPreferencesSource, hermesApi, announcementsDao, analyticsLogger);
  }
}
