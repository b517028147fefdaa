/*
 * Dependency-free factory for PathDecoder: create returns the single instance kept in
 * InstanceHolder, while get() makes a new PathDecoder on every call.
 */
package com.ixnonia.android.rider.util;

import di.DaggerFactory;

public final class SharedInstanceFactory implements DaggerFactory<PathDecoder> {
  @Override
  public PathDecoder get() {
    return newInstance();
  }

  public static SharedInstanceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PathDecoder newInstance() {
    return new PathDecoder();
  }

  /**
   * JVM class loading builds INSTANCE once, on first access.
   */
  public static final class InstanceHolder {
    private static final SharedInstanceFactory INSTANCE = new SharedInstanceFactory();

    public static SharedInstanceFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
