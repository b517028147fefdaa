/*
 * Wires the rider app's object graph: RiderComponentImpl keeps one provider field per dependency,
 * and initializeProviders fills them from an AppModule, a NetworkModule and a DatabaseModule. Most
 * providers are wrapped in DoubleCheck, so each dependency is built on its first get() and then
 * reused for the component's lifetime. Later providers receive earlier ones as inputs, so the
 * assignment order follows the dependency chain: context first, then the database, the HTTP stack,
 * the two API layers, and the sources built on top of them. Subcomponent factories and builders
 * are instead created fresh on each get() and are handed this component, which is how
 * subcomponents reach the shared instances held here.
 */
package com.ixnonia.android.rider.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import api.RiderApi;
import app.di.AnalyticsComponentModule;
import app.di.ApiComponentModule;
import app.di.AppDatabaseModule;
import app.di.AppModule;
import app.di.AppModuleAppServiceFactory;
import app.di.AppModuleArrivalFormatFactory;
import app.di.AppModuleArrivalStyleFactory;
import app.di.AppModuleContextFactory;
import app.di.AppModuleContextServiceFactory;
import app.di.AppModuleCookieManagerFactory;
import app.di.AppModuleDateFormatFactory;
import app.di.AppModuleGeocoderFactory;
import app.di.AppModuleLocationClientFactory;
import app.di.AppModulePlacesClientFactory;
import app.di.AppModuleSharedPreferencesFactory;
import app.di.AuthComponentModule;
import app.di.BookedRidesModule;
import app.di.ComposedSubcomponentModule;
import app.di.ContextSubcomponentModule;
import app.di.CookieSubcomponentModule;
import app.di.CoreSubcomponentModule;
import app.di.EmptyModule;
import app.di.FavoritedStopsModule;
import app.di.GraphicsSubcomponentModule;
import app.di.HandlerSubcomponentModule;
import app.di.LocationSubcomponentModule;
import app.di.MapComponentModule;
import app.di.MapSubcomponentModule;
import app.di.NavigatorSubcomponentModule;
import app.di.NetworkModule;
import app.di.NetworkModuleBaseUrlFactory;
import app.di.NetworkModuleCacheFactory;
import app.di.NetworkModuleCallAdapterFactoryFactory;
import app.di.NetworkModuleConverterFactoryFactory;
import app.di.NetworkModuleHttpClientFactory;
import app.di.NetworkModuleInterceptorFactory;
import app.di.NetworkModuleIoSchedulerFactory;
import app.di.NetworkModuleLogLevelFactory;
import app.di.NetworkModuleLoggingInterceptorFactory;
import app.di.NetworkModuleObserveSchedulerFactory;
import app.di.NetworkModuleRetrofitFactory;
import app.di.NetworkModuleRiderApiFactory;
import app.di.NetworkModuleSecondaryApiFactory;
import app.di.NetworkModuleSerializerFactory;
import app.di.NetworkModuleServiceApiFactory;
import app.di.NetworkModuleServiceBaseUrlFactory;
import app.di.NetworkSubcomponentModule;
import app.di.PaymentComponentModule;
import app.di.PaymentModule;
import app.di.PreferencesSubcomponentModule;
import app.di.RecentAgencyAddressesModule;
import app.di.RecentPlacesModule;
import app.di.RideComponentModule;
import app.di.RidesModule;
import app.di.RouteComponentModule;
import app.di.RoutePreferencesModule;
import app.di.SalesforceComponentModule;
import app.di.ServiceSubcomponentModule;
import app.di.StorageComponentModule;
import app.di.StorageSubcomponentModule;
import app.di.TripComponentModule;
import app.di.DatabaseModule;
import app.di.UtilModuleAgencyPreferencesDaoFactory;
import app.di.UtilModuleBookedOnDemandRidesDaoFactory;
import app.di.UtilModuleDatabaseFactory;
import app.di.UtilModuleFavoritedStopsDaoFactory;
import app.di.UtilModuleRecentSearchAgencyAddressesDaoFactory;
import app.di.UtilModuleRecentSearchPlacesDaoFactory;
import app.di.UtilModuleRoutePreferencesDaoFactory;
import app.di.UtilModuleTransitCacheDaoFactory;
import app.onboarding.OnboardingPreferences;
import app.onboarding.OnboardingPreferencesFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.ixnonia.android.rider.data.converter.TransitDataConverter;
import com.ixnonia.android.rider.data.converter.TransitDataConverter_Factory;
import com.ixnonia.android.rider.notifications.NotificationChannelHelper;
import com.ixnonia.android.rider.notifications.NotificationChannelHelper_Factory;
import com.ixnonia.android.rider.notifications.NotificationDisplay;
import com.ixnonia.android.rider.notifications.NotificationManagerFactory;
import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.RoomMigrations;
import com.ixnonia.android.rider.room.RoomMigrations_Factory;
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback;
import com.ixnonia.android.rider.room.callbacks.RoomCallbackFactory;
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback;
import com.ixnonia.android.rider.room.callbacks.SeedCallbackFactory;
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao;
import com.ixnonia.android.rider.room.dao.TransitCacheDao;
import com.ixnonia.android.rider.sources.AgencyDetailsSource;
import com.ixnonia.android.rider.sources.AgencyDetailsSource_Factory;
import com.ixnonia.android.rider.sources.AgencySource;
import com.ixnonia.android.rider.sources.AgencySource_Factory;
import com.ixnonia.android.rider.sources.LocationPermissionSource;
import com.ixnonia.android.rider.sources.LocationPermissionSource_Factory;
import com.ixnonia.android.rider.sources.LocationSource_Factory;
import com.ixnonia.android.rider.sources.NearbyStopsSource;
import com.ixnonia.android.rider.sources.NearbyStopsSource_Factory;
import com.ixnonia.android.rider.sources.OnDemandRideSource;
import com.ixnonia.android.rider.sources.OnDemandRideSource_Factory;
import com.ixnonia.android.rider.sources.PermissionSource;
import com.ixnonia.android.rider.sources.PermissionSource_Factory;
import com.ixnonia.android.rider.sources.RouteSource;
import com.ixnonia.android.rider.sources.RouteSource_Factory;
import com.ixnonia.android.rider.sources.ScheduleSource;
import com.ixnonia.android.rider.sources.ScheduleSource_Factory;
import com.ixnonia.android.rider.sources.ServiceSource;
import com.ixnonia.android.rider.sources.ServiceSource_Factory;
import com.ixnonia.android.rider.sources.TransitDataSource;
import com.ixnonia.android.rider.sources.TransitDataSource_Factory;
import com.ixnonia.android.rider.sources.UserLocationSource;
import com.ixnonia.android.rider.sources.UserLocationSource_Factory;
import com.ixnonia.android.rider.sources.UserSource;
import com.ixnonia.android.rider.sources.UserSource_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoFormatter;
import com.ixnonia.android.rider.stopinfo.StopInfoFormatter_Factory;
import com.ixnonia.android.rider.util.ArrivalTimeFormatter;
import com.ixnonia.android.rider.util.ArrivalTimeFormatter_Factory;
import com.ixnonia.android.rider.util.AuthManager;
import com.ixnonia.android.rider.util.AuthManager_Factory;
import com.ixnonia.android.rider.util.CookieHelper;
import com.ixnonia.android.rider.util.CookieHelper_Factory;
import com.ixnonia.android.rider.util.DateFormatter;
import com.ixnonia.android.rider.util.DateFormatter_Factory;
import com.ixnonia.android.rider.util.GeocoderHelper_Factory;
import com.ixnonia.android.rider.util.PermissionChecker;
import com.ixnonia.android.rider.util.PermissionChecker_Factory;
import com.ixnonia.android.rider.util.PlacesHelper_Factory;
import com.ixnonia.android.rider.util.RecentPlacesRepository_Factory;
import com.ixnonia.android.rider.util.ResourceProvider;
import com.ixnonia.android.rider.util.ResourceProviderImpl_Factory;
import com.ixnonia.android.rider.util.ResponseParser;
import com.ixnonia.android.rider.util.ResponseParser_Factory;
import com.ixnonia.android.rider.util.ResultMapper;
import com.ixnonia.android.rider.util.ResultMapper_Factory;
import com.ixnonia.android.rider.util.RouteColorHelper;
import com.ixnonia.android.rider.util.RouteColorHelper_Factory;
import com.ixnonia.android.rider.util.ScheduleTimer_Factory;
import com.ixnonia.android.rider.util.ScreenHelper;
import com.ixnonia.android.rider.util.ScreenHelper_Factory;
import com.ixnonia.android.rider.util.TimeHelper;
import com.ixnonia.android.rider.util.TimeHelper_Factory;
import com.ixnonia.android.rider.util.TimeSource_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import io.reactivex.rxjava3.core.Scheduler;
import java.text.SimpleDateFormat;
import javax.inject.Provider;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;
import serviceapi.ServiceApi;

/**
 * Outer holder class; its only member is the nested component implementation, which does all of
 * the wiring.
 */
public final class DaggerRiderComponent {

  /**
   * Implementation of RiderAppComponent. Each field holds a provider, and nearly all are assigned
   * once inside initializeProviders. Nothing in this class reassigns them afterwards, so a
   * provider captured as another provider's input keeps returning the same memoized instance for
   * as long as the component lives.
   */
  public static final class RiderComponentImpl implements RiderAppComponent {

    /**
     * Every subcomponent factory and builder field, this one included, is filled with an anonymous
     * provider that builds a new factory or builder object on each get() instead of caching one.
     */
    private dagger.internal.Provider<FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory> favoritedStopsSubcomponentFactoryProvider;

    /**
     * Despite its name, this field holds a GeoJsonReader. It is supplied by
     * AppModuleArrivalFormatFactory and passed to ArrivalTimeFormatter as one of its inputs.
     */
    private dagger.internal.Provider<GeoJsonReader> arrivalFormatProvider;

    private dagger.internal.Provider<RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory> routePreferencesSubcomponentFactoryProvider;

    /**
     * Holds a GeoJsonWriter supplied by AppModuleArrivalStyleFactory; it is the last input handed
     * to ArrivalTimeFormatter.
     */
    private dagger.internal.Provider<GeoJsonWriter> arrivalStyleProvider;

    private dagger.internal.Provider<BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory> bookedRidesSubcomponentFactoryProvider;

    /**
     * Shared by OnDemandRideSource, so arrival text there comes from the single formatter instance
     * built in initializeProviders.
     */
    private dagger.internal.Provider<ArrivalTimeFormatter> arrivalTimeFormatterProvider;

    private dagger.internal.Provider<PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory> paymentSubcomponentFactoryProvider;

    private dagger.internal.Provider<ScreenHelper> screenHelperProvider;

    private dagger.internal.Provider<RidesModule.RidesSubcomponent.RidesSubcomponentFactory> ridesSubcomponentFactoryProvider;

    /**
     * Holds the only SingleCheck-wrapped provider. StopInfoFormatter, AgencySource and
     * TransitDataSource all receive it, so once it has produced a RouteColorHelper, all three see
     * that instance.
     */
    private dagger.internal.Provider<RouteColorHelper> routeColorHelperProvider;

    private dagger.internal.Provider<RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory> recentAgencyAddressesSubcomponentFactoryProvider;

    private dagger.internal.Provider<StopInfoFormatter> stopInfoFormatterProvider;

    private dagger.internal.Provider<RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory> recentPlacesSubcomponentFactoryProvider;

    /**
     * This scheduler provider is not wrapped in DoubleCheck, so nothing in this class caches its
     * result; each get() goes back to NetworkModuleObserveSchedulerFactory.
     */
    private dagger.internal.Provider<Scheduler> observeSchedulerProvider;

    private dagger.internal.Provider<EmptyModule.EmptySubcomponent.EmptySubcomponentFactory> emptySubcomponentFactoryProvider;

    private dagger.internal.Provider<UserSource> userSourceProvider;

    /**
     * Root input for most of the providers below. It is assigned inside the first DoubleCheck
     * statement of initializeProviders. Any factory that captured this field before that
     * assignment would keep the null value it saw, because create receives the field's current
     * value and not a live reference to the field.
     */
    private dagger.internal.Provider<Context> contextProvider;

    private dagger.internal.Provider<RoutePreferencesDao> routePreferencesDaoProvider;

    private dagger.internal.Provider<NotificationChannelHelper> notificationChannelHelperProvider;

    private dagger.internal.Provider<AgencyPreferencesDao> agencyPreferencesDaoProvider;

    private dagger.internal.Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * Feeds both AgencyDetailsSource and RouteSource, so both work from one AgencySource instance.
     */
    private dagger.internal.Provider<AgencySource> agencySourceProvider;

    private dagger.internal.Provider<LocationPermissionSource> locationPermissionSourceProvider;

    private dagger.internal.Provider<TransitCacheDao> transitCacheDaoProvider;

    private dagger.internal.Provider<NotificationDisplay> notifierProvider;

    private dagger.internal.Provider<AgencyDetailsSource> agencyDetailsSourceProvider;

    private dagger.internal.Provider<RoomMigrations> roomMigrationsProvider;

    private dagger.internal.Provider<UserLocationSource> userLocationSourceProvider;

    /**
     * The single memoized Room database. Every DAO provider below receives this same provider, so
     * all DAOs in the component share one database instance.
     */
    private dagger.internal.Provider<MicrotransitDatabase> databaseProvider;

    private dagger.internal.Provider<RouteSource> routeSourceProvider;

    private dagger.internal.Provider<FavoritedStopsDao> favoritedStopsDaoProvider;

    private dagger.internal.Provider<TransitDataConverter> transitDataConverterProvider;

    /**
     * Used only by RiderApi. ServiceApi and the secondary API use serviceBaseUrlProvider instead.
     */
    private dagger.internal.Provider<String> baseUrlProvider;

    private dagger.internal.Provider<TransitDataSource> transitDataSourceProvider;

    private dagger.internal.Provider<com.google.gson.Gson> serializerProvider;

    private dagger.internal.Provider<NearbyStopsSource> nearbyStopsSourceProvider;

    private dagger.internal.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

    private dagger.internal.Provider<ScheduleSource> scheduleSourceProvider;

    private dagger.internal.Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> callAdapterFactoryProvider;

    private dagger.internal.Provider<ServiceSource> serviceSourceProvider;

    private dagger.internal.Provider<okhttp3.Cache> cacheProvider;

    private dagger.internal.Provider<RecentSearchAgencyAddressesDao> recentSearchAgencyAddressesDaoProvider;

    private dagger.internal.Provider<okhttp3.logging.HttpLoggingInterceptor.Level> logLevelProvider;

    private dagger.internal.Provider<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider;

    private dagger.internal.Provider<okhttp3.Interceptor> loggingInterceptorProvider;

    private dagger.internal.Provider<OnDemandRideSource> onDemandRideSourceProvider;

    private dagger.internal.Provider<okhttp3.Interceptor> interceptorProvider;

    /**
     * Holds a Stripe object despite the field name. It is built by AppModuleContextServiceFactory
     * from the module and the application context.
     */
    private dagger.internal.Provider<com.stripe.android.Stripe> contextServiceProvider;

    /**
     * One OkHttpClient per component. Both RiderApi and the shared Retrofit are built with it, so
     * both go through the same cache and interceptors.
     */
    private dagger.internal.Provider<okhttp3.OkHttpClient> httpClientProvider;

    /**
     * Consumed by AgencySource, AgencyDetailsSource and TransitDataSource; all three call through
     * one RiderApi instance.
     */
    private dagger.internal.Provider<RiderApi> riderApiProvider;

    private dagger.internal.Provider<PermissionSource> permissionSourceProvider;

    private dagger.internal.Provider<TimeHelper> timeHelperProvider;

    private dagger.internal.Provider<TripComponentModule.TripSubcomponent.TripSubcomponentFactory> tripSubcomponentFactoryProvider;

    private dagger.internal.Provider<SimpleDateFormat> dateFormatProvider;

    private dagger.internal.Provider<LocationSubcomponentModule.Subcomponent2.Builder> locationSubcomponentBuilderProvider;

    private dagger.internal.Provider<DateFormatter> dateFormatterProvider;

    private dagger.internal.Provider<GraphicsSubcomponentModule.Subcomponent2.Builder> graphicsSubcomponentBuilderProvider;

    /**
     * Memoized from OnboardingPreferencesFactory using only the context; nothing else in
     * initializeProviders takes it as an input.
     */
    private dagger.internal.Provider<OnboardingPreferences> onboardingPreferencesProvider;

    private dagger.internal.Provider<CookieSubcomponentModule.Subcomponent2.Builder> cookieSubcomponentBuilderProvider;

    private dagger.internal.Provider<Scheduler> ioSchedulerProvider;

    private dagger.internal.Provider<SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory> salesforceSubcomponentFactoryProvider;

    private dagger.internal.Provider<SharedPreferences> sharedPreferencesProvider;

    private dagger.internal.Provider<ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory> apiSubcomponentFactoryProvider;

    private dagger.internal.Provider<String> serviceBaseUrlProvider;

    private dagger.internal.Provider<ServiceSubcomponentModule.Subcomponent2.Builder> serviceSubcomponentBuilderProvider;

    /**
     * The shared Retrofit instance. serviceApiProvider and secondaryApiProvider are both built
     * from it, so they share its base URL and client.
     */
    private dagger.internal.Provider<retrofit2.Retrofit> retrofitProvider;

    private dagger.internal.Provider<StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory> storageSubcomponentFactoryProvider;

    /**
     * Shared by AuthManager, UserSource, ScheduleSource, ServiceSource and OnDemandRideSource.
     */
    private dagger.internal.Provider<ServiceApi> serviceApiProvider;

    private dagger.internal.Provider<RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory> routeSubcomponentFactoryProvider;

    private dagger.internal.Provider<CookieManager> cookieManagerProvider;

    private dagger.internal.Provider<HandlerSubcomponentModule.Subcomponent2.Builder> handlerSubcomponentBuilderProvider;

    private dagger.internal.Provider<CookieHelper> cookieHelperProvider;

    private dagger.internal.Provider<PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory> paymentComponentSubcomponentFactoryProvider;

    private dagger.internal.Provider<AuthManager> authManagerProvider;

    private dagger.internal.Provider<StorageSubcomponentModule.Subcomponent2.Builder> storageSubcomponentBuilderProvider;

    /**
     * Memoized from AppModuleAppServiceFactory, with the module as its only input.
     */
    private dagger.internal.Provider<e5.j_2> appServiceProvider;

    private dagger.internal.Provider<PreferencesSubcomponentModule.Subcomponent2.Builder> preferencesSubcomponentBuilderProvider;

    private dagger.internal.Provider<FusedLocationProviderClient> locationClientProvider;

    private dagger.internal.Provider<ComposedSubcomponentModule.Subcomponent2.Builder> composedSubcomponentBuilderProvider;

    private dagger.internal.Provider<NavigatorSubcomponentModule.Subcomponent2.Builder> navigatorSubcomponentBuilderProvider;

    private dagger.internal.Provider<MapComponentModule.MapSubcomponent.MapSubcomponentFactory> mapSubcomponentFactoryProvider;

    private dagger.internal.Provider<MapSubcomponentModule.Subcomponent2.Builder> mapSubcomponentBuilderProvider;

    private dagger.internal.Provider<AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory> analyticsSubcomponentFactoryProvider;

    private dagger.internal.Provider<RideComponentModule.RideSubcomponent.RideSubcomponentFactory> rideSubcomponentFactoryProvider;

    private dagger.internal.Provider<NetworkSubcomponentModule.Subcomponent2.Builder> networkSubcomponentBuilderProvider;

    private dagger.internal.Provider<ContextSubcomponentModule.Subcomponent2.Builder> contextSubcomponentBuilderProvider;

    private dagger.internal.Provider<AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory> authSubcomponentFactoryProvider;

    private dagger.internal.Provider<CoreSubcomponentModule.Subcomponent2.Builder> coreSubcomponentBuilderProvider;

    private dagger.internal.Provider<AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory> appDatabaseSubcomponentFactoryProvider;

    /**
     * The raw-typed fields from here down are assigned in initializeProviders the same way as the
     * typed ones. Because they carry no type argument, the compiler does not check the types of
     * the values they are passed into.
     */
    private dagger.internal.Provider locationSourceProvider;

    private dagger.internal.Provider placesHelperProvider;

    private dagger.internal.Provider placesClientProvider;

    private dagger.internal.Provider resourcesProvider;

    private dagger.internal.Provider recentSearchPlacesDaoProvider;

    private dagger.internal.Provider recentPlacesRepositoryProvider;

    private dagger.internal.Provider geocoderProvider;

    private dagger.internal.Provider geocoderHelperProvider;

    private dagger.internal.Provider secondaryApiProvider;

    private dagger.internal.Provider scheduleTimerProvider;

    private dagger.internal.Provider timeSourceProvider;

    private dagger.internal.Provider sharedProvider;

    /**
     * Assigns the provider fields in dependency order. Many fields are assigned inside the
     * arguments of another create call. Java evaluates such an inner assignment before the outer
     * call runs, so the field is already set for every later statement. The module arguments are
     * only handed to factories here, not called directly. This method must run before any provider
     * is used, because until then the fields are null.
     */
    private void initializeProviders(AppModule appModuleArg, NetworkModule networkModuleArg, DatabaseModule utilModuleArg) {
      // Each get() returns a new TripSubcomponentFactoryImpl bound to this component, with 0 as
      // its second argument. Nothing is cached, so two get() calls return two distinct factory
      // objects.
      tripSubcomponentFactoryProvider = new dagger.internal.Provider<TripComponentModule.TripSubcomponent.TripSubcomponentFactory>() {
        @Override
        public TripComponentModule.TripSubcomponent.TripSubcomponentFactory get() {
          // getComponent returns its argument unchanged, so this passes RiderComponentImpl.this.
          // The outer instance must be named explicitly, because a plain this here would refer to
          // the anonymous provider itself.
          return new TripSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      // Builders follow the same pattern as the factories: a new builder object is returned on
      // every get(), so each caller gets its own builder.
      locationSubcomponentBuilderProvider = new dagger.internal.Provider<LocationSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public LocationSubcomponentModule.Subcomponent2.Builder get() {
          return new LocationSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      graphicsSubcomponentBuilderProvider = new dagger.internal.Provider<GraphicsSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public GraphicsSubcomponentModule.Subcomponent2.Builder get() {
          return new GraphicsSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      cookieSubcomponentBuilderProvider = new dagger.internal.Provider<CookieSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public CookieSubcomponentModule.Subcomponent2.Builder get() {
          return new CookieSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      salesforceSubcomponentFactoryProvider = new dagger.internal.Provider<SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory>() {
        @Override
        public SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory get() {
          return new SalesforceSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      apiSubcomponentFactoryProvider = new dagger.internal.Provider<ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory>() {
        @Override
        public ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory get() {
          return new ApiSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      serviceSubcomponentBuilderProvider = new dagger.internal.Provider<ServiceSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public ServiceSubcomponentModule.Subcomponent2.Builder get() {
          return new ServiceSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      storageSubcomponentFactoryProvider = new dagger.internal.Provider<StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory>() {
        @Override
        public StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory get() {
          return new StorageSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      routeSubcomponentFactoryProvider = new dagger.internal.Provider<RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory>() {
        @Override
        public RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory get() {
          return new RouteSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      handlerSubcomponentBuilderProvider = new dagger.internal.Provider<HandlerSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public HandlerSubcomponentModule.Subcomponent2.Builder get() {
          return new HandlerSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      paymentComponentSubcomponentFactoryProvider = new dagger.internal.Provider<PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory>() {
        @Override
        public PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory get() {
          return new PaymentComponentSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      storageSubcomponentBuilderProvider = new dagger.internal.Provider<StorageSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public StorageSubcomponentModule.Subcomponent2.Builder get() {
          return new StorageSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      preferencesSubcomponentBuilderProvider = new dagger.internal.Provider<PreferencesSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public PreferencesSubcomponentModule.Subcomponent2.Builder get() {
          return new PreferencesSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      composedSubcomponentBuilderProvider = new dagger.internal.Provider<ComposedSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public ComposedSubcomponentModule.Subcomponent2.Builder get() {
          return new ComposedSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      navigatorSubcomponentBuilderProvider = new dagger.internal.Provider<NavigatorSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public NavigatorSubcomponentModule.Subcomponent2.Builder get() {
          return new NavigatorSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      mapSubcomponentFactoryProvider = new dagger.internal.Provider<MapComponentModule.MapSubcomponent.MapSubcomponentFactory>() {
        @Override
        public MapComponentModule.MapSubcomponent.MapSubcomponentFactory get() {
          return new MapSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      mapSubcomponentBuilderProvider = new dagger.internal.Provider<MapSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public MapSubcomponentModule.Subcomponent2.Builder get() {
          return new MapSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      analyticsSubcomponentFactoryProvider = new dagger.internal.Provider<AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory>() {
        @Override
        public AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory get() {
          return new AnalyticsSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      rideSubcomponentFactoryProvider = new dagger.internal.Provider<RideComponentModule.RideSubcomponent.RideSubcomponentFactory>() {
        @Override
        public RideComponentModule.RideSubcomponent.RideSubcomponentFactory get() {
          return new RideSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      networkSubcomponentBuilderProvider = new dagger.internal.Provider<NetworkSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public NetworkSubcomponentModule.Subcomponent2.Builder get() {
          return new NetworkSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      contextSubcomponentBuilderProvider = new dagger.internal.Provider<ContextSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public ContextSubcomponentModule.Subcomponent2.Builder get() {
          return new ContextSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      authSubcomponentFactoryProvider = new dagger.internal.Provider<AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory>() {
        @Override
        public AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory get() {
          return new AuthSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      coreSubcomponentBuilderProvider = new dagger.internal.Provider<CoreSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public CoreSubcomponentModule.Subcomponent2.Builder get() {
          return new CoreSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      // The remaining subcomponent providers repeat the same shape. None of them captures another
      // provider field, only the component, so their order relative to each other has no effect.
      appDatabaseSubcomponentFactoryProvider = new dagger.internal.Provider<AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory>() {
        @Override
        public AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory get() {
          return new AppDatabaseSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      favoritedStopsSubcomponentFactoryProvider = new dagger.internal.Provider<FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory>() {
        @Override
        public FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory get() {
          return new FavoritedStopsSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      routePreferencesSubcomponentFactoryProvider = new dagger.internal.Provider<RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory>() {
        @Override
        public RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory get() {
          return new RoutePreferencesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      bookedRidesSubcomponentFactoryProvider = new dagger.internal.Provider<BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory>() {
        @Override
        public BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory get() {
          return new BookedRidesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      paymentSubcomponentFactoryProvider = new dagger.internal.Provider<PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory>() {
        @Override
        public PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory get() {
          return new PaymentSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      ridesSubcomponentFactoryProvider = new dagger.internal.Provider<RidesModule.RidesSubcomponent.RidesSubcomponentFactory>() {
        @Override
        public RidesModule.RidesSubcomponent.RidesSubcomponentFactory get() {
          return new RidesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      recentAgencyAddressesSubcomponentFactoryProvider = new dagger.internal.Provider<RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory>() {
        @Override
        public RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory get() {
          return new RecentAgencyAddressesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      recentPlacesSubcomponentFactoryProvider = new dagger.internal.Provider<RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory>() {
        @Override
        public RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory get() {
          return new RecentPlacesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      emptySubcomponentFactoryProvider = new dagger.internal.Provider<EmptyModule.EmptySubcomponent.EmptySubcomponentFactory>() {
        @Override
        public EmptyModule.EmptySubcomponent.EmptySubcomponentFactory get() {
          return new EmptySubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      // The context provider is created and stored inside this argument, then used by
      // NotificationChannelHelper. DoubleCheck.provider memoizes with double-checked locking: the
      // first get() builds the instance, and later calls return it. Wrapping a provider that is
      // already a DoubleCheck returns it unchanged.
      notificationChannelHelperProvider = DoubleCheck.provider(NotificationChannelHelper_Factory.create(contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(appModuleArg))));
      // PermissionChecker is memoized here and reused later by PermissionSource, so both
      // permission sources check through the same instance.
      locationPermissionSourceProvider = DoubleCheck.provider(LocationPermissionSource_Factory.create(permissionCheckerProvider = DoubleCheck.provider(PermissionChecker_Factory.create(contextProvider)), contextProvider));
      // The notification display is built by NotificationManagerFactory from the context alone.
      notifierProvider = DoubleCheck.provider(NotificationManagerFactory.create(contextProvider));
      // This raw-typed local alias lets the database statement below pass the same memoized
      // migrations provider.
      dagger.internal.Provider migrations = roomMigrationsProvider = DoubleCheck.provider(RoomMigrations_Factory.create());
      // The database is built inside the DAO call, and the inner assignment runs first, so
      // databaseProvider is set before the later DAO providers read it. Its inputs are the module,
      // the context, the migrations and two callback factories. The (Provider<...>)(Provider)
      // double cast goes through the raw type so the compiler accepts those factories for the
      // declared parameter types. Because generics are erased, no type check happens at runtime.
      favoritedStopsDaoProvider = DoubleCheck.provider(UtilModuleFavoritedStopsDaoFactory.create(utilModuleArg,
          databaseProvider = DoubleCheck.provider(UtilModuleDatabaseFactory.create(utilModuleArg, contextProvider, migrations,
          (Provider<RecentAgencyAddressesSizeLimitCallback>) (Provider) RoomCallbackFactory.create(),
          (Provider<RecentPlacesCleanupCallback>) (Provider) SeedCallbackFactory.create()))));
      // The base URL is memoized once and later read by RiderApi only.
      baseUrlProvider = DoubleCheck.provider(NetworkModuleBaseUrlFactory.create(networkModuleArg));
      // The Gson serializer is memoized inline and fed only into the converter factory. Both the
      // RiderApi and the Retrofit statements reuse converterFactoryProvider, so one Gson
      // configuration serves both API paths.
      converterFactoryProvider = DoubleCheck.provider(NetworkModuleConverterFactoryFactory.create(networkModuleArg, serializerProvider = DoubleCheck.provider(NetworkModuleSerializerFactory.create(networkModuleArg))));
      callAdapterFactoryProvider = DoubleCheck.provider(NetworkModuleCallAdapterFactoryFactory.create(networkModuleArg));
      // The HTTP cache takes the context, so this statement has to come after the context provider
      // is assigned.
      cacheProvider = DoubleCheck.provider(NetworkModuleCacheFactory.create(networkModuleArg, contextProvider));
      // The log level is its own memoized provider, created inline and passed to the logging
      // interceptor.
      loggingInterceptorProvider = DoubleCheck.provider(NetworkModuleLoggingInterceptorFactory.create(networkModuleArg, logLevelProvider = DoubleCheck.provider(NetworkModuleLogLevelFactory.create(networkModuleArg))));
      dagger.internal.Provider interceptor = interceptorProvider = DoubleCheck.provider(NetworkModuleInterceptorFactory.create(networkModuleArg));
      // The client combines the cache, the logging interceptor and the second interceptor. Both
      // interceptor fields are Provider<okhttp3.Interceptor>, so swapping those two arguments
      // would not be caught by their types.
      dagger.internal.Provider httpClient = httpClientProvider = DoubleCheck.provider(NetworkModuleHttpClientFactory.create(networkModuleArg, cacheProvider, loggingInterceptorProvider, interceptor));
      // RiderApi combines baseUrlProvider with the shared converter factory, call adapter factory
      // and HTTP client.
      riderApiProvider = DoubleCheck.provider(NetworkModuleRiderApiFactory.create(networkModuleArg, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClient));
      // Reuses the PermissionChecker memoized for the location permission source.
      permissionSourceProvider = DoubleCheck.provider(PermissionSource_Factory.create(permissionCheckerProvider));
      timeHelperProvider = DoubleCheck.provider(TimeHelper_Factory.create(contextProvider));
      // A single SimpleDateFormat per component, kept in a local so DateFormatter can receive it
      // below.
      dagger.internal.Provider dateFormat = dateFormatProvider = DoubleCheck.provider(AppModuleDateFormatFactory.create(appModuleArg));
      // DateFormatter gets the context, TimeHelper and that SimpleDateFormat. All three are
      // memoized, so every DateFormatter call uses the same instances.
      dateFormatterProvider = DoubleCheck.provider(DateFormatter_Factory.create(contextProvider, timeHelperProvider, dateFormat));
      onboardingPreferencesProvider = DoubleCheck.provider(OnboardingPreferencesFactory.create(contextProvider));
      // Left unwrapped, so nothing here caches the scheduler; each get() goes back to
      // NetworkModuleIoSchedulerFactory. AgencySource, RecentPlacesRepository and GeocoderHelper
      // all receive this provider.
      ioSchedulerProvider = NetworkModuleIoSchedulerFactory.create(networkModuleArg);
      // SharedPreferences is built from the module and the context. In this method, AuthManager is
      // its only consumer.
      sharedPreferencesProvider = DoubleCheck.provider(AppModuleSharedPreferencesFactory.create(appModuleArg, contextProvider));
      // Built from the inside out: the service base URL, then a Retrofit that combines it with the
      // same converter, call adapter and client as RiderApi, then the ServiceApi on top.
      // retrofitProvider has to be assigned here because secondaryApiProvider reads it further
      // down.
      serviceApiProvider = DoubleCheck.provider(NetworkModuleServiceApiFactory.create(networkModuleArg, retrofitProvider = DoubleCheck.provider(NetworkModuleRetrofitFactory.create(networkModuleArg, serviceBaseUrlProvider = DoubleCheck.provider(NetworkModuleServiceBaseUrlFactory.create(networkModuleArg)), converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider))));
      // The CookieManager is memoized inline and wrapped by CookieHelper. The local alias then
      // feeds AuthManager.
      dagger.internal.Provider cookieHelper = cookieHelperProvider = DoubleCheck.provider(CookieHelper_Factory.create(cookieManagerProvider = DoubleCheck.provider(AppModuleCookieManagerFactory.create(appModuleArg))));
      // AuthManager takes the preferences, ServiceApi, CookieHelper and a ResponseParser factory.
      // The parser factory is cast through the raw Provider and is not wrapped in DoubleCheck, so
      // whether parsers are reused depends on ResponseParser_Factory itself.
      authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(sharedPreferencesProvider, serviceApiProvider, cookieHelper,
          (Provider<ResponseParser>) (Provider) ResponseParser_Factory.create()));
      // Memoized from the module alone, with no other providers as inputs.
      appServiceProvider = DoubleCheck.provider(AppModuleAppServiceFactory.create(appModuleArg));
      // The location client is created inline from the context. LocationSource also needs
      // locationPermissionSourceProvider, which is why that provider is assigned near the top of
      // this method.
      locationSourceProvider = DoubleCheck.provider(LocationSource_Factory.create(locationClientProvider = DoubleCheck.provider(AppModuleLocationClientFactory.create(appModuleArg, contextProvider)), locationPermissionSourceProvider));
      // The places client is created inline and memoized, then handed to PlacesHelper.
      placesHelperProvider = DoubleCheck.provider(PlacesHelper_Factory.create(placesClientProvider = DoubleCheck.provider(AppModulePlacesClientFactory.create(appModuleArg, contextProvider))));
      // Like every DAO provider here, this one reads from the shared databaseProvider.
      recentSearchPlacesDaoProvider = DoubleCheck.provider(UtilModuleRecentSearchPlacesDaoFactory.create(utilModuleArg, databaseProvider));
      // The ResourceProviderImpl_Factory is stored in resourcesProvider without DoubleCheck, then
      // cast back to its concrete type for the local. Each get() on resourcesProvider therefore
      // goes straight to the factory.
      ResourceProviderImpl_Factory resourceFactory = (ResourceProviderImpl_Factory) (resourcesProvider = ResourceProviderImpl_Factory.create(contextProvider));
      // The repository combines PlacesHelper, the recent-places DAO, the io scheduler and the
      // resource factory. The factory is cast through the raw Provider to the ResourceProvider
      // type that create expects.
      recentPlacesRepositoryProvider = DoubleCheck.provider(RecentPlacesRepository_Factory.create(placesHelperProvider, recentSearchPlacesDaoProvider, ioSchedulerProvider,
          (Provider<ResourceProvider>) (Provider) resourceFactory));
      // The geocoder is created inline from the context. GeocoderHelper also receives the
      // unwrapped io scheduler provider.
      geocoderHelperProvider = DoubleCheck.provider(GeocoderHelper_Factory.create(geocoderProvider = DoubleCheck.provider(AppModuleGeocoderFactory.create(appModuleArg, contextProvider)), ioSchedulerProvider));
      // The secondary API reuses retrofitProvider, so it shares the service base URL and HTTP
      // client with ServiceApi.
      secondaryApiProvider = DoubleCheck.provider(NetworkModuleSecondaryApiFactory.create(networkModuleArg, retrofitProvider));
      // TimeSource is memoized inline and fed to ScheduleTimer. The same timeSourceProvider is
      // later passed to ArrivalTimeFormatter, so both see one TimeSource.
      scheduleTimerProvider = DoubleCheck.provider(ScheduleTimer_Factory.create(timeSourceProvider = DoubleCheck.provider(TimeSource_Factory.create())));
      arrivalFormatProvider = DoubleCheck.provider(AppModuleArrivalFormatFactory.create(appModuleArg));
      dagger.internal.Provider arrivalStyle = arrivalStyleProvider = DoubleCheck.provider(AppModuleArrivalStyleFactory.create(appModuleArg));
      // ArrivalTimeFormatter takes six inputs: the context, the unwrapped resources provider,
      // ScheduleTimer, TimeSource, and the GeoJson reader and writer providers. They are passed in
      // the order create declares.
      arrivalTimeFormatterProvider = DoubleCheck.provider(ArrivalTimeFormatter_Factory.create(contextProvider, resourcesProvider, scheduleTimerProvider, timeSourceProvider, arrivalFormatProvider, arrivalStyle));
      // ScreenHelper is memoized from the context alone.
      screenHelperProvider = DoubleCheck.provider(ScreenHelper_Factory.create(contextProvider));
      // This is the one provider wrapped in SingleCheck instead of DoubleCheck. SingleCheck.provider
      // skips wrapping when the factory is already one of the two wrapper types, so it is never
      // wrapped twice.
      dagger.internal.Provider routeColorHelper = RouteColorHelper_Factory.create(contextProvider);
      // Wrap in a single-check provider unless the factory is already memoized.
      routeColorHelper = SingleCheck.provider(routeColorHelper);
      // The field receives the wrapped provider, not the bare factory, so every consumer below
      // shares the memoized RouteColorHelper.
      routeColorHelperProvider = routeColorHelper;
      // The local passed here is the same object just stored in routeColorHelperProvider.
      stopInfoFormatterProvider = DoubleCheck.provider(StopInfoFormatter_Factory.create(routeColorHelper));
      // Unwrapped like the io scheduler, so every get() calls NetworkModuleObserveSchedulerFactory
      // again.
      observeSchedulerProvider = NetworkModuleObserveSchedulerFactory.create(networkModuleArg);
      // UserSource gets ServiceApi plus ResultMapper and ResponseParser factories obtained here.
      // Each factory is cast to its declared type through the raw Provider.
      userSourceProvider = DoubleCheck.provider(UserSource_Factory.create(serviceApiProvider,
          (Provider<ResultMapper>) (Provider) ResultMapper_Factory.create(),
          (Provider<ResponseParser>) (Provider) ResponseParser_Factory.create()));
      // Route preference DAO, built from the shared database provider.
      routePreferencesDaoProvider = DoubleCheck.provider(UtilModuleRoutePreferencesDaoFactory.create(utilModuleArg, databaseProvider));
      // The agency preference DAO is memoized and kept in a local that feeds AgencySource.
      dagger.internal.Provider agencyPreferencesDao = agencyPreferencesDaoProvider = DoubleCheck.provider(UtilModuleAgencyPreferencesDaoFactory.create(utilModuleArg, databaseProvider));
      // AgencySource depends on RiderApi, the io scheduler, LocationSource, the agency DAO and
      // RouteColorHelper. All of these must already be assigned, which is why this statement comes
      // after the location and color setup.
      agencySourceProvider = DoubleCheck.provider(AgencySource_Factory.create(riderApiProvider, ioSchedulerProvider, locationSourceProvider, agencyPreferencesDao, routeColorHelperProvider));
      // The transit cache DAO is built from the shared database and kept in a local for
      // AgencyDetailsSource.
      dagger.internal.Provider transitCacheDao = transitCacheDaoProvider = DoubleCheck.provider(UtilModuleTransitCacheDaoFactory.create(utilModuleArg, databaseProvider));
      // AgencyDetailsSource builds on AgencySource, RiderApi and the transit cache DAO, with a
      // ResultMapper factory cast through the raw Provider.
      agencyDetailsSourceProvider = DoubleCheck.provider(AgencyDetailsSource_Factory.create(agencySourceProvider, riderApiProvider, transitCacheDao,
          (Provider<ResultMapper>) (Provider) ResultMapper_Factory.create()));
      // UserLocationSource wraps LocationSource only.
      userLocationSourceProvider = DoubleCheck.provider(UserLocationSource_Factory.create(locationSourceProvider));
      // RouteSource takes AgencySource as its only input, so it must follow that assignment.
      routeSourceProvider = DoubleCheck.provider(RouteSource_Factory.create(agencySourceProvider));
      // TransitDataConverter needs the resources provider, which must be assigned before this
      // statement.
      dagger.internal.Provider transitDataConverter = transitDataConverterProvider = DoubleCheck.provider(TransitDataConverter_Factory.create(resourcesProvider));
      // TransitDataSource combines RouteSource, LocationSource, RiderApi, the converter and
      // RouteColorHelper.
      dagger.internal.Provider transitDataSource = transitDataSourceProvider = DoubleCheck.provider(TransitDataSource_Factory.create(routeSourceProvider, locationSourceProvider, riderApiProvider, transitDataConverter, routeColorHelperProvider));
      // NearbyStopsSource sits at the end of the longest chain in this method. Through
      // TransitDataSource it reaches RouteSource, AgencySource and RiderApi, and it also uses
      // StopInfoFormatter.
      nearbyStopsSourceProvider = DoubleCheck.provider(NearbyStopsSource_Factory.create(locationSourceProvider, transitDataSource, stopInfoFormatterProvider));
      // ScheduleSource uses ServiceApi and the memoized DateFormatter.
      scheduleSourceProvider = DoubleCheck.provider(ScheduleSource_Factory.create(serviceApiProvider, dateFormatterProvider));
      // ServiceSource takes ServiceApi as its only input.
      serviceSourceProvider = DoubleCheck.provider(ServiceSource_Factory.create(serviceApiProvider));
      // Recent agency address DAO, built from the shared database.
      recentSearchAgencyAddressesDaoProvider = DoubleCheck.provider(UtilModuleRecentSearchAgencyAddressesDaoFactory.create(utilModuleArg, databaseProvider));
      // Booked on-demand ride DAO, built from the shared database.
      bookedOnDemandRidesDaoProvider = DoubleCheck.provider(UtilModuleBookedOnDemandRidesDaoFactory.create(utilModuleArg, databaseProvider));
      // OnDemandRideSource uses ServiceApi and ArrivalTimeFormatter, so it must come after the
      // formatter is assigned.
      onDemandRideSourceProvider = DoubleCheck.provider(OnDemandRideSource_Factory.create(serviceApiProvider, arrivalTimeFormatterProvider));
      // The Stripe-typed provider is memoized from the module and the context.
      contextServiceProvider = DoubleCheck.provider(AppModuleContextServiceFactory.create(appModuleArg, contextProvider));
    }

    /**
     * Static accessor that returns the given component's sharedProvider field exactly as stored,
     * without wrapping it.
     */
    public static dagger.internal.Provider getSharedProvider(RiderComponentImpl component) {
      return component.sharedProvider;
    }

    /**
     * Identity helper that returns the component it receives. The provider bodies above call it
     * with RiderComponentImpl.this.
     */
    private static RiderComponentImpl getComponent(RiderComponentImpl component) {
      return component;
    }
  }
}
