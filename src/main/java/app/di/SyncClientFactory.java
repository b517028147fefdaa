package app.di;

import app.hermes.HermesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncClientFactory implements Factory {
  private final NetworkModule component;
  private final Provider<String> nameProvider;
  private final Provider<pb.a_2> configProvider;
  private final Provider<ob.h_2> settingsProvider;
  private final Provider<E9.x_2> serviceProvider;

  public SyncClientFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<pb.a_2> configProvider, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SyncClientFactory create(NetworkModule component, Provider<String> nameProvider,
      Provider<pb.a_2> configProvider, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {
    return new SyncClientFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  /**
   * Arguments go to provideHermesService in this order. Several String bindings come from
   * NetworkModule, so the provider given to create decides which one arrives as name.
   */
  public static HermesApi provide(NetworkModule instance, String name, pb.a_2 config,
      ob.h_2 settings, E9.x_2 service) {
    HermesApi api = instance.provideHermesService(name, config, settings, service);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public HermesApi get() {
    // Every get() queries all four providers again; this factory holds no instance of its own.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
