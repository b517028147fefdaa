package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
  private final NetworkModule component;
  private final Provider<String> nameProvider;
  private final Provider<pb.a_2> configProvider;
  private final Provider<ob.h_2> settingsProvider;
  private final Provider<E9.x_2> serviceProvider;

  public SessionManagerFactory(NetworkModule component, Provider<String> nameProvider,
      Provider<pb.a_2> configProvider, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SessionManagerFactory create(NetworkModule component,
      Provider<String> nameProvider, Provider<pb.a_2> configProvider,
      Provider<ob.h_2> settingsProvider, Provider<E9.x_2> serviceProvider) {
    return new SessionManagerFactory(component, nameProvider, configProvider, settingsProvider, serviceProvider);
  }

  /**
   * Builds the nb.P_2 from provideApiRetrofit with the four inputs forwarded in this order.
   * NetworkModule supplies several Strings, so the provider given to create decides which arrives
   * as name.
   */
  public static nb.P_2 provide(NetworkModule instance, String name, pb.a_2 config,
      ob.h_2 settings, E9.x_2 service) {
    nb.P_2 retrofit = instance.provideApiRetrofit(name, config, settings, service);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public nb.P_2 get() {
    // Each get() queries all four providers again and keeps nothing.
    return provide(component, nameProvider.get(), configProvider.get(), settingsProvider.get(), serviceProvider.get());
  }
}
