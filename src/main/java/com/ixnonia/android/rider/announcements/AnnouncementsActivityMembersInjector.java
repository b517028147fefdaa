/*
 * Fills in the two injected fields of an announcements activity: the notification-permission
 * source it shares with every presenter activity, and its announcements presenter. injectMembers
 * takes one value from each provider per call. It sets the base field through
 * BaseActivityMembersInjector's static setter, so that field goes through the same path as for any
 * PresenterActivity, and then sets the presenter.
 */
package com.ixnonia.android.rider.announcements;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementsActivityMembersInjector implements MembersInjector<AnnouncementsActivity> {
  private final Provider<NotificationPermissionSource> dataSource;

  private final Provider<AnnouncementsPresenter> presenter;

  public static MembersInjector<AnnouncementsActivity> create(
      Provider<NotificationPermissionSource> dataSource, Provider<AnnouncementsPresenter> presenter) {
    return new AnnouncementsActivityMembersInjector(dataSource, presenter);
  }

  public static void injectPresenter(AnnouncementsActivity instance,
      AnnouncementsPresenter presenter) {
    // Plain field assignment, so a second call replaces the earlier presenter.
    instance.announcementsPresenter = presenter;
  }

  @Override
  public void injectMembers(AnnouncementsActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, dataSource.get());
    injectPresenter(instance, presenter.get());
  }

  public AnnouncementsActivityMembersInjector(Provider<NotificationPermissionSource> dataSource,
      Provider<AnnouncementsPresenter> presenter) {
    this.dataSource = dataSource;
    this.presenter = presenter;
  }
}
