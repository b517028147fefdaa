/*
 * Wraps an AgencyInfoSource in a new AgencyInfoViewModel on every get() call, pulling the source
 * from its provider each time. newInstance does the same for a source the caller already holds.
 */
package com.ixnonia.android.rider.agencyinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyInfoLocalSourceFactory implements Factory<AgencyInfoViewModel> {
  private final Provider<AgencyInfoSource> sourceProvider;

  public AgencyInfoLocalSourceFactory(Provider<AgencyInfoSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AgencyInfoViewModel get() {
    return newInstance(sourceProvider.get());
  }

  public static AgencyInfoLocalSourceFactory create(Provider<AgencyInfoSource> sourceProvider) {
    return new AgencyInfoLocalSourceFactory(sourceProvider);
  }

  public static AgencyInfoViewModel newInstance(AgencyInfoSource source) {
    return new AgencyInfoViewModel(source);
  }
}
