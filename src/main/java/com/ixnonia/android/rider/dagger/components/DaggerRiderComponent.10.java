/*
 * Wires the rider app's dependency graph: Builder collects three top-level modules, supplies
 * defaults for the network and database ones, and passes them to RiderComponentImpl, which every
 * nested factory then holds as its parent graph. Each nested factory takes one activity, fragment
 * or service, rejects null, and returns a new subcomponent built with freshly created module
 * objects, so no module instance is shared between two create calls. The Firebase subcomponent
 * shows the injection step itself: it pulls a NotificationHandler from the parent graph's provider
 * and writes it into the service. A factory can only exist once a RiderComponentImpl exists,
 * because its constructor requires one.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.activities.AccountDetailsModule;
import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyInfoModule;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.AgencyPreferencesModule;
import app.di.activities.AnnouncementDetailModule;
import app.di.activities.AnnouncementsModule;
import app.di.activities.ConfirmPickupModule;
import app.di.activities.DashboardModule;
import app.di.activities.FeedbackModule;
import app.di.activities.InTripModule;
import app.di.activities.LoginModule;
import app.di.activities.OnboardingModule;
import app.di.activities.PudoSearchModule;
import app.di.activities.RideConfigModule;
import app.di.activities.RideConfirmationModule;
import app.di.activities.RideDetailModule;
import app.di.activities.RideHistoryModule;
import app.di.activities.RouteDetailModule;
import app.di.activities.ServiceAnnouncementDetailModule;
import app.di.activities.TripOptionsModule;
import app.di.activities.UpdateCheckModule;
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity;
import com.ixnonia.android.rider.announcements.AnnouncementsActivity;
import com.ixnonia.android.rider.dashboard.DashboardActivity;
import com.ixnonia.android.rider.feedback.FeedbackActivity;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.login.LoginActivity;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService_MembersInjector;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import com.ixnonia.android.rider.pudosearch.PudoSearchActivity;
import com.ixnonia.android.rider.rideconfig.RideConfigActivity;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity;
import com.ixnonia.android.rider.routedetail.RouteDetailActivity;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity;
import com.ixnonia.android.rider.updatecheck.UpdateCheckActivity;
import com.ixnonia.android.rider.views.map.TappableMapFragment;
import dagger.internal.Preconditions;
import app.di.AnalyticsComponentModule;
import app.di.ApiComponentModule;
import app.di.AppModule;
import app.di.AuthComponentModule;
import app.di.ComposedSubcomponentModule;
import app.di.ContextSubcomponentModule;
import app.di.CookieSubcomponentModule;
import app.di.CoreSubcomponentModule;
import app.di.DatabaseModule;
import app.di.EmptyModule;
import app.di.GraphicsSubcomponentModule;
import app.di.HandlerSubcomponentModule;
import app.di.LocationSubcomponentModule;
import app.di.MapComponentModule;
import app.di.MapSubcomponentModule;
import app.di.NavigatorSubcomponentModule;
import app.di.NetworkModule;
import app.di.NetworkSubcomponentModule;
import app.di.PaymentComponentModule;
import app.di.PreferencesSubcomponentModule;
import app.di.RideComponentModule;
import app.di.RidesModule;
import app.di.RouteComponentModule;
import app.di.SalesforceComponentModule;
import di.ScreenModule;
import app.di.ServiceSubcomponentModule;
import app.di.StorageComponentModule;
import app.di.StorageSubcomponentModule;
import app.di.TripComponentModule;
import app.di.fragment.TappableMapFragmentModule;

// Dagger component of the rider app: the module builder, the Firebase notification
// service injector and the per-screen subcomponent factories.
public final class DaggerRiderComponent {

  /**
   * Collects the modules for one component; its constructor is private, so instances come only
   * from code inside DaggerRiderComponent. Setters may be called in any order and any number of
   * times; the last value wins, and build() reads whatever is set at that moment.
   */
  public static final class Builder {
    /**
     * Mandatory: build() throws if this is still null when it runs.
     */
    private AppModule appModule;

    /**
     * Optional; stays null until build() substitutes a default NetworkModule.
     */
    private NetworkModule networkModule;

    /**
     * Holds a DatabaseModule even though the field and setter say storage; optional, and defaulted
     * in build() when never set.
     */
    private DatabaseModule storageModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at call time, so passing null cannot be used to
     * request the default; to get the default NetworkModule, skip this setter. Returns this so
     * calls can be chained.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Sets the only module build() refuses to default; null is rejected at once with a
     * NullPointerException rather than at build().
     */
    public Builder applicationModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Supplies the DatabaseModule kept in storageModule; null is rejected immediately, as in the
     * other setters.
     */
    public Builder setStorageModule(DatabaseModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Validates first, then fills defaults, then constructs. Example: a builder given only
     * applicationModule(a) yields RiderComponentImpl(a, new NetworkModule(), new
     * DatabaseModule()); a builder never given an AppModule throws before any default module is
     * created. Defaults are written back into the builder's fields, so a second build() on the
     * same builder reuses those same default module objects.
     */
    public RiderAppComponent build() {
      // Throws an IllegalStateException naming AppModule when appModule is null; this check must
      // stay ahead of the defaulting below because AppModule has no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new DatabaseModule();
      }
      // Argument order is app, network, storage; the constructor receives non-null values for all
      // three at this point.
      return new RiderComponentImpl(appModule, networkModule, storageModule);
    }
  }

  /**
   * Subcomponent for one FirebaseNotificationService; it keeps only the parent graph and performs
   * member injection when inject is called.
   */
  public static final class FirebaseNotificationServiceSubcomponent implements EmptyModule.EmptySubcomponent {
    private final FirebaseNotificationServiceSubcomponent firebaseNotificationServiceSubcomponent = this;

    /**
     * Parent graph whose notification handler provider supplies the injected value.
     */
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Reached only through FirebaseNotificationServiceSubcomponentFactory, which has already
     * null-checked the service.
     */
    private FirebaseNotificationServiceSubcomponent(RiderComponentImpl riderComponentImpl,
        FirebaseNotificationService service) {
      this.riderComponentImpl = riderComponentImpl;
    }

    /**
     * Reads the parent's notification handler provider through the static accessor, calls get(),
     * casts the result to NotificationHandler and hands it to the members injector, which sets it
     * on the service. The same service object is returned. A handler is requested on every call,
     * so whether two services share one handler depends on how that provider is scoped inside
     * RiderComponentImpl.
     */
    private FirebaseNotificationService injectFirebaseNotificationService(
        FirebaseNotificationService service) {
      FirebaseNotificationService_MembersInjector.injectNotificationHandler(service,
          (NotificationHandler) RiderComponentImpl.getNotificationHandlerProvider(riderComponentImpl).get());
      return service;
    }

    /**
     * Entry point the service passes itself to; the helper's return value is dropped because
     * injection changes the service in place.
     */
    @Override
    public void inject(FirebaseNotificationService service) {
      injectFirebaseNotificationService(service);
    }
  }

  /**
   * Each create call returns a new FirebaseNotificationServiceSubcomponent bound to the same
   * parent graph as this factory.
   */
  public static final class FirebaseNotificationServiceSubcomponentFactory implements EmptyModule.EmptySubcomponent.EmptySubcomponentFactory {
    /**
     * Parent graph shared by every subcomponent this factory produces; the other factories below
     * keep the same kind of field for the same purpose.
     */
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Private, so only DaggerRiderComponent can make a factory and tie it to a RiderComponentImpl.
     */
    private FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public EmptyModule.EmptySubcomponent create(FirebaseNotificationService service) {
      // A null service fails here with a NullPointerException before any subcomponent object
      // exists; every factory below applies the same check to its argument.
      Preconditions.checkNotNull(service);
      return new FirebaseNotificationServiceSubcomponent(riderComponentImpl, service);
    }
  }

  /**
   * Serves TappableMapFragment through the RidesModule.RidesSubcomponent type, so callers see only
   * that interface, not TappableMapSubcomponent.
   */
  public static final class TappableMapFragmentSubcomponentFactory implements RidesModule.RidesSubcomponent.RidesSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private TappableMapFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public RidesModule.RidesSubcomponent create(TappableMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new TappableMapFragmentModule and ScreenModule are made per call, so any state those
      // modules keep belongs to one fragment instance.
      return new TappableMapSubcomponent(riderComponentImpl, new TappableMapFragmentModule(), new ScreenModule(), fragment);
    }
  }

  /**
   * Builds the FeedbackSubmissionActivity subcomponent and hands it back as
   * CoreSubcomponentModule.Subcomponent2.
   */
  public static final class FeedbackSubmissionActivitySubcomponentFactory implements CoreSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public CoreSubcomponentModule.Subcomponent2 create(FeedbackSubmissionActivity activity) {
      Preconditions.checkNotNull(activity);
      // Passes no module objects at all, only the parent graph and the activity, unlike the other
      // screen factories.
      return new FeedbackSubmissionActivitySubcomponent(riderComponentImpl, activity);
    }
  }

  /**
   * Produces the AccountDetailsActivity subcomponent under the
   * AuthComponentModule.AuthSubcomponent type.
   */
  public static final class AccountDetailsActivitySubcomponentFactory implements AuthComponentModule.AuthSubcomponent.AuthSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AccountDetailsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AuthComponentModule.AuthSubcomponent create(AccountDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      // Supplies an AccountDetailsModule but no ScreenModule, so this subcomponent receives only
      // what that module and the parent graph provide.
      return new AccountDetailsActivitySubcomponent(riderComponentImpl, new AccountDetailsModule(), activity);
    }
  }

  /**
   * Creates the RideConfirmationActivity subcomponent, exposed as
   * ContextSubcomponentModule.Subcomponent2.
   */
  public static final class RideConfirmationActivitySubcomponentFactory implements ContextSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideConfirmationActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public ContextSubcomponentModule.Subcomponent2 create(RideConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      // Like the account-details factory, passes one screen module and no ScreenModule.
      return new RideConfirmationActivitySubcomponent(riderComponentImpl, new RideConfirmationModule(), activity);
    }
  }

  /**
   * Creates the OnboardingActivity subcomponent, exposed as
   * NetworkSubcomponentModule.Subcomponent2.
   */
  public static final class OnboardingActivitySubcomponentFactory implements NetworkSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public NetworkSubcomponentModule.Subcomponent2 create(OnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      // One new OnboardingModule per activity instance; no ScreenModule is passed.
      return new OnboardingActivitySubcomponent(riderComponentImpl, new OnboardingModule(), activity);
    }
  }

  /**
   * Creates the AgencyPreferenceDetailActivity subcomponent under the
   * RideComponentModule.RideSubcomponent type.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements RideComponentModule.RideSubcomponent.RideSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public RideComponentModule.RideSubcomponent create(AgencyPreferenceDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // Passes a fresh AgencyPreferenceDetailModule and no ScreenModule.
      return new AgencyPreferenceDetailActivitySubcomponent(riderComponentImpl, new AgencyPreferenceDetailModule(), activity);
    }
  }

  /**
   * Creates the FeedbackActivity subcomponent under the
   * AnalyticsComponentModule.AnalyticsSubcomponent type.
   */
  public static final class FeedbackActivitySubcomponentFactory implements AnalyticsComponentModule.AnalyticsSubcomponent.AnalyticsSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AnalyticsComponentModule.AnalyticsSubcomponent create(FeedbackActivity activity) {
      Preconditions.checkNotNull(activity);
      // FeedbackModule only; contrast with FeedbackSubmissionActivitySubcomponentFactory, which
      // passes no module.
      return new FeedbackActivitySubcomponent(riderComponentImpl, new FeedbackModule(), activity);
    }
  }

  /**
   * Creates the LoginActivity subcomponent, exposed as MapSubcomponentModule.Subcomponent2.
   */
  public static final class LoginActivitySubcomponentFactory implements MapSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private LoginActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public MapSubcomponentModule.Subcomponent2 create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      // From here on most factories pass a ScreenModule alongside the screen's own module, each
      // one new per create call.
      return new LoginActivitySubcomponent(riderComponentImpl, new LoginModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the ConfirmPickupActivity subcomponent under MapComponentModule.MapSubcomponent.
   */
  public static final class ConfirmPickupActivitySubcomponentFactory implements MapComponentModule.MapSubcomponent.MapSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public MapComponentModule.MapSubcomponent create(ConfirmPickupActivity activity) {
      Preconditions.checkNotNull(activity);
      // ConfirmPickupModule plus a new ScreenModule, in that argument order.
      return new ConfirmPickupActivitySubcomponent(riderComponentImpl, new ConfirmPickupModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the UpdateCheckActivity subcomponent, exposed as
   * NavigatorSubcomponentModule.Subcomponent2.
   */
  public static final class UpdateCheckActivitySubcomponentFactory implements NavigatorSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private UpdateCheckActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public NavigatorSubcomponentModule.Subcomponent2 create(UpdateCheckActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UpdateCheckActivitySubcomponent(riderComponentImpl, new UpdateCheckModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the RideHistoryActivity subcomponent, exposed as
   * ComposedSubcomponentModule.Subcomponent2.
   */
  public static final class RideHistoryActivitySubcomponentFactory implements ComposedSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideHistoryActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public ComposedSubcomponentModule.Subcomponent2 create(RideHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RideHistoryActivitySubcomponent(riderComponentImpl, new RideHistoryModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the RideDetailActivity subcomponent, exposed as
   * PreferencesSubcomponentModule.Subcomponent2.
   */
  public static final class RideDetailActivitySubcomponentFactory implements PreferencesSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public PreferencesSubcomponentModule.Subcomponent2 create(RideDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RideDetailActivitySubcomponent(riderComponentImpl, new RideDetailModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the RideConfigActivity subcomponent, exposed as
   * StorageSubcomponentModule.Subcomponent2.
   */
  public static final class RideConfigActivitySubcomponentFactory implements StorageSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RideConfigActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public StorageSubcomponentModule.Subcomponent2 create(RideConfigActivity activity) {
      Preconditions.checkNotNull(activity);
      // The returned object is a RideConfigActivityInjector, not a class named Subcomponent;
      // callers only see the interface type.
      return new RideConfigActivityInjector(riderComponentImpl, new RideConfigModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the AcknowledgementsActivity subcomponent under the
   * PaymentComponentModule.PaymentSubcomponent type.
   */
  public static final class AcknowledgementsActivitySubcomponentFactory implements PaymentComponentModule.PaymentSubcomponent.PaymentSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public PaymentComponentModule.PaymentSubcomponent create(AcknowledgementsActivity activity) {
      Preconditions.checkNotNull(activity);
      // AcknowledgementsModule plus a new ScreenModule, wrapped in
      // AcknowledgementsActivityInjector.
      return new AcknowledgementsActivityInjector(riderComponentImpl, new AcknowledgementsModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the PudoSearchActivity subcomponent, exposed as
   * HandlerSubcomponentModule.Subcomponent2.
   */
  public static final class PudoSearchActivitySubcomponentFactory implements HandlerSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private PudoSearchActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public HandlerSubcomponentModule.Subcomponent2 create(PudoSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PudoSearchActivityInjector(riderComponentImpl, new PudoSearchModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the AgencyInfoActivity subcomponent under the RouteComponentModule.RouteSubcomponent
   * type.
   */
  public static final class AgencyInfoSubcomponentFactory implements RouteComponentModule.RouteSubcomponent.RouteSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyInfoSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public RouteComponentModule.RouteSubcomponent create(AgencyInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      // Passes AgencyInfoModule without a ScreenModule, so this injector differs in shape from the
      // PudoSearch and AgencyPreferences ones around it.
      return new AgencyInfoActivityInjector(riderComponentImpl, new AgencyInfoModule(), activity);
    }
  }

  /**
   * Creates the AgencyPreferencesActivity subcomponent under
   * StorageComponentModule.StorageSubcomponent.
   */
  public static final class AgencyPreferencesActivitySubcomponentFactory implements StorageComponentModule.StorageSubcomponent.StorageSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferencesActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public StorageComponentModule.StorageSubcomponent create(AgencyPreferencesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AgencyPreferencesActivityInjector(riderComponentImpl, new AgencyPreferencesModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the ServiceAnnouncementDetailActivity subcomponent, exposed as
   * ServiceSubcomponentModule.Subcomponent2.
   */
  public static final class ServiceAnnouncementDetailActivitySubcomponentFactory implements ServiceSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private ServiceAnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public ServiceSubcomponentModule.Subcomponent2 create(ServiceAnnouncementDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ServiceAnnouncementDetailActivityInjector(riderComponentImpl, new ServiceAnnouncementDetailModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the AnnouncementDetailActivity subcomponent under the
   * ApiComponentModule.ApiSubcomponent type.
   */
  public static final class AnnouncementDetailActivitySubcomponentFactory implements ApiComponentModule.ApiSubcomponent.ApiSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public ApiComponentModule.ApiSubcomponent create(AnnouncementDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AnnouncementDetailActivitySubcomponent(riderComponentImpl, new AnnouncementDetailModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the AnnouncementsActivity subcomponent under the
   * SalesforceComponentModule.SalesforceSubcomponent type.
   */
  public static final class AnnouncementsActivitySubcomponentFactory implements SalesforceComponentModule.SalesforceSubcomponent.SalesforceSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private AnnouncementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public SalesforceComponentModule.SalesforceSubcomponent create(AnnouncementsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AnnouncementsActivitySubcomponent(riderComponentImpl, new AnnouncementsModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the RouteDetailActivity subcomponent, exposed as
   * CookieSubcomponentModule.Subcomponent2.
   */
  public static final class RouteDetailActivitySubcomponentFactory implements CookieSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private RouteDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public CookieSubcomponentModule.Subcomponent2 create(RouteDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // RouteDetailModule only; no ScreenModule is passed to this subcomponent.
      return new RouteDetailActivitySubcomponent(riderComponentImpl, new RouteDetailModule(), activity);
    }
  }

  /**
   * Creates the InTripActivity subcomponent, exposed as GraphicsSubcomponentModule.Subcomponent2.
   */
  public static final class InTripActivitySubcomponentFactory implements GraphicsSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private InTripActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public GraphicsSubcomponentModule.Subcomponent2 create(InTripActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InTripSubcomponent(riderComponentImpl, new InTripModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the TripOptionsActivity subcomponent, exposed as
   * LocationSubcomponentModule.Subcomponent2.
   */
  public static final class TripOptionsActivitySubcomponentFactory implements LocationSubcomponentModule.Subcomponent2.Builder {
    private final RiderComponentImpl riderComponentImpl;

    private TripOptionsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public LocationSubcomponentModule.Subcomponent2 create(TripOptionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TripOptionsSubcomponent(riderComponentImpl, new TripOptionsModule(), new ScreenModule(), activity);
    }
  }

  /**
   * Creates the DashboardActivity subcomponent under the TripComponentModule.TripSubcomponent
   * type.
   */
  public static final class DashboardActivitySubcomponentFactory implements TripComponentModule.TripSubcomponent.TripSubcomponentFactory {
    private final RiderComponentImpl riderComponentImpl;

    private DashboardActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public TripComponentModule.TripSubcomponent create(DashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      // A DashboardModule and a ScreenModule are made per call, so each dashboard instance gets
      // its own module objects while sharing the parent graph.
      return new DashboardSubcomponent(riderComponentImpl, new DashboardModule(), new ScreenModule(), activity);
    }
  }
}
