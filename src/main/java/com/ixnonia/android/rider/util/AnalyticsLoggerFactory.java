/*
 * create always returns the one shared factory held by InstanceHolder, since the factory needs no
 * dependencies. get still builds a new AnalyticsLogger each time.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;

/**
 * This class is responsible for creating AnalyticsLogger instances with their
 * appropriate dependencies.
 */
public final class AnalyticsLoggerFactory implements Factory {
  @Override
  public AnalyticsLogger get() {
    return newAnalyticsLogger();
  }

  public static AnalyticsLoggerFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Proxies {@link AnalyticsLogger#AnalyticsLogger()}.
   */
  public static AnalyticsLogger newAnalyticsLogger() {
    return new AnalyticsLogger();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does once and thread-safely on
     * the first getInstance call.
     */
    private static final AnalyticsLoggerFactory INSTANCE = new AnalyticsLoggerFactory();

    public static AnalyticsLoggerFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
