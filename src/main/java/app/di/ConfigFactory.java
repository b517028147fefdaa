/*
 * Builds a StorageService through NetworkModule.provideStorageService from a String, a Gson
 * converter factory, an RxJava 3 call adapter factory and an OkHttpClient. The module and the four
 * providers are fixed at construction. Every get() resolves all four again and hands them to the
 * static provide.
 */
package app.di;

import app.storage.StorageService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigFactory implements Factory {
  private final NetworkModule component;
  private final Provider<String> nameProvider;
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider;
  private final Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider;
  private final Provider<okhttp3.OkHttpClient> serviceProvider;

  public ConfigFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ConfigFactory create(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    return new ConfigFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  /**
   * The argument order must match provideStorageService. The converter, adapter and client types
   * are all distinct, so only the String slot can be fed by the wrong provider without a compile
   * error.
   */
  public static StorageService provide(NetworkModule instance, String name, retrofit2.converter.gson.GsonConverterFactory config,
      retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory settings, okhttp3.OkHttpClient service) {
    StorageService storageService = instance.provideStorageService(name, config, settings, service);
    Preconditions.checkNotNullFromProvides(storageService);
    return storageService;
  }

  @Override
  public StorageService get() {
    // This factory keeps no result, so two get() calls make two calls to provideStorageService.
    // Any reuse has to come from a scope around this factory or from the module.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
