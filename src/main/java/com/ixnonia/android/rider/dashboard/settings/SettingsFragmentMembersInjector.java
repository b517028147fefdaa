/*
 * Sets the settingsPresenter field of a SettingsFragment. injectMembers obtains a
 * SettingsPresenter from the provider on each call. The static injectPresenter does the assignment
 * for an instance supplied directly.
 */
package com.ixnonia.android.rider.dashboard.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragmentMembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsPresenter presenter) {
    // A plain field write, so a second injection replaces the earlier presenter.
    instance.settingsPresenter = presenter;
  }
}
