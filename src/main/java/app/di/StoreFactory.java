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
  public static com.google.gson.Gson provide(NetworkModule instance) {
    com.google.gson.Gson gson = instance.provideGson();
    V8.f_2.d(gson);
    return gson;
  }

  @Override
  public com.google.gson.Gson get() {
    return provide(component);
  }
}
