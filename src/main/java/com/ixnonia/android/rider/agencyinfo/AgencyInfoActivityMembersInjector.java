/*
 * Sets the presenter on an existing AgencyInfoActivity. injectMembers takes one
 * AgencyInfoPresenter from its provider per call. The static injectViewModel, also used by
 * AgencyInfoActivityFactory, writes that presenter straight into the activity's presenter field
 * and replaces any earlier value.
 */
package com.ixnonia.android.rider.agencyinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencyInfoActivityMembersInjector implements MembersInjector<AgencyInfoActivity> {
  private final Provider<AgencyInfoPresenter> presenterProvider;

  public AgencyInfoActivityMembersInjector(Provider<AgencyInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgencyInfoActivity> create(
      Provider<AgencyInfoPresenter> presenterProvider) {
    return new AgencyInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgencyInfoActivity instance) {
    injectViewModel(instance, presenterProvider.get());
  }

  public static void injectViewModel(AgencyInfoActivity instance, AgencyInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
