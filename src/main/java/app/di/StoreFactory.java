package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory {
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
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  @Override
  public n5.i_2 get() {
    return provide(component);
  }
}
