/*
 * Supplies PlaceDao instances for dependency injection; every get or create call builds a fresh
 * PlaceDao, while the factory itself is a single instance created on first use of InstanceHolder.
 */
package com.ixnonia.android.rider.db;

import di.DaggerFactory;

public final class PlaceDaoFactory implements DaggerFactory {

  public static final class InstanceHolder {
    private static final PlaceDaoFactory INSTANCE = new PlaceDaoFactory();

    public static PlaceDaoFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }

  @Override
  public PlaceDao get() {
    return new PlaceDao();
  }

  public static PlaceDao create() {
    return new PlaceDao();
  }

  public static PlaceDaoFactory getInstance() {
    return InstanceHolder.instance();
  }
}
