/*
 * Supplies a retrofit2.Retrofit built by NetworkModule from an RxJava 3 call adapter factory and
 * an OkHttpClient. Unlike SessionManagerFactory, it takes no String or Gson converter input. get()
 * fetches both inputs fresh from their providers and routes them through the static provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory {
  private final NetworkModule component;
  private final Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider;
  private final Provider<okhttp3.OkHttpClient> serviceProvider;

  public ManagerFactory(NetworkModule component, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {

    this.component = component;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ManagerFactory create(NetworkModule component, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    return new ManagerFactory(component, settingsProvider, serviceProvider);
  }

  /**
   * Builds an retrofit2.Retrofit from provideSalesforceRetrofit. SessionManagerFactory yields the same type
   * from provideApiRetrofit, so consumers taking retrofit2.Retrofit depend on which factory their provider
   * wraps.
   */
  public static retrofit2.Retrofit provide(NetworkModule instance, retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory settings, okhttp3.OkHttpClient service) {
    retrofit2.Retrofit retrofit = instance.provideSalesforceRetrofit(settings, service);
    // Throws NullPointerException if the module hands back null, so a Retrofit from this factory
    // is never null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The factory stores nothing, so each get() means another call into NetworkModule. Sharing one
    // Retrofit between consumers depends on a scope or wrapper around this factory.
    return provide(component, settingsProvider.get(), serviceProvider.get());
  }
}
