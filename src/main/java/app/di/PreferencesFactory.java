package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory {
  private final NetworkModule component;
  private final Provider<Context> contextProvider;

  public PreferencesFactory(NetworkModule component, Provider<Context> contextProvider) {

    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static PreferencesFactory create(NetworkModule component,
      Provider<Context> contextProvider) {
    return new PreferencesFactory(component, contextProvider);
  }

  /**
   * Builds the okhttp3.Cache from provideHttpCache with the supplied Context. get() fetches a Context
   * each call, and this factory keeps no instance itself.
   */
  public static okhttp3.Cache provide(NetworkModule instance, Context context) {
    okhttp3.Cache cache = instance.provideHttpCache(context);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }

  @Override
  public okhttp3.Cache get() {
    return provide(component, contextProvider.get());
  }
}
