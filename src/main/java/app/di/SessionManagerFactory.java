/*
 * Supplies a retrofit2.Retrofit from a String, a Gson converter factory, an RxJava 3 call adapter
 * factory and an OkHttpClient. It takes the same four inputs as ClientFactory, ConfigFactory and
 * SyncClientFactory but returns the Retrofit itself rather than a service. ManagerFactory yields
 * the same Retrofit type from only the adapter factory and the client.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
  private final NetworkModule component;
  private final Provider<String> nameProvider;
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider;
  private final Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider;
  /**
   * Expects the client type that ServiceFactory produces; this factory never configures the client
   * itself.
   */
  private final Provider<okhttp3.OkHttpClient> serviceProvider;

  public SessionManagerFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SessionManagerFactory create(NetworkModule component,
      Provider<String> nameProvider, Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider,
      Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider, Provider<okhttp3.OkHttpClient> serviceProvider) {
    return new SessionManagerFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  /**
   * Builds the retrofit2.Retrofit from provideApiRetrofit with the four inputs forwarded in this order.
   * NetworkModule supplies several Strings, so the provider given to create decides which arrives
   * as name.
   */
  public static retrofit2.Retrofit provide(NetworkModule instance, String name, retrofit2.converter.gson.GsonConverterFactory config,
      retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory settings, okhttp3.OkHttpClient service) {
    retrofit2.Retrofit retrofit = instance.provideApiRetrofit(name, config, settings, service);
    // Throws NullPointerException when provideApiRetrofit yields null, so a null Retrofit never
    // reaches the services built on it.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Arguments are evaluated left to right, so the String is fetched first and the client last.
    // Nothing is cached, so two get() calls mean two provideApiRetrofit calls, and a throwing
    // provider aborts the call before the module is reached.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
