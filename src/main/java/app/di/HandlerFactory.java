package app.di;

import adapter.CallAdapterFactory;

public final class HandlerFactory implements di.DaggerFactory {
  private final NetworkModule component;

  public HandlerFactory(NetworkModule component) {
    this.component = component;
  }

  public static HandlerFactory create(NetworkModule component) {
    return new HandlerFactory(component);
  }

  /**
   * Static so the call adapter factory can be provided from a module without an instance of this
   * class.
   */
  public static CallAdapterFactory provideHandler(NetworkModule component) {
    CallAdapterFactory callAdapterFactory = component.provideRxJavaCallAdapterFactory();
    // A null from the module is checked here before it is returned.
    inject.NullChecks.requireNonNull(callAdapterFactory);
    return callAdapterFactory;
  }

  @Override
  public CallAdapterFactory get() {
    return provideHandler(component);
  }
}
