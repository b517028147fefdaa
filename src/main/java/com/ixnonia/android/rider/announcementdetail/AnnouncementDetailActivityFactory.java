/*
 * Produces an AnnouncementDetailActivity with its dependencies in place. get() creates the
 * activity, sets its base-class field through BaseActivityMembersInjector, then sets the presenter
 * through AnnouncementDetailActivityMembersInjector.injectPresenter. The steps are the same as in
 * the agency preferences activity factory, with a different presenter type.
 */
package com.ixnonia.android.rider.announcementdetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AnnouncementDetailActivityFactory implements DaggerFactory {
  private final Provider<NotificationPermissionSource> agencyProvider;

  private final Provider<AnnouncementDetailPresenter> presenterProvider;

  public AnnouncementDetailActivityFactory(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AnnouncementDetailPresenter> presenterProvider) {
    this.agencyProvider = agencyProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AnnouncementDetailActivity get() {
    AnnouncementDetailActivity instance = newInstance();
    BaseActivityMembersInjector.injectRepository(instance, agencyProvider.get());
    AnnouncementDetailActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // The activity is returned only after both setters have run. If a provider throws before that,
    // the exception propagates and no activity is returned.
    return instance;
  }

  public static AnnouncementDetailActivityFactory create(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AnnouncementDetailPresenter> presenterProvider) {
    return new AnnouncementDetailActivityFactory(agencyProvider, presenterProvider);
  }

  public static AnnouncementDetailActivity newInstance() {
    return new AnnouncementDetailActivity();
  }
}
