/*
 * Supplies a CivicInfoService from four inputs: a String, a Gson converter factory, an RxJava 3
 * call adapter factory and an OkHttpClient. create only stores the module and the four providers.
 * get() asks each provider once per call and forwards the results to the static provide, which
 * calls provideCivicInfoService and null-checks the service.
 */
package app.di;

import app.civicinfo.CivicInfoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory {
  private final NetworkModule component;
  private final Provider<String> nameProvider;
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider;
  private final Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider;
  private final Provider<okhttp3.OkHttpClient> serviceProvider;

  public ClientFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ClientFactory create(NetworkModule component, Provider<String> nameProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> configProvider, Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> settingsProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    return new ClientFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  /**
   * Can be called without a factory instance when the inputs are already at hand. The name slot is
   * typed only as String, so any String provider compiles there, and the caller of create decides
   * which one arrives.
   */
  public static CivicInfoService provide(NetworkModule instance, String name, retrofit2.converter.gson.GsonConverterFactory config,
      retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory settings, okhttp3.OkHttpClient service) {
    CivicInfoService civicInfoService = instance.provideCivicInfoService(name, config, settings, service);
    Preconditions.checkNotNullFromProvides(civicInfoService);
    return civicInfoService;
  }

  @Override
  public CivicInfoService get() {
    // Java evaluates these arguments left to right, so nameProvider runs before serviceProvider. A
    // provider that throws stops the call before provide runs, and nothing is stored between
    // calls.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
