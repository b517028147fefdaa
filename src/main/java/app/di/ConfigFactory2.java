package app.di;

import okhttp3.Interceptor;

public final class ConfigFactory2 implements di.DaggerFactory {
  private final NetworkModule component;

  public ConfigFactory2(NetworkModule component) {
    this.component = component;
  }

  public static ConfigFactory2 create(NetworkModule component) {
    return new ConfigFactory2(component);
  }

  /**
   * Static entry point that get() also uses, so both paths get the same null check.
   */
  public static Interceptor provideConfig(NetworkModule component) {
    Interceptor mapper = component.provideUserAgentInterceptor();
    // A null mapper from the module is checked here, never returned silently.
    dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  @Override
  public Interceptor get() {
    return provideConfig(component);
  }
}
