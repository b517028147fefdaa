/*
 * Fills the onDemandPresenter field of an existing OnDemandFragment. injectMembers resolves the
 * presenter provider and hands the result to the static injectPresenter, which does the
 * assignment.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnDemandFragmentMembersInjector implements MembersInjector<OnDemandFragment> {
  private final Provider<OnDemandPresenter> presenterProvider;

  public OnDemandFragmentMembersInjector(Provider<OnDemandPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(OnDemandFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OnDemandFragment> create(
      Provider<OnDemandPresenter> presenterProvider) {
    return new OnDemandFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(OnDemandFragment instance, OnDemandPresenter presenter) {
    // Replaces any presenter already assigned, so calling injectMembers again installs a fresh
    // provider result.
    instance.onDemandPresenter = presenter;
  }
}
