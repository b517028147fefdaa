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
import app.di.AppModule;
import app.di.NetworkModule;
import com.ixnonia.android.rider.RiderApp;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;
import api.RiderApi;
import hermesapi.HermesApi;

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
  public static final class AccountDetailsActivitySubcomponentFactory implements app.di.AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Private, so only code inside DaggerRiderComponent can build this factory and bind it to a
     * parent component.
     */
    private AccountDetailsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      AccountDetailsActivity accountDetailsActivity = (AccountDetailsActivity) instance;
      // Calling getClass() throws NullPointerException at once for a null activity, before any
      // module or subcomponent is built.
      accountDetailsActivity.getClass();
      // A new AccountDetailsModule is made on every call, so two activities never share module
      // state.
      return new AccountDetailsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AccountDetailsModule(), accountDetailsActivity);
    }
  }

  /**
   * Same pattern as the account-details factory: one new subcomponent and one new module per
   * injected activity.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements app.di.RideComponentModule.RideSubcomponent.RideSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      AgencyPreferenceDetailActivity agencyPreferenceDetailActivity = (AgencyPreferenceDetailActivity) instance;
      // Rejects a null activity with NullPointerException before anything is built.
      agencyPreferenceDetailActivity.getClass();
      return new AgencyPreferenceDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AgencyPreferenceDetailModule(), agencyPreferenceDetailActivity);
    }
  }

  /**
   * Builds a confirm-pickup subcomponent. Unlike the account and agency factories, it also passes
   * a new AppModule2 on each call.
   */
  public static final class ConfirmPickupActivitySubcomponentFactory implements app.di.MapComponentModule.MapSubcomponent.MapSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      ConfirmPickupActivity confirmPickupActivity = (ConfirmPickupActivity) instance;
      // Rejects a null activity with NullPointerException before anything is built.
      confirmPickupActivity.getClass();
      // Both modules are new per call, so nothing held in them carries over from one
      // ConfirmPickupActivity to the next.
      return new ConfirmPickupActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.ConfirmPickupModule(), new app.di.AppModule2(), confirmPickupActivity);
    }
  }

  /**
   * Builds a ride-detail subcomponent. Like confirm-pickup, it gets its own new AppModule2 on each
   * call.
   */
  public static final class RideDetailActivitySubcomponentFactory implements app.di.PreferencesSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      RideDetailActivity rideDetailActivity = (RideDetailActivity) instance;
      // Rejects a null activity with NullPointerException before anything is built.
      rideDetailActivity.getClass();
      return new RideDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideDetailModule(), new app.di.AppModule2(), rideDetailActivity);
    }
  }

  public static final class AcknowledgementsActivitySubcomponentFactory implements app.di.PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new AcknowledgementsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AcknowledgementsModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity) instance);
    }
  }

  public static final class AgencyInfoActivitySubcomponentFactory implements app.di.RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyInfoActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new AgencyInfoActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AgencyInfoModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity) instance);
    }
  }

  public static final class AgencyPreferencesActivitySubcomponentFactory implements app.di.StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferencesActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new AgencyPreferencesActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AgencyPreferencesModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity) instance);
    }
  }

  public static final class AnnouncementDetailActivitySubcomponentFactory implements app.di.ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new AnnouncementDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AnnouncementDetailModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity) instance);
    }
  }

  public static final class AnnouncementsActivitySubcomponentFactory implements app.di.SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new AnnouncementsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AnnouncementsModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.announcements.AnnouncementsActivity) instance);
    }
  }

  public static final class DashboardActivitySubcomponentFactory implements app.di.TripComponentModule.TripSubcomponent.TripSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private DashboardActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new DashboardActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.DashboardModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.DashboardActivity) instance);
    }
  }

  public static final class FeedbackActivitySubcomponentFactory implements app.di.AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new FeedbackActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.FeedbackModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.feedback.FeedbackActivity) instance);
    }
  }

  public static final class RideHistoryActivitySubcomponentFactory implements app.di.ComposedSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideHistoryActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new RideHistoryActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideHistoryModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.ridehistory.RideHistoryActivity) instance);
    }
  }

  public static final class RideConfirmationActivitySubcomponentFactory implements app.di.ContextSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideConfirmationActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new RideConfirmationActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideConfirmationModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity) instance);
    }
  }

  public static final class RouteDetailActivitySubcomponentFactory implements app.di.CookieSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RouteDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new RouteDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RouteDetailModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.routedetail.RouteDetailActivity) instance);
    }
  }

  public static final class FeedbackSubmissionActivitySubcomponentFactory implements app.di.CoreSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new FeedbackSubmissionActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.FeedbackSubmissionActivityModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity) instance);
    }
  }

  public static final class InTripActivitySubcomponentFactory implements app.di.GraphicsSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private InTripActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new InTripActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.InTripModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.tripplanner.intrip.InTripActivity) instance);
    }
  }

  public static final class PudoSearchActivitySubcomponentFactory implements app.di.HandlerSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private PudoSearchActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new PudoSearchActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.PudoSearchModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.pudosearch.PudoSearchActivity) instance);
    }
  }

  public static final class TripOptionsActivitySubcomponentFactory implements app.di.LocationSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private TripOptionsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new TripOptionsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.TripOptionsModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity) instance);
    }
  }

  public static final class LoginActivitySubcomponentFactory implements app.di.MapSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private LoginActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new LoginActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.LoginModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.login.LoginActivity) instance);
    }
  }

  public static final class UpdateCheckActivitySubcomponentFactory implements app.di.NavigatorSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private UpdateCheckActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new UpdateCheckActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.UpdateCheckModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.updatecheck.UpdateCheckActivity) instance);
    }
  }

  public static final class OnboardingActivitySubcomponentFactory implements app.di.NetworkSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new OnboardingActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.OnboardingModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.onboarding.OnboardingActivity) instance);
    }
  }

  public static final class ServiceAnnouncementDetailActivitySubcomponentFactory implements app.di.ServiceSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private ServiceAnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new ServiceAnnouncementDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.ServiceAnnouncementDetailModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity) instance);
    }
  }

  public static final class RideConfigActivitySubcomponentFactory implements app.di.StorageSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideConfigActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new RideConfigActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideConfigModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.rideconfig.RideConfigActivity) instance);
    }
  }

  public static final class OnDemandFragmentSubcomponentFactory implements app.di.FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private OnDemandFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new OnDemandFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.OnDemandFragmentModule(), (com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment) instance);
    }
  }

  public static final class SearchFragmentSubcomponentFactory implements app.di.RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private SearchFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new SearchFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.SearchFragmentModule(), (com.ixnonia.android.rider.dashboard.search.SearchFragment) instance);
    }
  }

  public static final class MeFragmentSubcomponentFactory implements app.di.BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private MeFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new MeFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.MeFragmentModule(), (com.ixnonia.android.rider.dashboard.me.MeFragment) instance);
    }
  }

  public static final class SettingsFragmentSubcomponentFactory implements app.di.PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private SettingsFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new SettingsFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.SettingsFragmentModule(), (com.ixnonia.android.rider.dashboard.settings.SettingsFragment) instance);
    }
  }

  public static final class TappableMapFragmentSubcomponentFactory implements app.di.RidesModule.RidesSubcomponent.RidesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private TappableMapFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new TappableMapFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.TappableMapFragmentModule(), (com.ixnonia.android.rider.views.map.TappableMapFragment) instance);
    }
  }

  public static final class OnboardingAgencySelectionFragmentSubcomponentFactory implements app.di.RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingAgencySelectionFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new OnboardingAgencySelectionFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.OnboardingAgencySelectionModule(), (com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment) instance);
    }
  }

  public static final class OnboardingEndFragmentSubcomponentFactory implements app.di.RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new OnboardingEndFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.OnboardingEndModule(), (com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment) instance);
    }
  }

  public static final class RoutesFragmentSubcomponentFactory implements app.di.AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private RoutesFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new RoutesFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.RoutesFragmentModule(), (com.ixnonia.android.rider.dashboard.routes.RoutesFragment) instance);
    }
  }

  public static final class FirebaseNotificationServiceSubcomponentFactory implements app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      return new FirebaseNotificationServiceSubcomponentImpl(riderComponentImpl, (com.ixnonia.android.rider.notifications.FirebaseNotificationService) instance);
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

    private NetworkModule servicesModule;

    private Builder() {
    }

    public RiderAppComponent build() {
      // The app module has no default constructor and must be supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // An unset storage module falls back to a new default instance. A module passed to
      // storageModule(...) is kept as given.
      if (storageModule == null) {
        storageModule = new app.di.DatabaseModule();
      }
      // An unset services module likewise falls back to a new default instance.
      if (servicesModule == null) {
        servicesModule = new NetworkModule();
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

    public Builder servicesModule(NetworkModule servicesModule) {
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
  public static final class RiderComponentImpl implements RiderAppComponent {
    private Provider<GeoJsonReader> richTextParserProvider;

    private Provider<GeoJsonWriter> richTextRendererProvider;

    private Provider<BoundsCalculator> boundsCalculatorProvider;

    private Provider<DistanceFormatter> distanceFormatterProvider;

    private Provider<GeofenceManager> geofenceManagerProvider;

    private Provider<NearbyStopMapper> nearbyStopMapperProvider;

    /**
     * Two separate Scheduler providers are held here, backgroundSchedulerProvider and
     * schedulerProvider. They are distinct bindings, so one must not be swapped for the other.
     */
    private Provider<Scheduler> backgroundSchedulerProvider;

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

    private Provider<HermesApi> transitApiProvider;

    private Provider<PathDecoder> pathDecoderProvider;

    private Provider<AgencyDetailsSource> agencyDetailsSourceProvider;

    private Provider<String> appConfigKeyProvider;

    private Provider<TextFormatter> textFormatterProvider;

    private Provider<AppConfig> appConfigProvider;

    private Provider<SimpleDateFormat> dateFormatProvider;

    private Provider<Integer> appVersionCodeProvider;

    private Provider<TimeHelper> timeHelperProvider;

    private Provider<OnDemandCardItemsSource> onDemandCardItemsSourceProvider;

    private Provider<Clock> clockProvider;

    private Provider<AgencyNameSubject> agencyNameSubjectProvider;

    private Provider<Scheduler> schedulerProvider;

    private Provider<OnboardingModel> onboardingModelProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<OnboardingStore> onboardingStoreProvider;

    private Provider<String> riderApiBaseUrlProvider;

    private Provider<OnboardingTextMapper> onboardingTextMapperProvider;

    /**
     * riderApiClientProvider and salesforceApiClientProvider share a type but are separate
     * providers for separate clients.
     */
    private Provider<retrofit2.Retrofit> riderApiClientProvider;

    private Provider<ArrivalNotificationRepository> arrivalNotificationRepositoryProvider;

    private Provider<RiderApi> riderApiProvider;

    private Provider<Set<com.slack.circuit.runtime.ui.Ui.Factory>> startupTasksProvider;

    private Provider<CookieManager> cookieManagerProvider;

    private Provider<retrofit2.Retrofit> salesforceApiClientProvider;

    private Provider<AuthCookieStore> authCookieStoreProvider;

    private Provider<SalesforceService> salesforceServiceProvider;

    private Provider<PaymentTokenizer> paymentTokenizerProvider;

    /**
     * Held as an object rather than as a provider, unlike the fields around it.
     */
    private SalesforceSubmissionFactory salesforceSubmissionFactory;

    private Provider<e5.j_2> playServicesClientProvider;

    private Provider<FeedbackSubmissionPresenter.Factory> feedbackSubmissionPresenterFactoryProvider;

    private Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    private Provider<FeedbackSubmissionPresenter.Submitter> feedbackSubmitterProvider;

    private Provider<CurrentLocationSource> currentLocationSourceProvider;

    private Provider<Set<com.slack.circuit.runtime.presenter.Presenter.Factory>> pluginSetProvider;

    private Provider<PlacesClient> placesClientProvider;

    private Provider<com.slack.circuit.foundation.Circuit> trackerProvider;

    private Provider<PlacesAutocompleteClient> placesAutocompleteClientProvider;

    private Provider<String> messagingApiBaseUrlProvider;

    private Provider<RecentSearchPlacesDao> recentSearchPlacesDaoProvider;

    private Provider<PermissionChecker> permissionCheckerProvider;

    private Provider<LocationPermissionSource> locationPermissionSourceProvider;

    private Provider<PlacesRepository> placesRepositoryProvider;

    private Provider<NotificationHandler> notificationHandlerProvider;

    private Provider<Geocoder> geocoderProvider;

    private Provider<ReverseGeocoder> reverseGeocoderProvider;

    private Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> apiErrorConverterProvider;

    private Provider<TokenManager> tokenManagerProvider;

    private Provider<MapOverlayBuilder> mapOverlayBuilderProvider;

    private Provider<app.di.AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory> accountDetailsActivityInjectorFactoryProvider;

    private Provider<app.di.PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory> acknowledgementsActivityInjectorFactoryProvider;

    private Provider<app.di.RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory> agencyInfoActivityInjectorFactoryProvider;

    private Provider<app.di.RideComponentModule.RideSubcomponent.RideSubcomponentFactory> agencyPreferenceDetailActivityInjectorFactoryProvider;

    private Provider<app.di.StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory> agencyPreferencesActivityInjectorFactoryProvider;

    private Provider<app.di.ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory> announcementDetailActivityInjectorFactoryProvider;

    private Provider<app.di.SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory> announcementsActivityInjectorFactoryProvider;

    private Provider<app.di.MapComponentModule.MapSubcomponent.MapSubcomponentFactory> confirmPickupActivityInjectorFactoryProvider;

    private Provider<app.di.TripComponentModule.TripSubcomponent.TripSubcomponentFactory> dashboardActivityInjectorFactoryProvider;

    private Provider<app.di.AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory> feedbackActivityInjectorFactoryProvider;

    private Provider<app.di.ComposedSubcomponentModule.Subcomponent2.Builder> rideHistoryActivityInjectorFactoryProvider;

    private Provider<app.di.ContextSubcomponentModule.Subcomponent2.Builder> rideConfirmationActivityInjectorFactoryProvider;

    private Provider<app.di.CookieSubcomponentModule.Subcomponent2.Builder> routeDetailActivityInjectorFactoryProvider;

    private Provider<app.di.CoreSubcomponentModule.Subcomponent2.Builder> feedbackSubmissionActivityInjectorFactoryProvider;

    private Provider<app.di.GraphicsSubcomponentModule.Subcomponent2.Builder> inTripActivityInjectorFactoryProvider;

    private Provider<app.di.HandlerSubcomponentModule.Subcomponent2.Builder> pudoSearchActivityInjectorFactoryProvider;

    private Provider<app.di.LocationSubcomponentModule.Subcomponent2.Builder> tripOptionsActivityInjectorFactoryProvider;

    private Provider<app.di.MapSubcomponentModule.Subcomponent2.Builder> loginActivityInjectorFactoryProvider;

    private Provider<app.di.NavigatorSubcomponentModule.Subcomponent2.Builder> updateCheckActivityInjectorFactoryProvider;

    private Provider<app.di.NetworkSubcomponentModule.Subcomponent2.Builder> onboardingActivityInjectorFactoryProvider;

    private Provider<app.di.PreferencesSubcomponentModule.Subcomponent2.Builder> rideDetailActivityInjectorFactoryProvider;

    private Provider<app.di.ServiceSubcomponentModule.Subcomponent2.Builder> serviceAnnouncementDetailActivityInjectorFactoryProvider;

    private Provider<app.di.StorageSubcomponentModule.Subcomponent2.Builder> rideConfigActivityInjectorFactoryProvider;

    private Provider<app.di.FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory> onDemandFragmentInjectorFactoryProvider;

    private Provider<app.di.RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory> searchFragmentInjectorFactoryProvider;

    private Provider<app.di.BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory> meFragmentInjectorFactoryProvider;

    private Provider<app.di.PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory> settingsFragmentInjectorFactoryProvider;

    private Provider<app.di.RidesModule.RidesSubcomponent.RidesSubcomponentFactory> tappableMapFragmentInjectorFactoryProvider;

    private Provider<app.di.RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory> onboardingAgencySelectionFragmentInjectorFactoryProvider;

    private Provider<app.di.RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory> onboardingEndFragmentInjectorFactoryProvider;

    private Provider<app.di.AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory> routesFragmentInjectorFactoryProvider;

    private Provider<app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory> firebaseNotificationServiceInjectorFactoryProvider;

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
        NetworkModule servicesModule) {
      // The field is assigned before either initialize step, so anything that reads it during
      // initialization sees the module and not null.
      this.storageModule = storageModule;
      // The two initialize steps run in this order and both take the same three modules. The
      // component is not usable until both have returned.
      initialize(appModule, storageModule, servicesModule);
      initialize2(appModule, storageModule, servicesModule);
    }

    /**
     * The app-level bindings, from the three modules. A provider field passed as an argument is
     * read at that moment, so each line stays below the lines that assign what it reads.
     */
    private void initialize(AppModule appModule, app.di.DatabaseModule storageModule,
        NetworkModule servicesModule) {
      contextProvider = DoubleCheck.provider(app.di.ContextFactory.create(appModule));
      Provider migrations = roomMigrationsProvider = DoubleCheck.provider(new Provider<RoomMigrations>() {
        @Override
        public RoomMigrations get() {
          return new RoomMigrations();
        }
      });
      microtransitDatabaseProvider = DoubleCheck.provider(app.di.AppDatabaseFactory.create(storageModule, contextProvider, migrations,
          new Provider<com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback>() {
            @Override
            public com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback get() {
              return new com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback();
            }
          },
          new Provider<com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback>() {
            @Override
            public com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback get() {
              return new com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback();
            }
          }));
      favoritedStopsDaoProvider = DoubleCheck.provider(app.di.FavoritedStopsDaoFactory.create(storageModule, microtransitDatabaseProvider));
      agencyPreferencesDaoProvider = DoubleCheck.provider(app.di.AgencyPreferencesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      bookedOnDemandRidesDaoProvider = DoubleCheck.provider(app.di.BookedOnDemandRidesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      recentSearchAgencyAddressesDaoProvider = DoubleCheck.provider(app.di.RecentAgencyAddressesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      recentSearchPlacesDaoProvider = DoubleCheck.provider(app.di.RecentPlacesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      routePreferencesDaoProvider = DoubleCheck.provider(app.di.RoutePreferencesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      announcementsDaoProvider = DoubleCheck.provider(app.di.RouteDaoFactory.create(storageModule, microtransitDatabaseProvider));
      riderApiBaseUrlProvider = DoubleCheck.provider(app.di.StringFactory.create(servicesModule));
      transitApiBaseUrlProvider = DoubleCheck.provider(app.di.DefaultStringFactory.create(servicesModule));
      converterFactoryProvider = DoubleCheck.provider(app.di.ArgumentFactory.create(servicesModule, jsonParserProvider = DoubleCheck.provider(app.di.StoreFactory.create(servicesModule))));
      callAdapterFactoryProvider = DoubleCheck.provider(app.di.HandlerFactory.create(servicesModule));
      httpCacheProvider = DoubleCheck.provider(app.di.PreferencesFactory.create(servicesModule, contextProvider));
      loggingInterceptorProvider = DoubleCheck.provider(app.di.RepositoryFactory.create(servicesModule, loggingLevelProvider = DoubleCheck.provider(app.di.SubcomponentBuilderFactory.create(servicesModule))));
      headerInterceptorProvider = DoubleCheck.provider(new Provider<okhttp3.Interceptor>() {
        @Override
        public okhttp3.Interceptor get() {
          return servicesModule.provideUserAgentInterceptor();
        }
      });
      httpClientProvider = DoubleCheck.provider(app.di.ServiceFactory.create(servicesModule, httpCacheProvider, loggingInterceptorProvider, headerInterceptorProvider));
      riderApiProvider = DoubleCheck.provider(app.di.CacheFactory.create(servicesModule, riderApiClientProvider = DoubleCheck.provider(app.di.SessionManagerFactory.create(servicesModule, riderApiBaseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider))));
      apiErrorConverterProvider = DoubleCheck.provider(app.di.ResultFactory.create(servicesModule, riderApiClientProvider));
      salesforceServiceProvider = DoubleCheck.provider(app.di.SalesforceServiceFactory.create(servicesModule, salesforceApiClientProvider = DoubleCheck.provider(app.di.ManagerFactory.create(servicesModule, callAdapterFactoryProvider, httpClientProvider))));
      transitApiProvider = DoubleCheck.provider(app.di.SyncClientFactory.create(servicesModule, transitApiBaseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider));
      backgroundSchedulerProvider = app.di.IoSchedulerFactory.create(servicesModule);
      schedulerProvider = app.di.ObserveSchedulerFactory.create(servicesModule);
      sharedPreferencesProvider = DoubleCheck.provider(app.di.PreferencesFactory2.create(appModule, contextProvider));
      cookieManagerProvider = DoubleCheck.provider(app.di.CookieManagerFactory.create(appModule));
      fusedLocationProviderClientProvider = DoubleCheck.provider(app.di.LocationClientFactory.create(appModule, contextProvider));
      placesClientProvider = DoubleCheck.provider(app.di.PlacesClientFactory.create(appModule, contextProvider));
      geocoderProvider = DoubleCheck.provider(app.di.GeocoderFactory.create(appModule, contextProvider));
      appVersionCodeProvider = app.di.IntegerFactory.create(appModule);
      permissionCheckerProvider = DoubleCheck.provider(new Provider<PermissionChecker>() {
        @Override
        public PermissionChecker get() {
          return permissionChecker();
        }
      });
      locationPermissionSourceProvider = DoubleCheck.provider(new Provider<LocationPermissionSource>() {
        @Override
        public LocationPermissionSource get() {
          return new LocationPermissionSource(permissionCheckerProvider.get(), contextProvider.get());
        }
      });
      notificationChannelManagerProvider = DoubleCheck.provider(new Provider<NotificationChannelManager>() {
        @Override
        public NotificationChannelManager get() {
          return new NotificationChannelManager(contextProvider.get());
        }
      });
      notificationDisplayProvider = DoubleCheck.provider(new Provider<NotificationDisplay>() {
        @Override
        public NotificationDisplay get() {
          return new NotificationDisplay(contextProvider.get());
        }
      });
    }

    /**
     * One subcomponent-factory provider per activity, fragment and service. None is wrapped, so
     * every get() returns a new factory bound to this component.
     */
    private void initialize2(AppModule appModule, app.di.DatabaseModule storageModule,
        NetworkModule servicesModule) {
      accountDetailsActivityInjectorFactoryProvider = new Provider<app.di.AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory>() {
        @Override
        public app.di.AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory get() {
          return new AccountDetailsActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      acknowledgementsActivityInjectorFactoryProvider = new Provider<app.di.PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory>() {
        @Override
        public app.di.PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory get() {
          return new AcknowledgementsActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      agencyInfoActivityInjectorFactoryProvider = new Provider<app.di.RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory>() {
        @Override
        public app.di.RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory get() {
          return new AgencyInfoActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      agencyPreferenceDetailActivityInjectorFactoryProvider = new Provider<app.di.RideComponentModule.RideSubcomponent.RideSubcomponentFactory>() {
        @Override
        public app.di.RideComponentModule.RideSubcomponent.RideSubcomponentFactory get() {
          return new AgencyPreferenceDetailActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      agencyPreferencesActivityInjectorFactoryProvider = new Provider<app.di.StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory>() {
        @Override
        public app.di.StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory get() {
          return new AgencyPreferencesActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      announcementDetailActivityInjectorFactoryProvider = new Provider<app.di.ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory>() {
        @Override
        public app.di.ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory get() {
          return new AnnouncementDetailActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      announcementsActivityInjectorFactoryProvider = new Provider<app.di.SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory>() {
        @Override
        public app.di.SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory get() {
          return new AnnouncementsActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      confirmPickupActivityInjectorFactoryProvider = new Provider<app.di.MapComponentModule.MapSubcomponent.MapSubcomponentFactory>() {
        @Override
        public app.di.MapComponentModule.MapSubcomponent.MapSubcomponentFactory get() {
          return new ConfirmPickupActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      dashboardActivityInjectorFactoryProvider = new Provider<app.di.TripComponentModule.TripSubcomponent.TripSubcomponentFactory>() {
        @Override
        public app.di.TripComponentModule.TripSubcomponent.TripSubcomponentFactory get() {
          return new DashboardActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      feedbackActivityInjectorFactoryProvider = new Provider<app.di.AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory>() {
        @Override
        public app.di.AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory get() {
          return new FeedbackActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      rideHistoryActivityInjectorFactoryProvider = new Provider<app.di.ComposedSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.ComposedSubcomponentModule.Subcomponent2.Builder get() {
          return new RideHistoryActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      rideConfirmationActivityInjectorFactoryProvider = new Provider<app.di.ContextSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.ContextSubcomponentModule.Subcomponent2.Builder get() {
          return new RideConfirmationActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      routeDetailActivityInjectorFactoryProvider = new Provider<app.di.CookieSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.CookieSubcomponentModule.Subcomponent2.Builder get() {
          return new RouteDetailActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      feedbackSubmissionActivityInjectorFactoryProvider = new Provider<app.di.CoreSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.CoreSubcomponentModule.Subcomponent2.Builder get() {
          return new FeedbackSubmissionActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      inTripActivityInjectorFactoryProvider = new Provider<app.di.GraphicsSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.GraphicsSubcomponentModule.Subcomponent2.Builder get() {
          return new InTripActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      pudoSearchActivityInjectorFactoryProvider = new Provider<app.di.HandlerSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.HandlerSubcomponentModule.Subcomponent2.Builder get() {
          return new PudoSearchActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      tripOptionsActivityInjectorFactoryProvider = new Provider<app.di.LocationSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.LocationSubcomponentModule.Subcomponent2.Builder get() {
          return new TripOptionsActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      loginActivityInjectorFactoryProvider = new Provider<app.di.MapSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.MapSubcomponentModule.Subcomponent2.Builder get() {
          return new LoginActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      updateCheckActivityInjectorFactoryProvider = new Provider<app.di.NavigatorSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.NavigatorSubcomponentModule.Subcomponent2.Builder get() {
          return new UpdateCheckActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      onboardingActivityInjectorFactoryProvider = new Provider<app.di.NetworkSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.NetworkSubcomponentModule.Subcomponent2.Builder get() {
          return new OnboardingActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      rideDetailActivityInjectorFactoryProvider = new Provider<app.di.PreferencesSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.PreferencesSubcomponentModule.Subcomponent2.Builder get() {
          return new RideDetailActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      serviceAnnouncementDetailActivityInjectorFactoryProvider = new Provider<app.di.ServiceSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.ServiceSubcomponentModule.Subcomponent2.Builder get() {
          return new ServiceAnnouncementDetailActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      rideConfigActivityInjectorFactoryProvider = new Provider<app.di.StorageSubcomponentModule.Subcomponent2.Builder>() {
        @Override
        public app.di.StorageSubcomponentModule.Subcomponent2.Builder get() {
          return new RideConfigActivitySubcomponentFactory(riderComponentImpl);
        }
      };
      onDemandFragmentInjectorFactoryProvider = new Provider<app.di.FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory>() {
        @Override
        public app.di.FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory get() {
          return new OnDemandFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      searchFragmentInjectorFactoryProvider = new Provider<app.di.RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory>() {
        @Override
        public app.di.RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory get() {
          return new SearchFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      meFragmentInjectorFactoryProvider = new Provider<app.di.BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory>() {
        @Override
        public app.di.BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory get() {
          return new MeFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      settingsFragmentInjectorFactoryProvider = new Provider<app.di.PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory>() {
        @Override
        public app.di.PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory get() {
          return new SettingsFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      tappableMapFragmentInjectorFactoryProvider = new Provider<app.di.RidesModule.RidesSubcomponent.RidesSubcomponentFactory>() {
        @Override
        public app.di.RidesModule.RidesSubcomponent.RidesSubcomponentFactory get() {
          return new TappableMapFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      onboardingAgencySelectionFragmentInjectorFactoryProvider = new Provider<app.di.RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory>() {
        @Override
        public app.di.RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory get() {
          return new OnboardingAgencySelectionFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      onboardingEndFragmentInjectorFactoryProvider = new Provider<app.di.RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory>() {
        @Override
        public app.di.RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory get() {
          return new OnboardingEndFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      routesFragmentInjectorFactoryProvider = new Provider<app.di.AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory>() {
        @Override
        public app.di.AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory get() {
          return new RoutesFragmentSubcomponentFactory(riderComponentImpl);
        }
      };
      firebaseNotificationServiceInjectorFactoryProvider = new Provider<app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory>() {
        @Override
        public app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory get() {
          return new FirebaseNotificationServiceSubcomponentFactory(riderComponentImpl);
        }
      };
    }

    // The class-to-factory map the dispatching injector looks each injected instance up in.
    private Map mapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider>newMapBuilder(32)
          .put(com.ixnonia.android.rider.accountdetails.AccountDetailsActivity.class, (Provider) accountDetailsActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity.class, (Provider) acknowledgementsActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity.class, (Provider) agencyInfoActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity.class, (Provider) agencyPreferenceDetailActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity.class, (Provider) agencyPreferencesActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity.class, (Provider) announcementDetailActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.announcements.AnnouncementsActivity.class, (Provider) announcementsActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity.class, (Provider) confirmPickupActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.dashboard.DashboardActivity.class, (Provider) dashboardActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.feedback.FeedbackActivity.class, (Provider) feedbackActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.ridehistory.RideHistoryActivity.class, (Provider) rideHistoryActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity.class, (Provider) rideConfirmationActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.routedetail.RouteDetailActivity.class, (Provider) routeDetailActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity.class, (Provider) feedbackSubmissionActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.tripplanner.intrip.InTripActivity.class, (Provider) inTripActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.pudosearch.PudoSearchActivity.class, (Provider) pudoSearchActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity.class, (Provider) tripOptionsActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.login.LoginActivity.class, (Provider) loginActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.updatecheck.UpdateCheckActivity.class, (Provider) updateCheckActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.onboarding.OnboardingActivity.class, (Provider) onboardingActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.ridedetail.RideDetailActivity.class, (Provider) rideDetailActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity.class, (Provider) serviceAnnouncementDetailActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.rideconfig.RideConfigActivity.class, (Provider) rideConfigActivityInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment.class, (Provider) onDemandFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.dashboard.search.SearchFragment.class, (Provider) searchFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.dashboard.me.MeFragment.class, (Provider) meFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.dashboard.settings.SettingsFragment.class, (Provider) settingsFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.views.map.TappableMapFragment.class, (Provider) tappableMapFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment.class, (Provider) onboardingAgencySelectionFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment.class, (Provider) onboardingEndFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.dashboard.routes.RoutesFragment.class, (Provider) routesFragmentInjectorFactoryProvider)
          .put(com.ixnonia.android.rider.notifications.FirebaseNotificationService.class, (Provider) firebaseNotificationServiceInjectorFactoryProvider)
          .build();
    }

    @Override
    public RiderApp inject(RiderApp instance) {
      return injectRiderApp(instance);
    }

    // Fills RiderApp's five injected members and returns the same instance.
    private RiderApp injectRiderApp(RiderApp instance) {
      instance.setDispatchingAndroidInjector(dispatchingInjector());
      instance.setNotificationChannelUtil(notificationChannelManagerProvider.get());
      instance.setLocationPermissionSource(locationPermissionSourceProvider.get());
      instance.setNotificationUtils(notificationDisplayProvider.get());
      instance.setFavoritedStopsMigrator(favoritedStopsMigrator());
      return instance;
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
      return new FavoritedStopsMigrator(favoritedStopsDaoProvider.get(), transitApiProvider.get(), backgroundSchedulerProvider.get());
    }
  }
}
