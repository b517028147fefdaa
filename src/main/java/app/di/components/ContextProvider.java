package app.di.components;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import j6.t_2;

import javax.inject.Provider;

public final class ContextProvider implements Factory {
  public final Provider<Context> contextProvider;

  public ContextProvider(ApplicationContextProvider contextProvider) {
    // The raw cast lets the sibling provider serve as a Provider of Context.
    this.contextProvider = (Provider) contextProvider;
  }

  /**
   * Calls bindRepository on every get; the result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    t_2 repository = PaymentsModule.instance.bindRepository(context);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
