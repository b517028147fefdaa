package app.di;

public final class StoreFactory implements V8.g_2 {
  private final NetworkModule component;

  public StoreFactory(NetworkModule component) {

    this.component = component;
  }

  public static StoreFactory create(NetworkModule component) {
    return new StoreFactory(component);
  }

  /**
   * Supplies the value from provideGson; each get() call asks NetworkModule again.
   */
  public static n5.i_2 provide(NetworkModule instance) {
    n5.i_2 gson = instance.provideGson();
    V8.f_2.d(gson);
    return gson;
  }

  @Override
  public n5.i_2 get() {
    return provide(component);
  }
}
