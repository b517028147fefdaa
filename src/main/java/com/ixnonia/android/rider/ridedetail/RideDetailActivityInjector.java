/*
 * Fills the injected fields of a RideDetailActivity. Each injectMembers call takes one
 * NotificationPermissionSource and one RideDetailPresenter from its two providers and writes them
 * into the activity. The presenter is the one built by RideDetailPresenterFactory.
 */
package com.ixnonia.android.rider.ridedetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideDetailActivityInjector implements MembersInjector<RideDetailActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  private final Provider<RideDetailPresenter> presenterProvider;

  public RideDetailActivityInjector(Provider<NotificationPermissionSource> sourceProvider,
      Provider<RideDetailPresenter> presenterProvider) {
    this.sourceProvider = sourceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideDetailActivity instance) {
    // The base-activity member is set first through BaseActivityMembersInjector, then the
    // presenter. Both providers are asked again on every call, so their bindings decide whether
    // the values are shared or fresh.
    BaseActivityMembersInjector.injectRepository(instance, sourceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RideDetailActivity> create(
      Provider<NotificationPermissionSource> sourceProvider,
      Provider<RideDetailPresenter> presenterProvider) {
    return new RideDetailActivityInjector(sourceProvider, presenterProvider);
  }

  public static void injectPresenter(RideDetailActivity instance, RideDetailPresenter presenter) {
    // This is a direct field write, so presenter must be visible from this package. A null
    // presenter is stored as it is.
    instance.presenter = presenter;
  }
}
