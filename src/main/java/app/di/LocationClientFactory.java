/*
 * Dagger factory for the fused location client: get resolves a Context, hands it to
 * AppModule.provideFusedLocationClient through the static provideLocationClient, and throws a
 * NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

public final class LocationClientFactory implements di.DaggerFactory {
  private final AppModule component;

  /**
   * Resolved only when get runs, so the Context binding is looked up on each request and not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public LocationClientFactory(
      AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static LocationClientFactory create(
      AppModule component, Provider<Context> contextProvider) {
    return new LocationClientFactory(component, contextProvider);
  }

  public static FusedLocationProviderClient provideLocationClient(
      AppModule component, Context context) {
    FusedLocationProviderClient client = component.provideFusedLocationClient(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideLocationClient(component, contextProvider.get());
  }
}
