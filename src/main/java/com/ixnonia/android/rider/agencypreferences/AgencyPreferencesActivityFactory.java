/*
 * Builds a fully injected AgencyPreferencesActivity: get() creates the activity with its
 * no-argument constructor, then sets the base-class field through BaseActivityMembersInjector and
 * the presenter through AgencyPreferencesActivityMembersInjector. The two providers are stored at
 * construction but are only asked for values inside get(), so the values are requested on every
 * get() call and not fixed when the factory is made.
 */
package com.ixnonia.android.rider.agencypreferences;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AgencyPreferencesActivityFactory implements DaggerFactory {
  private final Provider<NotificationPermissionSource> agencyProvider;

  private final Provider<AgencyPreferencesPresenter> presenterProvider;

  public AgencyPreferencesActivityFactory(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AgencyPreferencesPresenter> presenterProvider) {
    this.agencyProvider = agencyProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AgencyPreferencesActivity get() {
    // The instance must exist before either setter runs, because both write into its fields.
    AgencyPreferencesActivity instance = newInstance();
    BaseActivityMembersInjector.injectRepository(instance, agencyProvider.get());
    AgencyPreferencesActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static AgencyPreferencesActivityFactory create(
      Provider<NotificationPermissionSource> agencyProvider,
      Provider<AgencyPreferencesPresenter> presenterProvider) {
    return new AgencyPreferencesActivityFactory(agencyProvider, presenterProvider);
  }

  public static AgencyPreferencesActivity newInstance() {
    return new AgencyPreferencesActivity();
  }
}
