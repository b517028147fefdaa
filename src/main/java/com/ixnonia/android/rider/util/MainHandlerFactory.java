package com.ixnonia.android.rider.util;

import dagger.internal.Factory;

/**
 * This class is responsible for creating MainHandler instances with their
 * appropriate dependencies.
 */
public final class MainHandlerFactory implements Factory {
  @Override
  public MainHandler get() {
    return newMainHandler();
  }

  public static MainHandlerFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Proxies {@link MainHandler#MainHandler()}.
   */
  public static MainHandler newMainHandler() {
    return new MainHandler();
  }

  /**
   * The factory has no dependencies, so one stateless instance is shared. get() still returns a
   * new MainHandler on each call.
   */
  public static final class InstanceHolder {
    private static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public static MainHandlerFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
