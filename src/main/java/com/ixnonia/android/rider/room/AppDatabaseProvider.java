/*
 * Dagger factory whose get() and newInstance() build a new RoomMigrations on each call, while
 * create() hands back the one shared factory that SingletonHolder creates the first time it is
 * used.
 */
package com.ixnonia.android.rider.room;

import dagger.internal.Factory;

/**
 * Factory that creates {@link RoomMigrations} instances.
 */
public final class AppDatabaseProvider implements Factory {
  @Override public RoomMigrations get() {
    return newInstance();
  }

  public static AppDatabaseProvider create() {
    return SingletonHolder.getInstance();
  }

  public static RoomMigrations newInstance() {
    return new RoomMigrations();
  }

  public static final class SingletonHolder {
    private static final AppDatabaseProvider INSTANCE = new AppDatabaseProvider();

    public static AppDatabaseProvider getInstance() {
      return INSTANCE;
    }

    private SingletonHolder() {}
  }
}
