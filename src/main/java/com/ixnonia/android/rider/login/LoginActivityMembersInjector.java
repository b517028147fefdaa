/*
 * Wires an already constructed LoginActivity. injectMembers takes one value from each provider and
 * passes the NotificationPermissionSource to the base-class injector, then sets the presenter. An
 * activity created elsewhere gets the same wiring as one built by LoginActivityFactory.get().
 */
package com.ixnonia.android.rider.login;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(sourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base-class step comes before the presenter, mirroring the factory's order.
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
