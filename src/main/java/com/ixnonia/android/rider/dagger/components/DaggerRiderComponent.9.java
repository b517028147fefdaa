/*
 * Builds the per-screen dependency graphs for the rider app's activities, fragments and
 * notification service on top of a shared parent RiderComponentImpl, using Dagger providers. Each
 * nested factory rejects a null target and creates a fresh injector with new module instances, so
 * each create call gets its own graph. The in-trip, trip options and dashboard subcomponents wire
 * their provider chains once in initialize, called from the constructor, and build objects only
 * when inject calls get on the presenter provider. Providers wrapped in DoubleCheck give one
 * cached instance per subcomponent, while bare factory providers build a new object on each get.
 * Activity injection sets the BaseActivity file version repository before the screen's presenter.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyInfoModule;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.AgencyPreferencesModule;
import app.di.activities.DashboardModule;
import activitymodules.DashboardModule_ProvideBaseActivityFactory;
import app.di.activities.InTripModule;
import activitymodules.InTripModule_ProvideBaseActivityFactory;
import app.di.activities.LoginModule;
import app.di.activities.OnboardingModule;
import app.di.activities.TripOptionsModule;
import activitymodules.TripOptionsModule_ProvideBaseActivityFactory;
import formatting.DisplayFormatter;
import formatting.DisplayFormatter_Factory;
import app.di.fragment.MeFragmentModule;
import app.di.fragment.OnDemandFragmentModule;
import app.di.fragment.OnboardingAgencySelectionModule;
import app.di.fragment.OnboardingEndModule;
import app.di.fragment.RoutesFragmentModule;
import app.di.fragment.SearchFragmentModule;
import app.di.fragment.SettingsFragmentModule;
import app.di.fragment.TappableMapFragmentModule;
import modules.AcknowledgementsActivityBinding;
import modules.ActivityContextModule;
import modules.ActivityContextModule_ProvideActivityFactory;
import modules.ActivityContextModule_ProvideClientFactory;
import modules.ActivityContextModule_ProvideContextFactory;
import modules.ActivityContextModule_ProvideContextReferenceFactory;
import modules.ActivityContextModule_ProvideFragmentManagerFactory;
import modules.ActivityContextModule_ProvideResourcesFactory;
import modules.AgencyInfoActivityBinding;
import modules.AgencyPreferenceDetailActivityBinding;
import modules.AgencyPreferencesActivityBinding;
import modules.DashboardActivityBinding;
import modules.FeedbackSubmissionActivityBinding;
import modules.FirebaseNotificationServiceBinding;
import modules.InTripActivityBinding;
import modules.LoginActivityBinding;
import modules.MeFragmentBinding;
import modules.OnDemandFragmentBinding;
import modules.OnboardingActivityBinding;
import modules.OnboardingAgencySelectionFragmentBinding;
import modules.OnboardingEndFragmentBinding;
import modules.RoutesFragmentBinding;
import modules.SearchFragmentBinding;
import modules.SettingsFragmentBinding;
import modules.TappableMapFragmentBinding;
import modules.TripOptionsActivityBinding;
import session.SessionManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity;
import com.ixnonia.android.rider.base.BaseActivity;
import com.ixnonia.android.rider.base.BaseActivity_MembersInjector;
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionFormatter;
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionFormatter_Factory;
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionMapper;
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionMapper_Factory;
import com.ixnonia.android.rider.card.transittripoption.TransitTripOptionFormatter;
import com.ixnonia.android.rider.card.transittripoption.TransitTripOptionFormatter_Factory;
import com.ixnonia.android.rider.card.transittripoption.TransitTripOptionMapper;
import com.ixnonia.android.rider.card.transittripoption.TransitTripOptionMapper_Factory;
import com.ixnonia.android.rider.dashboard.DashboardActivity;
import com.ixnonia.android.rider.dashboard.DashboardActivity_MembersInjector;
import com.ixnonia.android.rider.dashboard.DashboardMenuModel;
import com.ixnonia.android.rider.dashboard.DashboardMenuModel_Factory;
import com.ixnonia.android.rider.dashboard.DashboardModel;
import com.ixnonia.android.rider.dashboard.DashboardModel_Factory;
import com.ixnonia.android.rider.dashboard.DashboardPresenter;
import com.ixnonia.android.rider.dashboard.DashboardPresenter_Factory;
import com.ixnonia.android.rider.dashboard.DashboardView;
import com.ixnonia.android.rider.dashboard.DashboardView_Factory;
import com.ixnonia.android.rider.dashboard.me.MeFragment;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment;
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment;
import com.ixnonia.android.rider.dashboard.search.SearchFragment;
import com.ixnonia.android.rider.dashboard.settings.SettingsFragment;
import com.ixnonia.android.rider.data.converter.TripPlanConverter;
import com.ixnonia.android.rider.data.converter.TripPlanConverter_Factory;
import com.ixnonia.android.rider.db.DatabaseSource;
import com.ixnonia.android.rider.db.DatabaseSource_Factory;
import com.ixnonia.android.rider.db.EntityConverter;
import com.ixnonia.android.rider.db.EntityConverter_Factory;
import com.ixnonia.android.rider.db.EntityMapper;
import com.ixnonia.android.rider.db.EntityMapper_Factory;
import com.ixnonia.android.rider.db.LocalRepository;
import com.ixnonia.android.rider.db.LocalRepository_Factory;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.login.LoginActivity;
import com.ixnonia.android.rider.notifications.FirebaseNotificationMembersInjector;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment;
import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment;
import com.ixnonia.android.rider.sensors.SensorReader;
import com.ixnonia.android.rider.sensors.SensorReader_Factory;
import com.ixnonia.android.rider.sources.FileVersionRepository;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity_MembersInjector;
import com.ixnonia.android.rider.tripplanner.intrip.InTripFormatter;
import com.ixnonia.android.rider.tripplanner.intrip.InTripFormatter_Factory;
import com.ixnonia.android.rider.tripplanner.intrip.InTripMapHelper;
import com.ixnonia.android.rider.tripplanner.intrip.InTripMapHelper_Factory;
import com.ixnonia.android.rider.tripplanner.intrip.InTripModel;
import com.ixnonia.android.rider.tripplanner.intrip.InTripModel_Factory;
import com.ixnonia.android.rider.tripplanner.intrip.InTripPresenter;
import com.ixnonia.android.rider.tripplanner.intrip.InTripPresenter_Factory;
import com.ixnonia.android.rider.tripplanner.intrip.InTripRouter;
import com.ixnonia.android.rider.tripplanner.intrip.InTripRouter_Factory;
import com.ixnonia.android.rider.tripplanner.intrip.InTripStepAdapter;
import com.ixnonia.android.rider.tripplanner.intrip.InTripStepAdapter_Factory_Factory;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity_MembersInjector;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsModel;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsModel_Factory;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter_Factory;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsStrings;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsStrings_Factory;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsView;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsView_Factory;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsViewModel;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsViewModel_Factory;
import com.ixnonia.android.rider.util.ActivityLauncher;
import com.ixnonia.android.rider.util.ActivityLauncher_Factory;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.ActivityNavigator_Factory;
import com.ixnonia.android.rider.util.AlertPresenter;
import com.ixnonia.android.rider.util.AlertPresenter_Factory;
import com.ixnonia.android.rider.util.ConnectivityChecker;
import com.ixnonia.android.rider.util.ConnectivityChecker_Factory;
import com.ixnonia.android.rider.util.DeviceStatusChecker;
import com.ixnonia.android.rider.util.DeviceStatusChecker_Factory;
import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.DistanceFormatter_Factory;
import com.ixnonia.android.rider.util.LocationHelper;
import com.ixnonia.android.rider.util.LocationHelper_Factory;
import com.ixnonia.android.rider.util.PermissionHelper;
import com.ixnonia.android.rider.util.PermissionHelper_Factory;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.RemoteConfigRepository_Factory;
import com.ixnonia.android.rider.util.TimeSource;
import com.ixnonia.android.rider.util.TimeSource_Factory;
import com.ixnonia.android.rider.util.TripPlanTimeCalculator;
import com.ixnonia.android.rider.util.TripPlanTimeCalculator_Factory;
import com.ixnonia.android.rider.views.map.TappableMapFragment;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Only a namespace for the nested factories and subcomponents below; it declares no fields or
 * methods of its own.
 */
public final class DaggerRiderComponent {

  /**
   * Injector for the push notification service. It keeps no providers of its own and resolves
   * everything through the parent component on each inject call.
   */
  public static final class FirebaseNotificationServiceSubcomponent implements FirebaseNotificationServiceBinding.Injector {
    private final FirebaseNotificationServiceSubcomponent self = this;

    /**
     * Parent component whose static provider accessors supply every binding this injector hands
     * out.
     */
    private final RiderComponentImpl componentImpl;

    /**
     * The service argument is accepted so the signature matches the other injectors, but only the
     * parent reference is stored.
     */
    private FirebaseNotificationServiceSubcomponent(RiderComponentImpl componentImpl, FirebaseNotificationService service) {
      this.componentImpl = componentImpl;
    }

    /**
     * Returns the same service instance it was given, after its dependency is set, so callers can
     * chain on it.
     */
    private FirebaseNotificationService injectFirebaseNotificationService(
        FirebaseNotificationService service) {
      // A NotificationHandler is fetched from the parent's provider on every call. Whether
      // repeated injections share one handler depends on how that parent provider caches, not on
      // anything here. The cast fails with ClassCastException if the provider yields another type.
      FirebaseNotificationMembersInjector.injectDependency(service,
          (NotificationHandler) RiderComponentImpl.notificationHandlerProvider(componentImpl).get());
      return service;
    }

    /**
     * Entry point used by the binding's Injector interface. It discards the returned instance
     * because injection mutates the service in place.
     */
    @Override
    public void inject(FirebaseNotificationService service) {
      injectFirebaseNotificationService(service);
    }

    /**
     * Public overload whose trailing int only selects this signature; the value is never read, and
     * the factory below passes 0.
     */
    public FirebaseNotificationServiceSubcomponent(RiderComponentImpl componentImpl, FirebaseNotificationService service,
        int ignored) {
      this(componentImpl, service);
    }
  }

  /**
   * Produces one injector per onboarding activity. Each create call pairs the parent with a new
   * OnboardingModule, so no module state carries over between activities.
   */
  public static final class OnboardingActivitySubcomponentFactory implements OnboardingActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private OnboardingActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OnboardingActivityBinding.Injector create(OnboardingActivity activity) {
      // Fails fast with NullPointerException on a null activity, before any module or subcomponent
      // is constructed.
      Objects.requireNonNull(activity);
      // Unlike the login factory, no ActivityContextModule is supplied here; only the onboarding
      // module and the activity reach the subcomponent.
      return new OnboardingActivitySubcomponent(componentImpl, new OnboardingModule(), activity, 0);
    }

    /**
     * Public constructor for outside callers; the int argument is ignored and only distinguishes
     * it from the private one.
     */
    public OnboardingActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates an injector for each agency preference detail screen, with a fresh
   * AgencyPreferenceDetailModule per call.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements AgencyPreferenceDetailActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AgencyPreferenceDetailActivityBinding.Injector create(AgencyPreferenceDetailActivity activity) {
      // Null check comes first so a missing activity never produces a half-built subcomponent.
      Objects.requireNonNull(activity);
      // The trailing 0 picks the subcomponent's public constructor; its value plays no part in
      // wiring.
      return new AgencyPreferenceDetailActivitySubcomponent(componentImpl, new AgencyPreferenceDetailModule(), activity, 0);
    }

    public AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates login injectors. Each gets both a LoginModule and its own ActivityContextModule, so
   * context-derived bindings are per activity.
   */
  public static final class LoginActivitySubcomponentFactory implements LoginActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private LoginActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public LoginActivityBinding.Injector create(LoginActivity activity) {
      // NullPointerException here signals a caller bug before any graph is built.
      Objects.requireNonNull(activity);
      // Two new module instances per call mean two login activities never share module objects.
      return new LoginActivitySubcomponent(componentImpl, new LoginModule(), new ActivityContextModule(), activity, 0);
    }

    public LoginActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates acknowledgements injectors, each with a new AcknowledgementsModule and
   * ActivityContextModule.
   */
  public static final class AcknowledgementsActivitySubcomponentFactory implements AcknowledgementsActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AcknowledgementsActivityBinding.Injector create(AcknowledgementsActivity activity) {
      // Rejects a null activity up front with NullPointerException.
      Objects.requireNonNull(activity);
      // Returns an AcknowledgementsActivityInjector typed as the binding's Injector interface.
      return new AcknowledgementsActivityInjector(componentImpl, new AcknowledgementsModule(), new ActivityContextModule(), activity, 0);
    }

    public AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates agency info injectors. Only an AgencyInfoModule is supplied, with no
   * ActivityContextModule.
   */
  public static final class AgencyInfoSubcomponentFactory implements AgencyInfoActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private AgencyInfoSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AgencyInfoActivityBinding.Injector create(AgencyInfoActivity activity) {
      // Null activity stops here with NullPointerException.
      Objects.requireNonNull(activity);
      // A new AgencyInfoModule per call keeps each agency info screen's module state separate.
      return new AgencyInfoActivityInjector(componentImpl, new AgencyInfoModule(), activity, 0);
    }

    public AgencyInfoSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates agency preferences injectors with a fresh AgencyPreferencesModule and
   * ActivityContextModule each time.
   */
  public static final class AgencyPreferencesActivitySubcomponentFactory implements AgencyPreferencesActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private AgencyPreferencesActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AgencyPreferencesActivityBinding.Injector create(AgencyPreferencesActivity activity) {
      // Same fail-fast null guard as the other factories.
      Objects.requireNonNull(activity);
      // The returned injector is bound to this one activity through the constructor arguments.
      return new AgencyPreferencesActivityInjector(componentImpl, new AgencyPreferencesModule(), new ActivityContextModule(), activity, 0);
    }

    public AgencyPreferencesActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Injector for the in-trip screen. It builds a provider graph that ends in InTripPresenter,
   * mixing parent-level bindings such as the database, strings and analytics with activity-scoped
   * ones derived from the InTripActivity. Each provider field is assigned exactly once during
   * initialize and is read only by later wiring or by inject.
   */
  public static final class InTripSubcomponent implements InTripActivityBinding.Injector {
    /**
     * Always returns the exact activity passed to the constructor; the root of every
     * activity-derived binding in this subcomponent.
     */
    private dagger.internal.Provider<InTripActivity> inTripActivityProvider;

    /**
     * Activity seen as BaseActivity through InTripModule, cached so context, resources and map
     * helpers all derive from one value.
     */
    private dagger.internal.Provider<BaseActivity> baseActivityProvider;

    /**
     * Context obtained from the base activity via ActivityContextModule, used by the model and the
     * permission helper.
     */
    private dagger.internal.Provider<Context> contextProvider;

    private dagger.internal.Provider<DatabaseSource> databaseSourceProvider;

    private dagger.internal.Provider<EntityMapper> entityMapperProvider;

    private dagger.internal.Provider<EntityConverter> entityConverterProvider;

    /**
     * Repository over the database source, mapper and converter. Not cached here, so each get()
     * builds a new LocalRepository.
     */
    private dagger.internal.Provider<LocalRepository> localRepositoryProvider;

    private dagger.internal.Provider<TripPlanTimeCalculator> tripPlanTimeCalculatorProvider;

    private dagger.internal.Provider<DistanceFormatter> distanceFormatterProvider;

    private dagger.internal.Provider<InTripFormatter> inTripFormatterProvider;

    private dagger.internal.Provider<TripPlanConverter> tripPlanConverterProvider;

    /**
     * Event bus from ActivityContextModule, cached so sensor reader, map helper and presenter
     * share one Bus within this subcomponent.
     */
    private dagger.internal.Provider<Bus> clientProvider;

    private dagger.internal.Provider<SensorReader> sensorReaderProvider;

    private dagger.internal.Provider<ConnectivityChecker> connectivityCheckerProvider;

    /**
     * Provider of adapter factories for trip steps, built from the parent time formatter and the
     * connectivity checker.
     */
    private dagger.internal.Provider<InTripStepAdapter.Factory> stepAdapterFactoryProvider;

    /**
     * Weak reference to the activity context, so holders such as AlertPresenter do not keep the
     * activity strongly reachable.
     */
    private dagger.internal.Provider<WeakReference<Context>> contextReferenceProvider;

    private dagger.internal.Provider<AlertPresenter> alertPresenterProvider;

    private dagger.internal.Provider<PermissionHelper> permissionHelperProvider;

    private dagger.internal.Provider<InTripModel> inTripModelProvider;

    private dagger.internal.Provider<InTripMapHelper> inTripMapHelperProvider;

    private dagger.internal.Provider<Activity> activityProvider;

    private dagger.internal.Provider<ActivityNavigator> activityNavigatorProvider;

    private dagger.internal.Provider<InTripRouter> inTripRouterProvider;

    private dagger.internal.Provider<InTripPresenter> inTripPresenterProvider;

    private final InTripSubcomponent self = this;

    /**
     * Parent component; all RiderComponentImpl accessor calls below read shared bindings through
     * it.
     */
    private final RiderComponentImpl componentImpl;

    /**
     * Wiring happens eagerly in the constructor, but only provider objects are created; no
     * InTripPresenter or model exists until inject runs.
     */
    private InTripSubcomponent(RiderComponentImpl componentImpl, InTripModule inTripModule,
        ActivityContextModule contextModule, InTripActivity activity) {
      this.componentImpl = componentImpl;
      initialize(inTripModule, contextModule, activity);
    }

    /**
     * Order matters: each provider must be assigned before any later line passes it as a
     * dependency, otherwise a null provider is captured and fails only when get() is first called.
     */
    private void initialize(InTripModule inTripModule, ActivityContextModule contextModule,
        InTripActivity activity) {
      // Java evaluates the innermost argument first, so inTripActivityProvider is set, then
      // baseActivityProvider, then contextProvider. Lines further down rely on
      // baseActivityProvider already being assigned by this statement.
      contextProvider = DoubleCheck.provider(ActivityContextModule_ProvideContextFactory.create(contextModule,
          baseActivityProvider = DoubleCheck.provider(InTripModule_ProvideBaseActivityFactory.create(inTripModule,
              inTripActivityProvider = InstanceFactory.create(activity)))));
      // Cached per subcomponent: the dashboard subcomponent builds its own DatabaseSource from the
      // same parent database provider, so the two screens do not share this instance.
      databaseSourceProvider = DoubleCheck.provider(DatabaseSource_Factory.create(RiderComponentImpl.databaseProvider(componentImpl)));
      // Mapper and converter take no dependencies and are cached, so the repository always
      // receives the same pair within this screen.
      entityMapperProvider = DoubleCheck.provider(EntityMapper_Factory.create());
      entityConverterProvider = DoubleCheck.provider(EntityConverter_Factory.create());
      // Not passed through DoubleCheck.provider. The model receives the factory itself, so each get() goes
      // straight to LocalRepository_Factory.
      localRepositoryProvider = LocalRepository_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl),
          databaseSourceProvider, entityMapperProvider, entityConverterProvider);
      // Cached calculator shared by the trip plan converter; this subcomponent creates its own
      // instance, separate from the trip options one.
      tripPlanTimeCalculatorProvider = DoubleCheck.provider(TripPlanTimeCalculator_Factory.create());
      // Held in a raw-typed local so it can be reassigned with the wrapped provider on the next
      // line.
      dagger.internal.Provider distanceProvider = DistanceFormatter_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl));
      // Wrap in a single-check provider unless the provider already caches its instance
      distanceProvider = SingleCheck.provider(distanceProvider);
      // The field stores the wrapped provider, so the field and the formatter below see the same
      // cached DistanceFormatter.
      distanceFormatterProvider = distanceProvider;
      // Receives the SingleCheck-wrapped distance provider, so InTripFormatter and any direct
      // reader share one DistanceFormatter; formatterProvider is the same object as the field.
      dagger.internal.Provider formatterProvider = inTripFormatterProvider = DoubleCheck.provider(InTripFormatter_Factory.create(distanceProvider,
          RiderComponentImpl.stringsProvider(componentImpl)));
      // Depends on baseActivityProvider and formatterProvider from earlier lines; moving this
      // above those assignments would pass null providers.
      tripPlanConverterProvider = DoubleCheck.provider(TripPlanConverter_Factory.create(baseActivityProvider,
          tripPlanTimeCalculatorProvider, formatterProvider, RiderComponentImpl.agencyRepositoryProvider(componentImpl),
          RiderComponentImpl.stopRepositoryProvider(componentImpl), RiderComponentImpl.timeFormatterProvider(componentImpl)));
      // Cached Bus; every consumer below receives this one provider, e.g. the sensor reader on the
      // next line and the presenter at the end.
      clientProvider = DoubleCheck.provider(ActivityContextModule_ProvideClientFactory.create(contextModule));
      // Not cached: each get() builds a new SensorReader bound to the shared Bus.
      sensorReaderProvider = SensorReader_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl),
          clientProvider);
      // Uncached, so the step adapter factory gets a new ConnectivityChecker each time it resolves
      // one.
      connectivityCheckerProvider = ConnectivityChecker_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl));
      // Adapter factory is itself uncached and depends on the checker just built.
      stepAdapterFactoryProvider = InTripStepAdapter_Factory_Factory.create(
          RiderComponentImpl.timeFormatterProvider(componentImpl), connectivityCheckerProvider);
      // contextReferenceProvider is assigned inline here and must exist before the permission
      // helper, which reaches it through the alert presenter.
      alertPresenterProvider = AlertPresenter_Factory.create(contextReferenceProvider = DoubleCheck.provider(
          ActivityContextModule_ProvideContextReferenceFactory.create(contextModule, baseActivityProvider)));
      // Cached, so the model sees one PermissionHelper combining context, preferences, settings,
      // alerts and strings.
      permissionHelperProvider = DoubleCheck.provider(PermissionHelper_Factory.create(contextProvider,
          RiderComponentImpl.preferencesProvider(componentImpl), RiderComponentImpl.settingsProvider(componentImpl),
          alertPresenterProvider, RiderComponentImpl.stringsProvider(componentImpl)));
      // The model takes ten providers; lazily created on the first get(), which happens only when
      // the presenter is first built.
      inTripModelProvider = DoubleCheck.provider(InTripModel_Factory.create(contextProvider,
          RiderComponentImpl.timeFormatterProvider(componentImpl), localRepositoryProvider, tripPlanConverterProvider,
          inTripFormatterProvider, sensorReaderProvider, RiderComponentImpl.tripPlannerProvider(componentImpl),
          RiderComponentImpl.analyticsProvider(componentImpl), stepAdapterFactoryProvider, permissionHelperProvider));
      // Map helper shares baseActivityProvider and the Bus with the rest of this graph and is
      // cached per subcomponent.
      inTripMapHelperProvider = DoubleCheck.provider(InTripMapHelper_Factory.create(baseActivityProvider,
          RiderComponentImpl.agencyRepositoryProvider(componentImpl), RiderComponentImpl.userRepositoryProvider(componentImpl),
          clientProvider));
      // activityProvider is assigned inside this call; ActivityNavigator is cached, so the
      // presenter gets one navigator per screen.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigator_Factory.create(activityProvider = DoubleCheck.provider(
          ActivityContextModule_ProvideActivityFactory.create(contextModule, baseActivityProvider))));
      // The cast assumes create returns an InTripRouter_Factory. Any other type fails with
      // ClassCastException during initialize. The router is not passed through DoubleCheck.provider, so the
      // presenter receives the factory itself.
      InTripRouter_Factory routerFactory = (InTripRouter_Factory) (inTripRouterProvider = InTripRouter_Factory.create(
          RiderComponentImpl.timeFormatterProvider(componentImpl)));
      // The double cast through raw Provider turns the concrete router factory into
      // Provider<InTripRouter>; routerFactory is the same object stored in inTripRouterProvider,
      // so nothing is wrapped or cached for the router.
      inTripPresenterProvider = DoubleCheck.provider(InTripPresenter_Factory.create(inTripModelProvider, inTripMapHelperProvider,
          activityNavigatorProvider, (Provider<InTripRouter>) (Provider) routerFactory, clientProvider,
          RiderComponentImpl.analyticsProvider(componentImpl), RiderComponentImpl.agencyRepositoryProvider(componentImpl),
          RiderComponentImpl.userRepositoryProvider(componentImpl)));
    }

    /**
     * Injects BaseActivity fields first, then the presenter. The first presenter get() triggers
     * construction of the whole graph wired in initialize.
     */
    private InTripActivity injectInTripActivity(InTripActivity activity) {
      // The parent provider result is cast to FileVersionRepository; a provider of another type
      // fails with ClassCastException here.
      BaseActivity_MembersInjector.injectFileVersionRepository(activity,
          (FileVersionRepository) RiderComponentImpl.fileVersionRepositoryProvider(componentImpl).get());
      // Presenter is cached: calling inject twice on the same subcomponent gives both activities
      // one presenter, while two create calls give two presenters.
      InTripActivity_MembersInjector.injectPresenter(activity, inTripPresenterProvider.get());
      return activity;
    }

    /**
     * Mutates the activity in place; the returned instance from the helper is not needed.
     */
    @Override
    public void inject(InTripActivity activity) {
      injectInTripActivity(activity);
    }

    /**
     * Public overload; the trailing int is ignored and exists only to select this signature.
     */
    public InTripSubcomponent(RiderComponentImpl componentImpl, InTripModule inTripModule,
        ActivityContextModule contextModule, InTripActivity activity, int ignored) {
      this(componentImpl, inTripModule, contextModule, activity);
    }
  }

  /**
   * Injector for the trip options screen. It wires on-demand and transit option mappers into a
   * model and view model, then combines those with view, strings, display formatting and location
   * help into TripOptionsPresenter.
   */
  public static final class TripOptionsSubcomponent implements TripOptionsActivityBinding.Injector {
    private dagger.internal.Provider<TripPlanTimeCalculator> tripPlanTimeCalculatorProvider;

    private dagger.internal.Provider<OnDemandTripOptionFormatter> onDemandTripOptionFormatterProvider;

    private dagger.internal.Provider<TripOptionsActivity> tripOptionsActivityProvider;

    private dagger.internal.Provider<BaseActivity> baseActivityProvider;

    private dagger.internal.Provider<Activity> activityProvider;

    private dagger.internal.Provider<ActivityNavigator> activityNavigatorProvider;

    private dagger.internal.Provider<OnDemandTripOptionMapper> onDemandTripOptionMapperProvider;

    private dagger.internal.Provider<TransitTripOptionFormatter> transitTripOptionFormatterProvider;

    private dagger.internal.Provider<TransitTripOptionMapper> transitTripOptionMapperProvider;

    private dagger.internal.Provider<TripOptionsModel> tripOptionsModelProvider;

    private dagger.internal.Provider<TripOptionsViewModel> tripOptionsViewModelProvider;

    private dagger.internal.Provider<ConnectivityChecker> connectivityCheckerProvider;

    private dagger.internal.Provider<TripOptionsView> tripOptionsViewProvider;

    private dagger.internal.Provider<Resources> resourcesProvider;

    private dagger.internal.Provider<TripOptionsStrings> tripOptionsStringsProvider;

    private dagger.internal.Provider<WeakReference<Context>> contextReferenceProvider;

    private dagger.internal.Provider<DisplayFormatter> displayFormatterProvider;

    private dagger.internal.Provider<LocationHelper> locationHelperProvider;

    private dagger.internal.Provider<TripOptionsPresenter> tripOptionsPresenterProvider;

    private final TripOptionsSubcomponent self = this;

    private final RiderComponentImpl componentImpl;

    /**
     * Constructor wires all providers through initialize; objects themselves are created later by
     * inject.
     */
    private TripOptionsSubcomponent(RiderComponentImpl componentImpl, TripOptionsModule tripOptionsModule,
        ActivityContextModule contextModule, TripOptionsActivity activity) {
      this.componentImpl = componentImpl;
      initialize(tripOptionsModule, contextModule, activity);
    }

    /**
     * Provider assignments are ordered so every dependency exists before it is passed on; several
     * fields are assigned inside nested calls.
     */
    private void initialize(TripOptionsModule tripOptionsModule, ActivityContextModule contextModule,
        TripOptionsActivity activity) {
      // Cached calculator reused by both the transit formatter and the model, so they share one
      // instance within this screen.
      tripPlanTimeCalculatorProvider = DoubleCheck.provider(TripPlanTimeCalculator_Factory.create());
      // On-demand formatter depends only on parent bindings and is cached.
      onDemandTripOptionFormatterProvider = DoubleCheck.provider(OnDemandTripOptionFormatter_Factory.create(
          RiderComponentImpl.timeFormatterProvider(componentImpl), RiderComponentImpl.stringsProvider(componentImpl)));
      // Evaluated innermost first: activity, base activity, activity and navigator providers are
      // assigned in that order. navigatorProvider is a raw alias of activityNavigatorProvider.
      dagger.internal.Provider navigatorProvider = activityNavigatorProvider = DoubleCheck.provider(ActivityNavigator_Factory.create(
          activityProvider = DoubleCheck.provider(ActivityContextModule_ProvideActivityFactory.create(contextModule,
              baseActivityProvider = DoubleCheck.provider(TripOptionsModule_ProvideBaseActivityFactory.create(tripOptionsModule,
                  tripOptionsActivityProvider = InstanceFactory.create(activity)))))));
      // Uses the raw alias, which is the same provider the transit mapper receives, so both
      // mappers share one ActivityNavigator.
      onDemandTripOptionMapperProvider = DoubleCheck.provider(OnDemandTripOptionMapper_Factory.create(
          onDemandTripOptionFormatterProvider, navigatorProvider));
      // transitTripOptionFormatterProvider is assigned inline; the mapper receives it together
      // with the same navigator provider as the on-demand mapper.
      transitTripOptionMapperProvider = DoubleCheck.provider(TransitTripOptionMapper_Factory.create(
          transitTripOptionFormatterProvider = DoubleCheck.provider(TransitTripOptionFormatter_Factory.create(
              RiderComponentImpl.stringsProvider(componentImpl), tripPlanTimeCalculatorProvider,
              RiderComponentImpl.vehicleRepositoryProvider(componentImpl),
              RiderComponentImpl.timeFormatterProvider(componentImpl))),
          activityNavigatorProvider));
      // tripOptionsModelProvider is assigned inline and passed as the view model's only
      // dependency; the model needs both mappers built above.
      tripOptionsViewModelProvider = DoubleCheck.provider(TripOptionsViewModel_Factory.create(
          tripOptionsModelProvider = DoubleCheck.provider(TripOptionsModel_Factory.create(
              RiderComponentImpl.tripOptionsRepositoryProvider(componentImpl),
              RiderComponentImpl.tripPlannerProvider(componentImpl), RiderComponentImpl.analyticsProvider(componentImpl),
              RiderComponentImpl.onDemandRepositoryProvider(componentImpl), RiderComponentImpl.stringsProvider(componentImpl),
              RiderComponentImpl.serviceRepositoryProvider(componentImpl), tripPlanTimeCalculatorProvider,
              onDemandTripOptionMapperProvider, transitTripOptionMapperProvider))));
      // Uncached, so each resolution by the view yields a new ConnectivityChecker.
      connectivityCheckerProvider = ConnectivityChecker_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl));
      // Cached view built from the base activity, time formatter and connectivity checker.
      tripOptionsViewProvider = DoubleCheck.provider(TripOptionsView_Factory.create(baseActivityProvider,
          RiderComponentImpl.timeFormatterProvider(componentImpl), connectivityCheckerProvider));
      // resourcesProvider is assigned inline from the base activity; strings are cached so the
      // presenter reads one TripOptionsStrings.
      tripOptionsStringsProvider = DoubleCheck.provider(TripOptionsStrings_Factory.create(resourcesProvider = DoubleCheck.provider(
          ActivityContextModule_ProvideResourcesFactory.create(contextModule, baseActivityProvider))));
      // contextReferenceProvider is assigned inline here and reused by the location helper below,
      // so this line must stay before it. DisplayFormatter itself is uncached.
      displayFormatterProvider = DisplayFormatter_Factory.create(contextReferenceProvider = DoubleCheck.provider(
          ActivityContextModule_ProvideContextReferenceFactory.create(contextModule, baseActivityProvider)),
          RiderComponentImpl.stringsProvider(componentImpl));
      // locationProvider is a raw alias of the cached location helper field; both refer to one
      // provider object.
      dagger.internal.Provider locationProvider = locationHelperProvider = DoubleCheck.provider(LocationHelper_Factory.create(contextReferenceProvider,
          RiderComponentImpl.locationRepositoryProvider(componentImpl)));
      // Final link of the graph; its cached instance is what inject hands to the activity.
      tripOptionsPresenterProvider = DoubleCheck.provider(TripOptionsPresenter_Factory.create(tripOptionsViewModelProvider,
          tripOptionsViewProvider, activityNavigatorProvider, tripOptionsStringsProvider, displayFormatterProvider,
          locationProvider));
    }

    /**
     * Sets the BaseActivity repository before resolving the presenter, whose first get() builds
     * the graph from initialize.
     */
    private TripOptionsActivity injectTripOptionsActivity(TripOptionsActivity activity) {
      BaseActivity_MembersInjector.injectFileVersionRepository(activity,
          (FileVersionRepository) RiderComponentImpl.fileVersionRepositoryProvider(componentImpl).get());
      // Cached presenter, so repeated injection through one subcomponent reuses it.
      TripOptionsActivity_MembersInjector.injectPresenter(activity, tripOptionsPresenterProvider.get());
      return activity;
    }

    @Override
    public void inject(TripOptionsActivity activity) {
      injectTripOptionsActivity(activity);
    }

    /**
     * Public constructor for callers; the int value is ignored.
     */
    public TripOptionsSubcomponent(RiderComponentImpl componentImpl, TripOptionsModule tripOptionsModule,
        ActivityContextModule contextModule, TripOptionsActivity activity, int ignored) {
      this(componentImpl, tripOptionsModule, contextModule, activity);
    }
  }

  /**
   * Injector for the dashboard. It combines menu model, local repository, session and preference
   * bindings into DashboardModel, and with the view, navigator, launcher and remote config into
   * DashboardPresenter.
   */
  public static final class DashboardSubcomponent implements DashboardActivityBinding.Injector {
    private dagger.internal.Provider<DeviceStatusChecker> deviceStatusCheckerProvider;

    private dagger.internal.Provider<DashboardActivity> dashboardActivityProvider;

    private dagger.internal.Provider<BaseActivity> baseActivityProvider;

    private dagger.internal.Provider<Activity> activityProvider;

    private dagger.internal.Provider<ActivityLauncher> activityLauncherProvider;

    private dagger.internal.Provider<DashboardMenuModel> dashboardMenuModelProvider;

    private dagger.internal.Provider<DatabaseSource> databaseSourceProvider;

    private dagger.internal.Provider<EntityMapper> entityMapperProvider;

    private dagger.internal.Provider<EntityConverter> entityConverterProvider;

    private dagger.internal.Provider<LocalRepository> localRepositoryProvider;

    private dagger.internal.Provider<DashboardModel> dashboardModelProvider;

    private dagger.internal.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

    private dagger.internal.Provider<DashboardView> dashboardViewProvider;

    private dagger.internal.Provider<ActivityNavigator> activityNavigatorProvider;

    private dagger.internal.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    private dagger.internal.Provider<DashboardPresenter> dashboardPresenterProvider;

    private final DashboardSubcomponent self = this;

    private final RiderComponentImpl componentImpl;

    /**
     * Providers are wired during construction; the dashboard objects are built lazily on inject.
     */
    private DashboardSubcomponent(RiderComponentImpl componentImpl, DashboardModule dashboardModule,
        ActivityContextModule contextModule, DashboardActivity activity) {
      this.componentImpl = componentImpl;
      initialize(dashboardModule, contextModule, activity);
    }

    /**
     * Several providers are assigned inline inside nested calls; later lines depend on those
     * assignments having happened.
     */
    private void initialize(DashboardModule dashboardModule, ActivityContextModule contextModule,
        DashboardActivity activity) {
      // Uncached, so the menu model and the view each get their own DeviceStatusChecker.
      deviceStatusCheckerProvider = DeviceStatusChecker_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl));
      // Innermost first: dashboardActivityProvider, baseActivityProvider, then activityProvider
      // are set, then the cached ActivityLauncher that the menu model, model and presenter all
      // share.
      activityLauncherProvider = DoubleCheck.provider(ActivityLauncher_Factory.create(activityProvider = DoubleCheck.provider(
          ActivityContextModule_ProvideActivityFactory.create(contextModule,
              baseActivityProvider = DoubleCheck.provider(DashboardModule_ProvideBaseActivityFactory.create(dashboardModule,
                  dashboardActivityProvider = InstanceFactory.create(activity)))))));
      // Not passed through DoubleCheck.provider. The model receives the factory itself.
      dashboardMenuModelProvider = DashboardMenuModel_Factory.create(deviceStatusCheckerProvider,
          RiderComponentImpl.stringsProvider(componentImpl), RiderComponentImpl.sessionManagerProvider(componentImpl),
          activityLauncherProvider);
      // A separate cached DatabaseSource for the dashboard, distinct from the in-trip one though
      // built from the same parent database provider.
      databaseSourceProvider = DoubleCheck.provider(DatabaseSource_Factory.create(RiderComponentImpl.databaseProvider(componentImpl)));
      entityMapperProvider = DoubleCheck.provider(EntityMapper_Factory.create());
      entityConverterProvider = DoubleCheck.provider(EntityConverter_Factory.create());
      // Uncached repository, as in the in-trip graph: each get() constructs a new LocalRepository
      // over the cached source, mapper and converter.
      localRepositoryProvider = LocalRepository_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl),
          databaseSourceProvider, entityMapperProvider, entityConverterProvider);
      // The TimeSource factory is cast to the javax Provider type through a raw Provider. It is
      // not wrapped in DoubleCheck, and the presenter receives a separately created factory, so
      // nothing here makes the model and presenter share a TimeSource.
      dashboardModelProvider = DoubleCheck.provider(DashboardModel_Factory.create(dashboardMenuModelProvider,
          RiderComponentImpl.analyticsProvider(componentImpl), activityLauncherProvider, localRepositoryProvider,
          RiderComponentImpl.sessionManagerProvider(componentImpl), RiderComponentImpl.agencyPreferencesProvider(componentImpl),
          RiderComponentImpl.featureFlagsProvider(componentImpl),
          (Provider<TimeSource>) (Provider) TimeSource_Factory.create()));
      // fragmentManager is a raw alias of the cached fragment manager field, both derived from the
      // base activity.
      dagger.internal.Provider fragmentManager = fragmentManagerProvider = DoubleCheck.provider(
          ActivityContextModule_ProvideFragmentManagerFactory.create(contextModule, baseActivityProvider));
      // View is cached and receives the uncached device status checker, so it gets its own
      // checker.
      dashboardViewProvider = DoubleCheck.provider(DashboardView_Factory.create(baseActivityProvider, fragmentManager,
          deviceStatusCheckerProvider, RiderComponentImpl.stringsProvider(componentImpl)));
      // Reuses activityProvider assigned at the launcher line, so launcher and navigator work from
      // one cached Activity.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigator_Factory.create(activityProvider));
      // Uncached wrapper over the parent's remote config; each get() makes a new repository.
      remoteConfigRepositoryProvider = RemoteConfigRepository_Factory.create(RiderComponentImpl.remoteConfigProvider(componentImpl));
      // Top of the dashboard graph; cached so all lookups through this subcomponent share one
      // presenter.
      dashboardPresenterProvider = DoubleCheck.provider(DashboardPresenter_Factory.create(dashboardModelProvider,
          dashboardViewProvider, activityNavigatorProvider, RiderComponentImpl.analyticsProvider(componentImpl),
          activityLauncherProvider, RiderComponentImpl.sessionManagerProvider(componentImpl),
          RiderComponentImpl.agencyPreferencesProvider(componentImpl),
          (Provider<TimeSource>) (Provider) TimeSource_Factory.create(),
          remoteConfigRepositoryProvider));
    }

    /**
     * Injects three fields in order: BaseActivity repository, presenter, then session manager.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
      BaseActivity_MembersInjector.injectFileVersionRepository(activity,
          (FileVersionRepository) RiderComponentImpl.fileVersionRepositoryProvider(componentImpl).get());
      // The first presenter get() builds the dashboard model, view and their dependencies.
      DashboardActivity_MembersInjector.injectPresenter(activity, dashboardPresenterProvider.get());
      // Session manager comes straight from the parent component, and the cast fails with
      // ClassCastException on another type.
      DashboardActivity_MembersInjector.injectSessionManager(activity,
          (SessionManager) RiderComponentImpl.sessionManagerProvider(componentImpl).get());
      return activity;
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    /**
     * Public overload; the trailing int is unused beyond selecting this signature.
     */
    public DashboardSubcomponent(RiderComponentImpl componentImpl, DashboardModule dashboardModule,
        ActivityContextModule contextModule, DashboardActivity activity, int ignored) {
      this(componentImpl, dashboardModule, contextModule, activity);
    }
  }

  /**
   * Creates a notification service injector per service instance, bound to the parent component.
   */
  public static final class FirebaseNotificationServiceSubcomponentFactory implements FirebaseNotificationServiceBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public FirebaseNotificationServiceBinding.Injector create(FirebaseNotificationService service) {
      // NullPointerException for a null service, before the injector exists.
      Objects.requireNonNull(service);
      return new FirebaseNotificationServiceSubcomponent(componentImpl, service, 0);
    }

    public FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates onboarding end fragment injectors, each with a new OnboardingEndModule.
   */
  public static final class OnboardingEndFragmentSubcomponentFactory implements OnboardingEndFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OnboardingEndFragmentBinding.Injector create(OnboardingEndFragment fragment) {
      // Rejects a null fragment before building the subcomponent.
      Objects.requireNonNull(fragment);
      return new OnboardingEndSubcomponent(componentImpl, new OnboardingEndModule(), fragment, 0);
    }

    public OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates agency selection fragment injectors with a fresh OnboardingAgencySelectionModule each
   * time.
   */
  public static final class OnboardingAgencySelectionFragmentSubcomponentFactory implements OnboardingAgencySelectionFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private OnboardingAgencySelectionFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OnboardingAgencySelectionFragmentBinding.Injector create(OnboardingAgencySelectionFragment fragment) {
      // Same fail-fast null guard used by every factory here.
      Objects.requireNonNull(fragment);
      return new OnboardingAgencySelectionSubcomponent(componentImpl, new OnboardingAgencySelectionModule(), fragment, 0);
    }

    public OnboardingAgencySelectionFragmentSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates map fragment injectors with a new TappableMapFragmentModule and ActivityContextModule
   * per call.
   */
  public static final class TappableMapFragmentSubcomponentFactory implements TappableMapFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private TappableMapFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TappableMapFragmentBinding.Injector create(TappableMapFragment fragment) {
      // Null fragment fails here with NullPointerException.
      Objects.requireNonNull(fragment);
      return new TappableMapSubcomponent(componentImpl, new TappableMapFragmentModule(), new ActivityContextModule(), fragment, 0);
    }

    public TappableMapFragmentSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates settings fragment injectors; the class it returns is
   * AgencyPreferenceSettingsSubcomponent, built with a SettingsFragmentModule.
   */
  public static final class DashboardSettingsFragmentSubcomponentFactory implements SettingsFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private DashboardSettingsFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SettingsFragmentBinding.Injector create(SettingsFragment fragment) {
      Objects.requireNonNull(fragment);
      // New SettingsFragmentModule and ActivityContextModule per fragment, so settings fragments
      // share no module state.
      return new AgencyPreferenceSettingsSubcomponent(componentImpl, new SettingsFragmentModule(), new ActivityContextModule(), fragment, 0);
    }

    public DashboardSettingsFragmentSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates injectors for the me fragment with fresh module instances per call.
   */
  public static final class MeFragmentSubcomponentFactory implements MeFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private MeFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public MeFragmentBinding.Injector create(MeFragment fragment) {
      // Null fragment stops with NullPointerException before construction.
      Objects.requireNonNull(fragment);
      return new MeFragmentSubcomponentImpl(componentImpl, new MeFragmentModule(), new ActivityContextModule(), fragment, 0);
    }

    public MeFragmentSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates injectors for the search fragment with a new SearchFragmentModule and
   * ActivityContextModule.
   */
  public static final class SearchSubcomponentFactory implements SearchFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private SearchSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SearchFragmentBinding.Injector create(SearchFragment fragment) {
      // Guards against a null fragment before building anything.
      Objects.requireNonNull(fragment);
      return new SearchFragmentSubcomponentImpl(componentImpl, new SearchFragmentModule(), new ActivityContextModule(), fragment, 0);
    }

    public SearchSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates on-demand fragment injectors, each paired with new module instances.
   */
  public static final class OnDemandFragmentSubcomponentFactory implements OnDemandFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private OnDemandFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OnDemandFragmentBinding.Injector create(OnDemandFragment fragment) {
      // NullPointerException on a null fragment.
      Objects.requireNonNull(fragment);
      return new OnDemandFragmentSubcomponentImpl(componentImpl, new OnDemandFragmentModule(), new ActivityContextModule(), fragment, 0);
    }

    public OnDemandFragmentSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates routes fragment injectors; the returned type is DashboardRoutesFragmentSubcomponent.
   */
  public static final class RoutesSubcomponentFactory implements RoutesFragmentBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private RoutesSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public RoutesFragmentBinding.Injector create(RoutesFragment fragment) {
      // Fails fast on a null fragment.
      Objects.requireNonNull(fragment);
      return new DashboardRoutesFragmentSubcomponent(componentImpl, new RoutesFragmentModule(), new ActivityContextModule(), fragment, 0);
    }

    public RoutesSubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }

  /**
   * Creates feedback submission injectors. No module is constructed, only the parent and the
   * activity are passed.
   */
  public static final class FeedbackSubmissionActivitySubcomponentFactory implements FeedbackSubmissionActivityBinding.Injector.Factory {
    private final RiderComponentImpl componentImpl;

    private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public FeedbackSubmissionActivityBinding.Injector create(FeedbackSubmissionActivity activity) {
      // Null activity fails here with NullPointerException.
      Objects.requireNonNull(activity);
      // The trailing 0 selects the public constructor and is not otherwise used.
      return new FeedbackSubmissionActivitySubcomponent(componentImpl, activity, 0);
    }

    public FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
      this(componentImpl);
    }
  }
}
