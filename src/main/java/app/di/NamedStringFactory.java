/*
 * Supplies the String returned by NetworkModule.provideCivicInfoBaseUrl, taking no providers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamedStringFactory implements Factory {
  private final NetworkModule component;

  public NamedStringFactory(NetworkModule component) {

    this.component = component;
  }

  public static NamedStringFactory create(NetworkModule component) {
    return new NamedStringFactory(component);
  }

  public static String provide(NetworkModule instance) {
    String value = instance.provideCivicInfoBaseUrl();
    // Throws NullPointerException on a null value, so consumers never see a null String from this
    // factory.
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  @Override
  public String get() {
    return provide(component);
  }
}
