package com.ixnonia.android.rider.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.webkit.CookieManager;

import java.time.Clock;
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
import com.ixnonia.android.rider.AppConfig;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import messagingapi.MessagingApi;
import app.di.AppModule;
import modules.NotificationServiceInjector;
import modules.ServicesModule;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;
import riderapi.RiderApi;
import transitapi.TransitApi;

import io.reactivex.rxjava3.core.Scheduler;
import java.text.SimpleDateFormat;
import java.util.Collections;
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

    private app.di.DatabaseModule storageModule;

    private ServicesModule servicesModule;

    private Builder() {
    }

    public RiderComponent build() {
      // The app module has no default constructor and must be supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // An unset storage module falls back to a new default instance. A module passed to
      // storageModule(...) is kept as given.
      if (storageModule == null) {
        storageModule = new app.di.DatabaseModule();
      }
      // An unset services module likewise falls back to a new default instance.
      if (servicesModule == null) {
        servicesModule = new ServicesModule();
      }
      // Each call to build() returns a new component. Calling it twice on the same builder gives
      // two components that share the same module objects.
      return new RiderComponentImpl(appModule, storageModule, servicesModule);
    }

    public Builder storageModule(app.di.DatabaseModule storageModule) {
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
    private Provider<modules.WebViewActivityInjector.InjectorSubcomponent.Factory> webViewActivityInjectorFactoryProvider;

    private Provider<GeoJsonReader> richTextParserProvider;

    private Provider<modules.ServiceDetailActivityInjector.InjectorSubcomponent.Factory> serviceDetailActivityInjectorFactoryProvider;

    private Provider<GeoJsonWriter> richTextRendererProvider;

    private Provider<modules.TripPlannerActivityInjector.InjectorSubcomponent.Factory> tripPlannerActivityInjectorFactoryProvider;

    private Provider<BoundsCalculator> boundsCalculatorProvider;

    private Provider<modules.SignupActivityInjector.InjectorSubcomponent.Factory> signupActivityInjectorFactoryProvider;

    private Provider<DistanceFormatter> distanceFormatterProvider;

    private Provider<modules.TicketsActivityInjector.InjectorSubcomponent.Factory> ticketsActivityInjectorFactoryProvider;

    private Provider<GeofenceManager> geofenceManagerProvider;

    private Provider<modules.AlertsFragmentInjector.InjectorSubcomponent.Factory> alertsFragmentInjectorFactoryProvider;

    private Provider<NearbyStopMapper> nearbyStopMapperProvider;

    private Provider<modules.LoginActivityInjector.InjectorSubcomponent.Factory> loginActivityInjectorFactoryProvider;

    /**
     * Two separate Scheduler providers are held here, backgroundSchedulerProvider and
     * schedulerProvider. They are distinct bindings, so one must not be swapped for the other.
     */
    private Provider<Scheduler> backgroundSchedulerProvider;

    private Provider<NotificationServiceInjector.InjectorSubcomponent.Factory> notificationServiceInjectorFactoryProvider;

    private Provider<RegionsCache> regionsCacheProvider;

    private Provider<Context> contextProvider;

    private Provider<RoutePreferencesDao> routePreferencesDaoProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<AgencyPreferencesDao> agencyPreferencesDaoProvider;

    private Provider<ThemeColors> themeColorsProvider;

    private Provider<AgencySource> agencySourceProvider;

    private Provider<NotificationPermissionSource> notificationPermissionSourceProvider;

    private Provider<AnnouncementsDao> announcementsDaoProvider;

    private Provider<NotificationDisplay> notificationDisplayProvider;

    private Provider<AnnouncementRepository> announcementRepositoryProvider;

    private Provider<RoomMigrations> roomMigrationsProvider;

    private Provider<NearbyStopsSource> nearbyStopsSourceProvider;

    private Provider<MicrotransitDatabase> microtransitDatabaseProvider;

    private Provider<OnDemandServicesSource> onDemandServicesSourceProvider;

    private Provider<FavoritedStopsDao> favoritedStopsDaoProvider;

    private Provider<TransitDataConverter> transitDataConverterProvider;

    /**
     * transitApiBaseUrlProvider, riderApiBaseUrlProvider and messagingApiBaseUrlProvider all
     * provide String and are told apart only by the field they sit in.
     */
    private Provider<String> transitApiBaseUrlProvider;

    private Provider<TransitDataSource> transitDataSourceProvider;

    private Provider<com.google.gson.Gson> jsonParserProvider;

    private Provider<LocationBiasBoundsSource> locationBiasBoundsSourceProvider;

    private Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

    private Provider<OnDemandServiceCache> onDemandServiceCacheProvider;

    private Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> callAdapterFactoryProvider;

    private Provider<AgencyAddressCache> agencyAddressCacheProvider;

    private Provider<okhttp3.Cache> httpCacheProvider;

    private Provider<RecentSearchAgencyAddressesDao> recentSearchAgencyAddressesDaoProvider;

    private Provider<okhttp3.logging.HttpLoggingInterceptor.Level> loggingLevelProvider;

    private Provider<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider;

    private Provider<okhttp3.Interceptor> loggingInterceptorProvider;

    private Provider<BookedOnDemandRidesRepository> bookedOnDemandRidesRepositoryProvider;

    private Provider<okhttp3.Interceptor> headerInterceptorProvider;

    private Provider<com.stripe.android.Stripe> primaryStyleProvider;

    private Provider<okhttp3.OkHttpClient> httpClientProvider;

    private Provider<com.stripe.android.Stripe> secondaryStyleProvider;

    private Provider<TransitApi> transitApiProvider;

    private Provider<PathDecoder> pathDecoderProvider;

    private Provider<AgencyDetailsSource> agencyDetailsSourceProvider;

    private Provider<String> appConfigKeyProvider;

    private Provider<TextFormatter> textFormatterProvider;

    private Provider<AppConfig> appConfigProvider;

    private Provider<modules.FeedbackActivityInjector.InjectorSubcomponent.Factory> feedbackActivityInjectorFactoryProvider;

    private Provider<SimpleDateFormat> dateFormatProvider;

    private Provider<Integer> appVersionCodeProvider;

    private Provider<modules.SettingsActivityInjector.InjectorSubcomponent.Factory> settingsActivityInjectorFactoryProvider;

    private Provider<TimeHelper> timeHelperProvider;

    private Provider<OnDemandCardItemsSource> onDemandCardItemsSourceProvider;

    private Provider<modules.MapFragmentInjector.InjectorSubcomponent.Factory> mapFragmentInjectorFactoryProvider;

    private Provider<Clock> clockProvider;

    private Provider<AgencyNameSubject> agencyNameSubjectProvider;

    private Provider<modules.RoutesFragmentInjector.InjectorSubcomponent.Factory> routesFragmentInjectorFactoryProvider;

    private Provider<Scheduler> schedulerProvider;

    private Provider<OnboardingModel> onboardingModelProvider;

    private Provider<modules.FavoritesActivityInjector.InjectorSubcomponent.Factory> favoritesActivityInjectorFactoryProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<OnboardingStore> onboardingStoreProvider;

    private Provider<modules.BookingFragmentInjector.InjectorSubcomponent.Factory> bookingFragmentInjectorFactoryProvider;

    private Provider<String> riderApiBaseUrlProvider;

    private Provider<OnboardingTextMapper> onboardingTextMapperProvider;

    private Provider<modules.SearchActivityInjector.InjectorSubcomponent.Factory> searchActivityInjectorFactoryProvider;

    /**
     * riderApiClientProvider and salesforceApiClientProvider share a type but are separate
     * providers for separate clients.
     */
    private Provider<retrofit2.Retrofit> riderApiClientProvider;

    private Provider<ArrivalNotificationRepository> arrivalNotificationRepositoryProvider;

    private Provider<modules.ArrivalsFragmentInjector.InjectorSubcomponent.Factory> arrivalsFragmentInjectorFactoryProvider;

    private Provider<RiderApi> riderApiProvider;

    private Provider<Set<com.slack.circuit.runtime.ui.Ui.Factory>> startupTasksProvider;

    private Provider<modules.AnnouncementsActivityInjector.InjectorSubcomponent.Factory> announcementsActivityInjectorFactoryProvider;

    private Provider<CookieManager> cookieManagerProvider;

    private Provider<retrofit2.Retrofit> salesforceApiClientProvider;

    private Provider<modules.PaymentActivityInjector.InjectorSubcomponent.Factory> paymentActivityInjectorFactoryProvider;

    private Provider<AuthCookieStore> authCookieStoreProvider;

    private Provider<SalesforceService> salesforceServiceProvider;

    private Provider<com.ixnonia.android.rider.dagger.components.AgencyInfoActivityInjector.InjectorSubcomponent.Factory> agencyInfoActivityInjectorFactoryProvider;

    private Provider<PaymentTokenizer> paymentTokenizerProvider;

    /**
     * Held as an object rather than as a provider, unlike the fields around it.
     */
    private SalesforceSubmissionFactory salesforceSubmissionFactory;

    private Provider<modules.PreferencesActivityInjector.InjectorSubcomponent.Factory> preferencesActivityInjectorFactoryProvider;

    private Provider<e5.j_2> playServicesClientProvider;

    private Provider<FeedbackSubmissionPresenter.Factory> feedbackSubmissionPresenterFactoryProvider;

    private Provider<modules.RideDetailActivityInjector.InjectorSubcomponent.Factory> rideDetailActivityInjectorFactoryProvider;

    private Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    private Provider<FeedbackSubmissionPresenter.Submitter> feedbackSubmitterProvider;

    private Provider<modules.RouteDetailActivityInjector.InjectorSubcomponent.Factory> routeDetailActivityInjectorFactoryProvider;

    private Provider<CurrentLocationSource> currentLocationSourceProvider;

    private Provider<Set<com.slack.circuit.runtime.presenter.Presenter.Factory>> pluginSetProvider;

    private Provider<modules.StopDetailActivityInjector.InjectorSubcomponent.Factory> stopDetailActivityInjectorFactoryProvider;

    private Provider<PlacesClient> placesClientProvider;

    private Provider<com.slack.circuit.foundation.Circuit> trackerProvider;

    private Provider<modules.ConfirmPickupActivityInjector.InjectorSubcomponent.Factory> confirmPickupActivityInjectorFactoryProvider;

    private Provider<PlacesAutocompleteClient> placesAutocompleteClientProvider;

    private Provider<String> messagingApiBaseUrlProvider;

    private Provider<modules.NearbyFragmentInjector.InjectorSubcomponent.Factory> nearbyFragmentInjectorFactoryProvider;

    private Provider<RecentSearchPlacesDao> recentSearchPlacesDaoProvider;

    private Provider<MessagingApi> messagingApiProvider;

    private Provider<modules.HomeActivityInjector.InjectorSubcomponent.Factory> homeActivityInjectorFactoryProvider;

    private Provider<PermissionChecker> permissionCheckerProvider;

    private Provider<LocationPermissionSource> locationPermissionSourceProvider;

    private Provider<modules.AgencyPreferenceDetailActivityInjector.InjectorSubcomponent.Factory> agencyPreferenceDetailActivityInjectorFactoryProvider;

    private Provider<PlacesRepository> placesRepositoryProvider;

    private Provider<NotificationHandler> notificationHandlerProvider;

    private Provider<modules.OnboardingActivityInjector.InjectorSubcomponent.Factory> onboardingActivityInjectorFactoryProvider;

    private Provider<Geocoder> geocoderProvider;

    private Provider<modules.RideHistoryActivityInjector.InjectorSubcomponent.Factory> rideHistoryActivityInjectorFactoryProvider;

    private Provider<ReverseGeocoder> reverseGeocoderProvider;

    private Provider<modules.AccountDetailsActivityInjector.InjectorSubcomponent.Factory> accountDetailsActivityInjectorFactoryProvider;

    private Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> apiErrorConverterProvider;

    private Provider<modules.LicensesActivityInjector.InjectorSubcomponent.Factory> licensesActivityInjectorFactoryProvider;

    private Provider<TokenManager> tokenManagerProvider;

    private Provider<modules.ScheduleActivityInjector.InjectorSubcomponent.Factory> scheduleActivityInjectorFactoryProvider;

    private Provider<MapOverlayBuilder> mapOverlayBuilderProvider;

    /**
     * This field initializer runs before the constructor body, so the self-reference is already
     * set when initialize and initialize2 run.
     */
    private final RiderComponentImpl riderComponentImpl = this;

    /**
     * Kept after construction because favoritedStopsMigrator() reads it on every call.
     */
    private final app.di.DatabaseModule storageModule;

    private RiderComponentImpl(AppModule appModule, app.di.DatabaseModule storageModule,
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
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
      // The map is rebuilt on each call, so every dispatching injector returned here gets its own
      // map.
      Map map = mapOfClassOfAndProviderOfFactoryOf();
      Map emptyMap = Collections.emptyMap();
      // Each call returns a new injector built from the class-to-factory map and the second
      // argument.
      return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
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
