package app.di;

import composite.Composite;
import ui.renderer.Renderer;
import request.Request;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds one Composite from two multibound sets, renderer factories and request factories, through
 * AppModule.provideRequestFactories.
 */
public final class ComposedFactory implements di.DaggerFactory {
  private final AppModule component;

  private final Provider<Set<Renderer.Factory>> firstProvider;

  private final Provider<Set<Request.Factory>> secondProvider;

  public ComposedFactory(
      AppModule component,
      Provider<Set<Renderer.Factory>> firstProvider,
      Provider<Set<Request.Factory>> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ComposedFactory create(
      AppModule component,
      Provider<Set<Renderer.Factory>> firstProvider,
      Provider<Set<Request.Factory>> secondProvider) {
    return new ComposedFactory(component, firstProvider, secondProvider);
  }

  public static Composite provideComposed(
      AppModule component, Set<Renderer.Factory> renderers, Set<Request.Factory>
      requestFactories) {
    // Both sets are passed as given, and an empty set is passed through unchanged.
    Composite composite = component.provideRequestFactories(renderers, requestFactories);
    dagger.internal.Preconditions.checkNotNullFromProvides(composite);
    return composite;
  }

  @Override
  public Composite get() {
    // The renderer set is fetched before the request set, and both are fetched again on every
    // call.
    return provideComposed(component, firstProvider.get(), secondProvider.get());
  }
}
