/*
 * Builds a PaymentConfiguration from the Context that an ApplicationContextProvider supplies,
 * using PaymentsModule.ProvidersModule.provideClient.
 */
package app.di.components;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.stripe.android.PaymentConfiguration;

import javax.inject.Provider;

public final class ContextProvider implements Factory {
  public final Provider<Context> contextProvider;

  public ContextProvider(ApplicationContextProvider contextProvider) {
    // The raw cast is needed because ApplicationContextProvider.get returns Object. The value must
    // really be a Context, or the assignment in get throws ClassCastException.
    this.contextProvider = (Provider) contextProvider;
  }

  /**
   * Calls provideClient on every get; the result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    PaymentConfiguration repository = PaymentsModule.ProvidersModule.provideClient(context);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
