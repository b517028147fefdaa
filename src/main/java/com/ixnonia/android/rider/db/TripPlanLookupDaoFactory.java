/*
 * Supplies TripPlanLookupDao instances for dependency injection; get and create each build a new
 * DAO, and the factory itself is one shared instance created on first use of InstanceHolder.
 */
package com.ixnonia.android.rider.db;

import di.DaggerFactory;

public final class TripPlanLookupDaoFactory implements DaggerFactory {

  public static final class InstanceHolder {
    private static final TripPlanLookupDaoFactory INSTANCE = new TripPlanLookupDaoFactory();

    public static TripPlanLookupDaoFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }

  @Override
  public TripPlanLookupDao get() {
    return new TripPlanLookupDao();
  }

  public static TripPlanLookupDao create() {
    return new TripPlanLookupDao();
  }

  public static TripPlanLookupDaoFactory getInstance() {
    return InstanceHolder.instance();
  }
}
