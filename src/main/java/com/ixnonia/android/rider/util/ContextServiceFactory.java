/*
 * Supplies DrawableUtils instances for injection: each get() resolves a Context and builds a fresh
 * DrawableUtils through newInstance, so no instance is cached here.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import di.DaggerFactory;

import javax.inject.Provider;

public final class ContextServiceFactory implements DaggerFactory<DrawableUtils> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawableUtils get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only stores the provider, so the Context is looked up again at each get().
   */
  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static DrawableUtils newInstance(Context context) {
    return new DrawableUtils(context);
  }
}
