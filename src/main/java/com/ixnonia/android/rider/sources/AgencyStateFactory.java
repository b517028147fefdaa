package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds an AgencySource. Its only dependency, AgencyPreferencesSource, is resolved again on each
 * get().
 */
public final class AgencyStateFactory implements DaggerFactory<AgencySource> {
  
  private final Provider<AgencyPreferencesSource> agencyPreferencesSourceProvider;
  
  public AgencyStateFactory(Provider<AgencyPreferencesSource> agencyPreferencesSourceProvider) {
    this.agencyPreferencesSourceProvider=agencyPreferencesSourceProvider;
  }
  
  @Override
  public AgencySource get() {
    return newInstance(agencyPreferencesSourceProvider.get());
  }

  public static AgencyStateFactory create(
      Provider<AgencyPreferencesSource> agencyPreferencesSourceProvider) {
    return new AgencyStateFactory(agencyPreferencesSourceProvider);
  }

  /**
   * Passes the preferences source straight to the constructor.
   */
  public static AgencySource newInstance(AgencyPreferencesSource agencyPreferencesSource) {
    return new AgencySource(agencyPreferencesSource);
  }
}
