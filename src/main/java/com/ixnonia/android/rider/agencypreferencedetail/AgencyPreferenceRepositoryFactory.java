/*
 * Builds an AgencyPreferenceDetailViewModel2 from an AgencyNameSubject, an AgencySource2, an
 * RxJava Scheduler and an AnalyticsLogger. get() asks each of the four providers once, left to
 * right, and passes the values to newInstance, which calls the constructor in that same order. The
 * result is an input of AgencyPreferenceDetailPresenterFactory, which also takes an
 * AgencyNameSubject of its own.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import com.ixnonia.android.rider.sources.AgencySource2;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AgencyPreferenceRepositoryFactory implements Factory<AgencyPreferenceDetailViewModel2> {
  private final Provider<AgencyNameSubject> nameSubjectProvider;

  private final Provider<AgencySource2> sourceProvider;

  /**
   * The Scheduler comes from the provider; this factory does not pick a thread.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> loggerProvider;

  public AgencyPreferenceRepositoryFactory(Provider<AgencyNameSubject> nameSubjectProvider,
      Provider<AgencySource2> sourceProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> loggerProvider) {
    this.nameSubjectProvider = nameSubjectProvider;
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgencyPreferenceDetailViewModel2 get() {
    return newInstance(nameSubjectProvider.get(), sourceProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static AgencyPreferenceRepositoryFactory create(
      Provider<AgencyNameSubject> nameSubjectProvider, Provider<AgencySource2> sourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> loggerProvider) {
    return new AgencyPreferenceRepositoryFactory(nameSubjectProvider, sourceProvider, schedulerProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds all four values build the object without providers.
   */
  public static AgencyPreferenceDetailViewModel2 newInstance(AgencyNameSubject nameSubject,
      AgencySource2 source, Scheduler scheduler, AnalyticsLogger logger) {
    return new AgencyPreferenceDetailViewModel2(nameSubject, source, scheduler, logger);
  }
}
