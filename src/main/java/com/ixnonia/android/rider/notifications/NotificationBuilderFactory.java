/*
 * Builds a NotificationHandler from an Android Context, a TranslocApi client, a TokenManager, a
 * NotificationDisplay and an ArrivalNotificationRepository. get() pulls one value from each
 * provider and forwards them through newInstance to the constructor, so each call yields a new
 * handler. FirebaseNotificationMembersInjector consumes a Provider<NotificationHandler>, the type
 * this factory implements.
 */
package com.ixnonia.android.rider.notifications;

import android.content.Context;

import com.ixnonia.android.rider.sources.ArrivalNotificationRepository;
import com.ixnonia.android.rider.util.TokenManager;
import dagger.internal.Factory;

import javax.inject.Provider;
import remote.TranslocApi;

public final class NotificationBuilderFactory implements Factory<NotificationHandler> {
  private final Provider<Context> contextProvider;

  /**
   * This TranslocApi is imported from the remote package, not the api package that
   * LoginInteractorFactory uses, so the two are different types.
   */
  private final Provider<TranslocApi> notificationProvider;

  private final Provider<TokenManager> preferencesProvider;

  private final Provider<NotificationDisplay> managerProvider;

  private final Provider<ArrivalNotificationRepository> apiProvider;

  public NotificationBuilderFactory(Provider<Context> contextProvider,
      Provider<TranslocApi> notificationProvider, Provider<TokenManager> preferencesProvider,
      Provider<NotificationDisplay> managerProvider,
      Provider<ArrivalNotificationRepository> apiProvider) {
    this.contextProvider = contextProvider;
    this.notificationProvider = notificationProvider;
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
  }

  public static NotificationBuilderFactory create(Provider<Context> contextProvider,
      Provider<TranslocApi> notificationProvider, Provider<TokenManager> preferencesProvider,
      Provider<NotificationDisplay> managerProvider,
      Provider<ArrivalNotificationRepository> apiProvider) {
    return new NotificationBuilderFactory(contextProvider, notificationProvider, preferencesProvider, managerProvider, apiProvider);
  }

  /**
   * Position decides wiring: notification carries the TranslocApi, manager the NotificationDisplay
   * and api the ArrivalNotificationRepository.
   */
  public static NotificationHandler newInstance(Context context, TranslocApi notification,
      TokenManager preferences, NotificationDisplay manager,
      ArrivalNotificationRepository api) {
    return new NotificationHandler(context, notification, preferences, manager, api);
  }

  @Override
  public NotificationHandler get() {
    return newInstance(contextProvider.get(), notificationProvider.get(), preferencesProvider.get(), managerProvider.get(), apiProvider.get());
  }
}
