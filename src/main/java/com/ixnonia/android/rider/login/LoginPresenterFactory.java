/*
 * Wires a LoginPresenter from five dependencies: the LoginModel, the LoginView, an
 * ActivityNavigator, an AuthCookieStore and a NotificationPermissionRequester. get() resolves each
 * provider once per call and passes the values, in constructor order, through newInstance, so
 * every get() builds a new presenter. LoginActivityFactory and LoginActivityMembersInjector take a
 * Provider<LoginPresenter>, which is the type this factory implements.
 */
package com.ixnonia.android.rider.login;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AuthCookieStore;
import com.ixnonia.android.rider.util.NotificationPermissionRequester;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginModel> interactorProvider;

  private final Provider<LoginView> navigatorProvider;

  private final Provider<ActivityNavigator> preferencesProvider;

  private final Provider<AuthCookieStore> resourceProvider;

  private final Provider<NotificationPermissionRequester> storageProvider;

  public LoginPresenterFactory(Provider<LoginModel> interactorProvider,
      Provider<LoginView> navigatorProvider, Provider<ActivityNavigator> preferencesProvider,
      Provider<AuthCookieStore> resourceProvider,
      Provider<NotificationPermissionRequester> storageProvider) {
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
    this.storageProvider = storageProvider;
  }

  public static LoginPresenterFactory create(Provider<LoginModel> interactorProvider,
      Provider<LoginView> navigatorProvider, Provider<ActivityNavigator> preferencesProvider,
      Provider<AuthCookieStore> resourceProvider,
      Provider<NotificationPermissionRequester> storageProvider) {
    return new LoginPresenterFactory(interactorProvider, navigatorProvider, preferencesProvider, resourceProvider, storageProvider);
  }

  /**
   * Wiring is decided by position and type, not by name: preferences carries the
   * ActivityNavigator, resource the AuthCookieStore and storage the
   * NotificationPermissionRequester.
   */
  public static LoginPresenter newInstance(LoginModel interactor, LoginView navigator,
      ActivityNavigator preferences, AuthCookieStore resource,
      NotificationPermissionRequester storage) {
    return new LoginPresenter(interactor, navigator, preferences, resource, storage);
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates arguments left to right, so the model provider runs before the view provider
    // and the rest follow in order.
    return newInstance(interactorProvider.get(), navigatorProvider.get(), preferencesProvider.get(), resourceProvider.get(), storageProvider.get());
  }
}
