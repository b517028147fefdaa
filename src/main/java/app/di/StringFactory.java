package app.di;

/**
 * Supplies the API base URL; get() and the static provide both pass the value through V8.f_2.d.
 */
public final class StringFactory implements V8.g_2 {
  private final NetworkModule component;

  public StringFactory(NetworkModule component) {

    this.component = component;
  }

  public static StringFactory create(NetworkModule component) {
    return new StringFactory(component);
  }

  public static String provide(NetworkModule instance) {
    String value = instance.provideApiBaseUrl();
    V8.f_2.d(value);
    return value;
  }

  @Override
  public String get() {
    return provide(component);
  }
}
