/*
 * Supplies RemoteConfigRepository instances for injection: get() resolves a RemoteConfigClient and
 * builds a new repository from it via newInstance.
 */
package com.ixnonia.android.rider.util;

import config.RemoteConfigClient;

import di.DaggerFactory;

import javax.inject.Provider;

public final class TaskHandlerFactory implements DaggerFactory<RemoteConfigRepository> {
  private final Provider<RemoteConfigClient> sourceProvider;

  public TaskHandlerFactory(Provider<RemoteConfigClient> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * create only stores the provider; the client is fetched on each get().
   */
  public static TaskHandlerFactory create(Provider<RemoteConfigClient> sourceProvider) {
    return new TaskHandlerFactory(sourceProvider);
  }

  public static RemoteConfigRepository newInstance(RemoteConfigClient source) {
    return new RemoteConfigRepository(source);
  }
}
