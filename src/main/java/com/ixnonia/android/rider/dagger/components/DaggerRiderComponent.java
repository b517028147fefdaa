package com.ixnonia.android.rider.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.webkit.CookieManager;

import clock.Clock;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyNameSubject;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.api.salesforce.SalesforceService;
import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError;
import com.ixnonia.android.rider.data.converter.TransitDataConverter;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionPresenter;
import com.ixnonia.android.rider.feedback.submission.SalesforceSubmissionFactory;
import com.ixnonia.android.rider.notifications.NotificationChannelManager;
import com.ixnonia.android.rider.notifications.NotificationDisplay;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.onboarding.OnboardingModel;
import com.ixnonia.android.rider.onboarding.OnboardingStore;
import com.ixnonia.android.rider.onboarding.OnboardingTextMapper;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import com.ixnonia.android.rider.room.FavoritedStopsMigrator;
import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.RoomMigrations;
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao;
import com.ixnonia.android.rider.room.dao.AnnouncementsDao;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao;
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao;
import com.ixnonia.android.rider.sources.AgencyAddressCache;
import com.ixnonia.android.rider.sources.AgencyDetailsSource;
import com.ixnonia.android.rider.sources.AgencySource;
import com.ixnonia.android.rider.sources.AnnouncementRepository;
import com.ixnonia.android.rider.sources.ArrivalNotificationRepository;
import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.sources.LocationBiasBoundsSource;
import com.ixnonia.android.rider.sources.LocationPermissionSource;
import com.ixnonia.android.rider.sources.NearbyStopsSource;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;
import com.ixnonia.android.rider.sources.OnDemandCardItemsSource;
import com.ixnonia.android.rider.sources.OnDemandServiceCache;
import com.ixnonia.android.rider.sources.OnDemandServicesSource;
import com.ixnonia.android.rider.sources.RegionsCache;
import com.ixnonia.android.rider.sources.TransitDataSource;
import com.ixnonia.android.rider.stopinfo.NearbyStopMapper;
import com.ixnonia.android.rider.util.AuthCookieStore;
import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.GeofenceManager;
import com.ixnonia.android.rider.util.MapOverlayBuilder;
import com.ixnonia.android.rider.util.PathDecoder;
import com.ixnonia.android.rider.util.PaymentTokenizer;
import com.ixnonia.android.rider.util.PermissionChecker;
import com.ixnonia.android.rider.util.PlacesAutocompleteClient;
import com.ixnonia.android.rider.util.PlacesRepository;
import com.ixnonia.android.rider.util.ReverseGeocoder;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TimeHelper;
import com.ixnonia.android.rider.util.TokenManager;
import config.AppConfig;
import messagingapi.MessagingApi;
import app.di.AppModule;
import modules.NotificationServiceInjector;
import modules.ServicesModule;
import riderapi.RiderApi;
import transitapi.TransitApi;

import io.reactivex.rxjava3.core.Scheduler;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;

/**
 * Entry point for building the rider component. The class is final and its constructor is private,
 * so it is only used through builder() and its nested types.
 */
public final class DaggerRiderComponent {

  /**
   * Creates a fresh account-details subcomponent for each activity it is asked to inject. Every
   * subcomponent shares the parent component passed in here.
   */
  public static final class AccountDetailsActivitySubcomponentFactory implements modules.AccountDetailsActivityInjector.InjectorSubcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Private, so only code inside DaggerRiderComponent can build this factory and bind it to a
     * parent component.
     */
    private AccountDetailsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public modules.AccountDetailsActivityInjector.InjectorSubcomponent a(AccountDetailsActivity accountDetailsActivity) {
      // Calling getClass() throws NullPointerException at once for a null activity, before any
      // module or subcomponent is built.
      accountDetailsActivity.getClass();
      // A new AccountDetailsModule is made on every call, so two activities never share module
      // state.
      return new AccountDetailsActivitySubcomponent(riderComponentImpl, new app.di.activities.AccountDetailsModule(), accountDetailsActivity);
    }
  }

  /**
   * Same pattern as the account-details factory: one new subcomponent and one new module per
   * injected activity.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements modules.AgencyPreferenceDetailActivityInjector.InjectorSubcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public modules.AgencyPreferenceDetailActivityInjector.InjectorSubcomponent a(AgencyPreferenceDetailActivity agencyPreferenceDetailActivity) {
      // Rejects a null activity with NullPointerException before anything is built.
      agencyPreferenceDetailActivity.getClass();
      return new AgencyPreferenceDetailActivitySubcomponent(riderComponentImpl, new app.di.activities.AgencyPreferenceDetailModule(), agencyPreferenceDetailActivity);
    }
  }

  /**
   * Builds a confirm-pickup subcomponent. Unlike the account and agency factories, it also passes
   * a new AppModule2 on each call.
   */
  public static final class ConfirmPickupActivitySubcomponentFactory implements modules.ConfirmPickupActivityInjector.InjectorSubcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public modules.ConfirmPickupActivityInjector.InjectorSubcomponent a(ConfirmPickupActivity confirmPickupActivity) {
      // Rejects a null activity with NullPointerException before anything is built.
      confirmPickupActivity.getClass();
      // Both modules are new per call, so nothing held in them carries over from one
      // ConfirmPickupActivity to the next.
      return new ConfirmPickupActivitySubcomponent(riderComponentImpl, new app.di.activities.ConfirmPickupModule(), new app.di.AppModule2(), confirmPickupActivity);
    }
  }

  /**
   * Builds a ride-detail subcomponent. Like confirm-pickup, it gets its own new AppModule2 on each
   * call.
   */
  public static final class RideDetailActivitySubcomponentFactory implements modules.RideDetailActivityInjector.InjectorSubcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private RideDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public modules.RideDetailActivityInjector.InjectorSubcomponent a(RideDetailActivity rideDetailActivity) {
      // Rejects a null activity with NullPointerException before anything is built.
      rideDetailActivity.getClass();
      return new RideDetailActivitySubcomponent(riderComponentImpl, new app.di.activities.RideDetailModule(), new app.di.AppModule2(), rideDetailActivity);
    }
  }

  /**
   * Returns a new Builder on each call, so separate builds never share module settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DaggerRiderComponent() {
  }

  /**
   * Collects the modules for one component. A setter can be called more than once; the last value
   * given is the one used.
   */
  public static final class Builder {
    private AppModule appModule;

    private modules.StorageModule storageModule;

    private ServicesModule servicesModule;

    private Builder() {
    }

    public RiderComponent build() {
      // The app module has no default constructor and must be supplied.
      V8.f_2.a(appModule, AppModule.class);
      // An unset storage module falls back to a new default instance. A module passed to
      // storageModule(...) is kept as given.
      if (storageModule == null) {
        storageModule = new modules.StorageModule();
      }
      // An unset services module likewise falls back to a new default instance.
      if (servicesModule == null) {
        servicesModule = new ServicesModule();
      }
      // Each call to build() returns a new component. Calling it twice on the same builder gives
      // two components that share the same module objects.
      return new RiderComponentImpl(appModule, storageModule, servicesModule);
    }

    public Builder storageModule(modules.StorageModule storageModule) {
      // A null module is rejected here with NullPointerException, so build() never has to tell
      // "not set" apart from "set to null".
      storageModule.getClass();
      this.storageModule = storageModule;
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once. Leaving the app module unset is checked later, in build().
      appModule.getClass();
      this.appModule = appModule;
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      // Rejects null at once. An unset services module is replaced with a default in build().
      servicesModule.getClass();
      this.servicesModule = servicesModule;
      return this;
    }
  }

  /**
   * One instance of this class is the whole application-level graph. Subcomponent factories
   * receive it so that they resolve shared bindings from this same object.
   */
  public static final class RiderComponentImpl implements RiderComponent {
    private V8.g_2<modules.WebViewActivityInjector.InjectorSubcomponent.Factory> webViewActivityInjectorFactoryProvider;

    private V8.g_2<Za.a_2> richTextParserProvider;

    private V8.g_2<modules.ServiceDetailActivityInjector.InjectorSubcomponent.Factory> serviceDetailActivityInjectorFactoryProvider;

    private V8.g_2<Za.h_2> richTextRendererProvider;

    private V8.g_2<modules.TripPlannerActivityInjector.InjectorSubcomponent.Factory> tripPlannerActivityInjectorFactoryProvider;

    private V8.g_2<BoundsCalculator> boundsCalculatorProvider;

    private V8.g_2<modules.SignupActivityInjector.InjectorSubcomponent.Factory> signupActivityInjectorFactoryProvider;

    private V8.g_2<DistanceFormatter> distanceFormatterProvider;

    private V8.g_2<modules.TicketsActivityInjector.InjectorSubcomponent.Factory> ticketsActivityInjectorFactoryProvider;

    private V8.g_2<GeofenceManager> geofenceManagerProvider;

    private V8.g_2<modules.AlertsFragmentInjector.InjectorSubcomponent.Factory> alertsFragmentInjectorFactoryProvider;

    private V8.g_2<NearbyStopMapper> nearbyStopMapperProvider;

    private V8.g_2<modules.LoginActivityInjector.InjectorSubcomponent.Factory> loginActivityInjectorFactoryProvider;

    /**
     * Two separate Scheduler providers are held here, backgroundSchedulerProvider and
     * schedulerProvider. They are distinct bindings, so one must not be swapped for the other.
     */
    private V8.g_2<Scheduler> backgroundSchedulerProvider;

    private V8.g_2<NotificationServiceInjector.InjectorSubcomponent.Factory> notificationServiceInjectorFactoryProvider;

    private V8.g_2<RegionsCache> regionsCacheProvider;

    private V8.g_2<Context> contextProvider;

    private V8.g_2<RoutePreferencesDao> routePreferencesDaoProvider;

    private V8.g_2<NotificationChannelManager> notificationChannelManagerProvider;

    private V8.g_2<AgencyPreferencesDao> agencyPreferencesDaoProvider;

    private V8.g_2<ThemeColors> themeColorsProvider;

    private V8.g_2<AgencySource> agencySourceProvider;

    private V8.g_2<NotificationPermissionSource> notificationPermissionSourceProvider;

    private V8.g_2<AnnouncementsDao> announcementsDaoProvider;

    private V8.g_2<NotificationDisplay> notificationDisplayProvider;

    private V8.g_2<AnnouncementRepository> announcementRepositoryProvider;

    private V8.g_2<RoomMigrations> roomMigrationsProvider;

    private V8.g_2<NearbyStopsSource> nearbyStopsSourceProvider;

    private V8.g_2<MicrotransitDatabase> microtransitDatabaseProvider;

    private V8.g_2<OnDemandServicesSource> onDemandServicesSourceProvider;

    private V8.g_2<FavoritedStopsDao> favoritedStopsDaoProvider;

    private V8.g_2<TransitDataConverter> transitDataConverterProvider;

    /**
     * transitApiBaseUrlProvider, riderApiBaseUrlProvider and messagingApiBaseUrlProvider all
     * provide String and are told apart only by the field they sit in.
     */
    private V8.g_2<String> transitApiBaseUrlProvider;

    private V8.g_2<TransitDataSource> transitDataSourceProvider;

    private V8.g_2<com.google.gson.Gson> jsonParserProvider;

    private V8.g_2<LocationBiasBoundsSource> locationBiasBoundsSourceProvider;

    private V8.g_2<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

    private V8.g_2<OnDemandServiceCache> onDemandServiceCacheProvider;

    private V8.g_2<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> callAdapterFactoryProvider;

    private V8.g_2<AgencyAddressCache> agencyAddressCacheProvider;

    private V8.g_2<okhttp3.Cache> httpCacheProvider;

    private V8.g_2<RecentSearchAgencyAddressesDao> recentSearchAgencyAddressesDaoProvider;

    private V8.g_2<okhttp3.logging.HttpLoggingInterceptor.Level> loggingLevelProvider;

    private V8.g_2<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider;

    private V8.g_2<okhttp3.Interceptor> loggingInterceptorProvider;

    private V8.g_2<BookedOnDemandRidesRepository> bookedOnDemandRidesRepositoryProvider;

    private V8.g_2<okhttp3.Interceptor> headerInterceptorProvider;

    private V8.g_2<j6.E_2> primaryStyleProvider;

    private V8.g_2<okhttp3.OkHttpClient> httpClientProvider;

    private V8.g_2<j6.E_2> secondaryStyleProvider;

    private V8.g_2<TransitApi> transitApiProvider;

    private V8.g_2<PathDecoder> pathDecoderProvider;

    private V8.g_2<AgencyDetailsSource> agencyDetailsSourceProvider;

    private V8.g_2<String> appConfigKeyProvider;

    private V8.g_2<TextFormatter> textFormatterProvider;

    private V8.g_2<AppConfig> appConfigProvider;

    private V8.g_2<modules.FeedbackActivityInjector.InjectorSubcomponent.Factory> feedbackActivityInjectorFactoryProvider;

    private V8.g_2<SimpleDateFormat> dateFormatProvider;

    private V8.g_2<Integer> appVersionCodeProvider;

    private V8.g_2<modules.SettingsActivityInjector.InjectorSubcomponent.Factory> settingsActivityInjectorFactoryProvider;

    private V8.g_2<TimeHelper> timeHelperProvider;

    private V8.g_2<OnDemandCardItemsSource> onDemandCardItemsSourceProvider;

    private V8.g_2<modules.MapFragmentInjector.InjectorSubcomponent.Factory> mapFragmentInjectorFactoryProvider;

    private V8.g_2<Clock> clockProvider;

    private V8.g_2<AgencyNameSubject> agencyNameSubjectProvider;

    private V8.g_2<modules.RoutesFragmentInjector.InjectorSubcomponent.Factory> routesFragmentInjectorFactoryProvider;

    private V8.g_2<Scheduler> schedulerProvider;

    private V8.g_2<OnboardingModel> onboardingModelProvider;

    private V8.g_2<modules.FavoritesActivityInjector.InjectorSubcomponent.Factory> favoritesActivityInjectorFactoryProvider;

    private V8.g_2<SharedPreferences> sharedPreferencesProvider;

    private V8.g_2<OnboardingStore> onboardingStoreProvider;

    private V8.g_2<modules.BookingFragmentInjector.InjectorSubcomponent.Factory> bookingFragmentInjectorFactoryProvider;

    private V8.g_2<String> riderApiBaseUrlProvider;

    private V8.g_2<OnboardingTextMapper> onboardingTextMapperProvider;

    private V8.g_2<modules.SearchActivityInjector.InjectorSubcomponent.Factory> searchActivityInjectorFactoryProvider;

    /**
     * riderApiClientProvider and salesforceApiClientProvider share a type but are separate
     * providers for separate clients.
     */
    private V8.g_2<retrofit2.Retrofit> riderApiClientProvider;

    private V8.g_2<ArrivalNotificationRepository> arrivalNotificationRepositoryProvider;

    private V8.g_2<modules.ArrivalsFragmentInjector.InjectorSubcomponent.Factory> arrivalsFragmentInjectorFactoryProvider;

    private V8.g_2<RiderApi> riderApiProvider;

    private V8.g_2<Set<h6.a_2.a_3>> startupTasksProvider;

    private V8.g_2<modules.AnnouncementsActivityInjector.InjectorSubcomponent.Factory> announcementsActivityInjectorFactoryProvider;

    private V8.g_2<CookieManager> cookieManagerProvider;

    private V8.g_2<retrofit2.Retrofit> salesforceApiClientProvider;

    private V8.g_2<modules.PaymentActivityInjector.InjectorSubcomponent.Factory> paymentActivityInjectorFactoryProvider;

    private V8.g_2<AuthCookieStore> authCookieStoreProvider;

    private V8.g_2<SalesforceService> salesforceServiceProvider;

    private V8.g_2<com.ixnonia.android.rider.dagger.components.AgencyInfoActivityInjector.InjectorSubcomponent.Factory> agencyInfoActivityInjectorFactoryProvider;

    private V8.g_2<PaymentTokenizer> paymentTokenizerProvider;

    /**
     * Held as an object rather than as a provider, unlike the fields around it.
     */
    private SalesforceSubmissionFactory salesforceSubmissionFactory;

    private V8.g_2<modules.PreferencesActivityInjector.InjectorSubcomponent.Factory> preferencesActivityInjectorFactoryProvider;

    private V8.g_2<e5.j_2> playServicesClientProvider;

    private V8.g_2<FeedbackSubmissionPresenter.Factory> feedbackSubmissionPresenterFactoryProvider;

    private V8.g_2<modules.RideDetailActivityInjector.InjectorSubcomponent.Factory> rideDetailActivityInjectorFactoryProvider;

    private V8.g_2<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    private V8.g_2<FeedbackSubmissionPresenter.Submitter> feedbackSubmitterProvider;

    private V8.g_2<modules.RouteDetailActivityInjector.InjectorSubcomponent.Factory> routeDetailActivityInjectorFactoryProvider;

    private V8.g_2<CurrentLocationSource> currentLocationSourceProvider;

    private V8.g_2<Set<f6.a_2.a_3>> pluginSetProvider;

    private V8.g_2<modules.StopDetailActivityInjector.InjectorSubcomponent.Factory> stopDetailActivityInjectorFactoryProvider;

    private V8.g_2<PlacesClient> placesClientProvider;

    private V8.g_2<a6.a_2> trackerProvider;

    private V8.g_2<modules.ConfirmPickupActivityInjector.InjectorSubcomponent.Factory> confirmPickupActivityInjectorFactoryProvider;

    private V8.g_2<PlacesAutocompleteClient> placesAutocompleteClientProvider;

    private V8.g_2<String> messagingApiBaseUrlProvider;

    private V8.g_2<modules.NearbyFragmentInjector.InjectorSubcomponent.Factory> nearbyFragmentInjectorFactoryProvider;

    private V8.g_2<RecentSearchPlacesDao> recentSearchPlacesDaoProvider;

    private V8.g_2<MessagingApi> messagingApiProvider;

    private V8.g_2<modules.HomeActivityInjector.InjectorSubcomponent.Factory> homeActivityInjectorFactoryProvider;

    private V8.g_2<PermissionChecker> permissionCheckerProvider;

    private V8.g_2<LocationPermissionSource> locationPermissionSourceProvider;

    private V8.g_2<modules.AgencyPreferenceDetailActivityInjector.InjectorSubcomponent.Factory> agencyPreferenceDetailActivityInjectorFactoryProvider;

    private V8.g_2<PlacesRepository> placesRepositoryProvider;

    private V8.g_2<NotificationHandler> notificationHandlerProvider;

    private V8.g_2<modules.OnboardingActivityInjector.InjectorSubcomponent.Factory> onboardingActivityInjectorFactoryProvider;

    private V8.g_2<Geocoder> geocoderProvider;

    private V8.g_2<modules.RideHistoryActivityInjector.InjectorSubcomponent.Factory> rideHistoryActivityInjectorFactoryProvider;

    private V8.g_2<ReverseGeocoder> reverseGeocoderProvider;

    private V8.g_2<modules.AccountDetailsActivityInjector.InjectorSubcomponent.Factory> accountDetailsActivityInjectorFactoryProvider;

    private V8.g_2<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> apiErrorConverterProvider;

    private V8.g_2<modules.LicensesActivityInjector.InjectorSubcomponent.Factory> licensesActivityInjectorFactoryProvider;

    private V8.g_2<TokenManager> tokenManagerProvider;

    private V8.g_2<modules.ScheduleActivityInjector.InjectorSubcomponent.Factory> scheduleActivityInjectorFactoryProvider;

    private V8.g_2<MapOverlayBuilder> mapOverlayBuilderProvider;

    /**
     * This field initializer runs before the constructor body, so the self-reference is already
     * set when initialize and initialize2 run.
     */
    private final RiderComponentImpl riderComponentImpl = this;

    /**
     * Kept after construction because favoritedStopsMigrator() reads it on every call.
     */
    private final modules.StorageModule storageModule;

    private RiderComponentImpl(AppModule appModule, modules.StorageModule storageModule,
        ServicesModule servicesModule) {
      // The field is assigned before either initialize step, so anything that reads it during
      // initialization sees the module and not null.
      this.storageModule = storageModule;
      // The two initialize steps run in this order and both take the same three modules. The
      // component is not usable until both have returned.
      initialize(appModule, storageModule, servicesModule);
      initialize2(appModule, storageModule, servicesModule);
    }

    /**
     * Builds a new PermissionChecker on every call, reading the Context provider at that moment
     * rather than when the component was built.
     */
    private PermissionChecker permissionChecker() {
      return new PermissionChecker(contextProvider.get());
    }

    // Injector that dispatches to the subcomponent factory registered for each injected class.
    private T8.d_2<Object> dispatchingInjector() {
      // The map is rebuilt on each call, so every dispatching injector returned here gets its own
      // map.
      Map map = mapOfClassOfAndProviderOfFactoryOf();
      V3.w_2 emptyMap = V3.w_2.w;
      // Each call returns a new injector built from the class-to-factory map and the second
      // argument.
      return new T8.d_2<>(map, emptyMap);
    }

    /**
     * Builds a new migrator on every call. The DAO and TransitApi are taken from their providers
     * at call time, together with a value from the retained storage module.
     */
    private FavoritedStopsMigrator favoritedStopsMigrator() {
      return new FavoritedStopsMigrator(favoritedStopsDaoProvider.get(), transitApiProvider.get(), modules.StorageModuleProvidesFactory.provideValue(storageModule));
    }
  }
}
