/*
 * Dagger factory whose get resolves both multibound sets from their providers at call time and
 * hands them to the static provideComposed, which adds a null check around the module call.
 */
package app.di;

import com.slack.circuit.foundation.Circuit;
import com.slack.circuit.runtime.ui.Ui;
import com.slack.circuit.runtime.presenter.Presenter;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds one Circuit from two multibound sets, renderer factories and request factories, through
 * AppModule.provideRequestFactories.
 */
public final class ComposedFactory implements di.DaggerFactory {
  private final AppModule component;

  private final Provider<Set<Ui.Factory>> firstProvider;

  private final Provider<Set<Presenter.Factory>> secondProvider;

  public ComposedFactory(
      AppModule component,
      Provider<Set<Ui.Factory>> firstProvider,
      Provider<Set<Presenter.Factory>> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ComposedFactory create(
      AppModule component,
      Provider<Set<Ui.Factory>> firstProvider,
      Provider<Set<Presenter.Factory>> secondProvider) {
    return new ComposedFactory(component, firstProvider, secondProvider);
  }

  public static Circuit provideComposed(
      AppModule component, Set<Ui.Factory> renderers, Set<Presenter.Factory>
      requestFactories) {
    // The renderer set goes first and the request factories second, matching
    // provideRequestFactories; swapping them would not compile, since the two set types differ.
    Circuit composite = component.provideRequestFactories(renderers, requestFactories);
    dagger.internal.Preconditions.checkNotNullFromProvides(composite);
    return composite;
  }

  @Override
  public Circuit get() {
    // Each call reads both providers again and builds through the module again, so nothing is held
    // between calls.
    return provideComposed(component, firstProvider.get(), secondProvider.get());
  }
}
