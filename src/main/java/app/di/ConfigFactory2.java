package app.di;

import account.AccountInfoMapper;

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
  public static AccountInfoMapper provideConfig(NetworkModule component) {
    AccountInfoMapper mapper = component.provideUserAgentInterceptor();
    // A null mapper from the module is checked here, never returned silently.
    dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  @Override
  public AccountInfoMapper get() {
    return provideConfig(component);
  }
}
