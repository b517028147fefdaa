package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  private final NetworkModule component;
  private final Provider<R9.a_2.a_3> builderProvider;

  public RepositoryFactory(NetworkModule component, Provider<R9.a_2.a_3> builderProvider) {

    this.component = component;
    this.builderProvider = builderProvider;
  }

  public static RepositoryFactory create(NetworkModule component,
      Provider<R9.a_2.a_3> builderProvider) {
    return new RepositoryFactory(component, builderProvider);
  }

  /**
   * Builds the E9.u_2 from provideLoggingInterceptor using the given R9.a_2.a_3 value. get() asks
   * builderProvider again on each call and caches nothing.
   */
  public static E9.u_2 provide(NetworkModule instance, R9.a_2.a_3 builder) {
    E9.u_2 interceptor = instance.provideLoggingInterceptor(builder);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public E9.u_2 get() {
    return provide(component, builderProvider.get());
  }
}
