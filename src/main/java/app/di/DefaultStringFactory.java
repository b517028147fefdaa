/*
 * Supplies the String returned by NetworkModule.provideHermesBaseUrl, with no other inputs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultStringFactory implements Factory {
  private final NetworkModule component;

  public DefaultStringFactory(NetworkModule component) {

    this.component = component;
  }

  public static DefaultStringFactory create(NetworkModule component) {
    return new DefaultStringFactory(component);
  }

  public static String provide(NetworkModule instance) {
    String value = instance.provideHermesBaseUrl();
    // A null from the module becomes a NullPointerException here instead of reaching an injected
    // String.
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  @Override
  public String get() {
    return provide(component);
  }
}
