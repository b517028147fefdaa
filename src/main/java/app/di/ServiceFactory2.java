/*
 * Dagger factory for RemoteConfigClient, taken from AppModule.provideFirebaseInstance with no
 * dependencies; the static provideService applies the null check and get delegates to it.
 */
package app.di;

import config.RemoteConfigClient;

public final class ServiceFactory2 implements di.DaggerFactory {
  private final AppModule component;

  public ServiceFactory2(AppModule component) {
    this.component = component;
  }

  public static ServiceFactory2 create(AppModule component) {
    return new ServiceFactory2(component);
  }

  public static RemoteConfigClient provideService(AppModule component) {
    RemoteConfigClient client = component.provideFirebaseInstance();
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public RemoteConfigClient get() {
    // Each call invokes the module again.
    return provideService(component);
  }
}
