/*
 * Fills the injected fields of a RideHistoryActivity, in the same way as the ride-detail injector.
 * Each injectMembers call takes one NotificationPermissionSource and one RideHistoryPresenter from
 * its providers and writes them in.
 */
package com.ixnonia.android.rider.ridehistory;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideHistoryActivityInjector implements MembersInjector<RideHistoryActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  private final Provider<RideHistoryPresenter> presenterProvider;

  public RideHistoryActivityInjector(Provider<NotificationPermissionSource> sourceProvider,
      Provider<RideHistoryPresenter> presenterProvider) {
    this.sourceProvider = sourceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideHistoryActivity instance) {
    // The base-activity member goes in first through BaseActivityMembersInjector, then the
    // presenter. Both providers are asked again on every call.
    BaseActivityMembersInjector.injectRepository(instance, sourceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RideHistoryActivity> create(
      Provider<NotificationPermissionSource> sourceProvider,
      Provider<RideHistoryPresenter> presenterProvider) {
    return new RideHistoryActivityInjector(sourceProvider, presenterProvider);
  }

  public static void injectPresenter(RideHistoryActivity instance,
      RideHistoryPresenter presenter) {
    // This is a plain field assignment, so presenter must be visible from this package. A null
    // presenter is stored unchanged.
    instance.presenter = presenter;
  }
}
