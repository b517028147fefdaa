/*
 * Builds TripPlanDao instances for dependency injection: get asks the provider for a serializer
 * and creates a new DAO on every call, while newInstance skips the provider and uses the
 * serializer it is given.
 */
package com.ixnonia.android.rider.db;

import di.DaggerFactory;
import json.JsonSerializer;

import javax.inject.Provider;

public final class TripPlanDaoFactory implements DaggerFactory {
  private final Provider<JsonSerializer> serializerProvider;

  public TripPlanDaoFactory(Provider<JsonSerializer> serializerProvider) {
    this.serializerProvider = serializerProvider;
  }

  @Override
  public TripPlanDao get() {
    return new TripPlanDao(serializerProvider.get());
  }

  public static TripPlanDaoFactory create(Provider<JsonSerializer> serializerProvider) {
    return new TripPlanDaoFactory(serializerProvider);
  }

  public static TripPlanDao newInstance(JsonSerializer serializer) {
    return new TripPlanDao(serializer);
  }
}
