/*
 * Fills the injectable fields of a ConfirmPickupActivity. injectMembers resolves both providers on
 * each call, hands the NotificationPermissionSource to the shared
 * BaseActivityMembersInjector.injectRepository, and then stores the ConfirmPickupPresenter through
 * injectController.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPickupActivityInjector implements MembersInjector<ConfirmPickupActivity> {
  private final Provider<NotificationPermissionSource> rideSourcesProvider;

  private final Provider<ConfirmPickupPresenter> controllerProvider;

  public ConfirmPickupActivityInjector(
      Provider<NotificationPermissionSource> rideSourcesProvider,
      Provider<ConfirmPickupPresenter> controllerProvider) {
    this.rideSourcesProvider = rideSourcesProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ConfirmPickupActivity> create(
      Provider<NotificationPermissionSource> rideSourcesProvider,
      Provider<ConfirmPickupPresenter> controllerProvider) {
    return new ConfirmPickupActivityInjector(rideSourcesProvider, controllerProvider);
  }

  @Override
  public void injectMembers(ConfirmPickupActivity instance) {
    // Repository injection happens first, and both values come from new provider calls each time
    // an activity is injected.
    BaseActivityMembersInjector.injectRepository(instance, rideSourcesProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ConfirmPickupActivity instance,
      ConfirmPickupPresenter controller) {
    // This writes the presenter field directly, so that field must remain accessible from this
    // package; a private field would not compile here.
    instance.presenter = controller;
  }
}
