/*
 * Fills the mePresenter field of an already-built MeFragment. injectMembers resolves the provider
 * and passes the result to the static injectPresenter, which does the assignment.
 */
package com.ixnonia.android.rider.dashboard.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragmentMembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> presenterProvider;

  public MeFragmentMembersInjector(Provider<MePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(MeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> presenterProvider) {
    return new MeFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(MeFragment instance, MePresenter presenter) {
    // Overwrites any presenter already set; the field must stay visible within this package for
    // this assignment to compile.
    instance.mePresenter = presenter;
  }
}
