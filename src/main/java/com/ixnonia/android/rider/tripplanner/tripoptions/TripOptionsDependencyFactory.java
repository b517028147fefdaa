package com.ixnonia.android.rider.tripplanner.tripoptions;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds a TripOptionsModel around a TripOptionsInteractor. Every get() resolves the interactor
 * and creates a new model.
 */
public final class TripOptionsDependencyFactory implements DaggerFactory<TripOptionsModel> {
  private final Provider<TripOptionsInteractor> interactorProvider;

  public TripOptionsDependencyFactory(Provider<TripOptionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TripOptionsModel get() {
    return newInstance(interactorProvider.get());
  }

  public static TripOptionsDependencyFactory create(Provider<TripOptionsInteractor> interactorProvider) {
    return new TripOptionsDependencyFactory(interactorProvider);
  }

  /**
   * Constructs the model directly from an interactor already in hand.
   */
  public static TripOptionsModel newInstance(TripOptionsInteractor interactor) {
    return new TripOptionsModel(interactor);
  }
}
