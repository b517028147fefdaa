/*
 * Builds an AcknowledgementsActivity with its no-argument constructor, then sets two injected
 * values on it: the NotificationPermissionSource through BaseActivityMembersInjector and the
 * AcknowledgementsPresenter through AcknowledgementsActivityMembersInjector. Each get() call makes
 * a new activity and pulls one value from each provider.
 */
package com.ixnonia.android.rider.acknowledgements;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcknowledgementsActivityFactory implements Factory<AcknowledgementsActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<AcknowledgementsPresenter> presenterProvider;

  public AcknowledgementsActivityFactory(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AcknowledgementsPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AcknowledgementsActivity get() {
    AcknowledgementsActivity instance = newActivity();
    // The base-class value is set before the presenter. injectMembers uses the same order, so an
    // activity built here ends in the same state as one filled by the members injector.
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    AcknowledgementsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static AcknowledgementsActivityFactory create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AcknowledgementsPresenter> presenterProvider) {
    return new AcknowledgementsActivityFactory(sourcesProvider, presenterProvider);
  }

  public static AcknowledgementsActivity newActivity() {
    return new AcknowledgementsActivity();
  }
}
