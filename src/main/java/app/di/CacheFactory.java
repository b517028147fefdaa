/*
 * Supplies a RiderApi by passing a retrofit2.Retrofit from its provider into
 * NetworkModule.provideRiderService. Both get() and the static provide go this way; a factory
 * instance only stores the module and the provider.
 */
package app.di;

import app.rider.RiderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory {
  private final NetworkModule component;
  private final Provider<retrofit2.Retrofit> managerProvider;

  public CacheFactory(NetworkModule component, Provider<retrofit2.Retrofit> managerProvider) {

    this.component = component;
    this.managerProvider = managerProvider;
  }

  public static CacheFactory create(NetworkModule component,
      Provider<retrofit2.Retrofit> managerProvider) {
    return new CacheFactory(component, managerProvider);
  }

  /**
   * Supplies RiderApi via provideRiderService, built over whichever retrofit2.Retrofit the provider passed to
   * create yields. Nothing is cached here.
   */
  public static RiderApi provide(NetworkModule instance, retrofit2.Retrofit manager) {
    RiderApi api = instance.provideRiderService(manager);
    // Throws NullPointerException if the module returns null, so no consumer ever receives a null
    // RiderApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public RiderApi get() {
    return provide(component, managerProvider.get());
  }
}
