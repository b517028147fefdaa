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
import app.di.UtilModule;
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
import com.ixnonia.android.rider.notifications.Notifier;
import com.ixnonia.android.rider.notifications.Notifier_Factory;
import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.RoomMigrations;
import com.ixnonia.android.rider.room.RoomMigrations_Factory;
import com.ixnonia.android.rider.room.callbacks.OnCreateCallback;
import com.ixnonia.android.rider.room.callbacks.OnCreateCallback_Factory;
import com.ixnonia.android.rider.room.callbacks.OnOpenCallback;
import com.ixnonia.android.rider.room.callbacks.OnOpenCallback_Factory;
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
import io.reactivex.rxjava3.core.Scheduler;
import java.text.SimpleDateFormat;
import javax.inject.Provider;
import serviceapi.ServiceApi;

/**
 * Top-level holder for the component implementation. It has no state of its own; all wiring lives
 * in the nested class.
 */
public final class DaggerRiderComponent {

  /**
   * Implementation of RiderAppComponent. Every provider field stays null until initializeProviders
   * runs. That method assigns each one once, in an order that follows the dependencies between
   * them.
   */
  public static final class RiderComponentImpl implements RiderAppComponent {

    private V8.g_2<FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory> favoritedStopsSubcomponentFactoryProvider;

    private V8.g_2<Za.a_2> arrivalFormatProvider;

    private V8.g_2<RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory> routePreferencesSubcomponentFactoryProvider;

    private V8.g_2<Za.h_2> arrivalStyleProvider;

    private V8.g_2<BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory> bookedRidesSubcomponentFactoryProvider;

    private V8.g_2<ArrivalTimeFormatter> arrivalTimeFormatterProvider;

    private V8.g_2<PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory> paymentSubcomponentFactoryProvider;

    private V8.g_2<ScreenHelper> screenHelperProvider;

    private V8.g_2<RidesModule.RidesSubcomponent.RidesSubcomponentFactory> ridesSubcomponentFactoryProvider;

    private V8.g_2<RouteColorHelper> routeColorHelperProvider;

    private V8.g_2<RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory> recentAgencyAddressesSubcomponentFactoryProvider;

    private V8.g_2<StopInfoFormatter> stopInfoFormatterProvider;

    private V8.g_2<RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory> recentPlacesSubcomponentFactoryProvider;

    private V8.g_2<Scheduler> observeSchedulerProvider;

    private V8.g_2<EmptyModule.EmptySubcomponent.EmptySubcomponentFactory> emptySubcomponentFactoryProvider;

    private V8.g_2<UserSource> userSourceProvider;

    private V8.g_2<Context> contextProvider;

    private V8.g_2<RoutePreferencesDao> routePreferencesDaoProvider;

    private V8.g_2<NotificationChannelHelper> notificationChannelHelperProvider;

    private V8.g_2<AgencyPreferencesDao> agencyPreferencesDaoProvider;

    private V8.g_2<PermissionChecker> permissionCheckerProvider;

    private V8.g_2<AgencySource> agencySourceProvider;

    private V8.g_2<LocationPermissionSource> locationPermissionSourceProvider;

    private V8.g_2<TransitCacheDao> transitCacheDaoProvider;

    private V8.g_2<Notifier> notifierProvider;

    private V8.g_2<AgencyDetailsSource> agencyDetailsSourceProvider;

    private V8.g_2<RoomMigrations> roomMigrationsProvider;

    private V8.g_2<UserLocationSource> userLocationSourceProvider;

    private V8.g_2<MicrotransitDatabase> databaseProvider;

    private V8.g_2<RouteSource> routeSourceProvider;

    private V8.g_2<FavoritedStopsDao> favoritedStopsDaoProvider;

    private V8.g_2<TransitDataConverter> transitDataConverterProvider;

    private V8.g_2<String> baseUrlProvider;

    private V8.g_2<TransitDataSource> transitDataSourceProvider;

    private V8.g_2<com.google.gson.Gson> serializerProvider;

    private V8.g_2<NearbyStopsSource> nearbyStopsSourceProvider;

    private V8.g_2<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

    private V8.g_2<ScheduleSource> scheduleSourceProvider;

    private V8.g_2<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> callAdapterFactoryProvider;

    private V8.g_2<ServiceSource> serviceSourceProvider;

    private V8.g_2<okhttp3.Cache> cacheProvider;

    private V8.g_2<RecentSearchAgencyAddressesDao> recentSearchAgencyAddressesDaoProvider;

    private V8.g_2<okhttp3.logging.HttpLoggingInterceptor.Level> logLevelProvider;

    private V8.g_2<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider;

    private V8.g_2<okhttp3.Interceptor> loggingInterceptorProvider;

    private V8.g_2<OnDemandRideSource> onDemandRideSourceProvider;

    private V8.g_2<okhttp3.Interceptor> interceptorProvider;

    private V8.g_2<j6.E_2> contextServiceProvider;

    private V8.g_2<okhttp3.OkHttpClient> httpClientProvider;

    private V8.g_2<RiderApi> riderApiProvider;

    private V8.g_2<PermissionSource> permissionSourceProvider;

    private V8.g_2<TimeHelper> timeHelperProvider;

    private V8.g_2<TripComponentModule.TripSubcomponent.TripSubcomponentFactory> tripSubcomponentFactoryProvider;

    private V8.g_2<SimpleDateFormat> dateFormatProvider;

    private V8.g_2<LocationSubcomponentModule.Subcomponent2.Builder> locationSubcomponentBuilderProvider;

    private V8.g_2<DateFormatter> dateFormatterProvider;

    private V8.g_2<GraphicsSubcomponentModule.Subcomponent2.Builder> graphicsSubcomponentBuilderProvider;

    private V8.g_2<OnboardingPreferences> onboardingPreferencesProvider;

    private V8.g_2<CookieSubcomponentModule.Subcomponent2.Builder> cookieSubcomponentBuilderProvider;

    private V8.g_2<Scheduler> ioSchedulerProvider;

    private V8.g_2<SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory> salesforceSubcomponentFactoryProvider;

    private V8.g_2<SharedPreferences> sharedPreferencesProvider;

    private V8.g_2<ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory> apiSubcomponentFactoryProvider;

    private V8.g_2<String> serviceBaseUrlProvider;

    private V8.g_2<ServiceSubcomponentModule.Subcomponent2.Builder> serviceSubcomponentBuilderProvider;

    private V8.g_2<retrofit2.Retrofit> retrofitProvider;

    private V8.g_2<StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory> storageSubcomponentFactoryProvider;

    private V8.g_2<ServiceApi> serviceApiProvider;

    private V8.g_2<RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory> routeSubcomponentFactoryProvider;

    private V8.g_2<CookieManager> cookieManagerProvider;

    private V8.g_2<HandlerSubcomponentModule.Subcomponent2.Builder> handlerSubcomponentBuilderProvider;

    private V8.g_2<CookieHelper> cookieHelperProvider;

    private V8.g_2<PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory> paymentComponentSubcomponentFactoryProvider;

    private V8.g_2<AuthManager> authManagerProvider;

    private V8.g_2<StorageSubcomponentModule.Subcomponent2.Builder> storageSubcomponentBuilderProvider;

    private V8.g_2<e5.j_2> appServiceProvider;

    private V8.g_2<PreferencesSubcomponentModule.Subcomponent2.Builder> preferencesSubcomponentBuilderProvider;

    private V8.g_2<FusedLocationProviderClient> locationClientProvider;

    private V8.g_2<ComposedSubcomponentModule.Subcomponent2.Builder> composedSubcomponentBuilderProvider;

    /**
     * Wires the app graph from the three module arguments. Order matters here because a provider
     * field passed as an argument is read at that moment. A field assigned after its first use
     * would reach the consuming factory as null, so moving a line up or down can break the graph
     * silently.
     */
    private void initializeProviders(AppModule appModuleArg, NetworkModule networkModuleArg, UtilModule utilModuleArg) {
      // The subcomponent factory and builder providers come first because creating them reads no
      // other field; getComponent runs only when get() is called. None of them is wrapped, so
      // every get() returns a new factory or builder object.
      tripSubcomponentFactoryProvider = new V8.g_2<TripComponentModule.TripSubcomponent.TripSubcomponentFactory>() {
        @Override
        public TripComponentModule.TripSubcomponent.TripSubcomponentFactory get() {
          return new TripSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      locationSubcomponentBuilderProvider = new V8.g_2<LocationSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public LocationSubcomponentModule.Subcomponent2.Builder get() {
          return new LocationSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      graphicsSubcomponentBuilderProvider = new V8.g_2<GraphicsSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public GraphicsSubcomponentModule.Subcomponent2.Builder get() {
          return new GraphicsSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      cookieSubcomponentBuilderProvider = new V8.g_2<CookieSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public CookieSubcomponentModule.Subcomponent2.Builder get() {
          return new CookieSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      salesforceSubcomponentFactoryProvider = new V8.g_2<SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory>() {
        @Override
        public SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory get() {
          return new SalesforceSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      apiSubcomponentFactoryProvider = new V8.g_2<ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory>() {
        @Override
        public ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory get() {
          return new ApiSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      serviceSubcomponentBuilderProvider = new V8.g_2<ServiceSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public ServiceSubcomponentModule.Subcomponent2.Builder get() {
          return new ServiceSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      storageSubcomponentFactoryProvider = new V8.g_2<StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory>() {
        @Override
        public StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory get() {
          return new StorageSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      routeSubcomponentFactoryProvider = new V8.g_2<RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory>() {
        @Override
        public RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory get() {
          return new RouteSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      handlerSubcomponentBuilderProvider = new V8.g_2<HandlerSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public HandlerSubcomponentModule.Subcomponent2.Builder get() {
          return new HandlerSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      paymentComponentSubcomponentFactoryProvider = new V8.g_2<PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory>() {
        @Override
        public PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory get() {
          return new PaymentComponentSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      storageSubcomponentBuilderProvider = new V8.g_2<StorageSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public StorageSubcomponentModule.Subcomponent2.Builder get() {
          return new StorageSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      preferencesSubcomponentBuilderProvider = new V8.g_2<PreferencesSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public PreferencesSubcomponentModule.Subcomponent2.Builder get() {
          return new PreferencesSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      composedSubcomponentBuilderProvider = new V8.g_2<ComposedSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public ComposedSubcomponentModule.Subcomponent2.Builder get() {
          return new ComposedSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      navigatorSubcomponentBuilderProvider = new V8.g_2<NavigatorSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public NavigatorSubcomponentModule.Subcomponent2.Builder get() {
          return new NavigatorSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      mapSubcomponentFactoryProvider = new V8.g_2<MapComponentModule.MapSubcomponent.MapSubcomponentFactory>() {
        @Override
        public MapComponentModule.MapSubcomponent.MapSubcomponentFactory get() {
          return new MapSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      mapSubcomponentBuilderProvider = new V8.g_2<MapSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public MapSubcomponentModule.Subcomponent2.Builder get() {
          return new MapSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      analyticsSubcomponentFactoryProvider = new V8.g_2<AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory>() {
        @Override
        public AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory get() {
          return new AnalyticsSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      rideSubcomponentFactoryProvider = new V8.g_2<RideComponentModule.RideSubcomponent.RideSubcomponentFactory>() {
        @Override
        public RideComponentModule.RideSubcomponent.RideSubcomponentFactory get() {
          return new RideSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      networkSubcomponentBuilderProvider = new V8.g_2<NetworkSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public NetworkSubcomponentModule.Subcomponent2.Builder get() {
          return new NetworkSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      contextSubcomponentBuilderProvider = new V8.g_2<ContextSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public ContextSubcomponentModule.Subcomponent2.Builder get() {
          return new ContextSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      authSubcomponentFactoryProvider = new V8.g_2<AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory>() {
        @Override
        public AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory get() {
          return new AuthSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      coreSubcomponentBuilderProvider = new V8.g_2<CoreSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public CoreSubcomponentModule.Subcomponent2.Builder get() {
          return new CoreSubcomponentBuilderImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      appDatabaseSubcomponentFactoryProvider = new V8.g_2<AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory>() {
        @Override
        public AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory get() {
          return new AppDatabaseSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      favoritedStopsSubcomponentFactoryProvider = new V8.g_2<FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory>() {
        @Override
        public FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory get() {
          return new FavoritedStopsSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      routePreferencesSubcomponentFactoryProvider = new V8.g_2<RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory>() {
        @Override
        public RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory get() {
          return new RoutePreferencesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      bookedRidesSubcomponentFactoryProvider = new V8.g_2<BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory>() {
        @Override
        public BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory get() {
          return new BookedRidesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      paymentSubcomponentFactoryProvider = new V8.g_2<PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory>() {
        @Override
        public PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory get() {
          return new PaymentSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      ridesSubcomponentFactoryProvider = new V8.g_2<RidesModule.RidesSubcomponent.RidesSubcomponentFactory>() {
        @Override
        public RidesModule.RidesSubcomponent.RidesSubcomponentFactory get() {
          return new RidesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      recentAgencyAddressesSubcomponentFactoryProvider = new V8.g_2<RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory>() {
        @Override
        public RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory get() {
          return new RecentAgencyAddressesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      recentPlacesSubcomponentFactoryProvider = new V8.g_2<RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory>() {
        @Override
        public RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory get() {
          return new RecentPlacesSubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      emptySubcomponentFactoryProvider = new V8.g_2<EmptyModule.EmptySubcomponent.EmptySubcomponentFactory>() {
        @Override
        public EmptyModule.EmptySubcomponent.EmptySubcomponentFactory get() {
          return new EmptySubcomponentFactoryImpl(RiderComponentImpl.getComponent(RiderComponentImpl.this), 0);
        }
      };
      // contextProvider is assigned inside this expression. Nearly every later step reads that
      // field, so this statement has to stay ahead of every other object provider.
      notificationChannelHelperProvider = V8.c_2.b(NotificationChannelHelper_Factory.create(contextProvider = V8.c_2.b(AppModuleContextFactory.create(appModuleArg))));
      // permissionCheckerProvider is assigned inline here. PermissionSource reads it again further
      // down, so that line must stay below this one.
      locationPermissionSourceProvider = V8.c_2.b(LocationPermissionSource_Factory.create(permissionCheckerProvider = V8.c_2.b(PermissionChecker_Factory.create(contextProvider)), contextProvider));
      notifierProvider = V8.c_2.b(Notifier_Factory.create(contextProvider));
      // The local alias lets the database factory receive the same migrations provider that is
      // stored in the field.
      V8.g_2 migrations = roomMigrationsProvider = V8.c_2.b(RoomMigrations_Factory.create());
      // databaseProvider is created inline as the argument for the favorited-stops DAO. Every
      // other DAO below reads the field, so they must stay after this statement, and all DAOs
      // share one database provider. The raw casts on the callback factories only change the
      // generic type.
      favoritedStopsDaoProvider = V8.c_2.b(UtilModuleFavoritedStopsDaoFactory.create(utilModuleArg,
          databaseProvider = V8.c_2.b(UtilModuleDatabaseFactory.create(utilModuleArg, contextProvider, migrations,
          (Provider<OnCreateCallback>) (Provider) OnCreateCallback_Factory.create(),
          (Provider<OnOpenCallback>) (Provider) OnOpenCallback_Factory.create()))));
      baseUrlProvider = V8.c_2.b(NetworkModuleBaseUrlFactory.create(networkModuleArg));
      // serializerProvider is assigned inline and feeds only the converter factory. Both the rider
      // API and the Retrofit-based ServiceApi path share that converter factory.
      converterFactoryProvider = V8.c_2.b(NetworkModuleConverterFactoryFactory.create(networkModuleArg, serializerProvider = V8.c_2.b(NetworkModuleSerializerFactory.create(networkModuleArg))));
      callAdapterFactoryProvider = V8.c_2.b(NetworkModuleCallAdapterFactoryFactory.create(networkModuleArg));
      cacheProvider = V8.c_2.b(NetworkModuleCacheFactory.create(networkModuleArg, contextProvider));
      // logLevelProvider is assigned inline and is used only by the logging interceptor.
      loggingInterceptorProvider = V8.c_2.b(NetworkModuleLoggingInterceptorFactory.create(networkModuleArg, logLevelProvider = V8.c_2.b(NetworkModuleLogLevelFactory.create(networkModuleArg))));
      V8.g_2 interceptor = interceptorProvider = V8.c_2.b(NetworkModuleInterceptorFactory.create(networkModuleArg));
      // The HTTP client combines the cache, the logging interceptor and the plain interceptor. The
      // rider API on the next line and the Retrofit provider below both receive this same client
      // provider.
      V8.g_2 httpClient = httpClientProvider = V8.c_2.b(NetworkModuleHttpClientFactory.create(networkModuleArg, cacheProvider, loggingInterceptorProvider, interceptor));
      // The rider API takes baseUrlProvider, while ServiceApi goes through retrofitProvider with
      // serviceBaseUrlProvider. The two APIs therefore use separately supplied base URLs over one
      // client.
      riderApiProvider = V8.c_2.b(NetworkModuleRiderApiFactory.create(networkModuleArg, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClient));
      permissionSourceProvider = V8.c_2.b(PermissionSource_Factory.create(permissionCheckerProvider));
      timeHelperProvider = V8.c_2.b(TimeHelper_Factory.create(contextProvider));
      V8.g_2 dateFormat = dateFormatProvider = V8.c_2.b(AppModuleDateFormatFactory.create(appModuleArg));
      // DateFormatter needs timeHelperProvider and the date format. Both are assigned just above,
      // so those lines must stay ahead of this one.
      dateFormatterProvider = V8.c_2.b(DateFormatter_Factory.create(contextProvider, timeHelperProvider, dateFormat));
      onboardingPreferencesProvider = V8.c_2.b(OnboardingPreferencesFactory.create(contextProvider));
      // Unlike most entries, the IO scheduler is the bare module factory with no outer wrapper. It
      // goes as is to RecentPlacesRepository, GeocoderHelper and AgencySource.
      ioSchedulerProvider = NetworkModuleIoSchedulerFactory.create(networkModuleArg);
      sharedPreferencesProvider = V8.c_2.b(AppModuleSharedPreferencesFactory.create(appModuleArg, contextProvider));
      // retrofitProvider and serviceBaseUrlProvider are both assigned inline here.
      // secondaryApiProvider later reuses retrofitProvider, so it shares the service base URL,
      // converter, call adapter and client.
      serviceApiProvider = V8.c_2.b(NetworkModuleServiceApiFactory.create(networkModuleArg, retrofitProvider = V8.c_2.b(NetworkModuleRetrofitFactory.create(networkModuleArg, serviceBaseUrlProvider = V8.c_2.b(NetworkModuleServiceBaseUrlFactory.create(networkModuleArg)), converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider))));
      V8.g_2 cookieHelper = cookieHelperProvider = V8.c_2.b(CookieHelper_Factory.create(cookieManagerProvider = V8.c_2.b(AppModuleCookieManagerFactory.create(appModuleArg))));
      // AuthManager needs shared preferences, ServiceApi and the cookie helper, so the three
      // assignments above must precede it. The ResponseParser factory is cast only to fit the
      // generic parameter.
      authManagerProvider = V8.c_2.b(AuthManager_Factory.create(sharedPreferencesProvider, serviceApiProvider, cookieHelper,
          (Provider<ResponseParser>) (Provider) ResponseParser_Factory.create()));
      appServiceProvider = V8.c_2.b(AppModuleAppServiceFactory.create(appModuleArg));
      // locationSourceProvider is assigned here. AgencySource, UserLocationSource,
      // TransitDataSource and NearbyStopsSource read it later and must stay below. It also depends
      // on locationPermissionSourceProvider from the start of the wiring.
      locationSourceProvider = V8.c_2.b(LocationSource_Factory.create(locationClientProvider = V8.c_2.b(AppModuleLocationClientFactory.create(appModuleArg, contextProvider)), locationPermissionSourceProvider));
      placesHelperProvider = V8.c_2.b(PlacesHelper_Factory.create(placesClientProvider = V8.c_2.b(AppModulePlacesClientFactory.create(appModuleArg, contextProvider))));
      recentSearchPlacesDaoProvider = V8.c_2.b(UtilModuleRecentSearchPlacesDaoFactory.create(utilModuleArg, databaseProvider));
      // resourcesProvider holds the bare factory with no wrapper. The cast holds only while create
      // returns exactly ResourceProviderImpl_Factory. ArrivalTimeFormatter and
      // TransitDataConverter receive this same unwrapped provider.
      ResourceProviderImpl_Factory resourceFactory = (ResourceProviderImpl_Factory) (resourcesProvider = ResourceProviderImpl_Factory.create(contextProvider));
      recentPlacesRepositoryProvider = V8.c_2.b(RecentPlacesRepository_Factory.create(placesHelperProvider, recentSearchPlacesDaoProvider, ioSchedulerProvider,
          (Provider<ResourceProvider>) (Provider) resourceFactory));
      geocoderHelperProvider = V8.c_2.b(GeocoderHelper_Factory.create(geocoderProvider = V8.c_2.b(AppModuleGeocoderFactory.create(appModuleArg, contextProvider)), ioSchedulerProvider));
      // The secondary API is built on the same Retrofit provider as ServiceApi, so it cannot be
      // moved above the ServiceApi statement.
      secondaryApiProvider = V8.c_2.b(NetworkModuleSecondaryApiFactory.create(networkModuleArg, retrofitProvider));
      // timeSourceProvider is assigned inline. The same provider goes to both ScheduleTimer and
      // ArrivalTimeFormatter.
      scheduleTimerProvider = V8.c_2.b(ScheduleTimer_Factory.create(timeSourceProvider = V8.c_2.b(TimeSource_Factory.create())));
      arrivalFormatProvider = V8.c_2.b(AppModuleArrivalFormatFactory.create(appModuleArg));
      V8.g_2 arrivalStyle = arrivalStyleProvider = V8.c_2.b(AppModuleArrivalStyleFactory.create(appModuleArg));
      // ArrivalTimeFormatter depends on six providers assigned above. OnDemandRideSource at the
      // end reads this field.
      arrivalTimeFormatterProvider = V8.c_2.b(ArrivalTimeFormatter_Factory.create(contextProvider, resourcesProvider, scheduleTimerProvider, timeSourceProvider, arrivalFormatProvider, arrivalStyle));
      screenHelperProvider = V8.c_2.b(ScreenHelper_Factory.create(contextProvider));
      // This is the one provider wrapped by hand instead of through V8.c_2.b. The instanceof check
      // skips wrapping when the factory is already one of the two wrapper types, so it is never
      // wrapped twice.
      V8.g_2 routeColorHelper = RouteColorHelper_Factory.create(contextProvider);
      // Wrap in a single-check provider unless the factory is already memoized.
      if (!(routeColorHelper instanceof V8.j_2) && !(routeColorHelper instanceof V8.c_2)) {
        V8.j_2 singleCheck = new V8.j_2<>();
        singleCheck.b = V8.j_2.c;
        singleCheck.a = routeColorHelper;
        routeColorHelper = singleCheck;
      }
      // The field and StopInfoFormatter get the same provider object. AgencySource and
      // TransitDataSource read the field later and so share it as well.
      routeColorHelperProvider = routeColorHelper;
      stopInfoFormatterProvider = V8.c_2.b(StopInfoFormatter_Factory.create(routeColorHelper));
      // The observe scheduler is also stored as the bare module factory with no wrapper.
      observeSchedulerProvider = NetworkModuleObserveSchedulerFactory.create(networkModuleArg);
      // UserSource gets its own ResultMapper and ResponseParser factory instances, separate from
      // the ones given to AuthManager and AgencyDetailsSource.
      userSourceProvider = V8.c_2.b(UserSource_Factory.create(serviceApiProvider,
          (Provider<ResultMapper>) (Provider) ResultMapper_Factory.create(),
          (Provider<ResponseParser>) (Provider) ResponseParser_Factory.create()));
      routePreferencesDaoProvider = V8.c_2.b(UtilModuleRoutePreferencesDaoFactory.create(utilModuleArg, databaseProvider));
      // The local alias feeds AgencySource on the next line. AgencySource also needs
      // locationSourceProvider and routeColorHelperProvider, both assigned earlier.
      V8.g_2 agencyPreferencesDao = agencyPreferencesDaoProvider = V8.c_2.b(UtilModuleAgencyPreferencesDaoFactory.create(utilModuleArg, databaseProvider));
      agencySourceProvider = V8.c_2.b(AgencySource_Factory.create(riderApiProvider, ioSchedulerProvider, locationSourceProvider, agencyPreferencesDao, routeColorHelperProvider));
      V8.g_2 transitCacheDao = transitCacheDaoProvider = V8.c_2.b(UtilModuleTransitCacheDaoFactory.create(utilModuleArg, databaseProvider));
      // AgencyDetailsSource depends on AgencySource from two lines up and on the transit cache DAO
      // assigned just before it.
      agencyDetailsSourceProvider = V8.c_2.b(AgencyDetailsSource_Factory.create(agencySourceProvider, riderApiProvider, transitCacheDao,
          (Provider<ResultMapper>) (Provider) ResultMapper_Factory.create()));
      userLocationSourceProvider = V8.c_2.b(UserLocationSource_Factory.create(locationSourceProvider));
      // RouteSource, TransitDataSource and NearbyStopsSource form a chain, each reading the
      // previous one. Their relative order must be kept.
      routeSourceProvider = V8.c_2.b(RouteSource_Factory.create(agencySourceProvider));
      V8.g_2 transitDataConverter = transitDataConverterProvider = V8.c_2.b(TransitDataConverter_Factory.create(resourcesProvider));
      V8.g_2 transitDataSource = transitDataSourceProvider = V8.c_2.b(TransitDataSource_Factory.create(routeSourceProvider, locationSourceProvider, riderApiProvider, transitDataConverter, routeColorHelperProvider));
      // NearbyStopsSource also needs stopInfoFormatterProvider, which is assigned right after the
      // route color wrapper.
      nearbyStopsSourceProvider = V8.c_2.b(NearbyStopsSource_Factory.create(locationSourceProvider, transitDataSource, stopInfoFormatterProvider));
      scheduleSourceProvider = V8.c_2.b(ScheduleSource_Factory.create(serviceApiProvider, dateFormatterProvider));
      serviceSourceProvider = V8.c_2.b(ServiceSource_Factory.create(serviceApiProvider));
      recentSearchAgencyAddressesDaoProvider = V8.c_2.b(UtilModuleRecentSearchAgencyAddressesDaoFactory.create(utilModuleArg, databaseProvider));
      bookedOnDemandRidesDaoProvider = V8.c_2.b(UtilModuleBookedOnDemandRidesDaoFactory.create(utilModuleArg, databaseProvider));
      // OnDemandRideSource reads arrivalTimeFormatterProvider, so it must stay after the
      // ArrivalTimeFormatter assignment.
      onDemandRideSourceProvider = V8.c_2.b(OnDemandRideSource_Factory.create(serviceApiProvider, arrivalTimeFormatterProvider));
      contextServiceProvider = V8.c_2.b(AppModuleContextServiceFactory.create(appModuleArg, contextProvider));
    }

    /**
     * Static accessor that returns the component's sharedProvider field as it stands. It builds
     * nothing, and if the field was never assigned it returns null.
     */
    public static V8.g_2 getSharedProvider(RiderComponentImpl component) {
      return component.sharedProvider;
    }
  }
}
