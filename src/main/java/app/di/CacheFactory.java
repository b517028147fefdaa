package app.di;

import app.rider.RiderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory {
  private final NetworkModule component;
  private final Provider<nb.P_2> managerProvider;

  public CacheFactory(NetworkModule component, Provider<nb.P_2> managerProvider) {

    this.component = component;
    this.managerProvider = managerProvider;
  }

  public static CacheFactory create(NetworkModule component,
      Provider<nb.P_2> managerProvider) {
    return new CacheFactory(component, managerProvider);
  }

  /**
   * Supplies RiderApi via provideRiderService, built over whichever nb.P_2 the provider passed to
   * create yields. Nothing is cached here.
   */
  public static RiderApi provide(NetworkModule instance, nb.P_2 manager) {
    RiderApi api = instance.provideRiderService(manager);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public RiderApi get() {
    return provide(component, managerProvider.get());
  }
}
