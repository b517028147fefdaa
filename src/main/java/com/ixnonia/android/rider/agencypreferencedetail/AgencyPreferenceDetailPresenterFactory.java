/*
 * Builds an AgencyPreferenceDetailViewModel from an AgencyPreferenceDetailMapper2, an
 * AgencyPreferenceDetailViewModel2 and an AgencyNameSubject. Each get() creates a new view model
 * and asks each provider once, left to right. AgencyPreferenceRepositoryFactory also takes an
 * AgencyNameSubject to build AgencyPreferenceDetailViewModel2, so whether both objects see the
 * same subject depends on what that provider returns.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyPreferenceDetailPresenterFactory implements Factory<AgencyPreferenceDetailViewModel> {
  private final Provider<AgencyPreferenceDetailMapper2> mapperProvider;

  private final Provider<AgencyPreferenceDetailViewModel2> viewModel2Provider;

  /**
   * If this provider is AgencyPreferenceStoreFactory itself, each get() yields a different
   * AgencyNameSubject, because that factory builds a new one per call.
   */
  private final Provider<AgencyNameSubject> nameSubjectProvider;

  public AgencyPreferenceDetailPresenterFactory(Provider<AgencyPreferenceDetailMapper2> mapperProvider,
      Provider<AgencyPreferenceDetailViewModel2> viewModel2Provider,
      Provider<AgencyNameSubject> nameSubjectProvider) {
    this.mapperProvider = mapperProvider;
    this.viewModel2Provider = viewModel2Provider;
    this.nameSubjectProvider = nameSubjectProvider;
  }

  @Override
  public AgencyPreferenceDetailViewModel get() {
    return newInstance(mapperProvider.get(), viewModel2Provider.get(), nameSubjectProvider.get());
  }

  public static AgencyPreferenceDetailPresenterFactory create(
      Provider<AgencyPreferenceDetailMapper2> mapperProvider,
      Provider<AgencyPreferenceDetailViewModel2> viewModel2Provider,
      Provider<AgencyNameSubject> nameSubjectProvider) {
    return new AgencyPreferenceDetailPresenterFactory(mapperProvider, viewModel2Provider, nameSubjectProvider);
  }

  public static AgencyPreferenceDetailViewModel newInstance(AgencyPreferenceDetailMapper2 mapper,
      AgencyPreferenceDetailViewModel2 viewModel2, AgencyNameSubject nameSubject) {
    return new AgencyPreferenceDetailViewModel(mapper, viewModel2, nameSubject);
  }
}
