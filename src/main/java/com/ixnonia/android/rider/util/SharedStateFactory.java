/*
 * Dependency-free factory for PolylineDecoder: every create call returns the same factory from
 * InstanceHolder, and every get() creates a separate PolylineDecoder.
 */
package com.ixnonia.android.rider.util;

import di.DaggerFactory;

public final class SharedStateFactory implements DaggerFactory<PolylineDecoder> {
  @Override
  public PolylineDecoder get() {
    return newInstance();
  }

  public static SharedStateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PolylineDecoder newInstance() {
    return new PolylineDecoder();
  }

  /**
   * INSTANCE is created when this holder is first used, once per class loader.
   */
  public static final class InstanceHolder {
    private static final SharedStateFactory INSTANCE = new SharedStateFactory();

    public static SharedStateFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
