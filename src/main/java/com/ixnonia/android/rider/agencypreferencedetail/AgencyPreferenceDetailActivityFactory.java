/*
 * Creates an AgencyPreferenceDetailActivity with its no-argument constructor and fills its two
 * injected values before returning it. The NotificationPermissionSource goes in first through
 * BaseActivityMembersInjector, then the AgencyPreferenceDetailPresenter through
 * AgencyPreferenceDetailActivityMembersInjector. Each get() yields a new activity.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyPreferenceDetailActivityFactory implements Factory<AgencyPreferenceDetailActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<AgencyPreferenceDetailPresenter> presenterProvider;

  public AgencyPreferenceDetailActivityFactory(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AgencyPreferenceDetailPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AgencyPreferenceDetailActivity get() {
    AgencyPreferenceDetailActivity instance = newActivity();
    // Base-class injection comes first, matching injectMembers, so an activity built here ends in
    // the same state as one filled by the members injector.
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    AgencyPreferenceDetailActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static AgencyPreferenceDetailActivityFactory create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AgencyPreferenceDetailPresenter> presenterProvider) {
    return new AgencyPreferenceDetailActivityFactory(sourcesProvider, presenterProvider);
  }

  /**
   * Only constructs the activity; it has no source or presenter until the injector calls run.
   */
  public static AgencyPreferenceDetailActivity newActivity() {
    return new AgencyPreferenceDetailActivity();
  }
}
