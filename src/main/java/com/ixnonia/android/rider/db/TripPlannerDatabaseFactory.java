/*
 * Builds TripPlannerDatabase instances for dependency injection from providers of the application
 * context and the three DAOs. get pulls a fresh value from each provider and constructs a new
 * database helper on every call, while newInstance takes the dependencies directly.
 */
package com.ixnonia.android.rider.db;

import android.content.Context;

import di.DaggerFactory;

import javax.inject.Provider;

public final class TripPlannerDatabaseFactory implements DaggerFactory {
  private final Provider<Context> contextProvider;
  private final Provider<TripPlanDao> tripPlanDaoProvider;
  private final Provider<PlaceDao> placeDaoProvider;
  private final Provider<TripPlanLookupDao> lookupDaoProvider;

  public TripPlannerDatabaseFactory(
      Provider<Context> contextProvider,
      Provider<TripPlanDao> tripPlanDaoProvider,
      Provider<PlaceDao> placeDaoProvider,
      Provider<TripPlanLookupDao> lookupDaoProvider) {
    this.contextProvider = contextProvider;
    this.tripPlanDaoProvider = tripPlanDaoProvider;
    this.placeDaoProvider = placeDaoProvider;
    this.lookupDaoProvider = lookupDaoProvider;
  }

  @Override
  public TripPlannerDatabase get() {
    // Arguments follow the constructor's order: context, trip plan DAO, place DAO, lookup DAO.
    return new TripPlannerDatabase(
        contextProvider.get(),
        tripPlanDaoProvider.get(),
        placeDaoProvider.get(),
        lookupDaoProvider.get());
  }

  public static TripPlannerDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<TripPlanDao> tripPlanDaoProvider,
      Provider<PlaceDao> placeDaoProvider,
      Provider<TripPlanLookupDao> lookupDaoProvider) {
    // create only stores the providers; nothing is built until get is called.
    return new TripPlannerDatabaseFactory(
        contextProvider, tripPlanDaoProvider, placeDaoProvider, lookupDaoProvider);
  }

  public static TripPlannerDatabase newInstance(
      Context context,
      TripPlanDao tripPlanDao,
      PlaceDao placeDao,
      TripPlanLookupDao lookupDao) {
    return new TripPlannerDatabase(context, tripPlanDao, placeDao, lookupDao);
  }
}
