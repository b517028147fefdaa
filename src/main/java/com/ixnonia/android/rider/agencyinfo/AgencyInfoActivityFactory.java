/*
 * Creates an AgencyInfoActivity with its no-argument constructor and sets its presenter through
 * AgencyInfoActivityMembersInjector.injectViewModel. No base-class value is injected here.
 */
package com.ixnonia.android.rider.agencyinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyInfoActivityFactory implements Factory<AgencyInfoActivity> {
  private final Provider<AgencyInfoPresenter> presenterProvider;

  public AgencyInfoActivityFactory(Provider<AgencyInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AgencyInfoActivity get() {
    // The presenter provider is asked once per get(), after the activity exists.
    AgencyInfoActivity instance = newActivity();
    AgencyInfoActivityMembersInjector.injectViewModel(instance, presenterProvider.get());
    return instance;
  }

  public static AgencyInfoActivityFactory create(Provider<AgencyInfoPresenter> presenterProvider) {
    return new AgencyInfoActivityFactory(presenterProvider);
  }

  public static AgencyInfoActivity newActivity() {
    return new AgencyInfoActivity();
  }
}
