/*
 * Fills the injected fields of an UpdateCheckActivity. injectMembers draws a
 * NotificationPermissionSource and an UpdateCheckPresenter from their providers. It hands the
 * first to BaseActivityMembersInjector.injectRepository for the base-activity field, then writes
 * the presenter into the activity's presenter field.
 */
package com.ixnonia.android.rider.updatecheck;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCheckActivityMembersInjector implements MembersInjector<UpdateCheckActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<UpdateCheckPresenter> presenterProvider;

  public UpdateCheckActivityMembersInjector(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<UpdateCheckPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateCheckActivity> create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<UpdateCheckPresenter> presenterProvider) {
    return new UpdateCheckActivityMembersInjector(sourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpdateCheckActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so component code can assign the presenter without an injector instance; the value is
   * written as given, null included.
   */
  public static void injectPresenter(UpdateCheckActivity instance, UpdateCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
