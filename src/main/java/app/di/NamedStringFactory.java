package app.di;

public final class NamedStringFactory implements V8.g_2 {
  private final NetworkModule component;

  public NamedStringFactory(NetworkModule component) {

    this.component = component;
  }

  public static NamedStringFactory create(NetworkModule component) {
    return new NamedStringFactory(component);
  }

  /**
   * Supplies the civic info base URL; each get() call asks NetworkModule again.
   */
  public static String provide(NetworkModule instance) {
    String value = instance.provideCivicInfoBaseUrl();
    V8.f_2.d(value);
    return value;
  }

  @Override
  public String get() {
    return provide(component);
  }
}
