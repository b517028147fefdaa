package app.di;

public final class DefaultStringFactory implements V8.g_2 {
  private final NetworkModule component;

  public DefaultStringFactory(NetworkModule component) {

    this.component = component;
  }

  public static DefaultStringFactory create(NetworkModule component) {
    return new DefaultStringFactory(component);
  }

  /**
   * Supplies the Hermes base URL; each get() call asks NetworkModule again.
   */
  public static String provide(NetworkModule instance) {
    String value = instance.provideHermesBaseUrl();
    V8.f_2.d(value);
    return value;
  }

  @Override
  public String get() {
    return provide(component);
  }
}
