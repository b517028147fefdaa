package app.di.components;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;

import javax.inject.Provider;

public final class ContextProvider implements V8.g_2 {
  public final Provider<Context> contextProvider;

  public ContextProvider(ApplicationContextProvider contextProvider) {
    // The raw cast lets the sibling provider serve as a Provider of Context.
    this.contextProvider = (Provider) contextProvider;
  }

  /**
   * Calls provideClient on every get; the result passes through V8.f_2.d before it is returned.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    PaymentConfiguration repository = PaymentsModule.ProvidersModule.provideClient(context);
    V8.f_2.d(repository);
    return repository;
  }
}
