/*
 * Supplies an okhttp3.OkHttpClient from NetworkModule.provideOkHttpClient, given one okhttp3.Cache
 * and two okhttp3.Interceptor values. Its output is the client type that ClientFactory,
 * ConfigFactory, ManagerFactory, SessionManagerFactory and SyncClientFactory ask for.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  private final NetworkModule component;
  private final Provider<okhttp3.Cache> preferencesProvider;
  private final Provider<okhttp3.Interceptor> repositoryProvider;
  private final Provider<okhttp3.Interceptor> cacheProvider;

  public ServiceFactory(NetworkModule component, Provider<okhttp3.Cache> preferencesProvider,
      Provider<okhttp3.Interceptor> repositoryProvider, Provider<okhttp3.Interceptor> cacheProvider) {

    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ServiceFactory create(NetworkModule component,
      Provider<okhttp3.Cache> preferencesProvider, Provider<okhttp3.Interceptor> repositoryProvider,
      Provider<okhttp3.Interceptor> cacheProvider) {
    return new ServiceFactory(component, preferencesProvider, repositoryProvider, cacheProvider);
  }

  /**
   * repository and cache share type okhttp3.Interceptor, so swapping them here or in create still compiles.
   * Keep them in the order provideOkHttpClient expects. okhttp3.Cache is the type PreferencesFactory
   * yields.
   */
  public static okhttp3.OkHttpClient provide(NetworkModule instance, okhttp3.Cache preferences,
      okhttp3.Interceptor repository, okhttp3.Interceptor cache) {
    okhttp3.OkHttpClient client = instance.provideOkHttpClient(preferences, repository, cache);
    // Throws NullPointerException if the module returns null, so no dependent factory receives a
    // null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // All three providers are asked again on every call and none of their results are stored here.
    // Any sharing of the Cache or interceptors between clients must come from the providers
    // themselves.
    return provide(component, preferencesProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }
}
