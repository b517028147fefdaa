package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the API base URL; get() and the static provide both pass the value through Preconditions.checkNotNullFromProvides.
 */
public final class StringFactory implements Factory {
  private final NetworkModule component;

  public StringFactory(NetworkModule component) {

    this.component = component;
  }

  public static StringFactory create(NetworkModule component) {
    return new StringFactory(component);
  }

  public static String provide(NetworkModule instance) {
    String value = instance.provideApiBaseUrl();
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  @Override
  public String get() {
    return provide(component);
  }
}
