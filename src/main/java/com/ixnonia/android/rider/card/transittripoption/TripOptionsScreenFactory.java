/*
 * Supplies TripOptionPresenterFactory objects, built from a TripOptionStringFormatter of the kind
 * TripOptionsPresenterFactory produces and an ActivityNavigator. Each get() reads both providers
 * once and passes the results to newInstance, which calls the constructor in that order.
 */
package com.ixnonia.android.rider.card.transittripoption;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.ActivityNavigator;

import javax.inject.Provider;

public final class TripOptionsScreenFactory implements DaggerFactory {
  /**
   * The presenter provider yields the string formatter, not a presenter. The connectivity provider
   * yields the ActivityNavigator.
   */
  private final Provider<TripOptionStringFormatter> presenter;

  private final Provider<ActivityNavigator> connectivity;

  public TripOptionsScreenFactory(Provider<TripOptionStringFormatter> presenter,
      Provider<ActivityNavigator> connectivity) {
    this.presenter = presenter;
    this.connectivity = connectivity;
  }

  @Override
  public TripOptionPresenterFactory get() {
    return newInstance(presenter.get(), connectivity.get());
  }

  public static TripOptionsScreenFactory create(Provider<TripOptionStringFormatter> presenter,
      Provider<ActivityNavigator> connectivity) {
    return new TripOptionsScreenFactory(presenter, connectivity);
  }

  public static TripOptionPresenterFactory newInstance(TripOptionStringFormatter presenter,
      ActivityNavigator connectivity) {
    return new TripOptionPresenterFactory(presenter, connectivity);
  }
}
