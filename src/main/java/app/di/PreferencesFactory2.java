/*
 * Dagger factory for SharedPreferences: get resolves the Context provider and passes the Context
 * to AppModule.provideSharedPreferences through the static providePreferences.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesFactory2 implements di.DaggerFactory {
  private final AppModule component;

  /**
   * The constructor only stores this provider, and each get asks it for a Context, so building the
   * factory never touches the Context binding.
   */
  private final Provider<Context> contextProvider;

  public PreferencesFactory2(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static PreferencesFactory2 create(
      AppModule component, Provider<Context> contextProvider) {
    return new PreferencesFactory2(component, contextProvider);
  }

  public static SharedPreferences providePreferences(
      AppModule component, Context context) {
    SharedPreferences preferences = component.provideSharedPreferences(context);
    // A null result from the module throws here.
    dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(component, contextProvider.get());
  }
}
