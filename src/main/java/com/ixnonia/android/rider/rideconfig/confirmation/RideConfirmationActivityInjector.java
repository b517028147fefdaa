/*
 * Fills the injectable fields of a RideConfirmationActivity. The two providers are kept from
 * construction or from the static create shortcut. Each injectMembers call asks both providers for
 * a value, passes the NotificationPermissionSource to the shared BaseActivityMembersInjector, and
 * assigns the RideConfirmationPresenter through injectPresenter.
 */
package com.ixnonia.android.rider.rideconfig.confirmation;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideConfirmationActivityInjector implements MembersInjector<RideConfirmationActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<RideConfirmationPresenter> presenterProvider;

  public RideConfirmationActivityInjector(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<RideConfirmationPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RideConfirmationActivity> create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<RideConfirmationPresenter> presenterProvider) {
    return new RideConfirmationActivityInjector(sourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RideConfirmationActivity instance) {
    // Each call resolves the providers afresh, so two injected activities get the same or
    // different objects depending on how each provider is bound.
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RideConfirmationActivity instance, RideConfirmationPresenter presenter) {
    // This is a direct field write, so the presenter field must stay visible to this package;
    // making it private would break this injector.
    instance.presenter = presenter;
  }
}
