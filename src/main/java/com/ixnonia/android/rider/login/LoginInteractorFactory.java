/*
 * Assembles a LoginModel from four collaborators. get() asks each provider for a value and passes
 * the values, in a fixed order, to newInstance, which calls the LoginModel constructor. The static
 * create and newInstance methods let a component build either the factory or the model directly
 * without going through providers.
 */
package com.ixnonia.android.rider.login;

import com.ixnonia.android.rider.util.MessagingTokenProvider;
import com.ixnonia.android.rider.util.TokenManager;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.TranslocApi;

public final class LoginInteractorFactory implements Factory<LoginModel> {
  private final Provider<LoginUrlBuilder> dataSourceProvider;

  private final Provider<TokenManager> preferencesProvider;

  private final Provider<TranslocApi> clientProvider;

  private final Provider<MessagingTokenProvider> sessionManagerProvider;

  public LoginInteractorFactory(Provider<LoginUrlBuilder> dataSourceProvider,
      Provider<TokenManager> preferencesProvider, Provider<TranslocApi> clientProvider,
      Provider<MessagingTokenProvider> sessionManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static LoginInteractorFactory create(Provider<LoginUrlBuilder> dataSourceProvider,
      Provider<TokenManager> preferencesProvider, Provider<TranslocApi> clientProvider,
      Provider<MessagingTokenProvider> sessionManagerProvider) {
    return new LoginInteractorFactory(dataSourceProvider, preferencesProvider, clientProvider, sessionManagerProvider);
  }

  /**
   * Parameter order must match the LoginModel constructor: LoginUrlBuilder, TokenManager,
   * TranslocApi, then MessagingTokenProvider.
   */
  public static LoginModel newInstance(LoginUrlBuilder dataSource, TokenManager preferences,
      TranslocApi client, MessagingTokenProvider sessionManager) {
    return new LoginModel(dataSource, preferences, client, sessionManager);
  }

  @Override
  public LoginModel get() {
    // Each provider is queried once per call. Whether the model receives shared or fresh
    // collaborators depends on how those providers are bound.
    return newInstance(dataSourceProvider.get(), preferencesProvider.get(), clientProvider.get(), sessionManagerProvider.get());
  }
}
