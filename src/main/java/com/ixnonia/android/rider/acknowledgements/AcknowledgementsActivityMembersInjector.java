/*
 * Fills the injected values of an AcknowledgementsActivity that already exists. injectMembers
 * pulls a NotificationPermissionSource and an AcknowledgementsPresenter from its providers, then
 * passes them to the base-class injector and to injectPresenter, in that order.
 * AcknowledgementsActivityFactory also calls the static injectPresenter, so both paths write the
 * presenter the same way.
 */
package com.ixnonia.android.rider.acknowledgements;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgementsActivityMembersInjector implements MembersInjector<AcknowledgementsActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<AcknowledgementsPresenter> presenterProvider;

  public AcknowledgementsActivityMembersInjector(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AcknowledgementsPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AcknowledgementsActivity> create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<AcknowledgementsPresenter> presenterProvider) {
    return new AcknowledgementsActivityMembersInjector(sourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AcknowledgementsActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the activity's presenter field directly, so that field must stay reachable from this
   * package. A later call overwrites the presenter set by an earlier one.
   */
  public static void injectPresenter(AcknowledgementsActivity instance,
      AcknowledgementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
