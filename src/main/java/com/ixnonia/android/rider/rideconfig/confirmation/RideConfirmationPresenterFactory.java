/*
 * Builds a RideConfirmationPresenter from a RideConfirmationView, a RideConfirmationModel and an
 * ActivityNavigator. Each get() call resolves all three providers and passes the results to
 * newInstance, which constructs a new presenter. RideConfirmationActivityInjector receives
 * presenters of this type.
 */
package com.ixnonia.android.rider.rideconfig.confirmation;

import com.ixnonia.android.rider.util.ActivityNavigator;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideConfirmationPresenterFactory implements DaggerFactory {
  private final Provider<RideConfirmationView> viewProvider;

  /**
   * Supplies the RideConfirmationModel given as the presenter's second constructor argument.
   */
  private final Provider<RideConfirmationModel> routerProvider;

  private final Provider<ActivityNavigator> locationProvider;

  public RideConfirmationPresenterFactory(Provider<RideConfirmationView> viewProvider,
      Provider<RideConfirmationModel> routerProvider,
      Provider<ActivityNavigator> locationProvider) {
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.locationProvider = locationProvider;
  }

  public static RideConfirmationPresenterFactory create(Provider<RideConfirmationView> viewProvider,
      Provider<RideConfirmationModel> routerProvider,
      Provider<ActivityNavigator> locationProvider) {
    return new RideConfirmationPresenterFactory(viewProvider, routerProvider, locationProvider);
  }

  @Override
  public RideConfirmationPresenter get() {
    // The providers are called in the order view, model, navigator, and that order must match the
    // constructor's parameters.
    return newInstance(viewProvider.get(), routerProvider.get(), locationProvider.get());
  }

  public static RideConfirmationPresenter newInstance(RideConfirmationView view,
      RideConfirmationModel router, ActivityNavigator activityNavigator) {
    return new RideConfirmationPresenter(view, router, activityNavigator);
  }
}
