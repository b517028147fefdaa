/*
 * Supplies FeedbackOptionsProvider instances built from an AgencySource and an
 * OnDemandServicesSource, both resolved on every get(). Its product is the type that
 * FeedbackRepositoryFactory needs for each FeedbackStateSource.
 */
package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import com.ixnonia.android.rider.sources.AgencySource;
import com.ixnonia.android.rider.sources.OnDemandServicesSource;

import javax.inject.Provider;

public final class FeedbackRouterFactory implements Factory<FeedbackOptionsProvider> {
  private final Provider<AgencySource> agencySource;

  private final Provider<OnDemandServicesSource> onDemandServicesSource;

  public FeedbackRouterFactory(Provider<AgencySource> agencySource,
      Provider<OnDemandServicesSource> onDemandServicesSource) {
    this.agencySource = agencySource;
    this.onDemandServicesSource = onDemandServicesSource;
  }

  @Override
  public FeedbackOptionsProvider get() {
    // The agency source goes first and the on-demand services source second, matching the
    // constructor; a new object comes back on each call.
    return new FeedbackOptionsProvider(agencySource.get(), onDemandServicesSource.get());
  }

  public static FeedbackRouterFactory create(Provider<AgencySource> agencySource,
      Provider<OnDemandServicesSource> onDemandServicesSource) {
    return new FeedbackRouterFactory(agencySource, onDemandServicesSource);
  }

  public static FeedbackOptionsProvider newInstance(AgencySource agencySource,
      OnDemandServicesSource onDemandServicesSource) {
    return new FeedbackOptionsProvider(agencySource, onDemandServicesSource);
  }
}
