/*
 * Dagger factory that builds a new RecentAgencyAddressesSizeLimitCallback on every get() or
 * newInstance() call. create() returns the single instance held in SingletonHolder.
 */
package com.ixnonia.android.rider.room.callbacks;

import dagger.internal.Factory;

public final class RoomCallbackFactory implements Factory {
  @Override public RecentAgencyAddressesSizeLimitCallback get() {
    return newInstance();
  }

  public static RoomCallbackFactory create() {
    return SingletonHolder.getInstance();
  }

  public static RecentAgencyAddressesSizeLimitCallback newInstance() {
    return new RecentAgencyAddressesSizeLimitCallback();
  }

  public static final class SingletonHolder {
    private static final RoomCallbackFactory INSTANCE = new RoomCallbackFactory();

    public static RoomCallbackFactory getInstance() {
      return INSTANCE;
    }

    private SingletonHolder() {}
  }
}
