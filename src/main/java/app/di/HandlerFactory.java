/*
 * Dagger factory for the RxJava 3 call adapter factory used with Retrofit, taken from
 * NetworkModule.provideRxJavaCallAdapterFactory with no other dependencies.
 */
package app.di;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class HandlerFactory implements di.DaggerFactory {
  private final NetworkModule component;

  public HandlerFactory(NetworkModule component) {
    this.component = component;
  }

  public static HandlerFactory create(NetworkModule component) {
    return new HandlerFactory(component);
  }

  public static RxJava3CallAdapterFactory provideHandler(NetworkModule component) {
    RxJava3CallAdapterFactory callAdapterFactory = component.provideRxJavaCallAdapterFactory();
    // If the module returns null, this throws a NullPointerException, so callers never receive
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(callAdapterFactory);
    return callAdapterFactory;
  }

  @Override
  public RxJava3CallAdapterFactory get() {
    return provideHandler(component);
  }
}
