/*
 * Turns the bound Application into a Context through
 * PaymentsModule.ProvidersModule.provideContext, resolving both again on each get.
 */
package app.di.components;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Factory {
  public final Provider<Application> applicationProvider;

  /**
   * A Dagger InstanceFactory yields the one instance it was made with on every get.
   */
  public ApplicationContextProvider(InstanceFactory applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    Context context = PaymentsModule.ProvidersModule.provideContext(application);
    // Throws NullPointerException if provideContext returned null.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
