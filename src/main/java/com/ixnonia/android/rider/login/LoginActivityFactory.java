/*
 * Builds a fully wired LoginActivity for Dagger's Factory contract. get() constructs the activity
 * and hands it a NotificationPermissionSource through
 * BaseActivityMembersInjector.injectRepository. It then sets the login presenter. Both steps reuse
 * the same static injectors that member injection uses.
 */
package com.ixnonia.android.rider.login;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityFactory implements Factory<LoginActivity> {
  private final Provider<NotificationPermissionSource> sourcesProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityFactory(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.sourcesProvider = sourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static LoginActivityFactory create(
      Provider<NotificationPermissionSource> sourcesProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityFactory(sourcesProvider, presenterProvider);
  }

  /**
   * Plain constructor call with no injection; callers of this method must inject the members
   * themselves.
   */
  public static LoginActivity newInstance() {
    return new LoginActivity();
  }

  @Override
  public LoginActivity get() {
    // The base-class injector runs before the presenter is set, the same order
    // LoginActivityMembersInjector.injectMembers follows.
    LoginActivity instance = newInstance();
    BaseActivityMembersInjector.injectRepository(instance, sourcesProvider.get());
    LoginActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
