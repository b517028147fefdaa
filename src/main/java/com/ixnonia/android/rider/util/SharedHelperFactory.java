/*
 * create hands out one shared factory from InstanceHolder, yet each get() still builds a new
 * MessagingTokenProvider, because only the factory is shared.
 */
package com.ixnonia.android.rider.util;

import di.DaggerFactory;

public final class SharedHelperFactory implements DaggerFactory<MessagingTokenProvider> {
  @Override
  public MessagingTokenProvider get() {
    return newInstance();
  }

  public static SharedHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MessagingTokenProvider newInstance() {
    return new MessagingTokenProvider();
  }

  /**
   * The JVM loads this holder on the first create call, so the single factory is built lazily and
   * once.
   */
  public static final class InstanceHolder {
    private static final SharedHelperFactory INSTANCE = new SharedHelperFactory();

    public static SharedHelperFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
