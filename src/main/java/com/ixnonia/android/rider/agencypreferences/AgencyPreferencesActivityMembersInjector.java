/*
 * Sets the dependency fields of an AgencyPreferencesActivity that has already been created
 * elsewhere. injectMembers takes one value from each provider and passes them to the static
 * setters. AgencyPreferencesActivityFactory calls injectPresenter directly, so the presenter is
 * set the same way on both creation paths.
 */
package com.ixnonia.android.rider.agencypreferences;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencyPreferencesActivityMembersInjector implements MembersInjector<AgencyPreferencesActivity> {
  private final Provider<NotificationPermissionSource> agencyProvider;

  private final Provider<AgencyPreferencesPresenter> presenterProvider;

  public AgencyPreferencesActivityMembersInjector(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AgencyPreferencesPresenter> presenterProvider) {
    this.agencyProvider = agencyProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgencyPreferencesActivity> create(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AgencyPreferencesPresenter> presenterProvider) {
    return new AgencyPreferencesActivityMembersInjector(agencyProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgencyPreferencesActivity instance) {
    // Each provider is read once per call, so injecting the same activity twice overwrites both
    // fields with whatever the providers return the second time.
    BaseActivityMembersInjector.injectRepository(instance, agencyProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes presenter directly, so that field must stay visible to this package. Renaming it or
   * making it private breaks this method.
   */
  public static void injectPresenter(
      AgencyPreferencesActivity instance, AgencyPreferencesPresenter presenter) {
    instance.presenter = presenter;
  }
}
