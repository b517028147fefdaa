/*
 * Creates a NotificationDisplay from an Android Context, resolving the context provider on every
 * get() call, so each call returns a new NotificationDisplay. The output type matches the manager
 * argument of NotificationBuilderFactory.
 */
package com.ixnonia.android.rider.notifications;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationDisplay> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  /**
   * Builds directly from a context when no provider is involved.
   */
  public static NotificationDisplay newInstance(Context context) {
    return new NotificationDisplay(context);
  }

  @Override
  public NotificationDisplay get() {
    return newInstance(contextProvider.get());
  }
}
