/*
 * Dagger factory for the String from NetworkModule.provideStorageBaseUrl; provideString calls the
 * module and throws a NullPointerException on null, and get delegates to it.
 */
package app.di;

public final class StringFactory2 implements di.DaggerFactory {
  private final NetworkModule component;

  public StringFactory2(NetworkModule component) {
    this.component = component;
  }

  public static StringFactory2 create(NetworkModule component) {
    return new StringFactory2(component);
  }

  public static String provideString(NetworkModule component) {
    String baseUrl = component.provideStorageBaseUrl();
    dagger.internal.Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  @Override
  public String get() {
    // Nothing is cached between calls.
    return provideString(component);
  }
}
