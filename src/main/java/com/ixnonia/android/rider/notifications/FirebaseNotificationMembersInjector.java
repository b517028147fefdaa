/*
 * Puts a NotificationHandler into an existing FirebaseNotificationService by writing its
 * notificationHandler field. injectMembers fetches the handler from the provider, and the static
 * injectDependency lets callers set the field without a provider.
 */
package com.ixnonia.android.rider.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseNotificationMembersInjector implements MembersInjector<FirebaseNotificationService> {
  private final Provider<NotificationHandler> dependencyProvider;

  public FirebaseNotificationMembersInjector(Provider<NotificationHandler> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<FirebaseNotificationService> create(
      Provider<NotificationHandler> dependencyProvider) {
    return new FirebaseNotificationMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(FirebaseNotificationService instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(FirebaseNotificationService instance,
      NotificationHandler dependency) {
    // This is a plain field assignment, so the service's notificationHandler field cannot be
    // private.
    instance.notificationHandler = dependency;
  }
}
