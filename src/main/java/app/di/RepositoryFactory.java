/*
 * Supplies an okhttp3.Interceptor from NetworkModule.provideLoggingInterceptor, given an
 * HttpLoggingInterceptor.Level, which is the type SubcomponentBuilderFactory yields.
 * ServiceFactory takes two Interceptor providers, and this factory's output fits either slot.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  private final NetworkModule component;
  /**
   * Despite the name, this provider yields a Level, which the factory passes on to the module
   * unchanged.
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor.Level> builderProvider;

  public RepositoryFactory(NetworkModule component, Provider<okhttp3.logging.HttpLoggingInterceptor.Level> builderProvider) {

    this.component = component;
    this.builderProvider = builderProvider;
  }

  public static RepositoryFactory create(NetworkModule component,
      Provider<okhttp3.logging.HttpLoggingInterceptor.Level> builderProvider) {
    return new RepositoryFactory(component, builderProvider);
  }

  /**
   * Builds the okhttp3.Interceptor from provideLoggingInterceptor using the given okhttp3.logging.HttpLoggingInterceptor.Level value. get() asks
   * builderProvider again on each call and caches nothing.
   */
  public static okhttp3.Interceptor provide(NetworkModule instance, okhttp3.logging.HttpLoggingInterceptor.Level builder) {
    okhttp3.Interceptor interceptor = instance.provideLoggingInterceptor(builder);
    // Throws NullPointerException if the module returns null, so neither provide nor get() ever
    // hands out a null Interceptor.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provide(component, builderProvider.get());
  }
}
