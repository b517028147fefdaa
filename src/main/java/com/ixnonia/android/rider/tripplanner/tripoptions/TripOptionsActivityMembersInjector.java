/*
 * Fills the injected fields of a TripOptionsActivity. injectMembers takes one value from each
 * provider when it is called. It passes the NotificationPermissionSource to
 * BaseActivityMembersInjector.injectRepository for the base-activity field, then writes the
 * presenter into tripOptionsPresenter.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripOptionsActivityMembersInjector implements MembersInjector<TripOptionsActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<TripOptionsPresenter> presenterProvider;

  public TripOptionsActivityMembersInjector(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<TripOptionsPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TripOptionsActivity> create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<TripOptionsPresenter> presenterProvider) {
    return new TripOptionsActivityMembersInjector(sourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TripOptionsActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so component code can set the field without an injector instance; the presenter is
   * written as given, null included.
   */
  public static void injectPresenter(
      TripOptionsActivity instance, TripOptionsPresenter presenter) {
    instance.tripOptionsPresenter = presenter;
  }
}
