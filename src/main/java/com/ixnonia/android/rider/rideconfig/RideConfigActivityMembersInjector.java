/*
 * Injects a RideConfigActivity in two steps. A NotificationPermissionSource goes to
 * BaseActivityMembersInjector.injectRepository, then a RideConfigPresenter goes into the
 * activity's presenter field through injectState. The providers are stored at construction and
 * called only inside injectMembers, once each per call.
 */
package com.ixnonia.android.rider.rideconfig;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideConfigActivityMembersInjector implements MembersInjector<RideConfigActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  private final Provider<RideConfigPresenter> stateProvider;

  public RideConfigActivityMembersInjector(Provider<NotificationPermissionSource> sourceProvider,
      Provider<RideConfigPresenter> stateProvider) {
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<RideConfigActivity> create(
      Provider<NotificationPermissionSource> sourceProvider,
      Provider<RideConfigPresenter> stateProvider) {
     return new RideConfigActivityMembersInjector(sourceProvider, stateProvider);
  }

  @Override
  public void injectMembers(RideConfigActivity instance) {
    // The source is injected before the presenter. Calling injectMembers twice fetches from both
    // providers again and overwrites presenter with the new value.
    BaseActivityMembersInjector.injectRepository(instance, sourceProvider.get());
    injectState(instance, stateProvider.get());
  }

  /**
   * Writes presenter directly, so that field must remain visible within this package.
   */
  public static void injectState(RideConfigActivity instance, RideConfigPresenter state) {
    instance.presenter = state;
  }
}
