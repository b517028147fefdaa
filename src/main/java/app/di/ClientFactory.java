package app.di;

import app.civicinfo.CivicInfoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory {
  private final NetworkModule component;
  private final Provider<String> nameProvider;
  private final Provider<pb.a_2> configProvider;
  private final Provider<ob.h_2> settingsProvider;
  private final Provider<E9.x_2> serviceProvider;

  public ClientFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<pb.a_2> configProvider, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ClientFactory create(NetworkModule component, Provider<String> nameProvider,
      Provider<pb.a_2> configProvider, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {
    return new ClientFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  /**
   * Arguments go to provideCivicInfoService in this order. NetworkModule supplies several String
   * values, so which one arrives as name depends on the provider given to create.
   */
  public static CivicInfoService provide(NetworkModule instance, String name, pb.a_2 config,
      ob.h_2 settings, E9.x_2 service) {
    CivicInfoService civicInfoService = instance.provideCivicInfoService(name, config, settings, service);
    Preconditions.checkNotNullFromProvides(civicInfoService);
    return civicInfoService;
  }

  @Override
  public CivicInfoService get() {
    // All four providers are queried again on each get(), so any reuse depends on how those
    // providers are scoped.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
