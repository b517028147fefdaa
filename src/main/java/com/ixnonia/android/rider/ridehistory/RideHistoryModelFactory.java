/*
 * Supplies RideHistoryAdapter objects, which take no dependencies. One stateless factory instance
 * therefore serves all callers.
 */
package com.ixnonia.android.rider.ridehistory;

import di.DaggerFactory;

public final class RideHistoryModelFactory implements DaggerFactory<RideHistoryAdapter> {
  @Override
  public RideHistoryAdapter get() {
    // Each call builds a new adapter; only the factory itself is shared.
    return newInstance();
  }

  public static RideHistoryModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RideHistoryAdapter newInstance() {
    return new RideHistoryAdapter();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this once, on first use of InstanceHolder, even when several threads
     * reach it at the same time.
     */
    private static final RideHistoryModelFactory INSTANCE = new RideHistoryModelFactory();

    public static RideHistoryModelFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
