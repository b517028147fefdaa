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
   * Supplies provideLogLevel's result. R9.a_2.a_3 is also the type RepositoryFactory passes to
   * provideLoggingInterceptor.
   */
  public static R9.a_2.a_3 provide(NetworkModule instance) {
    R9.a_2.a_3 level = instance.provideLogLevel();
    V8.f_2.d(level);
    return level;
  }

  @Override
  public R9.a_2.a_3 get() {
    return provide(component);
  }
}
