/*
 * Supplies a HermesApi through NetworkModule.provideHermesService from a String, a Gson converter
 * factory, an RxJava 3 call adapter factory and an OkHttpClient. The module and the four providers
 * are fixed by create. Each get() resolves them again and passes them to the static provide, which
 * null-checks the result.
 */
package app.di;

import app.hermes.HermesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncClientFactory implements Factory {
  private final NetworkModule component;
  /**
   * DefaultStringFactory, NamedStringFactory and StringFactory all yield String, so any of them
   * compiles here. The caller of create decides which String the service is built with.
   */
  private final Provider<String> nameProvider;
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider;
  private final Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider;
  private final Provider<okhttp3.OkHttpClient> serviceProvider;

  public SyncClientFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SyncClientFactory create(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    return new SyncClientFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  public static HermesApi provide(NetworkModule instance, String name, retrofit2.converter.gson.GsonConverterFactory config,
      retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory settings, okhttp3.OkHttpClient service) {
    HermesApi api = instance.provideHermesService(name, config, settings, service);
    // Throws NullPointerException on a null result, so injected HermesApi values are never null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public HermesApi get() {
    // Providers run left to right, nameProvider first. Nothing is stored between calls, so each
    // get() asks provideHermesService for another service.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
