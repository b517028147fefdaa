/*
 * Supplies the HttpLoggingInterceptor.Level returned by NetworkModule.provideLogLevel, with the
 * module as its only input, and rejects a null Level.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubcomponentBuilderFactory implements Factory {
  private final NetworkModule component;

  public SubcomponentBuilderFactory(NetworkModule component) {

    this.component = component;
  }

  public static SubcomponentBuilderFactory create(NetworkModule component) {
    return new SubcomponentBuilderFactory(component);
  }

  /**
   * Supplies provideLogLevel's result. okhttp3.logging.HttpLoggingInterceptor.Level is also the type RepositoryFactory passes to
   * provideLoggingInterceptor.
   */
  public static okhttp3.logging.HttpLoggingInterceptor.Level provide(NetworkModule instance) {
    okhttp3.logging.HttpLoggingInterceptor.Level level = instance.provideLogLevel();
    Preconditions.checkNotNullFromProvides(level);
    return level;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor.Level get() {
    // The factory keeps no Level, so every call reaches the module again and returns whatever the
    // module gives at that moment.
    return provide(component);
  }
}
