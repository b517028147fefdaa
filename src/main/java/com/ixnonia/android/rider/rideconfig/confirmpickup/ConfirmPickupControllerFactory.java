/*
 * Builds a ConfirmPickupPresenter from a ConfirmPickupModel, a ConfirmPickupView and an
 * ActivityNavigator. get() resolves all three providers and passes them to newInstance, which
 * creates one new presenter per call. ConfirmPickupActivityInjector stores presenters of this type
 * on the activity.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup;

import com.ixnonia.android.rider.util.ActivityNavigator;

import di.DaggerFactory;

import javax.inject.Provider;

public final class ConfirmPickupControllerFactory implements DaggerFactory {
  private final Provider<ConfirmPickupModel> routerProvider;

  private final Provider<ConfirmPickupView> presenterProvider;

  private final Provider<ActivityNavigator> locationProvider;

  public ConfirmPickupControllerFactory(Provider<ConfirmPickupModel> routerProvider,
      Provider<ConfirmPickupView> presenterProvider,
      Provider<ActivityNavigator> locationProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.locationProvider = locationProvider;
  }

  public static ConfirmPickupControllerFactory create(Provider<ConfirmPickupModel> routerProvider,
      Provider<ConfirmPickupView> presenterProvider,
      Provider<ActivityNavigator> locationProvider) {
    return new ConfirmPickupControllerFactory(routerProvider, presenterProvider, locationProvider);
  }

  @Override
  public ConfirmPickupPresenter get() {
    // Here the model comes first and the view second, the reverse of RideConfirmationPresenter's
    // order, so keep the provider order aligned with the ConfirmPickupPresenter constructor.
    return newInstance(routerProvider.get(), presenterProvider.get(), locationProvider.get());
  }

  public static ConfirmPickupPresenter newInstance(ConfirmPickupModel router,
      ConfirmPickupView presenter, ActivityNavigator activityNavigator) {
    return new ConfirmPickupPresenter(router, presenter, activityNavigator);
  }
}
