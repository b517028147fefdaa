/*
 * Builds the rider app's object graph with Dagger. Builder collects three modules, and
 * RiderComponentImpl turns them into app-wide providers, most wrapped in DoubleCheck so the first
 * get() builds the object and later calls return it. RiderApp.inject hands the app a
 * DispatchingAndroidInjector whose class-keyed map points 23 activities, 8 fragments and one
 * service at a factory; that factory checks and casts the instance and builds a subcomponent for
 * it. Each subcomponent's constructor runs initialize, which wraps the screen instance and chains
 * providers in dependency order, and inject then pulls the presenter and writes it into the
 * screen. Screen providers reach app-level ones through their riderComponentImpl field, so app
 * singletons are shared by every screen that takes them, while per-screen bindings live only as
 * long as their subcomponent.
 */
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
import app.hermes.HermesApi;

import io.reactivex.rxjava3.core.Scheduler;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holds only nested types and the static builder() entry point; the private constructor below
 * keeps it from being instantiated, so every graph starts from Builder.
 */
public final class DaggerRiderComponent {

  /**
   * Factory registered in the dispatch map under AccountDetailsActivity; it keeps the root
   * component so the subcomponent it builds can read app-wide providers.
   */
  public static final class AccountDetailsActivitySubcomponentFactory implements app.di.AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Private, so only the root's own provider in initialize2 creates it, passing the root itself.
     */
    private AccountDetailsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // An instance of another class fails this cast with ClassCastException; a null passes the
      // cast and is caught on the next line.
      AccountDetailsActivity accountDetailsActivity = (AccountDetailsActivity) instance;
      // Calling getClass on a null throws NullPointerException here, so no subcomponent is built
      // around a missing activity; the returned Class is discarded.
      accountDetailsActivity.getClass();
      // Each call makes a new module and a new subcomponent, so two AccountDetailsActivity
      // instances get separate graphs with separate cached presenters.
      return new AccountDetailsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AccountDetailsModule(), accountDetailsActivity);
    }
  }

  /**
   * Factory for AgencyPreferenceDetailActivity's subcomponent, found through the dispatch map by
   * the activity's class.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements app.di.RideComponentModule.RideSubcomponent.RideSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // The cast comes before the null check here, as in the factory above: a wrong type fails at
      // this cast, a null at the next line.
      AgencyPreferenceDetailActivity agencyPreferenceDetailActivity = (AgencyPreferenceDetailActivity) instance;
      agencyPreferenceDetailActivity.getClass();
      // The new module is captured by the subcomponent's anonymous providers, which call its
      // provideActivity and provideLifecycle only when their get() first runs.
      return new AgencyPreferenceDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AgencyPreferenceDetailModule(), agencyPreferenceDetailActivity);
    }
  }

  /**
   * Factory for ConfirmPickupActivity; besides the screen module it passes an AppModule2, from
   * which the subcomponent derives the plain Activity through the screen's PresenterActivity base.
   */
  public static final class ConfirmPickupActivitySubcomponentFactory implements app.di.MapComponentModule.MapSubcomponent.MapSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // A wrong type throws ClassCastException here; a null passes and is rejected by getClass
      // below.
      ConfirmPickupActivity confirmPickupActivity = (ConfirmPickupActivity) instance;
      confirmPickupActivity.getClass();
      // A fresh ConfirmPickupModule and AppModule2 are made for each activity, so their state is
      // not shared between two pickup screens.
      return new ConfirmPickupActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.ConfirmPickupModule(), new app.di.AppModule2(), confirmPickupActivity);
    }
  }

  /**
   * Factory for RideDetailActivity; its create returns injection.Injector instead of an
   * AndroidInjector, yet it is still reached through the same class-keyed dispatch map.
   */
  public static final class RideDetailActivitySubcomponentFactory implements app.di.PreferencesSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Same cast-then-null-check order as the factories above.
      RideDetailActivity rideDetailActivity = (RideDetailActivity) instance;
      rideDetailActivity.getClass();
      // Passes RideDetailModule for the PresenterActivity base and an AppModule2 for Activity,
      // resources and weak context derived from that base.
      return new RideDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideDetailModule(), new app.di.AppModule2(), rideDetailActivity);
    }
  }

  /**
   * Factory for AcknowledgementsActivity. Here the null check runs first and the cast happens
   * inside the constructor call, so a wrong-typed instance fails only after getClass has passed.
   */
  public static final class AcknowledgementsActivitySubcomponentFactory implements app.di.PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The inline cast throws ClassCastException for a wrong type before the subcomponent's
      // constructor runs.
      return new AcknowledgementsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AcknowledgementsModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity) instance);
    }
  }

  /**
   * Factory for AgencyInfoActivity; it passes no AppModule2, so that subcomponent takes Activity,
   * weak context and lifecycle from AgencyInfoModule alone.
   */
  public static final class AgencyInfoActivitySubcomponentFactory implements app.di.RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyInfoActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // One module, one new subcomponent per activity instance.
      return new AgencyInfoActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AgencyInfoModule(), (com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity) instance);
    }
  }

  /**
   * Factory for AgencyPreferencesActivity; it passes the screen module and an AppModule2, the
   * pattern used by screens built on a PresenterActivity base.
   */
  public static final class AgencyPreferencesActivitySubcomponentFactory implements app.di.StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferencesActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The subcomponent keeps both modules only through the providers its initialize creates.
      return new AgencyPreferencesActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AgencyPreferencesModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity) instance);
    }
  }

  /**
   * Factory for AnnouncementDetailActivity, registered in the dispatch map by that class.
   */
  public static final class AnnouncementDetailActivitySubcomponentFactory implements app.di.ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new AnnouncementDetailModule and AppModule2 per activity.
      return new AnnouncementDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AnnouncementDetailModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity) instance);
    }
  }

  /**
   * Factory for AnnouncementsActivity, registered in the dispatch map by that class.
   */
  public static final class AnnouncementsActivitySubcomponentFactory implements app.di.SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new AnnouncementsModule and AppModule2 per activity.
      return new AnnouncementsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.AnnouncementsModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.announcements.AnnouncementsActivity) instance);
    }
  }

  /**
   * Factory for DashboardActivity; the subcomponent it builds receives the module as
   * dashboardModule and AppModule2 as contextModule.
   */
  public static final class DashboardActivitySubcomponentFactory implements app.di.TripComponentModule.TripSubcomponent.TripSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private DashboardActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new DashboardModule and AppModule2 per activity, so a recreated dashboard gets a fresh
      // graph.
      return new DashboardActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.DashboardModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.DashboardActivity) instance);
    }
  }

  /**
   * Factory for FeedbackActivity; it passes only FeedbackModule, from which the subcomponent takes
   * Activity and lifecycle.
   */
  public static final class FeedbackActivitySubcomponentFactory implements app.di.AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // No AppModule2 is made for this screen.
      return new FeedbackActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.FeedbackModule(), (com.ixnonia.android.rider.feedback.FeedbackActivity) instance);
    }
  }

  /**
   * Factory for RideHistoryActivity; returns the subcomponent as an injection.Injector.
   */
  public static final class RideHistoryActivitySubcomponentFactory implements app.di.ComposedSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideHistoryActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new RideHistoryModule and AppModule2 per activity.
      return new RideHistoryActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideHistoryModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.ridehistory.RideHistoryActivity) instance);
    }
  }

  /**
   * Factory for RideConfirmationActivity; it passes only RideConfirmationModule.
   */
  public static final class RideConfirmationActivitySubcomponentFactory implements app.di.ContextSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideConfirmationActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The subcomponent gets its Activity from this module's factory.
      return new RideConfirmationActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideConfirmationModule(), (com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity) instance);
    }
  }

  /**
   * Factory for RouteDetailActivity; it passes only RouteDetailModule, which supplies Activity,
   * host, weak context, resources and lifecycle.
   */
  public static final class RouteDetailActivitySubcomponentFactory implements app.di.CookieSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RouteDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module per activity, so each route screen gets its own stop and route selection
      // objects.
      return new RouteDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RouteDetailModule(), (com.ixnonia.android.rider.routedetail.RouteDetailActivity) instance);
    }
  }

  /**
   * Factory for FeedbackSubmissionActivity; it passes no module at all, since that subcomponent
   * only hands over the root's Circuit.
   */
  public static final class FeedbackSubmissionActivitySubcomponentFactory implements app.di.CoreSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // Only the component and the typed activity are passed.
      return new FeedbackSubmissionActivitySubcomponentImpl(riderComponentImpl, (com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity) instance);
    }
  }

  /**
   * Factory for InTripActivity; passes InTripModule and an AppModule2.
   */
  public static final class InTripActivitySubcomponentFactory implements app.di.GraphicsSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private InTripActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity, so each in-trip screen gets its own bus.
      return new InTripActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.InTripModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.tripplanner.intrip.InTripActivity) instance);
    }
  }

  /**
   * Factory for PudoSearchActivity; passes PudoSearchModule and an AppModule2.
   */
  public static final class PudoSearchActivitySubcomponentFactory implements app.di.HandlerSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private PudoSearchActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity.
      return new PudoSearchActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.PudoSearchModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.pudosearch.PudoSearchActivity) instance);
    }
  }

  /**
   * Factory for TripOptionsActivity; passes TripOptionsModule and an AppModule2.
   */
  public static final class TripOptionsActivitySubcomponentFactory implements app.di.LocationSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private TripOptionsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity.
      return new TripOptionsActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.TripOptionsModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity) instance);
    }
  }

  /**
   * Factory for LoginActivity; passes LoginModule for the base and AppModule2 for Activity and
   * weak context.
   */
  public static final class LoginActivitySubcomponentFactory implements app.di.MapSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private LoginActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity.
      return new LoginActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.LoginModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.login.LoginActivity) instance);
    }
  }

  /**
   * Factory for UpdateCheckActivity; passes UpdateCheckModule and an AppModule2.
   */
  public static final class UpdateCheckActivitySubcomponentFactory implements app.di.NavigatorSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private UpdateCheckActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity.
      return new UpdateCheckActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.UpdateCheckModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.updatecheck.UpdateCheckActivity) instance);
    }
  }

  /**
   * Factory for OnboardingActivity; it passes only OnboardingModule.
   */
  public static final class OnboardingActivitySubcomponentFactory implements app.di.NetworkSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The subcomponent takes Activity, context reference and lifecycle from this module.
      return new OnboardingActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.OnboardingModule(), (com.ixnonia.android.rider.onboarding.OnboardingActivity) instance);
    }
  }

  /**
   * Factory for ServiceAnnouncementDetailActivity; passes its module and an AppModule2.
   */
  public static final class ServiceAnnouncementDetailActivitySubcomponentFactory implements app.di.ServiceSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private ServiceAnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity.
      return new ServiceAnnouncementDetailActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.ServiceAnnouncementDetailModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity) instance);
    }
  }

  /**
   * Factory for RideConfigActivity; passes RideConfigModule and an AppModule2.
   */
  public static final class RideConfigActivitySubcomponentFactory implements app.di.StorageSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideConfigActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per activity.
      return new RideConfigActivitySubcomponentImpl(riderComponentImpl, new app.di.activities.RideConfigModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.rideconfig.RideConfigActivity) instance);
    }
  }

  /**
   * Factory for OnDemandFragment; the fragment module yields the hosting PresenterActivity, and
   * AppModule2 derives resources, context and Activity from it.
   */
  public static final class OnDemandFragmentSubcomponentFactory implements app.di.FavoritedStopsModule.FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private OnDemandFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per fragment instance, so each tab fragment gets its own graph.
      return new OnDemandFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.OnDemandFragmentModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment) instance);
    }
  }

  /**
   * Factory for SearchFragment; same module pairing as the on-demand fragment above.
   */
  public static final class SearchFragmentSubcomponentFactory implements app.di.RoutePreferencesModule.RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private SearchFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per fragment instance.
      return new SearchFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.SearchFragmentModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.search.SearchFragment) instance);
    }
  }

  /**
   * Factory for MeFragment; same module pairing as the other dashboard fragments.
   */
  public static final class MeFragmentSubcomponentFactory implements app.di.BookedRidesModule.BookedRidesSubcomponent.BookedRidesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private MeFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per fragment instance.
      return new MeFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.MeFragmentModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.me.MeFragment) instance);
    }
  }

  /**
   * Factory for SettingsFragment; same module pairing as the other dashboard fragments.
   */
  public static final class SettingsFragmentSubcomponentFactory implements app.di.PaymentModule.PaymentSubcomponent.PaymentSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private SettingsFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per fragment instance.
      return new SettingsFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.SettingsFragmentModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.settings.SettingsFragment) instance);
    }
  }

  /**
   * Factory for TappableMapFragment's subcomponent.
   */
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

  /**
   * Factory for OnboardingAgencySelectionFragment; passes only the fragment's module.
   */
  public static final class OnboardingAgencySelectionFragmentSubcomponentFactory implements app.di.RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingAgencySelectionFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The module supplies the lifecycle and the Activity for the agency selection view.
      return new OnboardingAgencySelectionFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.OnboardingAgencySelectionModule(), (com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment) instance);
    }
  }

  /**
   * Factory for OnboardingEndFragment; passes only the fragment's module.
   */
  public static final class OnboardingEndFragmentSubcomponentFactory implements app.di.RecentPlacesModule.RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The module supplies the Activity and the lifecycle for the end step.
      return new OnboardingEndFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.OnboardingEndModule(), (com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment) instance);
    }
  }

  /**
   * Factory for RoutesFragment; passes RoutesFragmentModule and an AppModule2.
   */
  public static final class RoutesFragmentSubcomponentFactory implements app.di.AppDatabaseModule.AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private RoutesFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // A new module pair per fragment instance.
      return new RoutesFragmentSubcomponentImpl(riderComponentImpl, new app.di.fragment.RoutesFragmentModule(), new app.di.AppModule2(), (com.ixnonia.android.rider.dashboard.routes.RoutesFragment) instance);
    }
  }

  /**
   * Factory for FirebaseNotificationService; no module is passed, since the subcomponent only
   * hands over the root's notification handler.
   */
  public static final class FirebaseNotificationServiceSubcomponentFactory implements app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public injection.Injector create(Object instance) {
      // Rejects a null instance with NullPointerException before anything is built.
      instance.getClass();
      // The service is cast inside the constructor call after the null check.
      return new FirebaseNotificationServiceSubcomponentImpl(riderComponentImpl, (com.ixnonia.android.rider.notifications.FirebaseNotificationService) instance);
    }
  }

  /**
   * Returns a fresh Builder; build() needs appModule set and fills the other two modules with
   * defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DaggerRiderComponent() {
  }

  /**
   * Graph for one AccountDetailsActivity, every binding cached per subcomponent: the activity
   * feeds the Activity, navigator and lifecycle, and the presenter joins those with a view model
   * that talks to the rider API.
   */
  public static final class AccountDetailsActivitySubcomponentImpl implements app.di.AuthComponentModule.AuthSubcomponent {
    private Provider<AccountDetailsActivity> accountDetailsActivityProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> activityNavigatorProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.accountdetails.AccountDetailsViewStateMapper> accountDetailsViewStateMapperProvider;

    private Provider<com.ixnonia.android.rider.accountdetails.AccountDetailsViewModel> accountDetailsViewModelProvider;

    private Provider<com.ixnonia.android.rider.accountdetails.AccountDetailsPresenter> accountDetailsPresenterProvider;

    /**
     * Root component; the anonymous providers below read it each time their get() runs, not when
     * they are created.
     */
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Stores the root before initialize; initialize only creates providers, so no object is built
     * until inject asks for the presenter.
     */
    private AccountDetailsActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AccountDetailsModule accountDetailsModule, AccountDetailsActivity accountDetailsActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(accountDetailsModule, accountDetailsActivity);
    }

    /**
     * Order matters for factory calls, which receive the provider objects they depend on and would
     * capture null if a field were still unassigned; anonymous providers read fields only when
     * get() runs.
     */
    private void initialize(app.di.activities.AccountDetailsModule accountDetailsModule, AccountDetailsActivity accountDetailsActivity) {
      // Wraps the given activity as a provider, the root from which the Activity and lifecycle
      // bindings are derived.
      accountDetailsActivityProvider = dagger.internal.InstanceFactory.create(accountDetailsActivity);
      // The module's Activity view of the screen, cached so the navigator and any other reader
      // share one value.
      activityProvider = DoubleCheck.provider(app.di.activities.AccountDetailsActivityFactory.create(accountDetailsModule, accountDetailsActivityProvider));
      // Navigator over the cached Activity; it is created on its first get().
      activityNavigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Lifecycle obtained from the module with the activity instance; DoubleCheck calls
      // provideLifecycle at most once for this subcomponent.
      lifecycleProvider = DoubleCheck.provider(new Provider<androidx.lifecycle.Lifecycle>() {
        @Override
        public androidx.lifecycle.Lifecycle get() {
          return accountDetailsModule.provideLifecycle(accountDetailsActivityProvider.get());
        }
      });
      // The mapper is cached, so the view model and the presenter share one.
      accountDetailsViewStateMapperProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.accountdetails.AccountDetailsViewStateMapper>() {
        @Override
        public com.ixnonia.android.rider.accountdetails.AccountDetailsViewStateMapper get() {
          return new com.ixnonia.android.rider.accountdetails.AccountDetailsViewStateMapper(riderComponentImpl.textFormatterProvider.get(), riderComponentImpl.themeColorsProvider.get());
        }
      });
      // On first get() this creates a remote.TranslocApi from the rider API Retrofit and pulls the
      // token manager, error converter and booked-rides repository, all app-scoped; later calls
      // return the cached view model.
      accountDetailsViewModelProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.accountdetails.AccountDetailsViewModel>() {
        @Override
        public com.ixnonia.android.rider.accountdetails.AccountDetailsViewModel get() {
          return new com.ixnonia.android.rider.accountdetails.AccountDetailsViewModel(riderComponentImpl.riderApiClientProvider.get().create(remote.TranslocApi.class), riderComponentImpl.tokenManagerProvider.get(), accountDetailsViewStateMapperProvider.get(), riderComponentImpl.apiErrorConverterProvider.get(), riderComponentImpl.bookedOnDemandRidesRepositoryProvider.get());
        }
      });
      // The first get() pulls the shared mapper, the view model, the navigator and the lifecycle,
      // so one call builds the whole chain.
      accountDetailsPresenterProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.accountdetails.AccountDetailsPresenter>() {
        @Override
        public com.ixnonia.android.rider.accountdetails.AccountDetailsPresenter get() {
          return new com.ixnonia.android.rider.accountdetails.AccountDetailsPresenter(accountDetailsViewStateMapperProvider.get(), accountDetailsViewModelProvider.get(), activityNavigatorProvider.get(), lifecycleProvider.get());
        }
      });
    }

    /**
     * Writes the presenter into the activity's model slot; the first inject builds the chain, a
     * repeated inject on the same subcomponent hands over the same presenter.
     */
    private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
      com.ixnonia.android.rider.accountdetails.AccountDetailsActivityMembersInjector.injectModel(instance, accountDetailsPresenterProvider.get());
      return instance;
    }

    /**
     * The dispatcher calls this with the activity it looked up by class; any other type throws
     * ClassCastException.
     */
    @Override
    public void inject(Object activity) {
      injectAccountDetailsActivity((AccountDetailsActivity) activity);
    }
  }

  /**
   * Subcomponent for one com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity. Only the android.app.Activity, the router and the navigator
   * are cached. The view model chain is built fresh at each inject.
   */
  public static final class RideConfirmationActivitySubcomponentImpl implements app.di.ContextSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity> rideConfirmationActivityProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> activityNavigatorProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationView> rideConfirmationViewProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationMapper> rideConfirmationMapperProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationModel> rideConfirmationModelProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationPresenter> rideConfirmationPresenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private RideConfirmationActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.RideConfirmationModule rideConfirmationModule, com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity rideConfirmationActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(rideConfirmationModule, rideConfirmationActivity);
    }

    /**
     * Wraps the activity, then caches Activity, navigator and view; the mapper, model and
     * presenter factories are left unwrapped.
     */
    private void initialize(app.di.activities.RideConfirmationModule rideConfirmationModule, com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity rideConfirmationActivity) {
      rideConfirmationActivityProvider = dagger.internal.InstanceFactory.create(rideConfirmationActivity);
      activityProvider = DoubleCheck.provider(app.di.activities.RideConfirmationActivityFactory.create(rideConfirmationModule, rideConfirmationActivityProvider));
      activityNavigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // The view is cached and built over the same Activity the navigator uses.
      rideConfirmationViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationViewFactory.create(activityProvider));
      // Not cached: every get() makes a new mapper from the app-wide formatter and theme colors.
      rideConfirmationMapperProvider = com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationInteractorFactory.create(riderComponentImpl.textFormatterProvider, riderComponentImpl.themeColorsProvider);
      // Not cached either, so each model receives a new mapper of its own.
      rideConfirmationModelProvider = com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationRouterFactory.create(rideConfirmationMapperProvider);
      // Unwrapped, so each get() builds a presenter over a new model, while the cached view and
      // navigator are reused.
      rideConfirmationPresenterProvider = com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationPresenterFactory.create(rideConfirmationViewProvider, rideConfirmationModelProvider, activityNavigatorProvider);
    }

    private com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity injectRideConfirmationActivity(com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity instance) {
      // The notification permission source is app-scoped, so the screens that take it all receive
      // the same instance.
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // A new presenter, model and mapper are built at each inject.
      com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivityInjector.injectPresenter(instance, rideConfirmationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      // Casts to the confirmation activity; another type throws ClassCastException.
      injectRideConfirmationActivity((com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity) activity);
    }
  }

  /**
   * Subcomponent for one com.ixnonia.android.rider.onboarding.OnboardingActivity. Router, navigator, context reference, lifecycle and
   * view model are cached per activity.
   */
  public static final class OnboardingActivitySubcomponentImpl implements app.di.NetworkSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.onboarding.OnboardingActivity> onboardingActivityProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.onboarding.OnboardingNavigationView> onboardingNavigationViewProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> activityNavigatorProvider;

    private Provider<java.lang.ref.WeakReference<Context>> contextReferenceProvider;

    private Provider<com.ixnonia.android.rider.onboarding.OnboardingDialogHelper> onboardingDialogHelperProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.onboarding.OnboardingPresenter> onboardingPresenterProvider;

    private final OnboardingActivitySubcomponentImpl onboardingActivitySubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    private OnboardingActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.activities.OnboardingModule onboardingModule, com.ixnonia.android.rider.onboarding.OnboardingActivity onboardingActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(onboardingModule, onboardingActivity);
    }

    private void initialize(app.di.activities.OnboardingModule onboardingModule,
        com.ixnonia.android.rider.onboarding.OnboardingActivity onboardingActivity) {
      // One nested expression assigns three fields, innermost first: the wrapped activity, the
      // cached Activity from the module, then the navigation view over that Activity.
      // activityProvider is therefore set before the navigator below captures it.
      onboardingNavigationViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.onboarding.OnboardingCoordinatorFactory.create(activityProvider = DoubleCheck.provider(app.di.activities.OnboardingActivityFactory.create(onboardingModule, onboardingActivityProvider = dagger.internal.InstanceFactory.create(onboardingActivity)))));
      // Navigator over the same cached Activity the navigation view uses.
      activityNavigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // The dialog helper is not cached and is rebuilt on each get(), but the context reference
      // inside it is cached and holds the Context only weakly.
      onboardingDialogHelperProvider = com.ixnonia.android.rider.onboarding.OnboardingDialogHandlerFactory.create(contextReferenceProvider = DoubleCheck.provider(app.di.activities.OnboardingContextRefFactory.create(onboardingModule, onboardingActivityProvider)), riderComponentImpl.textFormatterProvider);
      // Lifecycle from the module, cached so the presenter and any other reader see one object.
      lifecycleProvider = DoubleCheck.provider(app.di.activities.OnboardingLifecycleFactory.create(onboardingModule, onboardingActivityProvider));
      // This is built last because it takes the view, navigator, dialog helper and lifecycle
      // providers assigned above.
      onboardingPresenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.onboarding.OnboardingPresenterFactory.create(onboardingNavigationViewProvider, riderComponentImpl.onboardingModelProvider, riderComponentImpl.onboardingStoreProvider, activityNavigatorProvider, onboardingDialogHelperProvider,
          riderComponentImpl.analyticsLoggerProvider, riderComponentImpl.schedulerProvider, lifecycleProvider));
    }

    /**
     * Puts the presenter into the activity's view-model slot; this screen receives no notification
     * permission source.
     */
    private com.ixnonia.android.rider.onboarding.OnboardingActivity injectOnboardingActivity(com.ixnonia.android.rider.onboarding.OnboardingActivity instance) {
      com.ixnonia.android.rider.onboarding.OnboardingActivityMembersInjector.injectViewModel(instance, onboardingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      // Casts to OnboardingActivity; another type throws ClassCastException.
      injectOnboardingActivity((com.ixnonia.android.rider.onboarding.OnboardingActivity) activity);
    }
  }

  /**
   * Subcomponent for one AgencyPreferenceDetailActivity. Formatter, interactor, model, android.app.Activity,
   * navigator, lifecycle and presenter are cached per activity.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentImpl implements app.di.RideComponentModule.RideSubcomponent {
    private Provider<com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailMapper2> agencyPreferenceDetailMapperProvider;

    private Provider<com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailViewModel2> agencyPreferenceDetailViewModel2Provider;

    private Provider<com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailViewModel> agencyPreferenceDetailViewModelProvider;

    private Provider<AgencyPreferenceDetailActivity> agencyPreferenceDetailActivityProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> activityNavigatorProvider;

    private Provider<com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailView> agencyPreferenceDetailViewProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailPresenter> agencyPreferenceDetailPresenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AgencyPreferenceDetailModule agencyPreferenceDetailModule, AgencyPreferenceDetailActivity agencyPreferenceDetailActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(agencyPreferenceDetailModule, agencyPreferenceDetailActivity);
    }

    private void initialize(app.di.activities.AgencyPreferenceDetailModule agencyPreferenceDetailModule, AgencyPreferenceDetailActivity agencyPreferenceDetailActivity) {
      // Mapper over the app text formatter, cached for this screen.
      agencyPreferenceDetailMapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceLocalSourceFactory.create(riderComponentImpl.textFormatterProvider));
      // Takes the app-scoped agency name subject, so a value pushed to it elsewhere in the app
      // reaches this screen; also the agency source, scheduler and analytics logger.
      agencyPreferenceDetailViewModel2Provider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceRepositoryFactory.create(riderComponentImpl.agencyNameSubjectProvider, riderComponentImpl.agencySource2Provider,
          riderComponentImpl.schedulerProvider, riderComponentImpl.analyticsLoggerProvider));
      // Joins the mapper, the repository above and the same name subject; all three arrive as
      // providers, so none is built until the presenter asks.
      agencyPreferenceDetailViewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailPresenterFactory.create(agencyPreferenceDetailMapperProvider, agencyPreferenceDetailViewModel2Provider, riderComponentImpl.agencyNameSubjectProvider));
      // The activity is wrapped only now because nothing above depends on it.
      agencyPreferenceDetailActivityProvider = dagger.internal.InstanceFactory.create(agencyPreferenceDetailActivity);
      // Reads the module parameter inside get(); the anonymous class can capture it because
      // initialize does not reassign it.
      activityProvider = DoubleCheck.provider(new Provider<android.app.Activity>() {
        @Override
        public android.app.Activity get() {
          return agencyPreferenceDetailModule.provideActivity(agencyPreferenceDetailActivityProvider.get());
        }
      });
      activityNavigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Not cached: each get() builds a new view, but the presenter below is cached, so it takes a
      // view only while it is being built.
      agencyPreferenceDetailViewProvider = com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceStateFactory.create(activityProvider, agencyPreferenceDetailViewModelProvider);
      // Lifecycle from the module, requested at most once.
      lifecycleProvider = DoubleCheck.provider(new Provider<androidx.lifecycle.Lifecycle>() {
        @Override
        public androidx.lifecycle.Lifecycle get() {
          return agencyPreferenceDetailModule.provideLifecycle(agencyPreferenceDetailActivityProvider.get());
        }
      });
      // Presenter over the view model, navigator, view, scheduler and lifecycle, built on first
      // get().
      agencyPreferenceDetailPresenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceViewModelFactory.create(agencyPreferenceDetailViewModelProvider, activityNavigatorProvider, agencyPreferenceDetailViewProvider, riderComponentImpl.schedulerProvider, lifecycleProvider));
    }

    /**
     * Sets the base activity's notification permission source first, then the presenter, the order
     * used by the PresenterActivity screens here.
     */
    private AgencyPreferenceDetailActivity injectAgencyPreferenceDetailActivity(AgencyPreferenceDetailActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivityMembersInjector.injectPresenter(instance, agencyPreferenceDetailPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectAgencyPreferenceDetailActivity((AgencyPreferenceDetailActivity) activity);
    }
  }

  /**
   * Subcomponent without providers: injecting a FeedbackSubmissionActivity only hands it the app's
   * Circuit.
   */
  public static final class FeedbackSubmissionActivitySubcomponentImpl implements app.di.CoreSubcomponentModule.Subcomponent2 {
    private final FeedbackSubmissionActivitySubcomponentImpl self = this;

    private final RiderComponentImpl riderComponentImpl;

    private FeedbackSubmissionActivitySubcomponentImpl(
        RiderComponentImpl riderComponentImpl,
        com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
    }

    private com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity injectActivity(com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity instance) {
      // trackerProvider is cached at app level, so all submission activities share one Circuit,
      // built on first use from the feedback presenter and UI factory sets.
      com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivityMembersInjector.injectActivity(instance,
          (com.slack.circuit.foundation.Circuit) riderComponentImpl.trackerProvider.get());
      return instance;
    }

    @Override
    public void inject(Object dependency) {
      // Casts to the submission activity; another type throws ClassCastException.
      injectActivity((com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity) dependency);
    }
  }

  /**
   * Graph for one FeedbackActivity: option and state sources feed a model that uses the network
   * rider API, and the presenter joins it with the form view, navigator and lifecycle.
   */
  public static final class FeedbackActivitySubcomponentImpl implements app.di.AnalyticsComponentModule.AnalyticsSubcomponent {
    private Provider<com.ixnonia.android.rider.feedback.FeedbackViewStateMapper> feedbackViewStateMapperProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackOptionsProvider> feedbackOptionsProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackStateSource> feedbackStateSourceProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackModel> feedbackModelProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackActivity> feedbackActivityProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackFormView> formViewProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private FeedbackActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.FeedbackModule module, com.ixnonia.android.rider.feedback.FeedbackActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activity);
    }

    private void initialize(app.di.activities.FeedbackModule module, com.ixnonia.android.rider.feedback.FeedbackActivity activity) {
      // Formats the feedback view state with the app text formatter; cached.
      feedbackViewStateMapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackStateFactory.create(riderComponentImpl.textFormatterProvider));
      // Not cached; it takes the app agency and on-demand service sources, and the cached state
      // source below keeps the one it receives.
      feedbackOptionsProvider = com.ixnonia.android.rider.feedback.FeedbackRouterFactory.create(riderComponentImpl.agencySourceProvider, riderComponentImpl.onDemandServicesSourceProvider);
      // State source from the options and the app current location source.
      feedbackStateSourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackRepositoryFactory.create(feedbackOptionsProvider, riderComponentImpl.currentLocationSourceProvider));
      // Model from the mapper, the network rider API, the token manager and the state source; one
      // per screen.
      feedbackModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackPresenterFactory.create(feedbackViewStateMapperProvider, riderComponentImpl.networkTranslocApiProvider, riderComponentImpl.tokenManagerProvider, feedbackStateSourceProvider));
      feedbackActivityProvider = dagger.internal.InstanceFactory.create(activity);
      // Activity from FeedbackModule, asked for at most once.
      activityProvider = DoubleCheck.provider(new Provider<android.app.Activity>() {
        @Override
        public android.app.Activity get() {
          return module.provideActivity(feedbackActivityProvider.get());
        }
      });
      // Form view over the Activity, theme colors and drawable helpers.
      formViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackSubmissionFactory.create(activityProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Lifecycle from FeedbackModule via its factory.
      lifecycleProvider = DoubleCheck.provider(app.di.activities.FeedbackActivityLifecycleFactory.create(module, feedbackActivityProvider));
      // Presenter over model, form view, navigator and lifecycle, built on first get().
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackViewModelFactory.create(feedbackModelProvider, formViewProvider, navigatorProvider, lifecycleProvider));
    }

    private com.ixnonia.android.rider.feedback.FeedbackActivity injectFeedbackActivity(com.ixnonia.android.rider.feedback.FeedbackActivity instance) {
      // Only the presenter is written; this screen receives no notification permission source.
      com.ixnonia.android.rider.feedback.FeedbackActivityMembersInjector.injectActivity(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectFeedbackActivity((com.ixnonia.android.rider.feedback.FeedbackActivity) activity);
    }
  }

  /**
   * Graph for one LoginActivity. The PresenterActivity comes from LoginModule, while Activity,
   * weak context and the permission request chain come from AppModule2 over that base.
   */
  public static final class LoginActivitySubcomponentImpl implements app.di.MapSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.login.LoginUrlBuilder> loginUrlBuilderProvider;

    private Provider<com.ixnonia.android.rider.login.LoginModel> loginModelProvider;

    private Provider<com.ixnonia.android.rider.login.LoginActivity> loginActivityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<com.ixnonia.android.rider.login.LoginView> loginViewProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.util.NotificationPermissionRequester> permissionRequesterProvider;

    private Provider<com.ixnonia.android.rider.login.LoginPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private LoginActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.LoginModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.login.LoginActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.LoginModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.login.LoginActivity activity) {
      // The URL builder takes no inputs and is cached.
      loginUrlBuilderProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginDataSourceFactory.create());
      // Login model from the URL builder, token manager, rider API and messaging token provider.
      loginModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginInteractorFactory.create(loginUrlBuilderProvider, riderComponentImpl.tokenManagerProvider, riderComponentImpl.translocApiProvider, riderComponentImpl.messagingTokenProviderProvider));
      loginActivityProvider = dagger.internal.InstanceFactory.create(activity);
      // Base PresenterActivity from LoginModule; view, Activity and weak context all derive from
      // it.
      baseProvider = DoubleCheck.provider(app.di.activities.LoginActivityBaseFactory.create(module, loginActivityProvider));
      // View over the base activity, theme colors and drawable helpers.
      loginViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginNavigatorFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Activity from AppModule2, reached through the base rather than through LoginModule.
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Weak reference to the activity's Context from AppModule2; a WeakReference does not by
      // itself keep the activity alive.
      weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      // Permission helper built over the cached Activity.
      permissionHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityFactory.create(activityProvider));
      // Requester joins the weak context, the app-wide permission checker and the helper above.
      permissionRequesterProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.WeakContextServiceFactory.create(weakContextProvider, riderComponentImpl.permissionCheckerProvider, permissionHelperProvider));
      // The presenter also receives the app's auth cookie store, the same one the token manager
      // holds.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginPresenterFactory.create(loginModelProvider, loginViewProvider, navigatorProvider, riderComponentImpl.authCookieStoreProvider, permissionRequesterProvider));
    }

    private com.ixnonia.android.rider.login.LoginActivity injectLoginActivity(com.ixnonia.android.rider.login.LoginActivity instance) {
      // Permission source first, then the presenter.
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      com.ixnonia.android.rider.login.LoginActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectLoginActivity((com.ixnonia.android.rider.login.LoginActivity) activity);
    }
  }

  /**
   * Graph for one ConfirmPickupActivity: a mapper from app map helpers feeds a cached model, and
   * the presenter joins it with the view and navigator.
   */
  public static final class ConfirmPickupActivitySubcomponentImpl implements app.di.MapComponentModule.MapSubcomponent {
    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupMapper> mapperProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupModel> modelProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupView> viewProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private ConfirmPickupActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.ConfirmPickupModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.ConfirmPickupModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      // Activity from AppModule2 over the cached base.
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Not cached: each get() builds a mapper from the marker icon cache, distance formatter,
      // colors and overlay builder; the cached model below keeps one.
      mapperProvider = com.ixnonia.android.rider.rideconfig.confirmpickup.PickupRequestFactory.create(riderComponentImpl.markerIconCacheProvider, riderComponentImpl.distanceFormatterProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.mapOverlayBuilderProvider);
      // Model over the mapper provider, built once.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.PickupRouterFactory.create(mapperProvider));
      // View over the base, colors, drawable helpers and formatter.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupPresenterFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider, riderComponentImpl.textFormatterProvider));
      // Presenter over model, view and navigator.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupControllerFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    private com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity injectConfirmPickupActivity(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Writes the presenter into the activity's controller slot after the permission source.
      com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivityInjector.injectController(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectConfirmPickupActivity((com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity) activity);
    }
  }

  /**
   * Graph for one UpdateCheckActivity: a model fed by the update API and app version code, a
   * dialog view over the base, and a presenter driving them.
   */
  public static final class UpdateCheckActivitySubcomponentImpl implements app.di.NavigatorSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckModel> modelProvider;

    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckActivity> activityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckView> viewProvider;

    private Provider<android.app.Activity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckPresenter> presenterProvider;

    private final UpdateCheckActivitySubcomponentImpl self = this;

    private final RiderComponentImpl riderComponentImpl;

    private UpdateCheckActivitySubcomponentImpl(
        RiderComponentImpl riderComponentImpl,
        app.di.activities.UpdateCheckModule module,
        app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.updatecheck.UpdateCheckActivity activity) {
      this.riderComponentImpl = riderComponentImpl;

      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.UpdateCheckModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.updatecheck.UpdateCheckActivity activity) {
      // The version code provider is not cached, so the app module is asked for it when this model
      // is first built.
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.updatecheck.UpdateCheckVersionFactory.create(riderComponentImpl.updateServiceProvider, riderComponentImpl.appVersionCodeProvider));
      this.activityProvider = dagger.internal.InstanceFactory.create(activity);
      this.baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityProvider.get());
        }
      });
      // Dialog view over the base and the text formatter.
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.updatecheck.UpdateCheckDialogFactory.create(baseProvider, riderComponentImpl.textFormatterProvider));
      // Activity from AppModule2 over the base; the navigator reads this field, while
      // activityProvider holds the typed UpdateCheckActivity.
      this.activityInstanceProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityInstanceProvider));
      // Presenter over model, view and navigator.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.updatecheck.UpdateCheckPresenterFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    private com.ixnonia.android.rider.updatecheck.UpdateCheckActivity injectUpdateCheckActivity(com.ixnonia.android.rider.updatecheck.UpdateCheckActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance,
          riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.updatecheck.UpdateCheckActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object dependency) {
      injectUpdateCheckActivity((com.ixnonia.android.rider.updatecheck.UpdateCheckActivity) dependency);
    }
  }

  /**
   * Graph for one RideHistoryActivity: a store over the rider API feeds the model, and view and
   * presenter share one adapter.
   */
  public static final class RideHistoryActivitySubcomponentImpl implements app.di.ComposedSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryStore> storeProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryModel> modelProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryView> viewProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private RideHistoryActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.RideHistoryModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.ridehistory.RideHistoryActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.RideHistoryModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.ridehistory.RideHistoryActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Store built from the rider API, token manager, formatter and colors; cached.
      storeProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryRepositoryFactory.create(riderComponentImpl.riderApiProvider, riderComponentImpl.tokenManagerProvider, riderComponentImpl.textFormatterProvider, riderComponentImpl.themeColorsProvider));
      // Model over the store, built once.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryStateFactory.create(storeProvider));
      // Scoped, so the view and the presenter share one adapter.
      adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryModelFactory.create());
      // View over the base, the shared adapter, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryAdapterFactory.create(baseProvider, adapterProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Presenter over model, view and navigator.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryPresenterFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    private com.ixnonia.android.rider.ridehistory.RideHistoryActivity injectRideHistoryActivity(com.ixnonia.android.rider.ridehistory.RideHistoryActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.ridehistory.RideHistoryActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectRideHistoryActivity((com.ixnonia.android.rider.ridehistory.RideHistoryActivity) activity);
    }
  }

  /**
   * Graph for one RideDetailActivity: an interactor over the rider API and many app helpers feeds
   * the view model, and the presenter joins it with the view, dialogs and permission requests.
   */
  public static final class RideDetailActivitySubcomponentImpl implements app.di.PreferencesSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatter> rideFormatterProvider;

    private Provider<com.ixnonia.android.rider.util.VehicleMarkerFactory> vehicleMarkerFactoryProvider;

    private Provider<com.ixnonia.android.rider.util.ContextPermissionChecker> contextPermissionCheckerProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailInteractor> interactorProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailViewModel> viewModelProvider;

    private Provider<com.ixnonia.android.rider.util.MarkerAnimator> markerAnimatorProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailView> viewProvider;

    private Provider<com.ixnonia.android.rider.card.ondemand.OnDemandDialogs> dialogsProvider;

    private Provider<com.ixnonia.android.rider.util.OkDialogController> okDialogControllerProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.util.NotificationPermissionRequester> permissionRequesterProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private RideDetailActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.RideDetailModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.ridedetail.RideDetailActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.RideDetailModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.ridedetail.RideDetailActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Resources from AppModule2 over the base.
      resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      // Weak context from AppModule2, shared by dialogs, the permission checker and the requester.
      weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      // Not cached; the interactor below is cached and so keeps a single formatter.
      rideFormatterProvider = com.ixnonia.android.rider.card.ondemandride.OnDemandRideRepositoryFactory.create(riderComponentImpl.textFormatterProvider, riderComponentImpl.drawableUtilsProvider, riderComponentImpl.themeColorsProvider);
      // Vehicle marker factory from colors and drawable helpers; not cached.
      vehicleMarkerFactoryProvider = com.ixnonia.android.rider.util.ServicePairFactory.create(riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider);
      // Permission checker over the weak context; not cached.
      contextPermissionCheckerProvider = com.ixnonia.android.rider.util.WeakContextOwnerFactory.create(weakContextProvider);
      // Interactor joining resources, formatters, the rider API, scheduler, token manager, marker
      // factory, permission checker, bounds calculator and remote config; one per screen.
      interactorProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailViewModelFactory.create(resourcesProvider, rideFormatterProvider, riderComponentImpl.riderApiProvider, riderComponentImpl.schedulerProvider,
          riderComponentImpl.tokenManagerProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider, vehicleMarkerFactoryProvider, contextPermissionCheckerProvider,
          riderComponentImpl.boundsCalculatorProvider, riderComponentImpl.textFormatterProvider, riderComponentImpl.remoteConfigRepositoryProvider));
      // View model over the interactor.
      viewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailStateFactory.create(interactorProvider));
      // Marker animator from a no-argument factory, not cached; the view below receives this
      // provider.
      markerAnimatorProvider = com.ixnonia.android.rider.util.InstanceFactory.getInstance();
      // View over base, colors, drawable helpers and the animator provider.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailRepositoryFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider, markerAnimatorProvider));
      // Dialogs over the weak context, formatter and navigator.
      dialogsProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.ondemand.OnDemandPresenterFactory.create(weakContextProvider, riderComponentImpl.textFormatterProvider, navigatorProvider));
      // Dialog controller over the weak context and the app's API error converter.
      okDialogControllerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.WeakContextFactory.create(weakContextProvider, riderComponentImpl.apiErrorConverterProvider));
      // Permission helper over the cached Activity.
      permissionHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityFactory.create(activityProvider));
      // Requester from weak context, app checker and helper.
      permissionRequesterProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.WeakContextServiceFactory.create(weakContextProvider, riderComponentImpl.permissionCheckerProvider, permissionHelperProvider));
      // The presenter binds the view, shows dialogs and starts screens on its scheduler: the main thread.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailPresenterFactory.create(viewModelProvider, viewProvider, navigatorProvider, dialogsProvider, okDialogControllerProvider,
          dagger.internal.InstanceFactory.create(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), riderComponentImpl.analyticsLoggerProvider, permissionRequesterProvider));
    }

    private com.ixnonia.android.rider.ridedetail.RideDetailActivity injectRideDetailActivity(com.ixnonia.android.rider.ridedetail.RideDetailActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.ridedetail.RideDetailActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectRideDetailActivity((com.ixnonia.android.rider.ridedetail.RideDetailActivity) activity);
    }
  }

    /**
     * Object graph for one com.ixnonia.android.rider.rideconfig.RideConfigActivity. Bindings wrapped in DoubleCheck are created at most
     * once per subcomponent and shared by every consumer inside it. Bindings left unwrapped yield
     * a new value on each get().
     */
  public static final class RideConfigActivitySubcomponentImpl implements app.di.StorageSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.rideconfig.RideConfigActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<com.ixnonia.android.rider.util.GeocoderSource> geocoderSourceProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.RideConfigInteractor> interactorProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.RideConfigViewModel2> modelProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.RideConfigView> viewProvider;

    private Provider<com.ixnonia.android.rider.card.ondemand.OnDemandDialogs> dialogsProvider;

    private Provider<app.datetimepicker.DateTimePicker> dateTimePickerProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.RideConfigPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private RideConfigActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.RideConfigModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.rideconfig.RideConfigActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.RideConfigModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.rideconfig.RideConfigActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      // Geocoder source over the app geocoder and the io scheduler, cached for this screen.
      geocoderSourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.GeocoderSourceFactory.create(riderComponentImpl.geocoderProvider, riderComponentImpl.backgroundSchedulerProvider));
      // The interactor's in-tree factory takes an error converter of another type, so it is built
      // here from the parent's providers.
      interactorProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.rideconfig.RideConfigInteractor>() {
        @Override
        public com.ixnonia.android.rider.rideconfig.RideConfigInteractor get() {
          return new com.ixnonia.android.rider.rideconfig.RideConfigInteractor(resourcesProvider.get(), riderComponentImpl.currentLocationSourceProvider.get(), riderComponentImpl.onDemandServiceCacheProvider.get(), riderComponentImpl.bookedOnDemandRidesDaoProvider.get(), riderComponentImpl.onboardingPreferencesProvider.get(), riderComponentImpl.riderApiProvider.get(), riderComponentImpl.agencyAddressCacheProvider.get(), riderComponentImpl.regionsCacheProvider.get(), riderComponentImpl.paymentTokenizerProvider.get(), riderComponentImpl.apiErrorConverterProvider.get(), riderComponentImpl.textFormatterProvider.get(), riderComponentImpl.themeColorsProvider.get(), riderComponentImpl.drawableUtilsProvider.get(), riderComponentImpl.boundsCalculatorProvider.get(), riderComponentImpl.markerIconCacheProvider.get(), riderComponentImpl.mapOverlayBuilderProvider.get(), geocoderSourceProvider.get(), riderComponentImpl.placesRepositoryProvider.get(), riderComponentImpl.tokenManagerProvider.get(), riderComponentImpl.messagingTokenProviderProvider.get(), riderComponentImpl.timeHelperProvider.get(), riderComponentImpl.analyticsLoggerProvider.get());
        }
      });
      // Model over onboarding preferences, the interactor, current location, geocoder, scheduler,
      // time helper and formatter.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.RideConfigLocationSourceFactory.create(riderComponentImpl.onboardingPreferencesProvider, interactorProvider, riderComponentImpl.currentLocationSourceProvider,
          riderComponentImpl.geocoderProvider, riderComponentImpl.schedulerProvider, riderComponentImpl.timeHelperProvider, riderComponentImpl.textFormatterProvider));
      // View over base, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.RideConfigViewModelFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Dialogs over weak context, formatter and navigator.
      dialogsProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.ondemand.OnDemandPresenterFactory.create(weakContextProvider, riderComponentImpl.textFormatterProvider, navigatorProvider));
      // Date-time picker built with the weak context and formatter on first get().
      dateTimePickerProvider = DoubleCheck.provider(new Provider<app.datetimepicker.DateTimePicker>() {
        @Override
        public app.datetimepicker.DateTimePicker get() {
          return new app.datetimepicker.DateTimePicker(weakContextProvider.get(), riderComponentImpl.textFormatterProvider.get());
        }
      });
      // The presenter shows dialogs and starts screens on its scheduler: the main thread.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.RideConfigInteractorFactory.create(modelProvider, viewProvider, dagger.internal.InstanceFactory.create(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), navigatorProvider, dialogsProvider,
          dateTimePickerProvider, riderComponentImpl.analyticsLoggerProvider));
    }

    private com.ixnonia.android.rider.rideconfig.RideConfigActivity injectRideConfigActivity(com.ixnonia.android.rider.rideconfig.RideConfigActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Writes the presenter into the activity's state slot after the permission source.
      com.ixnonia.android.rider.rideconfig.RideConfigActivityMembersInjector.injectState(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectRideConfigActivity((com.ixnonia.android.rider.rideconfig.RideConfigActivity) activity);
    }
  }

    /**
     * Object graph for one com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity. The model, view, helper and presenter are
     * each created once per subcomponent.
     */
  public static final class AcknowledgementsActivitySubcomponentImpl implements app.di.PaymentComponentModule.PaymentSubcomponent {
    private Provider<com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.acknowledgements.AcknowledgementsModel> modelProvider;

    private Provider<com.ixnonia.android.rider.acknowledgements.AcknowledgementsView> viewProvider;

    private Provider<com.ixnonia.android.rider.acknowledgements.AcknowledgementsPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private AcknowledgementsActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AcknowledgementsModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.AcknowledgementsModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Model from a factory with no inputs.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.acknowledgements.AcknowledgementsPresenterFactory.create());
      // View over the base, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.acknowledgements.ModelProvidingFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Presenter over model, view and navigator.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.acknowledgements.PresenterProvidingFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    private com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity injectAcknowledgementsActivity(com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectAcknowledgementsActivity((com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity) activity);
    }
  }

    /**
     * Object graph for one com.ixnonia.android.rider.pudosearch.PudoSearchActivity. Fetcher, interactor, view, helper, adapter and
     * presenter are memoized per subcomponent.
     */
  public static final class PudoSearchActivitySubcomponentImpl implements app.di.HandlerSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.pudosearch.PudoSearchActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory> fetcherFactoryProvider;

    private Provider<com.ixnonia.android.rider.pudosearch.PudoSearchPresenter> modelProvider;

    private Provider<com.ixnonia.android.rider.pudosearch.PudoSearchView> viewProvider;

    private Provider<com.ixnonia.android.rider.searchadapter.SearchAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.pudosearch.PudoSearchPresenter2> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private PudoSearchActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.PudoSearchModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.pudosearch.PudoSearchActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.PudoSearchModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.pudosearch.PudoSearchActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Resources from AppModule2 over the base, passed to the model.
      resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      // Not cached: every get() builds a new FetcherFactory from fourteen app-wide inputs; the
      // model below receives this provider, so how many factories exist depends on how often it
      // calls get().
      fetcherFactoryProvider = new Provider<com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory>() {
        @Override
        public com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory get() {
          return new com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory(riderComponentImpl.locationBiasBoundsSourceProvider.get(), riderComponentImpl.transitDataSourceProvider.get(), riderComponentImpl.currentLocationSourceProvider.get(), riderComponentImpl.nearbyStopsSourceProvider.get(), riderComponentImpl.agencySource2Provider.get(), riderComponentImpl.onDemandServiceCacheProvider.get(), riderComponentImpl.agencyAddressCacheProvider.get(), riderComponentImpl.recentSearchPlacesDaoProvider.get(), riderComponentImpl.recentSearchAgencyAddressesDaoProvider.get(), riderComponentImpl.placesRepositoryProvider.get(), riderComponentImpl.translocApiProvider.get(), riderComponentImpl.textFormatterProvider.get(), riderComponentImpl.themeColorsProvider.get(), riderComponentImpl.computationSchedulerProvider.get());
        }
      };
      // Model over the fetcher provider, recent agency addresses DAO, colors, formatter, drawable
      // helpers and resources.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.pudosearch.PudoSearchPresenterFactory.create(fetcherFactoryProvider, riderComponentImpl.recentSearchAgencyAddressesDaoProvider, riderComponentImpl.themeColorsProvider,
          riderComponentImpl.textFormatterProvider, riderComponentImpl.drawableUtilsProvider, resourcesProvider));
      // View over base, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.pudosearch.PudoSearchSourceFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Adapter with no inputs, cached so the presenter holds the one created here.
      adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.searchadapter.SearchAdapterFactory.getInstance());
      // Presenter over model, view, navigator, places repository, adapter, scheduler and
      // analytics.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.pudosearch.PudoSearchInteractorFactory.create(modelProvider, viewProvider, navigatorProvider, riderComponentImpl.placesRepositoryProvider, adapterProvider,
          riderComponentImpl.schedulerProvider, riderComponentImpl.analyticsLoggerProvider));
    }

    private com.ixnonia.android.rider.pudosearch.PudoSearchActivity injectPudoSearchActivity(com.ixnonia.android.rider.pudosearch.PudoSearchActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Writes the presenter into the activity's coordinator slot.
      com.ixnonia.android.rider.pudosearch.PudoSearchActivityMembersInjector.injectCoordinator(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectPudoSearchActivity((com.ixnonia.android.rider.pudosearch.PudoSearchActivity) activity);
    }
  }

    /**
     * Object graph for one com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity. It receives only the app.di.activities.AgencyInfoModule, and every
     * activity-derived binding comes from that module.
     */
  public static final class AgencyInfoActivitySubcomponentImpl implements app.di.RouteComponentModule.RouteSubcomponent {
    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity> activityInstanceProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoFormatter> formatterProvider;

    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoSource> sourceProvider;

    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoViewModel> viewModelProvider;

    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoStreams> streamsProvider;

    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoView> viewProvider;

    private Provider<com.ixnonia.android.rider.agencyinfo.AgencyInfoPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private AgencyInfoActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AgencyInfoModule module, com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activity);
    }

    private void initialize(app.di.activities.AgencyInfoModule module, com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // Activity from AgencyInfoModule, asked for at most once.
      activityProvider = DoubleCheck.provider(new Provider<android.app.Activity>() {
        @Override
        public android.app.Activity get() {
          return module.provideActivity(activityInstanceProvider.get());
        }
      });
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Weak context from the module, read by the info source.
      weakContextProvider = DoubleCheck.provider(new Provider<java.lang.ref.WeakReference<Context>>() {
        @Override
        public java.lang.ref.WeakReference<Context> get() {
          return module.provideWeakContext(activityInstanceProvider.get());
        }
      });
      // Lifecycle from the module, given to the presenter.
      lifecycleProvider = DoubleCheck.provider(new Provider<androidx.lifecycle.Lifecycle>() {
        @Override
        public androidx.lifecycle.Lifecycle get() {
          return module.provideLifecycle(activityInstanceProvider.get());
        }
      });
      // Formatter from a factory with no inputs.
      formatterProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencyinfo.AgencyInfoStateFactory.create());
      // Source built over the weak context.
      sourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencyinfo.ContextReferenceFactory.create(weakContextProvider));
      // View model over the source.
      viewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencyinfo.AgencyInfoLocalSourceFactory.create(sourceProvider));
      // Streams over formatter, view model and theme colors.
      streamsProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencyinfo.AgencyInfoRepositoryFactory.create(formatterProvider, viewModelProvider, riderComponentImpl.themeColorsProvider));
      // View over Activity, drawable helpers and colors.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencyinfo.AgencyInfoActivityStateFactory.create(activityProvider, riderComponentImpl.drawableUtilsProvider, riderComponentImpl.themeColorsProvider));
      // Presenter over streams, navigator, view, scheduler and lifecycle.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencyinfo.AgencyInfoViewModelFactory.create(streamsProvider, navigatorProvider, viewProvider, riderComponentImpl.schedulerProvider, lifecycleProvider));
    }

    private com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity injectAgencyInfoActivity(com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity instance) {
      // Only the presenter is written; this screen receives no notification permission source.
      com.ixnonia.android.rider.agencyinfo.AgencyInfoActivityMembersInjector.injectViewModel(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectAgencyInfoActivity((com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity) activity);
    }
  }

    /**
     * Object graph for one com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity. Interactor, view, helper, adapter and
     * presenter are memoized per subcomponent.
     */
  public static final class AgencyPreferencesActivitySubcomponentImpl implements app.di.StorageComponentModule.StorageSubcomponent {
    private Provider<com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.agencypreferences.AgencyPreferencesModel> modelProvider;

    private Provider<com.ixnonia.android.rider.agencypreferences.AgencyPreferencesView> viewProvider;

    private Provider<com.ixnonia.android.rider.agencypreferences.AgencyPreferencesAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.agencypreferences.AgencyPreferencesPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferencesActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AgencyPreferencesModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.AgencyPreferencesModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Model over the app AgencySource2, colors and formatter.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferences.AgencyPreferencesLoaderFactory.create(riderComponentImpl.agencySource2Provider, riderComponentImpl.themeColorsProvider, riderComponentImpl.textFormatterProvider));
      // View over base, drawable helpers and colors.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferences.AgencyPreferencesInteractorFactory.create(baseProvider, riderComponentImpl.drawableUtilsProvider, riderComponentImpl.themeColorsProvider));
      // Adapter with no inputs, cached so the presenter holds this one.
      adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferences.AgencyPreferencesModelFactory.create());
      // Presenter over model, view, navigator, adapter and scheduler.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferences.AgencyPreferencesPresenterFactory.create(modelProvider, viewProvider, navigatorProvider, adapterProvider, riderComponentImpl.schedulerProvider));
    }

    private com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity injectAgencyPreferencesActivity(com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectAgencyPreferencesActivity((com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity) activity);
    }
  }

    /**
     * Object graph for one com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity. Interactor, view, helper and
     * presenter are memoized per subcomponent.
     */
  public static final class ServiceAnnouncementDetailActivitySubcomponentImpl implements app.di.ServiceSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailModel> modelProvider;

    private Provider<com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailView> viewProvider;

    private Provider<com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private ServiceAnnouncementDetailActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.ServiceAnnouncementDetailModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.ServiceAnnouncementDetailModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Model over colors and formatter.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.serviceannouncementdetail.AnnouncementHelperFactory.create(riderComponentImpl.themeColorsProvider, riderComponentImpl.textFormatterProvider));
      // View over the base.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.serviceannouncementdetail.AnnouncementRouterFactory.create(baseProvider));
      // Presenter over model, view, navigator and scheduler.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.serviceannouncementdetail.AnnouncementPresenterFactory.create(modelProvider, viewProvider, navigatorProvider, riderComponentImpl.schedulerProvider));
    }

    private com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity injectServiceAnnouncementDetailActivity(com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Writes the presenter into the activity's view-model slot.
      com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailInjector.injectViewModel(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectServiceAnnouncementDetailActivity((com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity) activity);
    }
  }

  /**
   * Per-screen graph for com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity. Bindings wrapped in DoubleCheck are created
   * once per subcomponent. timeFormatterProvider and the com.ixnonia.android.rider.util.SchedulerProvider factory are not
   * wrapped, so each request to them builds a new object.
   */
  public static final class AnnouncementDetailActivitySubcomponentImpl implements app.di.ApiComponentModule.ApiSubcomponent {
    private Provider<com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.announcementdetail.AnnouncementDetailModel> modelProvider;

    private Provider<com.ixnonia.android.rider.announcementdetail.AnnouncementDetailView> viewProvider;

    private Provider<com.ixnonia.android.rider.announcementdetail.AnnouncementDetailPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementDetailActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AnnouncementDetailModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.AnnouncementDetailModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Model from a factory with no inputs.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcementdetail.AnnouncementDetailModelFactory.create());
      // View over base, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcementdetail.AnnouncementDetailViewModelFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Presenter over model, view, navigator, scheduler and analytics.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcementdetail.AnnouncementDetailPresenterFactory.create(modelProvider, viewProvider, navigatorProvider, riderComponentImpl.schedulerProvider, riderComponentImpl.analyticsLoggerProvider));
    }

    private com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity injectAnnouncementDetailActivity(com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectAnnouncementDetailActivity((com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity) activity);
    }
  }

  /**
   * Per-screen graph for com.ixnonia.android.rider.announcements.AnnouncementsActivity. It follows the same scoping rules as the detail
   * subcomponent, plus a model and item mapper that depend only on app-wide bindings.
   */
  public static final class AnnouncementsActivitySubcomponentImpl implements app.di.SalesforceComponentModule.SalesforceSubcomponent {
    private Provider<com.ixnonia.android.rider.announcements.AnnouncementsActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.announcements.AnnouncementListMapper> mapperProvider;

    private Provider<com.ixnonia.android.rider.announcements.AnnouncementsModel> modelProvider;

    private Provider<com.ixnonia.android.rider.announcements.AnnouncementsView> viewProvider;

    private Provider<com.ixnonia.android.rider.announcements.AnnouncementsAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.announcements.AnnouncementsPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementsActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.AnnouncementsModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.announcements.AnnouncementsActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.AnnouncementsModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.announcements.AnnouncementsActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Not cached; the cached model below receives the provider itself.
      mapperProvider = com.ixnonia.android.rider.announcements.AnnouncementsModelFactory.create(riderComponentImpl.textFormatterProvider);
      // Model over the app announcement repository, the mapper provider and the formatter.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcements.AnnouncementsViewModelFactory.create(riderComponentImpl.announcementRepositoryProvider, mapperProvider, riderComponentImpl.textFormatterProvider));
      // View over base, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcements.AnnouncementsManagerFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Adapter from a no-argument factory, cached.
      adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcements.AnnouncementsHelperFactory.getInstance());
      // Presenter also takes the app announcements DAO, scheduler and analytics.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.announcements.AnnouncementsPresenterFactory.create(modelProvider, viewProvider, navigatorProvider, adapterProvider,
          riderComponentImpl.announcementsDaoProvider, riderComponentImpl.schedulerProvider, riderComponentImpl.analyticsLoggerProvider));
    }

    private com.ixnonia.android.rider.announcements.AnnouncementsActivity injectAnnouncementsActivity(com.ixnonia.android.rider.announcements.AnnouncementsActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.announcements.AnnouncementsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectAnnouncementsActivity((com.ixnonia.android.rider.announcements.AnnouncementsActivity) activity);
    }
  }

  /**
   * Per-screen graph for com.ixnonia.android.rider.routedetail.RouteDetailActivity. The route and stop selection stores are scoped to
   * this subcomponent, so every source, formatter and presenter here that takes them reads and
   * writes the same two store objects.
   */
  public static final class RouteDetailActivitySubcomponentImpl implements app.di.CookieSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailActivity> activityInstanceProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<ui.ActivityHost> activityHostProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.sources.StopSelectionSource> stopSelectionSourceProvider;

    private Provider<com.ixnonia.android.rider.sources.SelectedRouteIdSource> selectedRouteIdSourceProvider;

    private Provider<com.ixnonia.android.rider.sources.FarePaymentRouteSource> farePaymentRouteSourceProvider;

    private Provider<com.ixnonia.android.rider.sources.RouteServiceAlerts> routeServiceAlertsProvider;

    private Provider<com.ixnonia.android.rider.sources.ArrivalsSource> arrivalsSourceProvider;

    private Provider<com.ixnonia.android.rider.sources.VehicleStatusRepository> vehicleStatusRepositoryProvider;

    private Provider<com.ixnonia.android.rider.util.VehicleMarkerFactory> vehicleMarkerFactoryProvider;

    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailViewStateMapper> viewStateMapperProvider;

    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailViewModel2> routeDetailStateSourceProvider;

    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailModel> modelProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.util.NotificationPermissionRequester> permissionRequesterProvider;

    private Provider<com.ixnonia.android.rider.stopinfo.StopInfoViewModel2> stopInfoStateSourceProvider;

    private Provider<com.ixnonia.android.rider.stopinfo.StopInfoMapper> stopInfoMapperProvider;

    private Provider<com.ixnonia.android.rider.stopinfo.StopInfoViewModel> stopInfoViewModelProvider;

    private Provider<com.ixnonia.android.rider.stopinfo.StopInfoView> stopInfoViewProvider;

    private Provider<com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel> serviceAlertCheetoModelProvider;

    private Provider<com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter> serviceAlertCheetoPresenterProvider;

    private Provider<com.ixnonia.android.rider.favoritebutton.FavoriteButtonViewModel> favoriteButtonViewModelProvider;

    private Provider<com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenter> favoriteButtonPresenterProvider;

    private Provider<com.ixnonia.android.rider.util.DialogLauncher> dialogLauncherProvider;

    private Provider<com.ixnonia.android.rider.stopinfo.StopInfoPresenter> stopInfoPresenterProvider;

    private Provider<com.ixnonia.android.rider.stopmarkers.StopMarkerModel> stopMarkerModelProvider;

    private Provider<com.ixnonia.android.rider.stopmarkers.StopMarkerController> stopMarkerControllerProvider;

    private Provider<com.ixnonia.android.rider.stopmarkers.StopMarkerPresenter> stopMarkerPresenterProvider;

    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailListAdapter> listAdapterProvider;

    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailView> viewProvider;

    private Provider<com.ixnonia.android.rider.routedetail.RouteDetailPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private RouteDetailActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.RouteDetailModule module, com.ixnonia.android.rider.routedetail.RouteDetailActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activity);
    }

    private void initialize(app.di.activities.RouteDetailModule module, com.ixnonia.android.rider.routedetail.RouteDetailActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // Activity from RouteDetailModule's factory; navigator and permission helper build on it.
      activityProvider = DoubleCheck.provider(app.di.activities.RouteDetailActivityFactory.create(module, activityInstanceProvider));
      // Activity host from the module, handed to the route view.
      activityHostProvider = DoubleCheck.provider(new Provider<ui.ActivityHost>() {
        @Override
        public ui.ActivityHost get() {
          return module.provideActivityHost(activityInstanceProvider.get());
        }
      });
      // Weak context from the module, read by the requester and dialog launcher.
      weakContextProvider = DoubleCheck.provider(new Provider<java.lang.ref.WeakReference<Context>>() {
        @Override
        public java.lang.ref.WeakReference<Context> get() {
          return module.provideWeakContext(activityInstanceProvider.get());
        }
      });
      // Resources from the module, read by mappers and the stop info view.
      resourcesProvider = DoubleCheck.provider(new Provider<android.content.res.Resources>() {
        @Override
        public android.content.res.Resources get() {
          return module.provideResources(activityInstanceProvider.get());
        }
      });
      // Lifecycle from the module, given to the view and the presenter.
      lifecycleProvider = DoubleCheck.provider(new Provider<androidx.lifecycle.Lifecycle>() {
        @Override
        public androidx.lifecycle.Lifecycle get() {
          return module.provideLifecycle(activityInstanceProvider.get());
        }
      });
      // Navigator over the module's Activity.
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // The selection, route and arrivals sources are held once per screen, so the route, the
      // stop card and the markers all read the same selected stop and route.
      stopSelectionSourceProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.StopSelectionSource>() {
        @Override
        public com.ixnonia.android.rider.sources.StopSelectionSource get() {
          return new com.ixnonia.android.rider.sources.StopSelectionSource();
        }
      });
      // Holds the route id chosen on this screen; the fare route source, favorite button and model
      // read it.
      selectedRouteIdSourceProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.SelectedRouteIdSource>() {
        @Override
        public com.ixnonia.android.rider.sources.SelectedRouteIdSource get() {
          return new com.ixnonia.android.rider.sources.SelectedRouteIdSource();
        }
      });
      // Built from the screen's route id source and an IxnoniaArrivalsApi created from the hermes
      // Retrofit; the alerts, arrivals, vehicle and stop sources all receive this one object.
      farePaymentRouteSourceProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.FarePaymentRouteSource>() {
        @Override
        public com.ixnonia.android.rider.sources.FarePaymentRouteSource get() {
          return new com.ixnonia.android.rider.sources.FarePaymentRouteSource(selectedRouteIdSourceProvider.get(), riderComponentImpl.hermesApiClientProvider.get().create(arrivalsapi.IxnoniaArrivalsApi.class), riderComponentImpl.analyticsLoggerProvider.get());
        }
      });
      // Built from the fare route source, the stop selection, the io scheduler and a HermesApi
      // from the hermes Retrofit.
      routeServiceAlertsProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.RouteServiceAlerts>() {
        @Override
        public com.ixnonia.android.rider.sources.RouteServiceAlerts get() {
          return new com.ixnonia.android.rider.sources.RouteServiceAlerts(farePaymentRouteSourceProvider.get(), stopSelectionSourceProvider.get(), riderComponentImpl.backgroundSchedulerProvider.get(), riderComponentImpl.hermesApiClientProvider.get().create(hermesapi.HermesApi.class));
        }
      });
      // Arrivals source for this screen, separate from the app-level one: it reads the screen's
      // stop selection and route source instead of objects of its own.
      arrivalsSourceProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.ArrivalsSource>() {
        @Override
        public com.ixnonia.android.rider.sources.ArrivalsSource get() {
          return new com.ixnonia.android.rider.sources.ArrivalsSource(riderComponentImpl.hermesApiClientProvider.get().create(arrivalsapi.ArrivalsApi.class), stopSelectionSourceProvider.get(), farePaymentRouteSourceProvider.get(), riderComponentImpl.computationSchedulerProvider.get());
        }
      });
      // Vehicle status from a TranslocArrivalsApi, the route source, a new VehicleStatusMapper,
      // the computation scheduler, colors and remote config.
      vehicleStatusRepositoryProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.VehicleStatusRepository>() {
        @Override
        public com.ixnonia.android.rider.sources.VehicleStatusRepository get() {
          return new com.ixnonia.android.rider.sources.VehicleStatusRepository(riderComponentImpl.hermesApiClientProvider.get().create(hermes.TranslocArrivalsApi.class), farePaymentRouteSourceProvider.get(), new com.ixnonia.android.rider.routedetail.VehicleStatusMapper(), riderComponentImpl.computationSchedulerProvider.get(), riderComponentImpl.themeColorsProvider.get(), riderComponentImpl.remoteConfigRepositoryProvider.get());
        }
      });
      // Vehicle marker factory, not cached; the view-state mapper below receives the provider.
      vehicleMarkerFactoryProvider = com.ixnonia.android.rider.util.ServicePairFactory.create(riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider);
      // View-state mapper from nearby stop mapper, marker factory, colors, drawables, resources, a
      // no-argument SharedStateFactory provider and the formatter.
      viewStateMapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.routedetail.ServiceAlertSorterFactory.create(riderComponentImpl.nearbyStopMapperProvider, vehicleMarkerFactoryProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider, resourcesProvider, com.ixnonia.android.rider.util.SharedStateFactory.create(), riderComponentImpl.textFormatterProvider));
      // State source over stop selection, current location, route source, alerts, arrivals and
      // analytics.
      routeDetailStateSourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.routedetail.RouteDetailRepositoryFactory.create(stopSelectionSourceProvider, riderComponentImpl.currentLocationSourceProvider, farePaymentRouteSourceProvider, routeServiceAlertsProvider, arrivalsSourceProvider, riderComponentImpl.analyticsLoggerProvider));
      // Model over the mapper, the state source, both selection stores, colors and vehicle status.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.routedetail.RouteDetailPresenterFactory.create(viewStateMapperProvider, routeDetailStateSourceProvider, stopSelectionSourceProvider, selectedRouteIdSourceProvider, riderComponentImpl.themeColorsProvider, vehicleStatusRepositoryProvider));
      // Permission helper over the Activity.
      permissionHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityFactory.create(activityProvider));
      // Requester from weak context, app checker and helper.
      permissionRequesterProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.WeakContextServiceFactory.create(weakContextProvider, riderComponentImpl.permissionCheckerProvider, permissionHelperProvider));
      // Stop info state from arrivals, location, selection, route source, arrival notifications
      // and vehicle status.
      stopInfoStateSourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopinfo.StopRepositoryFactory.create(arrivalsSourceProvider, riderComponentImpl.currentLocationSourceProvider, stopSelectionSourceProvider, farePaymentRouteSourceProvider, riderComponentImpl.arrivalNotificationRepositoryProvider, vehicleStatusRepositoryProvider));
      // Stop info mapper, not cached; the cached view model receives the provider.
      stopInfoMapperProvider = com.ixnonia.android.rider.stopinfo.StopInfoScreenFactory.create(riderComponentImpl.textFormatterProvider, resourcesProvider, riderComponentImpl.distanceFormatterProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.arrivalViewPropertiesFactoryProvider);
      // Stop info view model also takes favorites, onboarding preferences, notification permission
      // source, requester, helper and analytics.
      stopInfoViewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopinfo.StopInfoViewModelFactory.create(stopInfoStateSourceProvider, stopInfoMapperProvider, riderComponentImpl.arrivalNotificationRepositoryProvider, riderComponentImpl.favoritedStopsDaoProvider, riderComponentImpl.onboardingPreferencesProvider, riderComponentImpl.notificationPermissionSourceProvider, permissionRequesterProvider, permissionHelperProvider, riderComponentImpl.analyticsLoggerProvider));
      // Stop info view over resources wrapped by the stopinfo ResourcesFactory, plus the
      // formatter.
      stopInfoViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopinfo.StopRouteFactory.create(com.ixnonia.android.rider.stopinfo.ResourcesFactory.create(resourcesProvider), riderComponentImpl.textFormatterProvider));
      // Alerts model over the screen's route alerts, formatter and colors, built on first get().
      serviceAlertCheetoModelProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel>() {
        @Override
        public com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel get() {
          return new com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel(routeServiceAlertsProvider.get(), riderComponentImpl.textFormatterProvider.get(), riderComponentImpl.themeColorsProvider.get());
        }
      });
      // Alerts presenter over that model, the scheduler and the navigator.
      serviceAlertCheetoPresenterProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter>() {
        @Override
        public com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter get() {
          return new com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter(serviceAlertCheetoModelProvider.get(), riderComponentImpl.schedulerProvider.get(), navigatorProvider.get());
        }
      });
      // Favorite button model over both selection stores, favorites and route preference DAOs,
      // scheduler and formatter.
      favoriteButtonViewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenterFactory.create(selectedRouteIdSourceProvider, stopSelectionSourceProvider, riderComponentImpl.favoritedStopsDaoProvider, riderComponentImpl.routePreferencesDaoProvider, riderComponentImpl.schedulerProvider, riderComponentImpl.textFormatterProvider));
      // Favorite button presenter over that model.
      favoriteButtonPresenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.favoritebutton.FavoriteButtonViewFactory.create(favoriteButtonViewModelProvider));
      // Dialog launcher over weak context, formatter, navigator and onboarding preferences.
      dialogLauncherProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.DialogLauncherFactory.create(weakContextProvider, riderComponentImpl.textFormatterProvider, navigatorProvider, riderComponentImpl.onboardingPreferencesProvider));
      // Stop info presenter joins its view model and view with the alerts and favorite presenters,
      // scheduler, navigator, dialogs and analytics.
      stopInfoPresenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopinfo.StopInfoPresenterFactory.create(stopInfoViewModelProvider, stopInfoViewProvider, serviceAlertCheetoPresenterProvider, favoriteButtonPresenterProvider, riderComponentImpl.schedulerProvider, navigatorProvider, dialogLauncherProvider, riderComponentImpl.analyticsLoggerProvider));
      // Marker model over stop selection, distance formatter and resources.
      stopMarkerModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopmarkers.MarkerIconFactory.create(stopSelectionSourceProvider, riderComponentImpl.distanceFormatterProvider, resourcesProvider));
      // The inner MarkerFactory provider is not cached and goes straight to the cached marker set,
      // both using the app marker icon cache.
      stopMarkerControllerProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopmarkers.MarkerSetFactory.create(com.ixnonia.android.rider.stopmarkers.MarkerFactory.create(riderComponentImpl.contextProvider, riderComponentImpl.markerIconCacheProvider), riderComponentImpl.markerIconCacheProvider));
      // Marker presenter over marker model, controller and scheduler.
      stopMarkerPresenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopmarkers.MarkerLayerFactory.create(stopMarkerModelProvider, stopMarkerControllerProvider, riderComponentImpl.schedulerProvider));
      // List adapter with no inputs, cached so the view holds one.
      listAdapterProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.routedetail.RouteDetailListAdapter>() {
        @Override
        public com.ixnonia.android.rider.routedetail.RouteDetailListAdapter get() {
          return new com.ixnonia.android.rider.routedetail.RouteDetailListAdapter();
        }
      });
      // View joins the host, drawables, a no-argument util factory, the stop info, marker and
      // alerts presenters, the list adapter and the lifecycle.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.routedetail.RouteDetailFragmentFactory.create(activityHostProvider, riderComponentImpl.drawableUtilsProvider, com.ixnonia.android.rider.util.InstanceFactory.getInstance(), stopInfoPresenterProvider, stopMarkerPresenterProvider, serviceAlertCheetoPresenterProvider, listAdapterProvider, lifecycleProvider));
      // Presenter over model, view, navigator, scheduler, lifecycle and analytics.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.routedetail.RouteDetailViewModelFactory.create(modelProvider, viewProvider, navigatorProvider, riderComponentImpl.schedulerProvider, lifecycleProvider, riderComponentImpl.analyticsLoggerProvider));
    }

    private com.ixnonia.android.rider.routedetail.RouteDetailActivity injectRouteDetailActivity(com.ixnonia.android.rider.routedetail.RouteDetailActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.routedetail.RouteDetailActivityMembersInjector.injectViewModel(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectRouteDetailActivity((com.ixnonia.android.rider.routedetail.RouteDetailActivity) activity);
    }
  }

  /**
   * Holds the object graph for one com.ixnonia.android.rider.tripplanner.intrip.InTripActivity. Every provider field is filled once by
   * initialize, and a new graph is built for each activity instance.
   */
  public static final class InTripActivitySubcomponentImpl implements app.di.GraphicsSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.tripplanner.intrip.InTripActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<com.squareup.otto.Bus> busProvider;

    private Provider<com.ixnonia.android.rider.util.TripPlanTimeCalculator> tripPlanTimeCalculatorProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.intrip.TripInstructionFormatter> tripInstructionFormatterProvider;

    private Provider<com.ixnonia.android.rider.data.converter.TripPlanConverter> tripPlanConverterProvider;

    private Provider<com.ixnonia.android.rider.sensors.OrientationSensor> orientationSensorProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.intrip.LegStyle.LegStyleFactory> legStyleFactoryProvider;

    private Provider<com.ixnonia.android.rider.util.ContextPermissionChecker> contextPermissionCheckerProvider;

    private Provider<com.ixnonia.android.rider.util.AlightFenceManager> alightFenceManagerProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.intrip.InTripModel> modelProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.intrip.TripStepsView> viewProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.intrip.TripStepAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.intrip.InTripPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private InTripActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.InTripModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.tripplanner.intrip.InTripActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.InTripModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.tripplanner.intrip.InTripActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      // One bus per screen, shared by the sensor, the view and the presenter.
      busProvider = DoubleCheck.provider(app.di.SettingsFactory.create(activityModule));
      // Trip time calculator with no inputs, cached and shared by the converter and model.
      tripPlanTimeCalculatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.LazySingletonFactory.create());
      // Instruction formatter, not cached; the converter and model each receive the provider.
      tripInstructionFormatterProvider = com.ixnonia.android.rider.tripplanner.intrip.TripSummaryFactory.create(riderComponentImpl.distanceFormatterProvider, riderComponentImpl.textFormatterProvider);
      // Converter, not cached; it takes the base, time calculator, instruction formatter, overlay
      // builder, path decoder and colors.
      tripPlanConverterProvider = com.ixnonia.android.rider.data.converter.TripPlanConverter_Factory.create(baseProvider, tripPlanTimeCalculatorProvider, tripInstructionFormatterProvider, riderComponentImpl.mapOverlayBuilderProvider,
          riderComponentImpl.pathDecoderProvider, riderComponentImpl.themeColorsProvider);
      // Orientation sensor over the app Context and this screen's bus.
      orientationSensorProvider = DoubleCheck.provider(com.ixnonia.android.rider.sensors.OrientationSensorFactory.create(riderComponentImpl.contextProvider, busProvider));
      // Leg style factory, not cached.
      legStyleFactoryProvider = com.ixnonia.android.rider.tripplanner.intrip.RouteItemFactory.create(riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider);
      // Permission checker over the weak context, not cached.
      contextPermissionCheckerProvider = com.ixnonia.android.rider.util.WeakContextOwnerFactory.create(weakContextProvider);
      // Alight fence manager from app Context, geofence manager, notification display, permission
      // checker and formatter.
      alightFenceManagerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.AlertHelperFactory.create(riderComponentImpl.contextProvider, riderComponentImpl.geofenceManagerProvider, riderComponentImpl.notificationDisplayProvider, contextPermissionCheckerProvider,
          riderComponentImpl.textFormatterProvider));
      // Model over ten inputs: Context, colors, trip planner database, converter, formatter,
      // sensor, location, scheduler, leg styles and fence manager.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.intrip.InTripModelFactory.create(riderComponentImpl.contextProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.tripPlannerDatabaseProvider, tripPlanConverterProvider,
          tripInstructionFormatterProvider, orientationSensorProvider, riderComponentImpl.currentLocationSourceProvider, riderComponentImpl.schedulerProvider, legStyleFactoryProvider, alightFenceManagerProvider));
      // View over base, overlay builder, bounds calculator and the bus.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.intrip.InTripPresenterFactory.create(baseProvider, riderComponentImpl.mapOverlayBuilderProvider, riderComponentImpl.boundsCalculatorProvider, busProvider));
      // Adapter over colors.
      adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.intrip.StepFormatterImplFactory.create(riderComponentImpl.themeColorsProvider));
      // Presenter also takes the bus, scheduler, overlay builder and bounds calculator.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.intrip.InTripPresenterFactory2.create(modelProvider, viewProvider, navigatorProvider, adapterProvider, busProvider, riderComponentImpl.schedulerProvider,
          riderComponentImpl.mapOverlayBuilderProvider, riderComponentImpl.boundsCalculatorProvider));
    }

    private com.ixnonia.android.rider.tripplanner.intrip.InTripActivity injectInTripActivity(com.ixnonia.android.rider.tripplanner.intrip.InTripActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Writes the presenter into the activity's view-model slot.
      com.ixnonia.android.rider.tripplanner.intrip.InTripActivityMembersInjector.injectViewModel(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectInTripActivity((com.ixnonia.android.rider.tripplanner.intrip.InTripActivity) activity);
    }
  }

  /**
   * Holds the object graph for one com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity, built once per instance by initialize.
   */
  public static final class TripOptionsActivitySubcomponentImpl implements app.di.LocationSubcomponentModule.Subcomponent2 {
    private Provider<com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<com.ixnonia.android.rider.util.GeocoderSource> geocoderSourceProvider;

    private Provider<com.ixnonia.android.rider.util.TripPlanTimeCalculator> tripPlanTimeCalculatorProvider;

    private Provider<com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardTransformer> onDemandTripOptionTransformerProvider;

    private Provider<com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardPresenterFactory> onDemandTripOptionFactoryProvider;

    private Provider<com.ixnonia.android.rider.card.transittripoption.TripOptionStringFormatter> transitTripOptionFormatterProvider;

    private Provider<com.ixnonia.android.rider.card.transittripoption.TripOptionPresenterFactory> transitTripOptionFactoryProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter2> optionsSourceProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsModel> modelProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsView> viewProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsAdapter> adapterProvider;

    private Provider<app.datetimepicker.DateTimePicker> dateTimePickerProvider;

    private Provider<com.ixnonia.android.rider.util.OkDialogController> okDialogControllerProvider;

    private Provider<com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private TripOptionsActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.TripOptionsModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, activity);
    }

    private void initialize(app.di.activities.TripOptionsModule module, app.di.AppModule2 activityModule, com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity activity) {
      activityInstanceProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module.
      baseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return module.provideBaseActivity(activityInstanceProvider.get());
        }
      });
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      // Geocoder source over the app geocoder and io scheduler.
      geocoderSourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.GeocoderSourceFactory.create(riderComponentImpl.geocoderProvider, riderComponentImpl.backgroundSchedulerProvider));
      // Trip time calculator with no inputs, shared by the formatter and the options source.
      tripPlanTimeCalculatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.LazySingletonFactory.create());
      // On-demand option transformer, not cached.
      onDemandTripOptionTransformerProvider = com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionPresenterFactory.create(riderComponentImpl.themeColorsProvider, riderComponentImpl.textFormatterProvider);
      // On-demand option card factory over the transformer and navigator, not cached.
      onDemandTripOptionFactoryProvider = com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionFactory.create(onDemandTripOptionTransformerProvider, navigatorProvider);
      // Transit option formatter over formatter, time calculator, time helper and colors, not
      // cached.
      transitTripOptionFormatterProvider = com.ixnonia.android.rider.card.transittripoption.TripOptionsPresenterFactory.create(riderComponentImpl.textFormatterProvider, tripPlanTimeCalculatorProvider, riderComponentImpl.timeHelperProvider, riderComponentImpl.themeColorsProvider);
      // Transit option card factory over that formatter and navigator, not cached.
      transitTripOptionFactoryProvider = com.ixnonia.android.rider.card.transittripoption.TripOptionsScreenFactory.create(transitTripOptionFormatterProvider, navigatorProvider);
      // Options source over the network rider API, location, scheduler, places, formatter,
      // geocoder, time calculator and both card factories.
      optionsSourceProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsViewModelFactory.create(riderComponentImpl.networkTranslocApiProvider, riderComponentImpl.currentLocationSourceProvider, riderComponentImpl.schedulerProvider,
          riderComponentImpl.placesRepositoryProvider, riderComponentImpl.textFormatterProvider, geocoderSourceProvider, tripPlanTimeCalculatorProvider, onDemandTripOptionFactoryProvider, transitTripOptionFactoryProvider));
      // Model over the options source.
      modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsDependencyFactory.create(optionsSourceProvider));
      // View over base, colors and drawable helpers.
      viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsStoreFactory.create(baseProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider));
      // Adapter over resources.
      adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsResourcesFactory.create(resourcesProvider));
      // Date-time picker built with weak context and formatter on first get().
      dateTimePickerProvider = DoubleCheck.provider(new Provider<app.datetimepicker.DateTimePicker>() {
        @Override
        public app.datetimepicker.DateTimePicker get() {
          return new app.datetimepicker.DateTimePicker(weakContextProvider.get(), riderComponentImpl.textFormatterProvider.get());
        }
      });
      // Dialog controller over weak context and the API error converter.
      okDialogControllerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.WeakContextFactory.create(weakContextProvider, riderComponentImpl.apiErrorConverterProvider));
      // Presenter over model, view, navigator, adapter, picker and dialog controller.
      presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenterFactory.create(modelProvider, viewProvider, navigatorProvider, adapterProvider, dateTimePickerProvider, okDialogControllerProvider));
    }

    private com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity injectTripOptionsActivity(com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance, riderComponentImpl.notificationPermissionSourceProvider.get());
      // Presenter after the permission source.
      com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Object activity) {
      injectTripOptionsActivity((com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity) activity);
    }
  }

  /**
   * Holds the object graph for one com.ixnonia.android.rider.dashboard.DashboardActivity, built once per instance by initialize.
   */
  public static final class DashboardActivitySubcomponentImpl implements app.di.TripComponentModule.TripSubcomponent {
    private Provider<com.ixnonia.android.rider.dashboard.DashboardActivity> dashboardActivityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseActivityProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.dashboard.DashboardReducer> dashboardReducerProvider;

    private Provider<com.ixnonia.android.rider.dashboard.DashboardViewModel> dashboardViewModelProvider;

    private Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

    private Provider<com.ixnonia.android.rider.dashboard.DashboardTabsView> dashboardViewProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> activityNavigatorProvider;

    private Provider<com.ixnonia.android.rider.dashboard.DashboardPresenter> dashboardPresenterProvider;

    private final DashboardActivitySubcomponentImpl self = this;

    private final RiderComponentImpl riderComponentImpl;

    private DashboardActivitySubcomponentImpl(RiderComponentImpl riderComponentImpl, app.di.activities.DashboardModule dashboardModule,
        app.di.AppModule2 contextModule, com.ixnonia.android.rider.dashboard.DashboardActivity activity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(dashboardModule, contextModule, activity);
    }

    private void initialize(app.di.activities.DashboardModule dashboardModule, app.di.AppModule2 contextModule,
        com.ixnonia.android.rider.dashboard.DashboardActivity activity) {
      dashboardActivityProvider = dagger.internal.InstanceFactory.create(activity);
      // The activity as its PresenterActivity base, from the screen's module; the activity, the
      // fragment manager and the view below all read it, so it is assigned first.
      baseActivityProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.base.PresenterActivity>() {
        @Override
        public com.ixnonia.android.rider.base.PresenterActivity get() {
          return dashboardModule.provideBaseActivity(dashboardActivityProvider.get());
        }
      });
      // Activity from AppModule2 over the base.
      activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(contextModule, baseActivityProvider));
      // Permission helper over the Activity, shared by reducer, view model and presenter.
      permissionHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityFactory.create(activityProvider));
      // Reducer over colors, formatter, onboarding preferences and the permission helper.
      dashboardReducerProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.DashboardRepositoryFactory.create(riderComponentImpl.themeColorsProvider,
          riderComponentImpl.textFormatterProvider, riderComponentImpl.onboardingPreferencesProvider, permissionHelperProvider));
      // View model over the reducer, scheduler, permission helper, trip planner database,
      // onboarding preferences, location permission, token manager and analytics.
      dashboardViewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.DashboardPresenterFactory.create(dashboardReducerProvider,
          riderComponentImpl.schedulerProvider, permissionHelperProvider, riderComponentImpl.tripPlannerDatabaseProvider,
          riderComponentImpl.onboardingPreferencesProvider, riderComponentImpl.locationPermissionSourceProvider,
          riderComponentImpl.tokenManagerProvider, riderComponentImpl.analyticsLoggerProvider));
      // Fragment manager from AppModule2 over the base, used by the tabs view.
      fragmentManagerProvider = DoubleCheck.provider(app.di.FragmentFactory.create(contextModule, baseActivityProvider));
      // Tabs view over base, fragment manager, colors and formatter.
      dashboardViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.DashboardScreenFactory.create(baseActivityProvider, fragmentManagerProvider,
          riderComponentImpl.themeColorsProvider, riderComponentImpl.textFormatterProvider));
      // Navigator over the Activity.
      activityNavigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityHelperFactory.create(activityProvider));
      // Presenter joins view model, view, navigator, scheduler, permission helper, onboarding
      // preferences, location permission, analytics and remote config.
      dashboardPresenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.DashboardViewModelFactory.create(dashboardViewModelProvider,
          dashboardViewProvider, activityNavigatorProvider, riderComponentImpl.schedulerProvider, permissionHelperProvider,
          riderComponentImpl.onboardingPreferencesProvider, riderComponentImpl.locationPermissionSourceProvider,
          riderComponentImpl.analyticsLoggerProvider, riderComponentImpl.remoteConfigRepositoryProvider));
    }

    /**
     * Sets three fields in order: the PresenterActivity field, the presenter and the onboarding
     * preferences. The preferences come from the app-wide component, not from this screen's graph.
     */
    private com.ixnonia.android.rider.dashboard.DashboardActivity injectDashboardActivity(com.ixnonia.android.rider.dashboard.DashboardActivity activity) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(activity,
          riderComponentImpl.notificationPermissionSourceProvider.get());
      com.ixnonia.android.rider.dashboard.DashboardActivityMembersInjector.injectViewModel(activity, dashboardPresenterProvider.get());
      com.ixnonia.android.rider.dashboard.DashboardActivityMembersInjector.injectAnalytics(activity,
          riderComponentImpl.onboardingPreferencesProvider.get());
      return activity;
    }

    @Override
    public void inject(Object activity) {
      // Casts to DashboardActivity; another type throws ClassCastException.
      injectDashboardActivity((com.ixnonia.android.rider.dashboard.DashboardActivity) activity);
    }
  }

  /**
   * Collects the three modules for the root component; each setter rejects null and returns the
   * builder for chaining.
   */
  public static final class Builder {
    /**
     * Required: build() fails while this is null.
     */
    private AppModule appModule;

    /**
     * Optional; build() stores a default DatabaseModule when unset.
     */
    private app.di.DatabaseModule storageModule;

    /**
     * Optional; build() stores a default NetworkModule when unset.
     */
    private NetworkModule servicesModule;

    private Builder() {
    }

    /**
     * Each call makes a new root, but modules stored in this builder are reused, so two builds
     * from one builder share module objects.
     */
    public RiderAppComponent build() {
      // The app module has no default constructor and must be supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A DatabaseModule is made only when none was set, and it is stored in the field, so a later
      // build() reuses it.
      if (storageModule == null) {
        storageModule = new app.di.DatabaseModule();
      }
      // Same default rule for the network module.
      if (servicesModule == null) {
        servicesModule = new NetworkModule();
      }
      // All wiring runs inside the constructor, so the returned component is ready to inject.
      return new RiderComponentImpl(appModule, storageModule, servicesModule);
    }

    /**
     * getClass throws NullPointerException for a null module before the field is touched; a later
     * call replaces an earlier one.
     */
    public Builder storageModule(app.di.DatabaseModule storageModule) {
      storageModule.getClass();
      this.storageModule = storageModule;
      return this;
    }

    /**
     * Null is rejected the same way; this is the one module build() cannot default.
     */
    public Builder appModule(AppModule appModule) {
      appModule.getClass();
      this.appModule = appModule;
      return this;
    }

    /**
     * Null is rejected the same way; a later call replaces an earlier one.
     */
    public Builder servicesModule(NetworkModule servicesModule) {
      servicesModule.getClass();
      this.servicesModule = servicesModule;
      return this;
    }
  }

  /**
   * App-wide graph: initialize builds the data, network and helper providers, initialize2 builds
   * the subcomponent-factory providers, and inject wires RiderApp.
   */
  public static final class RiderComponentImpl implements RiderAppComponent {
    private Provider<GeoJsonReader> richTextParserProvider;

    private Provider<GeoJsonWriter> richTextRendererProvider;

    private Provider<BoundsCalculator> boundsCalculatorProvider;

    private Provider<DistanceFormatter> distanceFormatterProvider;

    private Provider<GeofenceManager> geofenceManagerProvider;

    private Provider<NearbyStopMapper> nearbyStopMapperProvider;

    /**
     * io scheduler from the services module; not cached, so each get() asks the module again.
     */
    private Provider<Scheduler> backgroundSchedulerProvider;

    private Provider<RegionsCache> regionsCacheProvider;

    /**
     * Application Context from AppModule, read by many app-level helpers.
     */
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

    /**
     * Room database, opened on first get(); every DAO provider reads it.
     */
    private Provider<MicrotransitDatabase> microtransitDatabaseProvider;

    private Provider<OnDemandServicesSource> onDemandServicesSourceProvider;

    private Provider<FavoritedStopsDao> favoritedStopsDaoProvider;

    private Provider<TransitDataConverter> transitDataConverterProvider;

    /**
     * Base URL for the transit host, read by transitApiProvider and hermesApiClientProvider.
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

    /**
     * One OkHttpClient shared by the rider, Salesforce, transit, hermes and civic info Retrofit
     * clients.
     */
    private Provider<okhttp3.OkHttpClient> httpClientProvider;

    private Provider<com.stripe.android.Stripe> secondaryStyleProvider;

    private Provider<HermesApi> transitApiProvider;

    private Provider<PathDecoder> pathDecoderProvider;

    private Provider<String> appConfigKeyProvider;

    private Provider<TextFormatter> textFormatterProvider;

    private Provider<AppConfig> appConfigProvider;

    private Provider<SimpleDateFormat> dateFormatProvider;

    private Provider<Integer> appVersionCodeProvider;

    private Provider<TimeHelper> timeHelperProvider;

    private Provider<OnDemandCardItemsSource> onDemandCardItemsSourceProvider;

    private Provider<Clock> clockProvider;

    private Provider<AgencyNameSubject> agencyNameSubjectProvider;

    /**
     * Scheduler from ObserveSchedulerFactory; not cached.
     */
    private Provider<Scheduler> schedulerProvider;

    private Provider<OnboardingModel> onboardingModelProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<OnboardingStore> onboardingStoreProvider;

    private Provider<String> riderApiBaseUrlProvider;

    private Provider<OnboardingTextMapper> onboardingTextMapperProvider;

    /**
     * Retrofit for the rider host; several API interfaces are created from it on demand.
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
     * Held directly rather than through a provider; created once in initialize and shared by the
     * two feedback bindings.
     */
    private SalesforceSubmissionFactory salesforceSubmissionFactory;

    private Provider<e5.j_2> playServicesClientProvider;

    private Provider<FeedbackSubmissionPresenter.FeedbackPresenterFactory> feedbackSubmissionPresenterFactoryProvider;

    private Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    private Provider<SalesforceSubmissionFactory> feedbackSubmitterProvider;

    private Provider<CurrentLocationSource> currentLocationSourceProvider;

    /**
     * Presenter factory set for the Circuit, read only when the Circuit is built.
     */
    private Provider<Set<com.slack.circuit.runtime.presenter.Presenter.Factory>> pluginSetProvider;

    private Provider<PlacesClient> placesClientProvider;

    /**
     * The single Circuit instance handed to feedback submission screens.
     */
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

    private Provider<com.ixnonia.android.rider.util.AnalyticsLogger> analyticsLoggerProvider;

    private Provider<com.ixnonia.android.rider.util.DrawableUtils> drawableUtilsProvider;

    private Provider<com.ixnonia.android.rider.util.MarkerIconCache> markerIconCacheProvider;

    private Provider<com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory> arrivalViewPropertiesFactoryProvider;

    private Provider<com.ixnonia.android.rider.util.RemoteConfigRepository> remoteConfigRepositoryProvider;

    private Provider<app.onboarding.OnboardingPreferences> onboardingPreferencesProvider;

    /**
     * The computation scheduler (Named COMPUTATION), apart from backgroundSchedulerProvider (io)
     * and schedulerProvider.
     */
    private Provider<Scheduler> computationSchedulerProvider;

    /**
     * The agency source most sources and screens take; AgencySource wraps this one.
     */
    private Provider<com.ixnonia.android.rider.sources.AgencySource2> agencySource2Provider;

    /**
     * Arrivals source at app scope, taken by the routes tab; it builds its own stop selection and
     * route objects.
     */
    private Provider<com.ixnonia.android.rider.sources.ArrivalsSource> arrivalsSourceProvider;

    private Provider<api.TranslocApi> translocApiProvider;

    private Provider<civicinfo.CivicInfoApi> civicInfoApiProvider;

    /**
     * Retrofit for the transit host, from which the arrivals, agency and announcement interfaces
     * are created.
     */
    private Provider<retrofit2.Retrofit> hermesApiClientProvider;

    private Provider<api.UpdateApi> updateServiceProvider;

    /**
     * network.TranslocApi from the rider Retrofit, read by the token manager, feedback and trip
     * options.
     */
    private Provider<network.TranslocApi> networkTranslocApiProvider;

    private Provider<com.ixnonia.android.rider.db.TripPlannerDatabase> tripPlannerDatabaseProvider;

    private Provider<com.ixnonia.android.rider.util.MessagingTokenProvider> messagingTokenProviderProvider;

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
     * Lets the anonymous providers in initialize2 hand this component to the factories they
     * create.
     */
    private final RiderComponentImpl riderComponentImpl = this;

    private final app.di.DatabaseModule storageModule;

    /**
     * Runs both initialize methods in order; no provider is invoked during construction, so
     * nothing is built until something calls get().
     */
    private RiderComponentImpl(AppModule appModule, app.di.DatabaseModule storageModule,
        NetworkModule servicesModule) {
      this.storageModule = storageModule;
      // Data, network and helper bindings first.
      initialize(appModule, storageModule, servicesModule);
      // Then the factory providers the dispatch map holds.
      initialize2(appModule, storageModule, servicesModule);
    }

    /**
     * The app-level bindings, from the three modules. A provider field passed as an argument is
     * read at that moment, so each line stays below the lines that assign what it reads.
     */
    private void initialize(AppModule appModule, app.di.DatabaseModule storageModule,
        NetworkModule servicesModule) {
      // Assigned first because most factories below take this provider object directly.
      contextProvider = DoubleCheck.provider(app.di.ContextFactory.create(appModule));
      // The local alias lets the database factory receive the same cached provider stored in the
      // field.
      Provider migrations = roomMigrationsProvider = DoubleCheck.provider(new Provider<RoomMigrations>() {
        @Override
        public RoomMigrations get() {
          return new RoomMigrations();
        }
      });
      // Database opened on first get() with the Context, the migrations and two callback
      // providers; those providers are unwrapped, so each get() makes a new callback object.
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
      // Each DAO provider reads the one cached database, so all DAOs share a single Room instance.
      favoritedStopsDaoProvider = DoubleCheck.provider(app.di.FavoritedStopsDaoFactory.create(storageModule, microtransitDatabaseProvider));
      agencyPreferencesDaoProvider = DoubleCheck.provider(app.di.AgencyPreferencesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      bookedOnDemandRidesDaoProvider = DoubleCheck.provider(app.di.BookedOnDemandRidesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      recentSearchAgencyAddressesDaoProvider = DoubleCheck.provider(app.di.RecentAgencyAddressesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      recentSearchPlacesDaoProvider = DoubleCheck.provider(app.di.RecentPlacesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      routePreferencesDaoProvider = DoubleCheck.provider(app.di.RoutePreferencesDaoFactory.create(storageModule, microtransitDatabaseProvider));
      // Announcements DAO, also over the shared database.
      announcementsDaoProvider = DoubleCheck.provider(app.di.RouteDaoFactory.create(storageModule, microtransitDatabaseProvider));
      // Rider host base URL from the services module, cached.
      riderApiBaseUrlProvider = DoubleCheck.provider(app.di.StringFactory.create(servicesModule));
      // Transit host base URL, cached.
      transitApiBaseUrlProvider = DoubleCheck.provider(app.di.DefaultStringFactory.create(servicesModule));
      // The nested assignment stores the Gson provider first, then builds the converter factory
      // from it; the trip planner database reads the same Gson.
      converterFactoryProvider = DoubleCheck.provider(app.di.ArgumentFactory.create(servicesModule, jsonParserProvider = DoubleCheck.provider(app.di.StoreFactory.create(servicesModule))));
      // RxJava3 call adapter factory passed to each Retrofit built in this component.
      callAdapterFactoryProvider = DoubleCheck.provider(app.di.HandlerFactory.create(servicesModule));
      // HTTP cache built from the services module and the Context.
      httpCacheProvider = DoubleCheck.provider(app.di.PreferencesFactory.create(servicesModule, contextProvider));
      // The nested assignment stores the logging level provider, then builds the logging
      // interceptor from it.
      loggingInterceptorProvider = DoubleCheck.provider(app.di.RepositoryFactory.create(servicesModule, loggingLevelProvider = DoubleCheck.provider(app.di.SubcomponentBuilderFactory.create(servicesModule))));
      // User-agent interceptor from the module, obtained inside get(), so the module is called
      // when the HTTP client is first built.
      headerInterceptorProvider = DoubleCheck.provider(new Provider<okhttp3.Interceptor>() {
        @Override
        public okhttp3.Interceptor get() {
          return servicesModule.provideUserAgentInterceptor();
        }
      });
      // One OkHttpClient with the cache and both interceptors; each Retrofit built here takes this
      // provider, so they share one client.
      httpClientProvider = DoubleCheck.provider(app.di.ServiceFactory.create(servicesModule, httpCacheProvider, loggingInterceptorProvider, headerInterceptorProvider));
      // Nested: the rider Retrofit from base URL, converter, call adapter and client is stored in
      // riderApiClientProvider, then RiderApi is built from it.
      riderApiProvider = DoubleCheck.provider(app.di.CacheFactory.create(servicesModule, riderApiClientProvider = DoubleCheck.provider(app.di.SessionManagerFactory.create(servicesModule, riderApiBaseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider))));
      // Converter for IxnoniaApiError bodies, taken from the rider Retrofit.
      apiErrorConverterProvider = DoubleCheck.provider(app.di.ResultFactory.create(servicesModule, riderApiClientProvider));
      // Nested: a Salesforce Retrofit from the shared call adapter and client, then the
      // SalesforceService from it; no base URL provider is passed here.
      salesforceServiceProvider = DoubleCheck.provider(app.di.SalesforceServiceFactory.create(servicesModule, salesforceApiClientProvider = DoubleCheck.provider(app.di.ManagerFactory.create(servicesModule, callAdapterFactoryProvider, httpClientProvider))));
      // HermesApi over the transit base URL with the shared converter, adapter and client.
      transitApiProvider = DoubleCheck.provider(app.di.SyncClientFactory.create(servicesModule, transitApiBaseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider));
      // Not cached, so each get() calls the module; the sources that take it keep what they
      // receive.
      backgroundSchedulerProvider = app.di.IoSchedulerFactory.create(servicesModule);
      // Not cached either; screens and presenters receive this provider.
      schedulerProvider = app.di.ObserveSchedulerFactory.create(servicesModule);
      // SharedPreferences from AppModule over Context; the token manager reads it.
      sharedPreferencesProvider = DoubleCheck.provider(app.di.PreferencesFactory2.create(appModule, contextProvider));
      // CookieManager from AppModule; the auth cookie store wraps it.
      cookieManagerProvider = DoubleCheck.provider(app.di.CookieManagerFactory.create(appModule));
      // Fused location client over Context; the current location source reads it.
      fusedLocationProviderClientProvider = DoubleCheck.provider(app.di.LocationClientFactory.create(appModule, contextProvider));
      // Places client over Context, wrapped by the autocomplete client.
      placesClientProvider = DoubleCheck.provider(app.di.PlacesClientFactory.create(appModule, contextProvider));
      // Geocoder over Context, read by geocoder sources and routes.
      geocoderProvider = DoubleCheck.provider(app.di.GeocoderFactory.create(appModule, contextProvider));
      // Not cached; the update-check model reads it when built.
      appVersionCodeProvider = app.di.IntegerFactory.create(appModule);
      // Wraps permissionChecker(), which builds a new checker each call, so this provider is what
      // makes it a single app instance.
      permissionCheckerProvider = DoubleCheck.provider(new Provider<PermissionChecker>() {
        @Override
        public PermissionChecker get() {
          return permissionChecker();
        }
      });
      // Location permission source over the checker and Context; RiderApp, current location and
      // on-demand services take it.
      locationPermissionSourceProvider = DoubleCheck.provider(new Provider<LocationPermissionSource>() {
        @Override
        public LocationPermissionSource get() {
          return new LocationPermissionSource(permissionCheckerProvider.get(), contextProvider.get());
        }
      });
      // Notification channel manager over Context; RiderApp receives it on injection.
      notificationChannelManagerProvider = DoubleCheck.provider(new Provider<NotificationChannelManager>() {
        @Override
        public NotificationChannelManager get() {
          return new NotificationChannelManager(contextProvider.get());
        }
      });
      // Notification display over Context, shared by RiderApp, the handler and the alight fence
      // manager.
      notificationDisplayProvider = DoubleCheck.provider(new Provider<NotificationDisplay>() {
        @Override
        public NotificationDisplay get() {
          return new NotificationDisplay(contextProvider.get());
        }
      });
      // Time helper over Context.
      timeHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.TimeHelperFactory.create(contextProvider));
      // Date format from AppModule, read by the text formatter.
      dateFormatProvider = DoubleCheck.provider(app.di.DateFormatFactory.create(appModule));
      // Text formatter over Context, time helper and date format; most screen mappers take it.
      textFormatterProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.DateFormatterFactory.create(contextProvider, timeHelperProvider, dateFormatProvider));
      // Analytics logger from a factory with no inputs.
      analyticsLoggerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.AnalyticsLoggerFactory.create());
      // Theme colors over Context.
      themeColorsProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ContextReceiverFactory.create(contextProvider));
      // Drawable helpers over Context.
      drawableUtilsProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ContextServiceFactory.create(contextProvider));
      // Marker icon cache over drawable helpers, one instance shared by the screens that take it.
      markerIconCacheProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.MarkerIconCache>() {
        @Override
        public com.ixnonia.android.rider.util.MarkerIconCache get() {
          return new com.ixnonia.android.rider.util.MarkerIconCache(drawableUtilsProvider.get());
        }
      });
      // Arrival view properties over colors and formatter.
      arrivalViewPropertiesFactoryProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.PairFactory.create(themeColorsProvider, textFormatterProvider));
      // The inner ServiceFactory2 provider is not cached; the cached remote config repository is
      // what receives it.
      remoteConfigRepositoryProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.TaskHandlerFactory.create(app.di.ServiceFactory2.create(appModule)));
      // Onboarding preferences over Context, created on first get().
      onboardingPreferencesProvider = DoubleCheck.provider(new Provider<app.onboarding.OnboardingPreferences>() {
        @Override
        public app.onboarding.OnboardingPreferences get() {
          return new app.onboarding.OnboardingPreferences(contextProvider.get());
        }
      });
      // Not cached: each get() calls the module's provideComputationScheduler again.
      computationSchedulerProvider = new Provider<Scheduler>() {
        @Override
        public Scheduler get() {
          return servicesModule.provideComputationScheduler();
        }
      };
      // The hermes host's client, from which the arrivals and announcements interfaces are made.
      hermesApiClientProvider = DoubleCheck.provider(app.di.SessionManagerFactory.create(servicesModule, transitApiBaseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, httpClientProvider));
      // api.TranslocApi created from the rider Retrofit on first get().
      translocApiProvider = DoubleCheck.provider(new Provider<api.TranslocApi>() {
        @Override
        public api.TranslocApi get() {
          return riderApiClientProvider.get().create(api.TranslocApi.class);
        }
      });
      // Builds its own Retrofit on first get(), with a base URL from NamedStringFactory and the
      // shared converter, adapter and client, then creates CivicInfoApi; the Retrofit is not kept.
      civicInfoApiProvider = DoubleCheck.provider(new Provider<civicinfo.CivicInfoApi>() {
        @Override
        public civicinfo.CivicInfoApi get() {
          return app.di.SessionManagerFactory.provide(servicesModule, app.di.NamedStringFactory.provide(servicesModule), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), httpClientProvider.get()).create(civicinfo.CivicInfoApi.class);
        }
      });
      // Distance formatter over Context.
      distanceFormatterProvider = DoubleCheck.provider(new Provider<DistanceFormatter>() {
        @Override
        public DistanceFormatter get() {
          return new DistanceFormatter(contextProvider.get());
        }
      });
      // Path decoder with no inputs, shared by bounds, overlays and trip conversion.
      pathDecoderProvider = DoubleCheck.provider(new Provider<PathDecoder>() {
        @Override
        public PathDecoder get() {
          return new PathDecoder();
        }
      });
      // Bounds calculator over the path decoder.
      boundsCalculatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.BoundsCalculatorFactory.create(pathDecoderProvider));
      // JTS GeoJSON reader, one app instance.
      richTextParserProvider = DoubleCheck.provider(new Provider<GeoJsonReader>() {
        @Override
        public GeoJsonReader get() {
          return new GeoJsonReader();
        }
      });
      // JTS GeoJSON writer, one app instance.
      richTextRendererProvider = DoubleCheck.provider(new Provider<GeoJsonWriter>() {
        @Override
        public GeoJsonWriter get() {
          return new GeoJsonWriter();
        }
      });
      // Overlay builder over Context, colors, bounds, path decoder and the GeoJSON reader and
      // writer.
      mapOverlayBuilderProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.MapOverlayBuilderFactory.create(contextProvider, themeColorsProvider, boundsCalculatorProvider, pathDecoderProvider, richTextParserProvider, richTextRendererProvider));
      // Geofence manager over Context.
      geofenceManagerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.GeofenceManagerFactory.create(contextProvider));
      // Current location built from the fused client and the location permission source.
      currentLocationSourceProvider = DoubleCheck.provider(new Provider<CurrentLocationSource>() {
        @Override
        public CurrentLocationSource get() {
          return new CurrentLocationSource(fusedLocationProviderClientProvider.get(), locationPermissionSourceProvider.get());
        }
      });
      // AgencySource2 from a HermesApi on the hermes Retrofit, the io scheduler, current location,
      // agency preferences DAO and distance formatter.
      agencySource2Provider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.AgencySource2>() {
        @Override
        public com.ixnonia.android.rider.sources.AgencySource2 get() {
          return new com.ixnonia.android.rider.sources.AgencySource2(hermesApiClientProvider.get().create(hermes.HermesApi.class), backgroundSchedulerProvider.get(), currentLocationSourceProvider.get(), agencyPreferencesDaoProvider.get(), distanceFormatterProvider.get());
        }
      });
      // AgencySource wraps the same cached AgencySource2.
      agencySourceProvider = DoubleCheck.provider(new Provider<AgencySource>() {
        @Override
        public AgencySource get() {
          return new AgencySource(agencySource2Provider.get());
        }
      });
      // Notification permission source over the checker.
      notificationPermissionSourceProvider = DoubleCheck.provider(new Provider<NotificationPermissionSource>() {
        @Override
        public NotificationPermissionSource get() {
          return new NotificationPermissionSource(permissionCheckerProvider.get());
        }
      });
      // Announcement repository over AgencySource2, a TranslocArrivalsApi, the announcements DAO
      // and analytics.
      announcementRepositoryProvider = DoubleCheck.provider(new Provider<AnnouncementRepository>() {
        @Override
        public AnnouncementRepository get() {
          return new AnnouncementRepository(agencySource2Provider.get(), hermesApiClientProvider.get().create(hermes.TranslocArrivalsApi.class), announcementsDaoProvider.get(), analyticsLoggerProvider.get());
        }
      });
      // Transit data converter over colors.
      transitDataConverterProvider = DoubleCheck.provider(new Provider<TransitDataConverter>() {
        @Override
        public TransitDataConverter get() {
          return new TransitDataConverter(themeColorsProvider.get());
        }
      });
      // Transit data source over AgencySource, location, a HermesApi, the converter and distance
      // formatter.
      transitDataSourceProvider = DoubleCheck.provider(new Provider<TransitDataSource>() {
        @Override
        public TransitDataSource get() {
          return new TransitDataSource(agencySourceProvider.get(), currentLocationSourceProvider.get(), hermesApiClientProvider.get().create(hermes.HermesApi.class), transitDataConverterProvider.get(), distanceFormatterProvider.get());
        }
      });
      // Nearby stop mapper over the distance formatter.
      nearbyStopMapperProvider = DoubleCheck.provider(new Provider<NearbyStopMapper>() {
        @Override
        public NearbyStopMapper get() {
          return new NearbyStopMapper(distanceFormatterProvider.get());
        }
      });
      // Nearby stops over location, transit data and the mapper.
      nearbyStopsSourceProvider = DoubleCheck.provider(new Provider<NearbyStopsSource>() {
        @Override
        public NearbyStopsSource get() {
          return new NearbyStopsSource(currentLocationSourceProvider.get(), transitDataSourceProvider.get(), nearbyStopMapperProvider.get());
        }
      });
      // Messaging token provider with no inputs.
      messagingTokenProviderProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.MessagingTokenProvider>() {
        @Override
        public com.ixnonia.android.rider.util.MessagingTokenProvider get() {
          return new com.ixnonia.android.rider.util.MessagingTokenProvider();
        }
      });
      // Auth cookie store over the CookieManager.
      authCookieStoreProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.CookieStoreFactory.create(cookieManagerProvider));
      // network.TranslocApi from the rider Retrofit on first get().
      networkTranslocApiProvider = DoubleCheck.provider(new Provider<network.TranslocApi>() {
        @Override
        public network.TranslocApi get() {
          return riderApiClientProvider.get().create(network.TranslocApi.class);
        }
      });
      // Token manager from SharedPreferences, the network API, auth cookie store and messaging
      // token provider; login, settings, ride and feedback chains share it.
      tokenManagerProvider = DoubleCheck.provider(new Provider<TokenManager>() {
        @Override
        public TokenManager get() {
          return new TokenManager(sharedPreferencesProvider.get(), networkTranslocApiProvider.get(), authCookieStoreProvider.get(), messagingTokenProviderProvider.get());
        }
      });
      // On-demand services over location, permission, AgencySource, an ondemandapi.IxnoniaApi and
      // the token manager.
      onDemandServicesSourceProvider = DoubleCheck.provider(new Provider<OnDemandServicesSource>() {
        @Override
        public OnDemandServicesSource get() {
          return new OnDemandServicesSource(currentLocationSourceProvider.get(), locationPermissionSourceProvider.get(), agencySourceProvider.get(), riderApiClientProvider.get().create(ondemandapi.IxnoniaApi.class), tokenManagerProvider.get());
        }
      });
      // On-demand service cache over api.TranslocApi and formatter.
      onDemandServiceCacheProvider = DoubleCheck.provider(new Provider<OnDemandServiceCache>() {
        @Override
        public OnDemandServiceCache get() {
          return new OnDemandServiceCache(translocApiProvider.get(), textFormatterProvider.get());
        }
      });
      // Agency address cache over api.TranslocApi.
      agencyAddressCacheProvider = DoubleCheck.provider(new Provider<AgencyAddressCache>() {
        @Override
        public AgencyAddressCache get() {
          return new AgencyAddressCache(translocApiProvider.get());
        }
      });
      // Location bias bounds over current location.
      locationBiasBoundsSourceProvider = DoubleCheck.provider(new Provider<LocationBiasBoundsSource>() {
        @Override
        public LocationBiasBoundsSource get() {
          return new LocationBiasBoundsSource(currentLocationSourceProvider.get());
        }
      });
      // Booked rides repository over a RidesApi, token manager, booked rides DAO and io scheduler.
      bookedOnDemandRidesRepositoryProvider = DoubleCheck.provider(new Provider<BookedOnDemandRidesRepository>() {
        @Override
        public BookedOnDemandRidesRepository get() {
          return new BookedOnDemandRidesRepository(riderApiClientProvider.get().create(ridesapi.RidesApi.class), tokenManagerProvider.get(), bookedOnDemandRidesDaoProvider.get(), backgroundSchedulerProvider.get());
        }
      });
      // Regions cache over a translocapi.IxnoniaApi and the overlay builder.
      regionsCacheProvider = DoubleCheck.provider(new Provider<RegionsCache>() {
        @Override
        public RegionsCache get() {
          return new RegionsCache(riderApiClientProvider.get().create(translocapi.IxnoniaApi.class), mapOverlayBuilderProvider.get());
        }
      });
      // On-demand card items over services, regions, addresses, location, distance and bounds.
      onDemandCardItemsSourceProvider = DoubleCheck.provider(new Provider<OnDemandCardItemsSource>() {
        @Override
        public OnDemandCardItemsSource get() {
          return new OnDemandCardItemsSource(onDemandServicesSourceProvider.get(), regionsCacheProvider.get(), agencyAddressCacheProvider.get(), currentLocationSourceProvider.get(), distanceFormatterProvider.get(), boundsCalculatorProvider.get());
        }
      });
      // Arrival notifications over api.TranslocApi, analytics and messaging token.
      arrivalNotificationRepositoryProvider = DoubleCheck.provider(new Provider<ArrivalNotificationRepository>() {
        @Override
        public ArrivalNotificationRepository get() {
          return new ArrivalNotificationRepository(translocApiProvider.get(), analyticsLoggerProvider.get(), messagingTokenProviderProvider.get());
        }
      });
      // Notification handler; the notification service subcomponent reads it on each inject.
      notificationHandlerProvider = DoubleCheck.provider(new Provider<NotificationHandler>() {
        @Override
        public NotificationHandler get() {
          return new NotificationHandler(contextProvider.get(), riderApiClientProvider.get().create(remote.TranslocApi.class), tokenManagerProvider.get(), notificationDisplayProvider.get(), arrivalNotificationRepositoryProvider.get());
        }
      });
      // Autocomplete client over the Places client.
      placesAutocompleteClientProvider = DoubleCheck.provider(new Provider<PlacesAutocompleteClient>() {
        @Override
        public PlacesAutocompleteClient get() {
          return new PlacesAutocompleteClient(placesClientProvider.get());
        }
      });
      // Places repository over autocomplete, recent places DAO, io scheduler and colors.
      placesRepositoryProvider = DoubleCheck.provider(new Provider<PlacesRepository>() {
        @Override
        public PlacesRepository get() {
          return new PlacesRepository(placesAutocompleteClientProvider.get(), recentSearchPlacesDaoProvider.get(), backgroundSchedulerProvider.get(), themeColorsProvider.get());
        }
      });
      // Creates its own StopSelectionSource, SelectedRouteIdSource and FarePaymentRouteSource,
      // which no other binding here holds.
      arrivalsSourceProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.sources.ArrivalsSource>() {
        @Override
        public com.ixnonia.android.rider.sources.ArrivalsSource get() {
          return new com.ixnonia.android.rider.sources.ArrivalsSource(hermesApiClientProvider.get().create(arrivalsapi.ArrivalsApi.class), new com.ixnonia.android.rider.sources.StopSelectionSource(), new com.ixnonia.android.rider.sources.FarePaymentRouteSource(new com.ixnonia.android.rider.sources.SelectedRouteIdSource(), hermesApiClientProvider.get().create(arrivalsapi.IxnoniaArrivalsApi.class), analyticsLoggerProvider.get()), computationSchedulerProvider.get());
        }
      });
      // api.UpdateApi from the rider Retrofit, read by the update-check model.
      updateServiceProvider = DoubleCheck.provider(new Provider<api.UpdateApi>() {
        @Override
        public api.UpdateApi get() {
          return riderApiClientProvider.get().create(api.UpdateApi.class);
        }
      });
      // Trip planner database with a trip plan DAO built over a JsonSerializer on the shared Gson,
      // plus place and lookup DAOs from no-argument factories.
      tripPlannerDatabaseProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.db.TripPlannerDatabase>() {
        @Override
        public com.ixnonia.android.rider.db.TripPlannerDatabase get() {
          return new com.ixnonia.android.rider.db.TripPlannerDatabase(contextProvider.get(),
              com.ixnonia.android.rider.db.TripPlanDaoFactory.newInstance(new json.JsonSerializer(jsonParserProvider.get())),
              com.ixnonia.android.rider.db.PlaceDaoFactory.create(), com.ixnonia.android.rider.db.TripPlanLookupDaoFactory.create());
        }
      });
      // The Stripe and TokenTransit gateways PaymentTokenizer hands to the card-token call (the unpaid stand-in,
      // which sends nothing); the tree names no publishable keys, so these are test-mode placeholders.
      primaryStyleProvider = DoubleCheck.provider(new Provider<com.stripe.android.Stripe>() {
        @Override
        public com.stripe.android.Stripe get() {
          return new com.stripe.android.Stripe(contextProvider.get(), "pk_test_stripe");
        }
      });
      // Second Stripe client, built the same way with a different key string; the tokenizer
      // receives both.
      secondaryStyleProvider = DoubleCheck.provider(new Provider<com.stripe.android.Stripe>() {
        @Override
        public com.stripe.android.Stripe get() {
          return new com.stripe.android.Stripe(contextProvider.get(), "pk_test_token_transit");
        }
      });
      // Tokenizer over both Stripe providers.
      paymentTokenizerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.DualEntryFactory.create(primaryStyleProvider, secondaryStyleProvider));
      // Created here once and kept in a field, so both bindings below use the same instance.
      salesforceSubmissionFactory = SalesforceSubmissionFactory.create(salesforceServiceProvider);
      // Wraps that same instance as a provider.
      feedbackSubmitterProvider = dagger.internal.InstanceFactory.create(salesforceSubmissionFactory);
      // Presenter factory over the same submission factory.
      feedbackSubmissionPresenterFactoryProvider = com.ixnonia.android.rider.feedback.submission.SubmissionPresenterFactoryImpl.create(salesforceSubmissionFactory);
      // The feedback screen's presenter and UI factories, the only ones the Circuit serves.
      pluginSetProvider = new Provider<Set<com.slack.circuit.runtime.presenter.Presenter.Factory>>() {
        @Override
        public Set<com.slack.circuit.runtime.presenter.Presenter.Factory> get() {
          return Collections.<com.slack.circuit.runtime.presenter.Presenter.Factory>singleton(new FeedbackSubmissionPresenter.FeedbackPresenterProvider(feedbackSubmissionPresenterFactoryProvider.get()));
        }
      };
      // Not cached: each get() returns a new singleton set with a new submission UI factory; only
      // the cached Circuit reads it.
      startupTasksProvider = new Provider<Set<com.slack.circuit.runtime.ui.Ui.Factory>>() {
        @Override
        public Set<com.slack.circuit.runtime.ui.Ui.Factory> get() {
          return Collections.<com.slack.circuit.runtime.ui.Ui.Factory>singleton(new com.ixnonia.android.rider.feedback.submission.SubmissionScreenFactory());
        }
      };
      // Circuit built once from the presenter and UI factory sets.
      trackerProvider = DoubleCheck.provider(new Provider<com.slack.circuit.foundation.Circuit>() {
        @Override
        public com.slack.circuit.foundation.Circuit get() {
          return new com.slack.circuit.foundation.Circuit.Builder().addPresenterFactories(pluginSetProvider.get()).addUiFactories(startupTasksProvider.get()).build();
        }
      });
      // Agency name subject from a no-argument factory, one app instance shared by the preference
      // detail screens.
      agencyNameSubjectProvider = DoubleCheck.provider(com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceStoreFactory.create());
      // Onboarding text mapper over the formatter.
      onboardingTextMapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.onboarding.OnboardingPreferencesFactory.create(textFormatterProvider));
      // Onboarding store over AgencySource2 and onboarding preferences.
      onboardingStoreProvider = DoubleCheck.provider(com.ixnonia.android.rider.onboarding.OnboardingRepositoryFactory.create(agencySource2Provider, onboardingPreferencesProvider));
      // Onboarding model, app-scoped so the onboarding activity and its fragments share it.
      onboardingModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.onboarding.OnboardingViewModelFactory.create(onboardingTextMapperProvider, onboardingStoreProvider, agencySource2Provider, backgroundSchedulerProvider, onboardingPreferencesProvider, analyticsLoggerProvider));
    }

    /**
     * One subcomponent-factory provider per activity, fragment and service. None is wrapped, so
     * every get() returns a new factory bound to this component.
     */
    private void initialize2(AppModule appModule, app.di.DatabaseModule storageModule,
        NetworkModule servicesModule) {
      // Each anonymous provider returns a new factory holding riderComponentImpl; the factories
      // keep no other state.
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
      // The dashboard factory is reached through the dispatch map like the others.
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
      // Fragment factories start here; their subcomponents derive the host activity through the
      // fragment modules.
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
      // The service factory, the one non-screen entry.
      firebaseNotificationServiceInjectorFactoryProvider = new Provider<app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory>() {
        @Override
        public app.di.EmptyModule.EmptySubcomponent.EmptySubcomponentFactory get() {
          return new FirebaseNotificationServiceSubcomponentFactory(riderComponentImpl);
        }
      };
    }

    // The class-to-factory map the dispatching injector looks each injected instance up in.
    private Map mapOfClassOfAndProviderOfFactoryOf() {
      // Capacity 32 matches the 23 activities, 8 fragments and 1 service listed; raw Provider
      // casts let differently typed factory providers share one map.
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

    /**
     * Fills RiderApp's fields and returns the same object.
     */
    @Override
    public RiderApp inject(RiderApp instance) {
      return injectRiderApp(instance);
    }

    // Fills RiderApp's five injected members and returns the same instance.
    private RiderApp injectRiderApp(RiderApp instance) {
      // Builds a new dispatching injector and map on each call; it is called once per
      // injectRiderApp.
      instance.setDispatchingAndroidInjector(dispatchingInjector());
      // The app-scoped channel manager.
      instance.setNotificationChannelUtil(notificationChannelManagerProvider.get());
      // The same location permission source the current location source uses.
      instance.setLocationPermissionSource(locationPermissionSourceProvider.get());
      // The app-scoped notification display.
      instance.setNotificationUtils(notificationDisplayProvider.get());
      // A new migrator per call, over the favorites DAO, HermesApi and io scheduler.
      instance.setFavoritedStopsMigrator(favoritedStopsMigrator());
      return instance;
    }

    /**
     * Makes a new checker each call; the cached permissionCheckerProvider is its only caller.
     */
    private PermissionChecker permissionChecker() {
      return new PermissionChecker(contextProvider.get());
    }

    // Injector that dispatches to the subcomponent factory registered for each injected class.
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
      // Rebuilt each call from the factory providers.
      Map map = mapOfClassOfAndProviderOfFactoryOf();
      // String-keyed factories are empty, so lookup is by class only.
      Map emptyMap = Collections.emptyMap();
      // The returned injector looks each instance's class up in the first map.
      return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
    }

    /**
     * New each call; RiderApp receives it on injection.
     */
    private FavoritedStopsMigrator favoritedStopsMigrator() {
      return new FavoritedStopsMigrator(favoritedStopsDaoProvider.get(), transitApiProvider.get(), backgroundSchedulerProvider.get());
    }
  }

  /**
   * Graph for OnDemandFragment: a card factory and reducer feed the model, and view and presenter
   * share one adapter.
   */
  public static final class OnDemandFragmentSubcomponentImpl implements app.di.FavoritedStopsModule.FavoritedStopsSubcomponent {
    private Provider<com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment> fragmentProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.card.ondemand.OnDemandCardFactory> cardFactoryProvider;

    private Provider<com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer> reducerProvider;

    private Provider<com.ixnonia.android.rider.dashboard.ondemand.OnDemandModel> modelProvider;

    private Provider<com.ixnonia.android.rider.dashboard.ondemand.OnDemandCardAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.dashboard.ondemand.OnDemandView> viewProvider;

    private Provider<com.ixnonia.android.rider.dashboard.ondemand.OnDemandPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private OnDemandFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.OnDemandFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, fragment);
    }

    private void initialize(app.di.fragment.OnDemandFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment fragment) {
      // baseProvider is the hosting PresenterActivity; the resources, the weak context and the
      // activity below are all read from it, so it is assigned first.
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      this.baseProvider = DoubleCheck.provider(app.di.fragment.OnDemandDashboardFragmentProvider.create(module, fragmentProvider));
      this.resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      this.weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      this.activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      // Navigator built directly over the cached Activity, not through ActivityHelperFactory as on
      // activity screens.
      this.navigatorProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.ActivityNavigator>() {
        @Override
        public com.ixnonia.android.rider.util.ActivityNavigator get() {
          return new com.ixnonia.android.rider.util.ActivityNavigator(activityProvider.get());
        }
      });
      // Card factory over weak context, navigator, formatter and colors.
      this.cardFactoryProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.ondemand.OnDemandViewModelFactory.create(weakContextProvider, navigatorProvider,
          riderComponentImpl.textFormatterProvider, riderComponentImpl.themeColorsProvider));
      // Reducer over ten inputs: resources, card items, the card factory, address and regions
      // caches, formatter, bounds, colors, marker icons and drawables.
      this.reducerProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.ondemand.OnDemandRepositoryFactory.create(resourcesProvider,
          riderComponentImpl.onDemandCardItemsSourceProvider, cardFactoryProvider, riderComponentImpl.agencyAddressCacheProvider,
          riderComponentImpl.regionsCacheProvider, riderComponentImpl.textFormatterProvider, riderComponentImpl.boundsCalculatorProvider,
          riderComponentImpl.themeColorsProvider, riderComponentImpl.markerIconCacheProvider, riderComponentImpl.drawableUtilsProvider));
      // Model over the reducer and the announcement repository.
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.ondemand.OnDemandInteractorFactory.create(reducerProvider,
          riderComponentImpl.announcementRepositoryProvider));
      // Scoped, so the view and the presenter share one adapter.
      this.adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.ondemand.OnDemandAdapterFactory.create(resourcesProvider));
      // View over base, the shared adapter and colors.
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.ondemand.OnDemandControllerFactory.create(baseProvider, adapterProvider,
          riderComponentImpl.themeColorsProvider));
      // Presenter over model, view, navigator, adapter and analytics.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.ondemand.OnDemandPresenterFactory.create(modelProvider, viewProvider,
          navigatorProvider, adapterProvider, riderComponentImpl.analyticsLoggerProvider));
    }

    /**
     * Casts and writes the presenter in one step; another type throws ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragmentMembersInjector.injectPresenter(
          (com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment) instance, presenterProvider.get());
    }
  }

  public static final class SearchFragmentSubcomponentImpl implements app.di.RoutePreferencesModule.RoutePreferencesSubcomponent {
    private Provider<com.ixnonia.android.rider.dashboard.search.SearchFragment> fragmentProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory> fetcherFactoryProvider;

    private Provider<com.ixnonia.android.rider.dashboard.search.SearchItemsReducer> itemsReducerProvider;

    private Provider<com.ixnonia.android.rider.dashboard.search.SearchPresenter> searchModelProvider;

    private Provider<com.ixnonia.android.rider.searchadapter.SearchAdapter> searchAdapterProvider;

    private Provider<com.ixnonia.android.rider.dashboard.search.SearchView> searchViewProvider;

    private Provider<com.ixnonia.android.rider.dashboard.search.SearchPresenter2> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private SearchFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.SearchFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.search.SearchFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, fragment);
    }

    private void initialize(app.di.fragment.SearchFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.search.SearchFragment fragment) {
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // Hosting PresenterActivity from SearchFragmentModule; resources and Activity derive from
      // it.
      this.baseProvider = DoubleCheck.provider(app.di.fragment.SearchFragmentProvider.create(module, fragmentProvider));
      this.resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      this.activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      // Navigator built directly over the cached Activity.
      this.navigatorProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.ActivityNavigator>() {
        @Override
        public com.ixnonia.android.rider.util.ActivityNavigator get() {
          return new com.ixnonia.android.rider.util.ActivityNavigator(activityProvider.get());
        }
      });
      // The fetchers read the app-level sources, DAOs and the transit API; the computation
      // scheduler runs their polling.
      this.fetcherFactoryProvider = DoubleCheck.provider(com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcherFactory.create(
          riderComponentImpl.locationBiasBoundsSourceProvider, riderComponentImpl.transitDataSourceProvider,
          riderComponentImpl.currentLocationSourceProvider, riderComponentImpl.nearbyStopsSourceProvider,
          riderComponentImpl.agencySource2Provider, riderComponentImpl.onDemandServiceCacheProvider,
          riderComponentImpl.agencyAddressCacheProvider, riderComponentImpl.recentSearchPlacesDaoProvider,
          riderComponentImpl.recentSearchAgencyAddressesDaoProvider, riderComponentImpl.placesRepositoryProvider,
          (javax.inject.Provider) riderComponentImpl.translocApiProvider, riderComponentImpl.textFormatterProvider,
          riderComponentImpl.themeColorsProvider, riderComponentImpl.computationSchedulerProvider));
      // Items reducer over the fetcher factory, formatter, colors, drawables and resources.
      this.itemsReducerProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.search.SearchManagerFactory.create(fetcherFactoryProvider,
          riderComponentImpl.textFormatterProvider, riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider,
          resourcesProvider));
      // Search model over the reducer, on-demand services and the recent agency addresses DAO.
      this.searchModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.search.SearchRepositoryFactory.create(itemsReducerProvider,
          riderComponentImpl.onDemandServicesSourceProvider, riderComponentImpl.recentSearchAgencyAddressesDaoProvider));
      // Adapter from a no-argument factory, cached so the view holds one.
      this.searchAdapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.searchadapter.SearchAdapterFactory.getInstance());
      // View over base, drawables, colors and the adapter.
      this.searchViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.search.SearchPresenterFactory.create(baseProvider,
          riderComponentImpl.drawableUtilsProvider, riderComponentImpl.themeColorsProvider, searchAdapterProvider));
      // Presenter over model, view, navigator, places, scheduler and analytics.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.search.SearchViewModelFactory.create(searchModelProvider,
          searchViewProvider, navigatorProvider, riderComponentImpl.placesRepositoryProvider, riderComponentImpl.schedulerProvider,
          riderComponentImpl.analyticsLoggerProvider));
    }

    /**
     * Writes the presenter into the fragment's view-model slot.
     */
    @Override
    public void inject(Object instance) {
      com.ixnonia.android.rider.dashboard.search.SearchFragmentMembersInjector.injectViewModel(
          (com.ixnonia.android.rider.dashboard.search.SearchFragment) instance, presenterProvider.get());
    }
  }

  /**
   * Graph for MeFragment: five card builders feed a cards reducer, which feeds the model, and view
   * and presenter share one adapter.
   */
  public static final class MeFragmentSubcomponentImpl implements app.di.BookedRidesModule.BookedRidesSubcomponent {
    private Provider<com.ixnonia.android.rider.dashboard.me.MeFragment> fragmentProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.util.NotificationPermissionRequester> permissionRequesterProvider;

    private Provider<com.ixnonia.android.rider.card.feedback.FeedbackCardModel> feedbackModelProvider;

    private Provider<com.ixnonia.android.rider.card.feedback.FeedbackCardPresenter> feedbackPresenterProvider;

    private Provider<com.ixnonia.android.rider.card.feedback.FeedbackCardInjector> feedbackCardProvider;

    private Provider<com.ixnonia.android.rider.stopinfo.StopInfoMapper> stopInfoMapperProvider;

    private Provider<app.favoritecard.StopInfoCardFactory> stopInfoCardProvider;

    private Provider<com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatter> rideFormatterProvider;

    private Provider<com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.Factory> dialogsFactoryProvider;

    private Provider<com.ixnonia.android.rider.util.OkDialogController.OkDialogControllerFactory> okDialogFactoryProvider;

    private Provider<com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardFactory> rideCardProvider;

    private Provider<com.ixnonia.android.rider.card.alerts.AlertsCardTransformer> alertsTransformerProvider;

    private Provider<com.ixnonia.android.rider.card.alerts.AlertsCardModel> alertsModelProvider;

    private Provider<com.ixnonia.android.rider.card.alerts.AlertsCardPresenter> alertsPresenterProvider;

    private Provider<com.ixnonia.android.rider.card.alerts.AlertsPresenterFactory> alertsCardProvider;

    private Provider<com.ixnonia.android.rider.card.ridehistory.RideHistoryTitleProvider> rideHistoryTitleProvider;

    private Provider<com.ixnonia.android.rider.card.ridehistory.RideHistoryModel> rideHistoryModelProvider;

    private Provider<com.ixnonia.android.rider.card.ridehistory.RideHistoryCardPresenter> rideHistoryCardProvider;

    private Provider<com.ixnonia.android.rider.dashboard.me.MeCardsReducer> cardsProvider;

    private Provider<com.ixnonia.android.rider.dashboard.me.MeModel> modelProvider;

    private Provider<com.ixnonia.android.rider.dashboard.me.MeCardAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.dashboard.me.MeCardsView> viewProvider;

    private Provider<com.ixnonia.android.rider.dashboard.me.MePresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private MeFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.MeFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.me.MeFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, fragment);
    }

    private void initialize(app.di.fragment.MeFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.me.MeFragment fragment) {
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // Hosting PresenterActivity from MeFragmentModule; resources, weak context and Activity
      // derive from it.
      this.baseProvider = DoubleCheck.provider(app.di.fragment.MeDashboardFragmentProvider.create(module, fragmentProvider));
      this.resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      this.weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      this.activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.ActivityNavigator>() {
        @Override
        public com.ixnonia.android.rider.util.ActivityNavigator get() {
          return new com.ixnonia.android.rider.util.ActivityNavigator(activityProvider.get());
        }
      });
      // Permission helper built directly over the cached Activity.
      this.permissionHelperProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.PermissionHelper>() {
        @Override
        public com.ixnonia.android.rider.util.PermissionHelper get() {
          return new com.ixnonia.android.rider.util.PermissionHelper(activityProvider.get());
        }
      });
      // Not cached; the stop info card factory reads it when that factory is first built.
      this.permissionRequesterProvider = com.ixnonia.android.rider.util.WeakContextServiceFactory.create(weakContextProvider,
          riderComponentImpl.permissionCheckerProvider, permissionHelperProvider);
      // The feedback card.
      this.feedbackModelProvider = com.ixnonia.android.rider.card.feedback.FeedbackDataFactory.getInstance();
      // Feedback card presenter, not cached; the cached card injector below receives the provider.
      this.feedbackPresenterProvider = com.ixnonia.android.rider.card.feedback.FeedbackInteractorFactory.create(feedbackModelProvider, navigatorProvider);
      // Feedback card holder over that provider.
      this.feedbackCardProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.feedback.FeedbackPresenterFactory.create(feedbackPresenterProvider));
      // The favorited stop cards.
      this.stopInfoMapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.stopinfo.StopInfoScreenFactory.create(riderComponentImpl.textFormatterProvider,
          resourcesProvider, riderComponentImpl.distanceFormatterProvider, riderComponentImpl.themeColorsProvider,
          riderComponentImpl.arrivalViewPropertiesFactoryProvider));
      // Built on first get() from eighteen screen-level and app-level inputs; cached, so the cards
      // reducer uses one factory.
      this.stopInfoCardProvider = DoubleCheck.provider(new Provider<app.favoritecard.StopInfoCardFactory>() {
        @Override
        public app.favoritecard.StopInfoCardFactory get() {
          return new app.favoritecard.StopInfoCardFactory(weakContextProvider.get(), stopInfoMapperProvider.get(),
              riderComponentImpl.arrivalNotificationRepositoryProvider.get(), riderComponentImpl.currentLocationSourceProvider.get(),
              riderComponentImpl.transitApiProvider.get(), riderComponentImpl.favoritedStopsDaoProvider.get(),
              riderComponentImpl.routePreferencesDaoProvider.get(), riderComponentImpl.computationSchedulerProvider.get(),
              resourcesProvider.get(), riderComponentImpl.schedulerProvider.get(), riderComponentImpl.textFormatterProvider.get(),
              riderComponentImpl.themeColorsProvider.get(), navigatorProvider.get(), riderComponentImpl.onboardingPreferencesProvider.get(),
              riderComponentImpl.notificationPermissionSourceProvider.get(), permissionRequesterProvider.get(),
              permissionHelperProvider.get(), riderComponentImpl.analyticsLoggerProvider.get());
        }
      });
      // The on-demand ride cards.
      this.rideFormatterProvider = com.ixnonia.android.rider.card.ondemandride.OnDemandRideRepositoryFactory.create(riderComponentImpl.textFormatterProvider,
          riderComponentImpl.drawableUtilsProvider, riderComponentImpl.themeColorsProvider);
      // Dialog factory over weak context, formatter and navigator, not cached.
      this.dialogsFactoryProvider = com.ixnonia.android.rider.card.ondemand.OnDemandStateFactory.create(weakContextProvider,
          riderComponentImpl.textFormatterProvider, navigatorProvider);
      // Dialog controller factory over weak context and the API error converter, not cached.
      this.okDialogFactoryProvider = com.ixnonia.android.rider.util.WeakContextListenerFactory.create(weakContextProvider,
          riderComponentImpl.apiErrorConverterProvider);
      // Ride card factory over two schedulers, the booked rides DAO, formatter, rider API, token
      // manager, navigator, both dialog factories, analytics and remote config.
      this.rideCardProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.ondemandride.OnDemandRideViewModelFactory.create(
          riderComponentImpl.schedulerProvider, riderComponentImpl.computationSchedulerProvider, riderComponentImpl.bookedOnDemandRidesDaoProvider,
          rideFormatterProvider, riderComponentImpl.translocApiProvider, riderComponentImpl.tokenManagerProvider, navigatorProvider,
          dialogsFactoryProvider, okDialogFactoryProvider, riderComponentImpl.analyticsLoggerProvider,
          riderComponentImpl.remoteConfigRepositoryProvider));
      // The alerts card: AlertsPresenterFactory keeps the presenter provider and builds one
      // presenter per card.
      this.alertsTransformerProvider = com.ixnonia.android.rider.card.alerts.AlertsAdapterFactory.create(riderComponentImpl.textFormatterProvider,
          riderComponentImpl.themeColorsProvider);
      // Alerts model over the announcement repository and transformer, not cached.
      this.alertsModelProvider = com.ixnonia.android.rider.card.alerts.AlertsControllerFactory.create(riderComponentImpl.announcementRepositoryProvider,
          alertsTransformerProvider);
      // Alerts presenter over model, navigator, scheduler and analytics, not cached.
      this.alertsPresenterProvider = com.ixnonia.android.rider.card.alerts.AlertsInteractorFactory.create(alertsModelProvider, navigatorProvider,
          riderComponentImpl.schedulerProvider, riderComponentImpl.analyticsLoggerProvider);
      // Cached holder over the alerts presenter provider.
      this.alertsCardProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.alerts.AlertsPresenterFactory2.create(alertsPresenterProvider));
      // The ride history card: MeCardsReducer receives the provider itself and builds presenters
      // as it needs them.
      this.rideHistoryTitleProvider = com.ixnonia.android.rider.card.ridehistory.RideHistoryUseCaseFactory.create(riderComponentImpl.textFormatterProvider);
      // Ride history model over the title provider, not cached.
      this.rideHistoryModelProvider = com.ixnonia.android.rider.card.ridehistory.RideHistoryViewModelFactory.create(rideHistoryTitleProvider);
      // Ride history card presenter, not cached.
      this.rideHistoryCardProvider = com.ixnonia.android.rider.card.ridehistory.RideHistoryScreenFactory.create(rideHistoryModelProvider,
          riderComponentImpl.analyticsLoggerProvider, navigatorProvider);
      // The reducer receives all five card providers: feedback, stop info, ride, alerts and ride
      // history.
      this.cardsProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.me.MeCardsFactory.create(feedbackCardProvider, stopInfoCardProvider,
          rideCardProvider, alertsCardProvider, rideHistoryCardProvider));
      // Model over the reducer, announcements, booked rides, favorites and onboarding preferences.
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.me.MeInteractorFactory.create(cardsProvider,
          riderComponentImpl.announcementRepositoryProvider, riderComponentImpl.bookedOnDemandRidesRepositoryProvider,
          riderComponentImpl.favoritedStopsDaoProvider, riderComponentImpl.onboardingPreferencesProvider));
      // Scoped, so the view and the presenter share one adapter.
      this.adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.me.MeViewModelFactory.create(resourcesProvider,
          riderComponentImpl.themeColorsProvider));
      // View over base, the shared adapter and colors.
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.me.MeControllerFactory.create(baseProvider, adapterProvider,
          riderComponentImpl.themeColorsProvider));
      // Presenter over model, view, adapter, navigator and booked rides.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.me.MePresenterFactory.create(modelProvider, viewProvider,
          adapterProvider, navigatorProvider, riderComponentImpl.bookedOnDemandRidesRepositoryProvider));
    }

    /**
     * Writes the presenter into the fragment.
     */
    @Override
    public void inject(Object instance) {
      com.ixnonia.android.rider.dashboard.me.MeFragmentMembersInjector.injectPresenter(
          (com.ixnonia.android.rider.dashboard.me.MeFragment) instance, presenterProvider.get());
    }
  }

  public static final class SettingsFragmentSubcomponentImpl implements app.di.PaymentModule.PaymentSubcomponent {
    private Provider<com.ixnonia.android.rider.dashboard.settings.SettingsFragment> fragmentProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.dashboard.settings.SettingsReducer> reducerProvider;

    private Provider<com.ixnonia.android.rider.dashboard.settings.SettingsModel> modelProvider;

    private Provider<com.ixnonia.android.rider.dashboard.settings.SettingsAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.dashboard.settings.SettingsView> viewProvider;

    private Provider<com.ixnonia.android.rider.dashboard.settings.SettingsPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private SettingsFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.SettingsFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, fragment);
    }

    private void initialize(app.di.fragment.SettingsFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment) {
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // Hosting PresenterActivity from SettingsFragmentModule.
      this.baseProvider = DoubleCheck.provider(app.di.fragment.SettingsFragmentProvider.create(module, fragmentProvider));
      this.activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      // Navigator built directly over the cached Activity.
      this.navigatorProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.ActivityNavigator>() {
        @Override
        public com.ixnonia.android.rider.util.ActivityNavigator get() {
          return new com.ixnonia.android.rider.util.ActivityNavigator(activityProvider.get());
        }
      });
      // Reducer over RiderApi.
      this.reducerProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.settings.SettingsModelFactory.create(riderComponentImpl.riderApiProvider));
      // Model over the reducer, colors, token manager and booked rides.
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.settings.SettingsControllerFactory.create(reducerProvider,
          riderComponentImpl.themeColorsProvider, riderComponentImpl.tokenManagerProvider, riderComponentImpl.bookedOnDemandRidesRepositoryProvider));
      // Adapter with no inputs, cached.
      this.adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.settings.SettingsPresenterFactory.create());
      // View over base, adapter and colors.
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.settings.SettingsServiceFactory.create(baseProvider, adapterProvider,
          riderComponentImpl.themeColorsProvider));
      // Presenter over model, view and navigator.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.settings.SettingsStoreFactory.create(modelProvider, viewProvider,
          navigatorProvider));
    }

    @Override
    public void inject(Object instance) {
      // Casts and writes the presenter.
      com.ixnonia.android.rider.dashboard.settings.SettingsFragmentMembersInjector.injectPresenter(
          (com.ixnonia.android.rider.dashboard.settings.SettingsFragment) instance, presenterProvider.get());
    }
  }

  /**
   * The map fragment has no injected members, so inject only checks the instance's type.
   */
  public static final class TappableMapFragmentSubcomponentImpl implements app.di.RidesModule.RidesSubcomponent {
    private final RiderComponentImpl riderComponentImpl;

    private TappableMapFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.TappableMapFragmentModule module,
        com.ixnonia.android.rider.views.map.TappableMapFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public void inject(Object instance) {
      com.ixnonia.android.rider.views.map.TappableMapFragment fragment = (com.ixnonia.android.rider.views.map.TappableMapFragment) instance;
    }
  }

  public static final class OnboardingAgencySelectionFragmentSubcomponentImpl implements app.di.RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent {
    private Provider<com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment> fragmentProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionView> viewProvider;

    private Provider<com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private OnboardingAgencySelectionFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.OnboardingAgencySelectionModule module,
        com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, fragment);
    }

    private void initialize(app.di.fragment.OnboardingAgencySelectionModule module,
        com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment fragment) {
      // The lifecycle is scoped and the activity is not, as the module declares them. The
      // OnboardingModel comes from the component, so this step and the end step share it.
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // Lifecycle from the module, cached.
      this.lifecycleProvider = DoubleCheck.provider(app.di.fragment.AgencySelectionLifecycleOwnerProvider.create(module, fragmentProvider));
      // Activity from the module, not cached; the view factory receives this provider.
      this.activityProvider = app.di.fragment.AgencySelectionActivityProvider.create(module, fragmentProvider);
      // View over the Activity provider, not cached.
      this.viewProvider = com.ixnonia.android.rider.onboarding.agencyselection.AgencySelectionCoordinatorFactory.create(activityProvider);
      // Presenter not cached, so each inject on this subcomponent builds a new presenter and view;
      // the model is app-scoped.
      this.presenterProvider = com.ixnonia.android.rider.onboarding.agencyselection.AgencySelectionPresenterFactory.create(viewProvider,
          riderComponentImpl.onboardingModelProvider, riderComponentImpl.schedulerProvider, lifecycleProvider);
    }

    @Override
    public void inject(Object instance) {
      // Writes a newly built presenter into the fragment.
      com.ixnonia.android.rider.onboarding.agencyselection.AgencySelectionFragmentMembersInjector.injectPresenter(
          (com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment) instance, presenterProvider.get());
    }
  }

  public static final class OnboardingEndFragmentSubcomponentImpl implements app.di.RecentPlacesModule.RecentPlacesSubcomponent {
    private Provider<com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment> fragmentProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private final RiderComponentImpl riderComponentImpl;

    private OnboardingEndFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.OnboardingEndModule module,
        com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, fragment);
    }

    private void initialize(app.di.fragment.OnboardingEndModule module,
        com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment fragment) {
      // Here the activity is scoped and the lifecycle is not, as the module declares them.
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // Activity from the module, cached.
      this.activityProvider = DoubleCheck.provider(app.di.fragment.OnboardingEndActivityProvider.create(module, fragmentProvider));
      // Lifecycle from the module, not cached.
      this.lifecycleProvider = app.di.fragment.OnboardingEndLifecycleOwnerProvider.create(module, fragmentProvider);
    }

    /**
     * A new presenter and view on each injection. The OnboardingModel comes from the component,
     * so the end step shows the state the agency selection step left.
     */
    private onboardingend.OnboardingEndPresenter presenter() {
      return new onboardingend.OnboardingEndPresenter(new onboardingend.OnboardingEndNavigator(activityProvider.get()),
          riderComponentImpl.onboardingModelProvider.get(), lifecycleProvider.get());
    }

    /**
     * Casts the fragment and calls its setter with a newly built presenter.
     */
    @Override
    public void inject(Object instance) {
      ((com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment) instance).setPresenter(presenter());
    }
  }

  public static final class RoutesFragmentSubcomponentImpl implements app.di.AppDatabaseModule.AppDatabaseSubcomponent {
    private Provider<com.ixnonia.android.rider.dashboard.routes.RoutesFragment> fragmentProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<java.lang.ref.WeakReference<Context>> weakContextProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.util.OkDialogController> okDialogControllerProvider;

    private Provider<com.ixnonia.android.rider.dashboard.routes.RoutesDashboardMapper> mapperProvider;

    private Provider<com.ixnonia.android.rider.dashboard.routes.DashboardRoutesViewModel> repositoryProvider;

    private Provider<com.ixnonia.android.rider.dashboard.routes.DashboardRoutesPresenter> modelProvider;

    private Provider<com.ixnonia.android.rider.dashboard.routes.RoutesAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.dashboard.routes.RoutesView> viewProvider;

    private Provider<com.ixnonia.android.rider.dashboard.routes.RoutesPresenter> presenterProvider;

    private final RiderComponentImpl riderComponentImpl;

    private RoutesFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        app.di.fragment.RoutesFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.routes.RoutesFragment fragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(module, activityModule, fragment);
    }

    private void initialize(app.di.fragment.RoutesFragmentModule module, app.di.AppModule2 activityModule,
        com.ixnonia.android.rider.dashboard.routes.RoutesFragment fragment) {
      this.fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
      // Hosting PresenterActivity from RoutesFragmentModule.
      this.baseProvider = DoubleCheck.provider(app.di.fragment.RoutesFragmentProvider.create(module, fragmentProvider));
      // The fragment's own lifecycle, so the presenter's subscriptions end with the tab.
      this.lifecycleProvider = DoubleCheck.provider(app.di.fragment.RoutesLifecycleOwnerProvider.create(module, fragmentProvider));
      // Resources from AppModule2 over the base.
      this.resourcesProvider = DoubleCheck.provider(app.di.ResourcesFactory.create(activityModule, baseProvider));
      // Weak context from AppModule2, read by the dialog controller.
      this.weakContextProvider = DoubleCheck.provider(app.di.ContextReferenceFactory.create(activityModule, baseProvider));
      // Activity from AppModule2 over the base.
      this.activityProvider = DoubleCheck.provider(app.di.ActivityFactory.create(activityModule, baseProvider));
      // Navigator built directly over the cached Activity.
      this.navigatorProvider = DoubleCheck.provider(new Provider<com.ixnonia.android.rider.util.ActivityNavigator>() {
        @Override
        public com.ixnonia.android.rider.util.ActivityNavigator get() {
          return new com.ixnonia.android.rider.util.ActivityNavigator(activityProvider.get());
        }
      });
      // Dialog controller over weak context and the API error converter.
      this.okDialogControllerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.WeakContextFactory.create(weakContextProvider,
          riderComponentImpl.apiErrorConverterProvider));
      // Mapper over fourteen inputs, among them the transit API, places, scheduler, colors, marker
      // and formatting helpers, time helper and remote config.
      this.mapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.routes.RoutePresenterFactory.create(
          (javax.inject.Provider) riderComponentImpl.transitApiProvider, riderComponentImpl.placesRepositoryProvider,
          riderComponentImpl.schedulerProvider, riderComponentImpl.themeColorsProvider,
          com.ixnonia.android.rider.util.ServicePairFactory.create(riderComponentImpl.themeColorsProvider, riderComponentImpl.drawableUtilsProvider),
          resourcesProvider, com.ixnonia.android.rider.util.SharedStateFactory.create(), riderComponentImpl.markerIconCacheProvider,
          riderComponentImpl.textFormatterProvider, riderComponentImpl.drawableUtilsProvider, riderComponentImpl.distanceFormatterProvider,
          riderComponentImpl.timeHelperProvider, riderComponentImpl.arrivalViewPropertiesFactoryProvider,
          riderComponentImpl.remoteConfigRepositoryProvider));
      // Repository over fourteen inputs, among them the app arrivals source, favorites, route
      // preferences, announcements, AgencySource2, the transit and civic info APIs and the
      // geocoder.
      this.repositoryProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.routes.RouteRepositoryFactory.create(
          riderComponentImpl.locationPermissionSourceProvider, riderComponentImpl.currentLocationSourceProvider,
          riderComponentImpl.arrivalsSourceProvider, riderComponentImpl.favoritedStopsDaoProvider, riderComponentImpl.routePreferencesDaoProvider,
          riderComponentImpl.announcementRepositoryProvider, riderComponentImpl.agencySource2Provider,
          (javax.inject.Provider) riderComponentImpl.transitApiProvider, riderComponentImpl.civicInfoApiProvider,
          riderComponentImpl.distanceFormatterProvider, riderComponentImpl.geocoderProvider, riderComponentImpl.timeHelperProvider,
          riderComponentImpl.schedulerProvider, riderComponentImpl.analyticsLoggerProvider));
      // Model over mapper, repository, AgencySource2 and the fragment lifecycle.
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.routes.RouteDataFactory.create(mapperProvider, repositoryProvider,
          riderComponentImpl.agencySource2Provider, lifecycleProvider));
      // Adapter over analytics.
      this.adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.routes.RouteHelperFactory.create(riderComponentImpl.analyticsLoggerProvider));
      // View over adapter, base, a no-argument util factory and colors.
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.routes.RouteMapControllerFactory.create(adapterProvider, baseProvider,
          com.ixnonia.android.rider.util.InstanceFactory.getInstance(), riderComponentImpl.themeColorsProvider));
      // Presenter over model, view, navigator, scheduler, dialog controller, analytics and
      // lifecycle.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.dashboard.routes.RouteViewModelFactory.create(modelProvider, viewProvider,
          // The presenter renders on the scheduler it is given, so it is given the main thread's.
          navigatorProvider, () -> io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), okDialogControllerProvider, riderComponentImpl.analyticsLoggerProvider,
          lifecycleProvider));
    }

    @Override
    public void inject(Object instance) {
      // Writes the presenter into the fragment's view-model slot.
      com.ixnonia.android.rider.dashboard.routes.RouteFragmentMembersInjector.injectViewModel(
          (com.ixnonia.android.rider.dashboard.routes.RoutesFragment) instance, presenterProvider.get());
    }
  }

  /**
   * Subcomponent for the notification service; its only work is handing over the root's handler.
   */
  public static final class FirebaseNotificationServiceSubcomponentImpl implements app.di.EmptyModule.EmptySubcomponent {
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Keeps only the root; the service itself is given again to inject.
     */
    private FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        com.ixnonia.android.rider.notifications.FirebaseNotificationService service) {
      this.riderComponentImpl = riderComponentImpl;
    }

    /**
     * The handler is read from the component on every call; the component holds one handler.
     */
    @Override
    public void inject(Object instance) {
      com.ixnonia.android.rider.notifications.FirebaseNotificationMembersInjector.injectDependency(
          (com.ixnonia.android.rider.notifications.FirebaseNotificationService) instance, riderComponentImpl.notificationHandlerProvider.get());
    }
  }
}
