/*
 * Sets the dependencies on an AnnouncementDetailActivity that already exists. injectMembers takes
 * one value from each provider and passes them to the base-class setter and to injectPresenter.
 * The activity factory also calls injectPresenter directly, so this static method serves both
 * creation paths.
 */
package com.ixnonia.android.rider.announcementdetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementDetailActivityMembersInjector implements MembersInjector<AnnouncementDetailActivity> {
  private final Provider<NotificationPermissionSource> agencyProvider;

  private final Provider<AnnouncementDetailPresenter> presenterProvider;

  public AnnouncementDetailActivityMembersInjector(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AnnouncementDetailPresenter> presenterProvider) {
    this.agencyProvider = agencyProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnnouncementDetailActivity> create(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AnnouncementDetailPresenter> presenterProvider) {
    return new AnnouncementDetailActivityMembersInjector(agencyProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementDetailActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, agencyProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AnnouncementDetailActivity instance, AnnouncementDetailPresenter presenter) {
    // The presenter is stored in the field detailPresenter. That field must stay visible to this
    // package under this name, or this assignment will not compile.
    instance.detailPresenter = presenter;
  }
}
