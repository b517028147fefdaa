/*
 * Dagger factory for the Gson-based Retrofit converter factory: get resolves the Gson provider on
 * each call and passes the result to NetworkModule.provideGsonConverterFactory through the static
 * provideArgument.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ArgumentFactory implements di.DaggerFactory {
  private final NetworkModule component;

  private final Provider<Gson> argumentProvider;

  public ArgumentFactory(NetworkModule component, Provider<Gson> argumentProvider) {
    this.component = component;
    this.argumentProvider = argumentProvider;
  }

  public static ArgumentFactory create(
      NetworkModule component, Provider<Gson> argumentProvider) {
    return new ArgumentFactory(component, argumentProvider);
  }

  /**
   * The converter factory is built from the given Gson, so the engine must exist before this
   * runs.
   */
  public static GsonConverterFactory provideArgument(
      NetworkModule component, Gson gson) {
    GsonConverterFactory converterFactory = component.provideGsonConverterFactory(gson);
    // checkNotNullFromProvides throws a NullPointerException if the module returned null, so a
    // null never enters the graph.
    dagger.internal.Preconditions.checkNotNullFromProvides(converterFactory);
    return converterFactory;
  }

  @Override
  public GsonConverterFactory get() {
    // Nothing is cached here; every get call reaches the module method again.
    return provideArgument(component, argumentProvider.get());
  }
}
