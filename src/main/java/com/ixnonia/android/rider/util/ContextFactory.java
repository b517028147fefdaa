/*
 * Supplies DistanceFormatter instances for injection: get() takes a Context from its provider and
 * builds a new formatter via newInstance. Callers can also use newInstance directly.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import di.DaggerFactory;

import javax.inject.Provider;

public final class ContextFactory implements DaggerFactory<DistanceFormatter> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DistanceFormatter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get().
   */
  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static DistanceFormatter newInstance(Context context) {
    return new DistanceFormatter(context);
  }
}
