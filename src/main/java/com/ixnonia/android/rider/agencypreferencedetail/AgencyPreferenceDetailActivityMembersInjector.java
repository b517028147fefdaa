/*
 * Fills the injected values of an existing AgencyPreferenceDetailActivity. injectMembers asks each
 * provider once per call and passes the NotificationPermissionSource to the base-class injector,
 * then the presenter to injectPresenter. AgencyPreferenceDetailActivityFactory also calls the
 * static injectPresenter, so both paths set the presenter the same way.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencyPreferenceDetailActivityMembersInjector implements MembersInjector<AgencyPreferenceDetailActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<AgencyPreferenceDetailPresenter> presenterProvider;

  public AgencyPreferenceDetailActivityMembersInjector(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AgencyPreferenceDetailPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgencyPreferenceDetailActivity> create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AgencyPreferenceDetailPresenter> presenterProvider) {
    return new AgencyPreferenceDetailActivityMembersInjector(sourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgencyPreferenceDetailActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the activity's presenter field directly, so the field must stay visible within this
   * package. Calling it again replaces the earlier presenter.
   */
  public static void injectPresenter(AgencyPreferenceDetailActivity instance,
      AgencyPreferenceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
