/*
 * Creates a new SelectedRouteIdSource with no dependencies on each get(), while create() always
 * returns the same factory.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

public final class LocationServiceFactory implements DaggerFactory<SelectedRouteIdSource> {
  
  @Override
  public SelectedRouteIdSource get() {
    return newInstance();
  }

  public static LocationServiceFactory create() {
    return Holder.instance();
  }

  public static SelectedRouteIdSource newInstance() {
    return new SelectedRouteIdSource();
  }

  public static final class Holder {
    
    /**
     * Initialized on first use of Holder, and the JVM runs that class initialization only once.
     */
    private static final LocationServiceFactory INSTANCE = new LocationServiceFactory();

    public static LocationServiceFactory instance() {
      return INSTANCE;
    }

    private Holder() {
    }
  }
}
