package app.di;

public final class SubcomponentBuilderFactory implements V8.g_2 {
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
    V8.f_2.d(level);
    return level;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor.Level get() {
    return provide(component);
  }
}
