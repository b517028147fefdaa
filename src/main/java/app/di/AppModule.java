/*
 * Dagger module that turns the held Application into the app-wide Context and builds platform and
 * library clients from it. Most bindings are @Singleton, so the component creates them once and
 * shares them. SharedPreferences and the version code are unscoped, so they are provided afresh on
 * each request. The Circuit binding gathers the UI and presenter factory sets that other bindings
 * in the component contribute.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.webkit.CookieManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.slack.circuit.foundation.Circuit;
import com.slack.circuit.runtime.presenter.Presenter;
import com.slack.circuit.runtime.ui.Ui;

import config.RemoteConfigClient;

import dagger.Module;
import dagger.Provides;

import e5.t_2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;
import javax.inject.Named;

import javax.inject.Singleton;

/**
 * The application-level module RiderApp hands to the component builder (also called
 * ApplicationModule). It holds the Application, so it has no default constructor and must be
 * supplied.
 */
@Module
public class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Singleton
  @Provides
  public Context provideContext() {
    // This is the Application itself, so anything injected with Context holds the process-wide
    // context rather than an activity.
    return application;
  }

  @Singleton
  @Provides
  public CookieManager provideCookieManager() {
    return CookieManager.getInstance();
  }

  @Singleton
  @Provides
  public Geocoder provideGeocoder(Context context) {
    return new Geocoder(context);
  }

  @Singleton
  @Provides
  public FusedLocationProviderClient provideFusedLocationClient(Context context) {
    return LocationServices.getFusedLocationProviderClient(context);
  }

  @Singleton
  /** The API's date form ("yyyy-MM-dd'T'HH:mm:ssZ"), in which TextFormatter.formatManatee writes request dates. */
  @Provides
  @Named("manatee")
  public SimpleDateFormat provideManateeDateFormat() {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
  }

  @Provides
  public SharedPreferences provideSharedPreferences(Context context) {
    // Uses the same file name and mode as PreferenceManager's default preferences; for example,
    // package "a.b" reads "a.b_preferences".
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  @Singleton
  @Provides
  public PlacesClient providePlacesClient(Context context) {
    return Places.createClient(context);
  }

  @Singleton
  @Provides
  public RemoteConfigClient provideFirebaseInstance() {
    return new RemoteConfigClient(Z3.f_2.c().b(t_2.class).c("firebase"));
  }

  @Singleton
  @Provides
  public Circuit provideRequestFactories(Set<Ui.Factory> uiFactories, Set<Presenter.Factory> presenterFactories) {
    // Dagger builds both sets from bindings elsewhere in the component; an empty set yields a
    // Circuit with no factories of that kind.
    return new Circuit.Builder().addUiFactories(uiFactories).addPresenterFactories(presenterFactories).build();
  }

  @Provides
  public int provideVersionCode() {
    try {
      // The binding is unscoped, so this is read on every injection; if the package lookup throws
      // NameNotFoundException, the code falls back to 0.
      return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
