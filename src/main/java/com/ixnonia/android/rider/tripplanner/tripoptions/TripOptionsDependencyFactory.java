/*
 * TripOptionsModel instances come from here for injection. newInstance wraps a ready
 * TripOptionsPresenter2 directly, so it can build a model without any provider.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds a TripOptionsModel around a TripOptionsPresenter2. Every get() resolves the interactor
 * and creates a new model.
 */
public final class TripOptionsDependencyFactory implements DaggerFactory<TripOptionsModel> {
  private final Provider<TripOptionsPresenter2> interactorProvider;

  public TripOptionsDependencyFactory(Provider<TripOptionsPresenter2> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TripOptionsModel get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * create only keeps the provider; no interactor is resolved and no model is built until get()
   * runs.
   */
  public static TripOptionsDependencyFactory create(Provider<TripOptionsPresenter2> interactorProvider) {
    return new TripOptionsDependencyFactory(interactorProvider);
  }

  public static TripOptionsModel newInstance(TripOptionsPresenter2 interactor) {
    return new TripOptionsModel(interactor);
  }
}
