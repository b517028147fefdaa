/*
 * create() builds the factory around a provider, while newInstance() skips providers and
 * constructs an AgencySource directly from an AgencySource2 the caller already has.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds an AgencySource. Its only dependency, AgencySource2, is resolved again on each
 * get().
 */
public final class AgencyStateFactory implements DaggerFactory<AgencySource> {
  
  private final Provider<AgencySource2> agencyPreferencesSourceProvider;
  
  public AgencyStateFactory(Provider<AgencySource2> agencyPreferencesSourceProvider) {
    this.agencyPreferencesSourceProvider=agencyPreferencesSourceProvider;
  }
  
  @Override
  public AgencySource get() {
    // Whether AgencySource instances share one AgencySource2 is decided by how this provider is
    // bound, not by this factory.
    return newInstance(agencyPreferencesSourceProvider.get());
  }

  public static AgencyStateFactory create(
      Provider<AgencySource2> agencyPreferencesSourceProvider) {
    return new AgencyStateFactory(agencyPreferencesSourceProvider);
  }

  public static AgencySource newInstance(AgencySource2 agencyPreferencesSource) {
    return new AgencySource(agencyPreferencesSource);
  }
}
