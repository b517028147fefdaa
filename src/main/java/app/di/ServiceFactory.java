package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  private final NetworkModule component;
  private final Provider<E9.c_2> preferencesProvider;
  private final Provider<E9.u_2> repositoryProvider;
  private final Provider<E9.u_2> cacheProvider;

  public ServiceFactory(NetworkModule component, Provider<E9.c_2> preferencesProvider,
      Provider<E9.u_2> repositoryProvider, Provider<E9.u_2> cacheProvider) {

    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ServiceFactory create(NetworkModule component,
      Provider<E9.c_2> preferencesProvider, Provider<E9.u_2> repositoryProvider,
      Provider<E9.u_2> cacheProvider) {
    return new ServiceFactory(component, preferencesProvider, repositoryProvider, cacheProvider);
  }

  /**
   * repository and cache share type E9.u_2, so swapping them here or in create still compiles.
   * Keep them in the order provideOkHttpClient expects. E9.c_2 is the type PreferencesFactory
   * yields.
   */
  public static E9.x_2 provide(NetworkModule instance, E9.c_2 preferences,
      E9.u_2 repository, E9.u_2 cache) {
    E9.x_2 client = instance.provideOkHttpClient(preferences, repository, cache);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public E9.x_2 get() {
    // All three providers are queried again on each get().
    return provide(component, preferencesProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }
}
