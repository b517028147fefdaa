package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory {
  private final NetworkModule component;
  private final Provider<ob.h_2> settingsProvider;
  private final Provider<E9.x_2> serviceProvider;

  public ManagerFactory(NetworkModule component, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {

    this.component = component;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ManagerFactory create(NetworkModule component, Provider<ob.h_2> settingsProvider,
      Provider<E9.x_2> serviceProvider) {
    return new ManagerFactory(component, settingsProvider, serviceProvider);
  }

  /**
   * Builds an nb.P_2 from provideSalesforceRetrofit. SessionManagerFactory yields the same type
   * from provideApiRetrofit, so consumers taking nb.P_2 depend on which factory their provider
   * wraps.
   */
  public static nb.P_2 provide(NetworkModule instance, ob.h_2 settings, E9.x_2 service) {
    nb.P_2 retrofit = instance.provideSalesforceRetrofit(settings, service);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public nb.P_2 get() {
    return provide(component, settingsProvider.get(), serviceProvider.get());
  }
}
