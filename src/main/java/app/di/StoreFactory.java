/*
 * Supplies the com.google.gson.Gson returned by NetworkModule.provideGson, needing no providers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory {
  private final NetworkModule component;

  public StoreFactory(NetworkModule component) {

    this.component = component;
  }

  public static StoreFactory create(NetworkModule component) {
    return new StoreFactory(component);
  }

  public static com.google.gson.Gson provide(NetworkModule instance) {
    // Each get() calls provideGson again, and a null result throws NullPointerException here.
    com.google.gson.Gson gson = instance.provideGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  @Override
  public com.google.gson.Gson get() {
    return provide(component);
  }
}
