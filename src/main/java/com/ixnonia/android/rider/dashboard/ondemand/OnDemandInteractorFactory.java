/*
 * Builds OnDemandModel from an OnDemandViewStateReducer and the AnnouncementRepository. get()
 * resolves both providers and passes them to the static newInstance, and create() wraps the
 * providers into a factory. The reducer type is the one OnDemandRepositoryFactory builds.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import com.ixnonia.android.rider.sources.AnnouncementRepository;

import di.DaggerFactory;

import javax.inject.Provider;

public final class OnDemandInteractorFactory implements DaggerFactory {
  private final Provider<OnDemandViewStateReducer> repositoryProvider;

  private final Provider<AnnouncementRepository> sourceProvider;

  public OnDemandInteractorFactory(Provider<OnDemandViewStateReducer> repositoryProvider,
      Provider<AnnouncementRepository> sourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override public OnDemandModel get() {
    return newInstance(repositoryProvider.get(), sourceProvider.get());
  }

  public static OnDemandInteractorFactory create(
      Provider<OnDemandViewStateReducer> repositoryProvider,
      Provider<AnnouncementRepository> sourceProvider) {
    return new OnDemandInteractorFactory(repositoryProvider, sourceProvider);
  }

  public static OnDemandModel newInstance(OnDemandViewStateReducer repository,
      AnnouncementRepository source) {
    return new OnDemandModel(repository, source);
  }
}
