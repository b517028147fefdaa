/*
 * Builds alerts card models by pairing an announcement repository with an alerts card transformer.
 * Neither provider is touched until get, which draws one value from each, repository first, and
 * returns a new model every time; newInstance accepts ready values instead.
 */
package com.ixnonia.android.rider.card.alerts;

import com.ixnonia.android.rider.sources.AnnouncementRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsControllerFactory implements Factory {
  private final Provider<AnnouncementRepository> sourceProvider;

  private final Provider<AlertsCardTransformer> helperProvider;

  public static AlertsControllerFactory create(Provider<AnnouncementRepository> sourceProvider,
      Provider<AlertsCardTransformer> helperProvider) {
    return new AlertsControllerFactory(sourceProvider, helperProvider);
  }

  public static AlertsCardModel newInstance(AnnouncementRepository repository,
      AlertsCardTransformer converter) {
    return new AlertsCardModel(repository, converter);
  }

  @Override
  public AlertsCardModel get() {
    // When the transformer provider hands out new objects, as AlertsAdapterFactory's get does,
    // each model gets its own transformer.
    return newInstance(sourceProvider.get(), helperProvider.get());
  }

  public AlertsControllerFactory(Provider<AnnouncementRepository> sourceProvider,
      Provider<AlertsCardTransformer> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
  }
}
