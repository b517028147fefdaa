package app.di;

import android.content.Context;
import android.location.Geocoder;

import javax.inject.Provider;

public final class GeocoderFactory implements di.DaggerFactory {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public GeocoderFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static GeocoderFactory create(
      AppModule component, Provider<Context> contextProvider) {
    return new GeocoderFactory(component, contextProvider);
  }

  /**
   * The geocoder is built from the given context, so the context must be available before this
   * call.
   */
  public static Geocoder provideGeocoder(AppModule component, Context context) {
    Geocoder geocoder = component.provideGeocoder(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(geocoder);
    return geocoder;
  }

  @Override
  public Geocoder get() {
    // The context provider is called on every get(), so each call builds or fetches a geocoder
    // through the module again.
    return provideGeocoder(component, contextProvider.get());
  }
}
