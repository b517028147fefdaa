/*
 * Sets the notification-permission source on any presenter activity. injectMembers draws a value
 * from its provider on each call. The static injectRepository lets other injectors, such as the
 * announcements activity's, set the same field without holding a provider of their own.
 */
package com.ixnonia.android.rider.base;

import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<PresenterActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  public static MembersInjector<PresenterActivity> create(
      Provider<NotificationPermissionSource> sourceProvider) {
    return new BaseActivityMembersInjector(sourceProvider);
  }

  public static void injectRepository(PresenterActivity instance,
      NotificationPermissionSource repository) {
    instance.notificationPermissionSource = repository;
  }

  @Override
  public void injectMembers(PresenterActivity instance) {
    injectRepository(instance, sourceProvider.get());
  }

  public BaseActivityMembersInjector(Provider<NotificationPermissionSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }
}
