/*
 * Dagger factory that creates a new RecentPlacesCleanupCallback for each get() or newInstance()
 * call. create() always returns the single factory stored in SingletonHolder.
 */
package com.ixnonia.android.rider.room.callbacks;

import dagger.internal.Factory;

public final class SeedCallbackFactory implements Factory {
  @Override public RecentPlacesCleanupCallback get() {
    return newInstance();
  }

  public static SeedCallbackFactory create() {
    return SingletonHolder.getInstance();
  }

  public static RecentPlacesCleanupCallback newInstance() {
    return new RecentPlacesCleanupCallback();
  }

  public static final class SingletonHolder {
    private static final SeedCallbackFactory INSTANCE = new SeedCallbackFactory();

    public static SeedCallbackFactory getInstance() {
      return INSTANCE;
    }

    private SingletonHolder() {}
  }
}
