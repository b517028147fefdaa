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
   * Supplies provideLogLevel's result. R9.a_2.a_3 is also the type RepositoryFactory passes to
   * provideLoggingInterceptor.
   */
  public static R9.a_2.a_3 provide(NetworkModule instance) {
    R9.a_2.a_3 level = instance.provideLogLevel();
    Preconditions.checkNotNullFromProvides(level);
    return level;
  }

  @Override
  public R9.a_2.a_3 get() {
    return provide(component);
  }
}
