/*
 * Creates a NotificationChannelManager from an Android Context. get() asks the provider for the
 * context on each call and builds a new manager, and newInstance lets callers skip the provider.
 */
package com.ixnonia.android.rider.notifications;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterFactory implements Factory<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  public NotificationCenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationCenterFactory create(Provider<Context> contextProvider) {
    return new NotificationCenterFactory(contextProvider);
  }

  public static NotificationChannelManager newInstance(Context context) {
    return new NotificationChannelManager(context);
  }

  @Override
  public NotificationChannelManager get() {
    // No instance is cached here; any scoping is decided by the caller.
    return newInstance(contextProvider.get());
  }
}
