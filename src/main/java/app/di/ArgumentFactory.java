package app.di;

import converter.ConverterFactory;
import json.JsonEngine;

import javax.inject.Provider;

public final class ArgumentFactory implements di.DaggerFactory {
  private final NetworkModule component;

  private final Provider<JsonEngine> argumentProvider;

  public ArgumentFactory(NetworkModule component, Provider<JsonEngine> argumentProvider) {
    this.component = component;
    this.argumentProvider = argumentProvider;
  }

  public static ArgumentFactory create(
      NetworkModule component, Provider<JsonEngine> argumentProvider) {
    return new ArgumentFactory(component, argumentProvider);
  }

  /**
   * The converter factory is built from the given JsonEngine, so the engine must exist before this
   * runs.
   */
  public static ConverterFactory provideArgument(
      NetworkModule component, JsonEngine gson) {
    ConverterFactory converterFactory = component.provideGsonConverterFactory(gson);
    inject.NullChecks.requireNonNull(converterFactory);
    return converterFactory;
  }

  @Override
  public ConverterFactory get() {
    // The engine is fetched from its provider on every call, so get() may build a new converter
    // factory each time.
    return provideArgument(component, argumentProvider.get());
  }
}
