package app.di.components;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ApplicationContextProvider implements V8.g_2 {
  public final Provider<Application> applicationProvider;

  public ApplicationContextProvider(V8.d_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the application on each call and maps it through provideContext. Nothing is cached
   * here.
   */
  @Override
  public Object get() {
    Application application = applicationProvider.get();
    Context context = PaymentsModule.ProvidersModule.provideContext(application);
    V8.f_2.d(context);
    return context;
  }
}
