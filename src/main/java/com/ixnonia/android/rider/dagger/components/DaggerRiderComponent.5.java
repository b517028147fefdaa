/*
 * Builds the dependency graphs for the rider app's screens and for one notification service. The
 * nested Factory classes each hold the parent RiderComponentImpl, reject a null screen and
 * construct a subcomponent, creating any module objects it needs fresh. Subcomponents with an
 * initialize method wire their Dagger providers there, from the parent's static provider accessors
 * plus providers bound to the one screen instance they were created for. Each inject method then
 * fetches the screen's top-level object (view model, presenter, handler or client) and hands it to
 * that screen's MembersInjector. Providers wrapped in DoubleCheck.provider are memoized per
 * subcomponent instance, so one object is shared by every dependent inside a screen's graph but
 * not across screens.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.AccountDetailsActivityBinding;
import app.di.AcknowledgementsActivityBinding;
import app.di.ActivityFactory;
import app.di.AgencyPreferenceDetailActivityBinding;
import app.di.AppModule2;
import app.di.ContextReferenceFactory;
import app.di.FeedbackSubmissionActivityBinding;
import app.di.FirebaseNotificationServiceBinding;
import app.di.MeFragmentBinding;
import app.di.OnDemandFragmentBinding;
import app.di.OnboardingActivityBinding;
import app.di.OnboardingAgencySelectionFragmentBinding;
import app.di.OnboardingEndFragmentBinding;
import app.di.ResourcesFactory;
import app.di.RideConfirmationActivityBinding;
import app.di.RideDetailActivityBinding;
import app.di.RoutesFragmentBinding;
import app.di.SettingsFragmentBinding;
import app.di.activities.AccountDetailsActivityFactory;
import app.di.activities.AccountDetailsLifecycleFactory;
import app.di.activities.AccountDetailsModule;
import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyPreferenceDetailActivityFactory;
import app.di.activities.AgencyPreferenceDetailLifecycleFactory;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.OnboardingActivityFactory;
import app.di.activities.OnboardingContextRefFactory;
import app.di.activities.OnboardingLifecycleFactory;
import app.di.activities.OnboardingModule;
import app.di.activities.RideConfirmationActivityFactory;
import app.di.activities.RideConfirmationModule;
import app.di.activities.RideDetailModule;
import app.di.fragment.MeFragmentModule;
import app.di.fragment.OnDemandFragmentModule;
import app.di.fragment.OnboardingAgencySelectionModule;
import app.di.fragment.OnboardingEndModule;
import app.di.fragment.RoutesContextOwnerFactory;
import app.di.fragment.RoutesFragmentModule;
import app.di.fragment.RoutesLifecycleFactory;
import app.di.fragment.SettingsFragmentModule;
import feedback.FeedbackClient;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity;
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity_MembersInjector;
import com.ixnonia.android.rider.accountdetails.AccountDetailsFormatter;
import com.ixnonia.android.rider.accountdetails.AccountDetailsFormatterFactory;
import com.ixnonia.android.rider.accountdetails.AccountDetailsModel;
import com.ixnonia.android.rider.accountdetails.AccountDetailsModelFactory;
import com.ixnonia.android.rider.accountdetails.AccountDetailsViewModel;
import com.ixnonia.android.rider.accountdetails.AccountDetailsViewModelFactory;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity_MembersInjector;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailModel;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailModelFactory;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailPresenter;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailPresenterFactory;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailView;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailViewFactory;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceFormatter;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceFormatterFactory;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceInteractor;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceInteractorFactory;
import com.ixnonia.android.rider.base.BaseActivity_MembersInjector;
import com.ixnonia.android.rider.base.ContextOwner;
import com.ixnonia.android.rider.dashboard.me.MeFragment;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment;
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment;
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment_MembersInjector;
import com.ixnonia.android.rider.dashboard.routes.RoutesItemMapper;
import com.ixnonia.android.rider.dashboard.routes.RoutesItemMapperFactory;
import com.ixnonia.android.rider.dashboard.routes.RoutesListModel;
import com.ixnonia.android.rider.dashboard.routes.RoutesListModelFactory;
import com.ixnonia.android.rider.dashboard.routes.RoutesMapModel;
import com.ixnonia.android.rider.dashboard.routes.RoutesMapModelFactory;
import com.ixnonia.android.rider.dashboard.routes.RoutesModel;
import com.ixnonia.android.rider.dashboard.routes.RoutesModelFactory;
import com.ixnonia.android.rider.dashboard.routes.RoutesView;
import com.ixnonia.android.rider.dashboard.routes.RoutesViewFactory;
import com.ixnonia.android.rider.dashboard.routes.RoutesViewModel;
import com.ixnonia.android.rider.dashboard.routes.RoutesViewModelFactory;
import com.ixnonia.android.rider.dashboard.settings.SettingsFragment;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity_MembersInjector;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService_MembersInjector;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import com.ixnonia.android.rider.onboarding.OnboardingActivity_MembersInjector;
import com.ixnonia.android.rider.onboarding.OnboardingResources;
import com.ixnonia.android.rider.onboarding.OnboardingResourcesFactory;
import com.ixnonia.android.rider.onboarding.OnboardingRouter;
import com.ixnonia.android.rider.onboarding.OnboardingRouterFactory;
import com.ixnonia.android.rider.onboarding.OnboardingViewModel;
import com.ixnonia.android.rider.onboarding.OnboardingViewModelFactory;
import com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment;
import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity_MembersInjector;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationFormatter;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationModel;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationRouter;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationRouterFactory;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationViewModel;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import com.ixnonia.android.rider.sources.CombinedRoutesSource;
import com.ixnonia.android.rider.sources.CombinedRoutesSourceFactory;
import com.ixnonia.android.rider.sources.SourcesRepository;
import com.ixnonia.android.rider.sources.StopsSource;
import com.ixnonia.android.rider.sources.StopsSourceFactory;
import com.ixnonia.android.rider.sources.VehiclePositionsSource;
import com.ixnonia.android.rider.sources.VehiclePositionsSourceFactory;
import com.ixnonia.android.rider.sources.VehiclesSource;
import com.ixnonia.android.rider.sources.VehiclesSourceFactory;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.ActivityNavigatorFactory;
import com.ixnonia.android.rider.util.ContextServices;
import com.ixnonia.android.rider.util.ContextServicesFactory;
import com.ixnonia.android.rider.util.DisplayFormatter;
import com.ixnonia.android.rider.util.DisplayFormatterFactory;
import com.ixnonia.android.rider.util.DrawableLoader;
import com.ixnonia.android.rider.util.DrawableLoaderFactory;
import com.ixnonia.android.rider.util.HelperFactory;
import com.ixnonia.android.rider.util.LayoutHelper;
import com.ixnonia.android.rider.util.LayoutHelperFactory;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.SchedulerProvider;
import com.ixnonia.android.rider.util.SchedulerProviderFactory;
import com.ixnonia.android.rider.util.ServicePairFactory;
import com.ixnonia.android.rider.util.SharedState;
import com.ixnonia.android.rider.util.SharedStateFactory;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.TaskHandlerFactory;
import com.ixnonia.android.rider.util.VehicleMarkerFactory;

import dagger.internal.DoubleCheck;
import com.ixnonia.android.rider.util.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

// Per-screen injector factories and subcomponents of the rider component.
public final class DaggerRiderComponent {

  /**
   * Subcomponent with no providers of its own; every inject call reads one NotificationHandler
   * straight from the parent component.
   */
  public static final class FirebaseNotificationServiceSubcomponent implements FirebaseNotificationServiceBinding.Subcomponent {
    private final FirebaseNotificationServiceSubcomponent firebaseNotificationServiceSubcomponent = this;

    /**
     * Parent component; the only state this subcomponent keeps, and the source of its single
     * binding.
     */
    private final RiderComponentImpl riderComponentImpl;

    /**
     * Only the parent is retained; the service object arrives again as the argument of inject.
     */
    private FirebaseNotificationServiceSubcomponent(RiderComponentImpl riderComponentImpl,
        FirebaseNotificationService firebaseNotificationService) {
      this.riderComponentImpl = riderComponentImpl;
    }

    private FirebaseNotificationService injectFirebaseNotificationService(
        FirebaseNotificationService instance) {
      // The cast narrows the parent accessor's result to NotificationHandler, so a mismatched
      // binding fails here with ClassCastException. Whether repeated calls get the same handler
      // depends on how the parent scopes that provider.
      FirebaseNotificationService_MembersInjector.injectDependency(instance,
          (NotificationHandler) RiderComponentImpl.notificationHandlerProvider(riderComponentImpl).get());
      return instance;
    }

    /**
     * The instance returned by the helper is discarded; injection works by mutating the passed
     * service.
     */
    @Override
    public void inject(FirebaseNotificationService firebaseNotificationService) {
      injectFirebaseNotificationService(firebaseNotificationService);
    }
  }

  /**
   * Creates one onboarding-end subcomponent per fragment instance, all sharing the same parent
   * component.
   */
  public static final class OnboardingEndFragmentSubcomponentFactory implements OnboardingEndFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public OnboardingEndFragmentBinding.Subcomponent create(OnboardingEndFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so no
      // subcomponent is ever built without a target.
      Preconditions.checkNotNull(fragment);
      // A new OnboardingEndModule per call keeps module objects from being shared between fragment
      // instances.
      return new OnboardingEndSubcomponent(riderComponentImpl, new OnboardingEndModule(), fragment);
    }
  }

  /**
   * Same pattern for the onboarding agency-selection fragment: one parent, one new subcomponent
   * per create call.
   */
  public static final class OnboardingAgencySelectionFragmentSubcomponentFactory implements OnboardingAgencySelectionFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private OnboardingAgencySelectionFragmentSubcomponentFactory(
        RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public OnboardingAgencySelectionFragmentBinding.Subcomponent create(OnboardingAgencySelectionFragment fragment) {
      // Null fragments are rejected before any module object is allocated.
      Preconditions.checkNotNull(fragment);
      return new OnboardingAgencySelectionSubcomponent(riderComponentImpl, new OnboardingAgencySelectionModule(), fragment);
    }
  }

  /**
   * Factory for the dashboard settings fragment; the subcomponent it returns is of the
   * AgencyPreferenceSettingsSubcomponent type.
   */
  public static final class DashboardSettingsFragmentSubcomponentFactory implements SettingsFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private DashboardSettingsFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public SettingsFragmentBinding.Subcomponent create(SettingsFragment fragment) {
      // Fails fast with NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      // Both modules are created fresh, so the settings graph gets its own AppModule2 rather than
      // one shared with other screens.
      return new AgencyPreferenceSettingsSubcomponent(riderComponentImpl, new SettingsFragmentModule(), new AppModule2(), fragment);
    }
  }

  /**
   * Factory for the dashboard "me" fragment; the constructor is private, so only code inside
   * DaggerRiderComponent can create it.
   */
  public static final class MeFragmentSubcomponentFactory implements MeFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private MeFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public MeFragmentBinding.Subcomponent create(MeFragment fragment) {
      // Throws NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      // Passes a fresh MeFragmentModule and AppModule2 along with the fragment and the shared
      // parent.
      return new MeFragmentSubcomponentImpl(riderComponentImpl, new MeFragmentModule(), new AppModule2(), fragment);
    }
  }

  /**
   * Factory for the on-demand fragment, following the same null check and fresh-module pattern.
   */
  public static final class OnDemandFragmentSubcomponentFactory implements OnDemandFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private OnDemandFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public OnDemandFragmentBinding.Subcomponent create(OnDemandFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call yields an independent subcomponent, so memoized objects inside it are not shared
      // across fragment instances.
      return new OnDemandFragmentSubcomponentImpl(riderComponentImpl, new OnDemandFragmentModule(), new AppModule2(), fragment);
    }
  }

  /**
   * Factory for the feedback submission activity; unlike the others it needs no module object.
   */
  public static final class FeedbackSubmissionActivitySubcomponentFactory implements FeedbackSubmissionActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public FeedbackSubmissionActivityBinding.Subcomponent create(FeedbackSubmissionActivity activity) {
      Preconditions.checkNotNull(activity);
      // The subcomponent receives only the parent and the activity.
      return new FeedbackSubmissionActivitySubcomponent(riderComponentImpl, activity);
    }
  }

  /**
   * Factory for the agency preference detail activity.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements AgencyPreferenceDetailActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AgencyPreferenceDetailActivityBinding.Subcomponent create(AgencyPreferenceDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // The fresh AgencyPreferenceDetailModule is handed to initialize, which derives the Activity
      // and Lifecycle providers from it.
      return new AgencyPreferenceDetailActivitySubcomponent(riderComponentImpl, new AgencyPreferenceDetailModule(), activity);
    }
  }

  /**
   * Factory for the ride detail activity.
   */
  public static final class RideDetailActivitySubcomponentFactory implements RideDetailActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private RideDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public RideDetailActivityBinding.Subcomponent create(RideDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // Supplies a new RideDetailModule and AppModule2 for each activity instance.
      return new RideDetailSubcomponent(riderComponentImpl, new RideDetailModule(), new AppModule2(), activity);
    }
  }

  /**
   * Factory for the acknowledgements activity; it returns an AcknowledgementsActivityInjector as
   * the subcomponent.
   */
  public static final class AcknowledgementsActivitySubcomponentFactory implements AcknowledgementsActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AcknowledgementsActivityBinding.Subcomponent create(AcknowledgementsActivity activity) {
      Preconditions.checkNotNull(activity);
      // Supplies a new AcknowledgementsModule and AppModule2 along with the activity.
      return new AcknowledgementsActivityInjector(riderComponentImpl, new AcknowledgementsModule(), new AppModule2(), activity);
    }
  }

  /**
   * Largest graph here: the map model and list model feed RoutesModel, which joins the view,
   * navigator and context services in RoutesViewModel, the only object handed to the fragment.
   */
  public static final class DashboardRoutesFragmentSubcomponent implements RoutesFragmentBinding.Subcomponent {
    /**
     * Top of the graph; built last in initialize because it depends on nearly every other field.
     */
    private Provider<RoutesViewModel> routesViewModelProvider;

    private Provider<DrawableLoader> drawableLoaderProvider;

    private Provider<VehicleMarkerFactory> vehicleMarkerFactoryProvider;

    /**
     * Wraps the fragment instance; the root from which context owner, resources, activity and
     * lifecycle are derived.
     */
    private Provider<RoutesFragment> routesFragmentProvider;

    /**
     * Derived from the fragment through RoutesFragmentModule; the resources, view, activity and
     * context-reference providers all read it.
     */
    private Provider<ContextOwner> contextOwnerProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<SharedState> sharedStateProvider;

    private Provider<MarkerIconCache> markerIconCacheProvider;

    private Provider<DisplayFormatter> displayFormatterProvider;

    private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    private Provider<RoutesMapModel> routesMapModelProvider;

    private Provider<StopsSource> stopsSourceProvider;

    private Provider<VehiclesSource> vehiclesSourceProvider;

    private Provider<VehiclePositionsSource> vehiclePositionsSourceProvider;

    private Provider<CombinedRoutesSource> combinedRoutesSourceProvider;

    private Provider<RoutesListModel> routesListModelProvider;

    /**
     * One memoized lifecycle, shared by RoutesModel and RoutesViewModel.
     */
    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<RoutesModel> routesModelProvider;

    private Provider<RoutesItemMapper> routesItemMapperProvider;

    private Provider<LayoutHelper> layoutHelperProvider;

    private Provider<RoutesView> routesViewProvider;

    private Provider<Activity> activityProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<WeakReference<Context>> contextReferenceProvider;

    private Provider<ContextServices> contextServicesProvider;

    private final DashboardRoutesFragmentSubcomponent dashboardRoutesFragmentSubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    /**
     * The parent must be stored before initialize runs, because initialize passes
     * riderComponentImpl to every static accessor; swapping these lines would hand those accessors
     * null.
     */
    private DashboardRoutesFragmentSubcomponent(RiderComponentImpl riderComponentImpl,
        RoutesFragmentModule routesFragmentModule, AppModule2 appModule2,
        RoutesFragment routesFragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(routesFragmentModule, appModule2, routesFragment);
    }

    /**
     * Providers are created in dependency order, and several fields are assigned inside argument
     * expressions (routesFragmentProvider, contextOwnerProvider, vehiclesSourceProvider,
     * activityProvider, contextReferenceProvider). Later lines read those fields, so moving a line
     * above its source would pass a null provider into a factory.
     */
    private void initialize(RoutesFragmentModule routesFragmentModule, AppModule2 appModule2,
        RoutesFragment routesFragment) {
      // Not wrapped in DoubleCheck, so no memoization happens here; it feeds the marker factory,
      // the icon cache and the map model, and whether those share one loader depends on
      // DrawableLoaderFactory.
      drawableLoaderProvider = DrawableLoaderFactory.create(RiderComponentImpl.applicationContextProvider(riderComponentImpl));
      // Marker factory built by ServicePairFactory from app-wide resources and the drawable
      // loader, memoized for this fragment.
      vehicleMarkerFactoryProvider = DoubleCheck.provider(ServicePairFactory.create(RiderComponentImpl.appResourcesProvider(riderComponentImpl), drawableLoaderProvider));
      // Chain from the fragment instance to ContextOwner to Resources via AppModule2; it must run
      // before the lifecycle, view, activity and context-reference lines, which reuse the two
      // fields it sets.
      resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule2, contextOwnerProvider = DoubleCheck.provider(RoutesContextOwnerFactory.create(routesFragmentModule, routesFragmentProvider = InstanceFactory.create(routesFragment)))));
      // Memoized per subcomponent, so every consumer inside this routes graph sees one
      // SharedState, while another fragment's graph gets its own.
      sharedStateProvider = DoubleCheck.provider(SharedStateFactory.create());
      markerIconCacheProvider = DoubleCheck.provider(HelperFactory.create(drawableLoaderProvider));
      displayFormatterProvider = DoubleCheck.provider(DisplayFormatterFactory.create(RiderComponentImpl.appResourcesProvider(riderComponentImpl), RiderComponentImpl.stringFormatUtilsProvider(riderComponentImpl)));
      // Remote configuration is built from the parent's remote config source and is not memoized
      // here.
      remoteConfigRepositoryProvider = TaskHandlerFactory.create(RiderComponentImpl.remoteConfigSourceProvider(riderComponentImpl));
      // Fourteen positional arguments that must match RoutesMapModelFactory.create's parameter
      // order. Two resource sources are passed: the parent's app-wide resources and the
      // fragment-derived resourcesProvider.
      routesMapModelProvider = DoubleCheck.provider(RoutesMapModelFactory.create(RiderComponentImpl.apiClientProvider(riderComponentImpl), RiderComponentImpl.userLocationProvider(riderComponentImpl), RiderComponentImpl.agencySourceProvider(riderComponentImpl), RiderComponentImpl.appResourcesProvider(riderComponentImpl), vehicleMarkerFactoryProvider, resourcesProvider,
          sharedStateProvider, markerIconCacheProvider, RiderComponentImpl.stringFormatUtilsProvider(riderComponentImpl), drawableLoaderProvider, RiderComponentImpl.preferencesProvider(riderComponentImpl), RiderComponentImpl.analyticsProvider(riderComponentImpl), displayFormatterProvider, remoteConfigRepositoryProvider));
      // Memoized so the combined routes source and any other consumer in this graph share a single
      // stops source.
      stopsSourceProvider = DoubleCheck.provider(StopsSourceFactory.create());
      // vehiclesSourceProvider is assigned inline and consumed at once. The raw cast turns the
      // scheduler factory into a javax.inject.Provider<SchedulerProvider>; it is unchecked, so a
      // wrong type would surface only where a value is used.
      vehiclePositionsSourceProvider = DoubleCheck.provider(VehiclePositionsSourceFactory.create(vehiclesSourceProvider = DoubleCheck.provider(VehiclesSourceFactory.create()),
          RiderComponentImpl.apiClientProvider(riderComponentImpl),
          (javax.inject.Provider<SchedulerProvider>) (javax.inject.Provider) SchedulerProviderFactory.create()));
      // Merges the API client, stops, vehicle positions and agency source; all three local inputs
      // are memoized, so the list model sees single instances.
      combinedRoutesSourceProvider = DoubleCheck.provider(CombinedRoutesSourceFactory.create(RiderComponentImpl.apiClientProvider(riderComponentImpl), stopsSourceProvider, vehiclePositionsSourceProvider, RiderComponentImpl.agencySourceProvider(riderComponentImpl)));
      // Twelve of the arguments come from the parent component; the combined routes source and the
      // scheduler are the local ones.
      routesListModelProvider = DoubleCheck.provider(RoutesListModelFactory.create(RiderComponentImpl.favoritesProvider(riderComponentImpl), RiderComponentImpl.routePreferencesProvider(riderComponentImpl), combinedRoutesSourceProvider, RiderComponentImpl.networkStateProvider(riderComponentImpl), RiderComponentImpl.stopsRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.agencyRepositoryProvider(riderComponentImpl), RiderComponentImpl.selectedAgencyProvider(riderComponentImpl), RiderComponentImpl.apiClientProvider(riderComponentImpl), RiderComponentImpl.vehicleRepositoryProvider(riderComponentImpl), RiderComponentImpl.preferencesProvider(riderComponentImpl), RiderComponentImpl.arrivalsRepositoryProvider(riderComponentImpl), RiderComponentImpl.analyticsProvider(riderComponentImpl), RiderComponentImpl.errorReporterProvider(riderComponentImpl),
          (javax.inject.Provider<SchedulerProvider>) (javax.inject.Provider) SchedulerProviderFactory.create()));
      // Reuses routesFragmentProvider set during the resources chain; the memoized result is the
      // lifecycle both the model and the view model observe.
      lifecycleProvider = DoubleCheck.provider(RoutesLifecycleFactory.create(routesFragmentModule, routesFragmentProvider));
      // Combines the map and list models with the selected agency and the fragment lifecycle.
      routesModelProvider = DoubleCheck.provider(RoutesModelFactory.create(routesMapModelProvider, routesListModelProvider, RiderComponentImpl.selectedAgencyProvider(riderComponentImpl), lifecycleProvider));
      // The item mapper's only input is a scheduler provider, cast the same unchecked way as
      // above.
      routesItemMapperProvider = DoubleCheck.provider(RoutesItemMapperFactory.create((javax.inject.Provider<SchedulerProvider>) (javax.inject.Provider) SchedulerProviderFactory.create()));
      // The raw local names the same memoized provider as the field, for the next line's argument.
      Provider layoutHelper = layoutHelperProvider = DoubleCheck.provider(LayoutHelperFactory.create());
      // The view depends on the item mapper, the fragment's context owner, the layout helper and
      // app-wide resources.
      routesViewProvider = DoubleCheck.provider(RoutesViewFactory.create(routesItemMapperProvider, contextOwnerProvider, layoutHelper, RiderComponentImpl.appResourcesProvider(riderComponentImpl)));
      // The Activity is derived from the context owner via AppModule2; the navigator holds that
      // memoized Activity provider.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider = DoubleCheck.provider(ActivityFactory.create(appModule2, contextOwnerProvider))));
      // The context is passed as a WeakReference, which does not by itself keep the fragment's
      // context reachable; ContextServices also receives the parent's account manager.
      contextServicesProvider = DoubleCheck.provider(ContextServicesFactory.create(contextReferenceProvider = DoubleCheck.provider(ContextReferenceFactory.create(appModule2, contextOwnerProvider)), RiderComponentImpl.accountManagerProvider(riderComponentImpl)));
      // Memoized, so repeated inject calls on one subcomponent hand out the same view model, and
      // its model, view and navigator are the single instances built above.
      routesViewModelProvider = DoubleCheck.provider(RoutesViewModelFactory.create(routesModelProvider, routesViewProvider, activityNavigatorProvider, RiderComponentImpl.errorReporterProvider(riderComponentImpl), contextServicesProvider,
          (javax.inject.Provider<SchedulerProvider>) (javax.inject.Provider) SchedulerProviderFactory.create(),
          lifecycleProvider));
    }

    private RoutesFragment injectRoutesFragment(RoutesFragment instance) {
      // This get() triggers construction lazily: the first call builds the whole chain of memoized
      // objects, and later calls return the cached view model.
      RoutesFragment_MembersInjector.injectViewModel(instance, routesViewModelProvider.get());
      return instance;
    }

    /**
     * Entry point; the helper mutates the fragment and its return value is dropped.
     */
    @Override
    public void inject(RoutesFragment routesFragment) {
      injectRoutesFragment(routesFragment);
    }
  }

  /**
   * Has no initialize or providers of its own; each inject reads the FeedbackClient from the
   * parent.
   */
  public static final class FeedbackSubmissionActivitySubcomponent implements FeedbackSubmissionActivityBinding.Subcomponent {
    private final FeedbackSubmissionActivitySubcomponent feedbackSubmissionActivitySubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    private FeedbackSubmissionActivitySubcomponent(RiderComponentImpl riderComponentImpl,
        FeedbackSubmissionActivity feedbackSubmissionActivity) {
      this.riderComponentImpl = riderComponentImpl;
    }

    private FeedbackSubmissionActivity injectFeedbackSubmissionActivity(
        FeedbackSubmissionActivity instance) {
      // The cast narrows the parent provider's result to FeedbackClient, failing with
      // ClassCastException on a mismatched binding.
      FeedbackSubmissionActivity_MembersInjector.injectActivity(instance, (FeedbackClient) RiderComponentImpl.feedbackClientProvider(riderComponentImpl).get());
      return instance;
    }

    /**
     * Delegates to the helper; the passed activity is modified in place.
     */
    @Override
    public void inject(FeedbackSubmissionActivity activity) {
      injectFeedbackSubmissionActivity(activity);
    }
  }

  /**
   * Account details graph: a formatter and model from parent repositories, plus an Activity-based
   * navigator and a lifecycle, combined into a memoized view model.
   */
  public static final class AccountDetailsActivitySubcomponent implements AccountDetailsActivityBinding.Subcomponent {
    private Provider<AccountDetailsFormatter> accountDetailsFormatterProvider;

    private Provider<AccountDetailsModel> accountDetailsModelProvider;

    private Provider<AccountDetailsActivity> accountDetailsActivityProvider;

    private Provider<Activity> activityProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

    private final AccountDetailsActivitySubcomponent accountDetailsActivitySubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    private AccountDetailsActivitySubcomponent(RiderComponentImpl riderComponentImpl,
        AccountDetailsModule accountDetailsModule, AccountDetailsActivity accountDetailsActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(accountDetailsModule, accountDetailsActivity);
    }

    private void initialize(AccountDetailsModule accountDetailsModule,
        AccountDetailsActivity accountDetailsActivity) {
      // Not memoized; it is passed to both the model factory and the view model factory, so
      // whether they share one formatter depends on AccountDetailsFormatterFactory.
      accountDetailsFormatterProvider = AccountDetailsFormatterFactory.create(RiderComponentImpl.stringFormatUtilsProvider(riderComponentImpl), RiderComponentImpl.appResourcesProvider(riderComponentImpl));
      // Model inputs are the parent's user repository, session, account manager and logout handler
      // plus the formatter provider; also unmemoized here.
      accountDetailsModelProvider = AccountDetailsModelFactory.create(RiderComponentImpl.userRepositoryProvider(riderComponentImpl), RiderComponentImpl.userSessionProvider(riderComponentImpl), accountDetailsFormatterProvider, RiderComponentImpl.accountManagerProvider(riderComponentImpl), RiderComponentImpl.logoutHandlerProvider(riderComponentImpl));
      // Wraps the activity, derives an Activity through the module, then builds the navigator;
      // this assigns accountDetailsActivityProvider, which the next line needs.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider = DoubleCheck.provider(AccountDetailsActivityFactory.create(accountDetailsModule, accountDetailsActivityProvider = InstanceFactory.create(accountDetailsActivity)))));
      // Lifecycle from the same activity provider, memoized; the raw local aliases the field for
      // the next call.
      Provider lifecycle = lifecycleProvider = DoubleCheck.provider(AccountDetailsLifecycleFactory.create(accountDetailsModule, accountDetailsActivityProvider));
      // Memoized view model, so every inject on this subcomponent gets the same one.
      accountDetailsViewModelProvider = DoubleCheck.provider(AccountDetailsViewModelFactory.create(accountDetailsFormatterProvider, accountDetailsModelProvider, activityNavigatorProvider, lifecycle));
    }

    private AccountDetailsActivity injectAccountDetailsActivity(
        AccountDetailsActivity instance) {
      // First get() here constructs the view model and whatever it depends on.
      AccountDetailsActivity_MembersInjector.injectViewModel(instance, accountDetailsViewModelProvider.get());
      return instance;
    }

    /**
     * Entry point for the activity; the helper's return value is discarded.
     */
    @Override
    public void inject(AccountDetailsActivity accountDetailsActivity) {
      injectAccountDetailsActivity(accountDetailsActivity);
    }
  }

  /**
   * Router and navigator are memoized providers, but the view model, model and formatter are built
   * with plain constructors on every inject call.
   */
  public static final class RideConfirmationActivitySubcomponent implements RideConfirmationActivityBinding.Subcomponent {
    private Provider<RideConfirmationActivity> rideConfirmationActivityProvider;

    private Provider<Activity> activityProvider;

    private Provider<RideConfirmationRouter> rideConfirmationRouterProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private final RideConfirmationActivitySubcomponent rideConfirmationActivitySubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    private RideConfirmationActivitySubcomponent(RiderComponentImpl riderComponentImpl,
        RideConfirmationModule rideConfirmationModule,
        RideConfirmationActivity rideConfirmationActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(rideConfirmationModule, rideConfirmationActivity);
    }

    private void initialize(RideConfirmationModule rideConfirmationModule,
        RideConfirmationActivity rideConfirmationActivity) {
      // Wraps the activity, derives an Activity via the module and builds the router from it,
      // setting both rideConfirmationActivityProvider and activityProvider.
      rideConfirmationRouterProvider = DoubleCheck.provider(RideConfirmationRouterFactory.create(activityProvider = DoubleCheck.provider(RideConfirmationActivityFactory.create(rideConfirmationModule,
          rideConfirmationActivityProvider = InstanceFactory.create(rideConfirmationActivity)))));
      // Reuses the memoized activityProvider, so router and navigator hold the same Activity
      // instance; this must follow the line above, which sets that field.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    }

    private RideConfirmationActivity injectRideConfirmationActivity(
        RideConfirmationActivity instance) {
      // The base-class repository is injected first, then the screen's own view model.
      BaseActivity_MembersInjector.injectRepository(instance, (SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(riderComponentImpl).get());
      // A new RideConfirmationViewModel (and model and formatter) is created per injection, unlike
      // the memoized view models elsewhere.
      RideConfirmationActivity_MembersInjector.injectViewModel(instance, rideConfirmationViewModel());
      return instance;
    }

    /**
     * Builds a fresh model around a freshly built formatter each time it is called.
     */
    private RideConfirmationModel rideConfirmationModel() {
      return new RideConfirmationModel(rideConfirmationFormatter());
    }

    /**
     * The memoized router and navigator are shared across calls; only the model is new each time.
     */
    private RideConfirmationViewModel rideConfirmationViewModel() {
      return new RideConfirmationViewModel(rideConfirmationRouterProvider.get(), rideConfirmationModel(), activityNavigatorProvider.get());
    }

    private RideConfirmationFormatter rideConfirmationFormatter() {
      // Text formatting comes from the parent's string format provider, cast to TextFormatter;
      // time formatting comes from a direct accessor on the parent rather than a provider.
      return new RideConfirmationFormatter((TextFormatter) RiderComponentImpl.stringFormatUtilsProvider(riderComponentImpl).get(), RiderComponentImpl.timeFormatter(riderComponentImpl));
    }

    /**
     * Entry point; delegates to the helper and drops its result.
     */
    @Override
    public void inject(RideConfirmationActivity activity) {
      injectRideConfirmationActivity(activity);
    }
  }

  /**
   * Onboarding graph: router, navigator, resources and lifecycle are all derived from the one
   * activity instance and combined with parent state into a memoized view model.
   */
  public static final class OnboardingActivitySubcomponent implements OnboardingActivityBinding.Subcomponent {
    private Provider<OnboardingActivity> onboardingActivityProvider;

    private Provider<Activity> activityProvider;

    private Provider<OnboardingRouter> onboardingRouterProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<WeakReference<Context>> contextReferenceProvider;

    private Provider<OnboardingResources> onboardingResourcesProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private final OnboardingActivitySubcomponent onboardingActivitySubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    private OnboardingActivitySubcomponent(RiderComponentImpl riderComponentImpl,
        OnboardingModule onboardingModule, OnboardingActivity onboardingActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(onboardingModule, onboardingActivity);
    }

    private void initialize(OnboardingModule onboardingModule,
        OnboardingActivity onboardingActivity) {
      // Wraps the activity, derives an Activity via the module and builds the router; this sets
      // the two fields the following lines reuse.
      onboardingRouterProvider = DoubleCheck.provider(OnboardingRouterFactory.create(activityProvider = DoubleCheck.provider(OnboardingActivityFactory.create(onboardingModule, onboardingActivityProvider = InstanceFactory.create(onboardingActivity)))));
      // Shares the memoized activityProvider with the router, so both use one Activity.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
      // Resources are unmemoized and read the context through a WeakReference built by the module,
      // plus the parent's string format utilities.
      onboardingResourcesProvider = OnboardingResourcesFactory.create(contextReferenceProvider = DoubleCheck.provider(OnboardingContextRefFactory.create(onboardingModule, onboardingActivityProvider)), RiderComponentImpl.stringFormatUtilsProvider(riderComponentImpl));
      // Lifecycle comes from the module and the same activity provider.
      lifecycleProvider = DoubleCheck.provider(OnboardingLifecycleFactory.create(onboardingModule, onboardingActivityProvider));
      // Eight positional inputs, including parent onboarding state, agency list and error
      // reporter; memoized, so repeated injections share one view model.
      onboardingViewModelProvider = DoubleCheck.provider(OnboardingViewModelFactory.create(onboardingRouterProvider, RiderComponentImpl.onboardingStateProvider(riderComponentImpl), RiderComponentImpl.agencyListProvider(riderComponentImpl), activityNavigatorProvider, onboardingResourcesProvider,
          (javax.inject.Provider<SchedulerProvider>) (javax.inject.Provider) SchedulerProviderFactory.create(),
          RiderComponentImpl.errorReporterProvider(riderComponentImpl), lifecycleProvider));
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The first get() builds the view model and the router, navigator and resources behind it.
      OnboardingActivity_MembersInjector.injectViewModel(instance, onboardingViewModelProvider.get());
      return instance;
    }

    /**
     * Entry point for the activity; the helper mutates it in place.
     */
    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }
  }

  /**
   * Agency preference detail graph: formatter and interactor feed a model, which together with an
   * Activity-based view, navigator and lifecycle forms the memoized presenter.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponent implements AgencyPreferenceDetailActivityBinding.Subcomponent {
    private Provider<AgencyPreferenceFormatter> agencyPreferenceFormatterProvider;

    private Provider<AgencyPreferenceInteractor> agencyPreferenceInteractorProvider;

    private Provider<AgencyPreferenceDetailModel> agencyPreferenceDetailModelProvider;

    private Provider<AgencyPreferenceDetailActivity> agencyPreferenceDetailActivityProvider;

    private Provider<Activity> activityProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<AgencyPreferenceDetailView> agencyPreferenceDetailViewProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<AgencyPreferenceDetailPresenter> agencyPreferenceDetailPresenterProvider;

    private final AgencyPreferenceDetailActivitySubcomponent agencyPreferenceDetailActivitySubcomponent = this;

    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponent(RiderComponentImpl riderComponentImpl,
        AgencyPreferenceDetailModule agencyPreferenceDetailModule,
        AgencyPreferenceDetailActivity agencyPreferenceDetailActivity) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(agencyPreferenceDetailModule, agencyPreferenceDetailActivity);
    }

    private void initialize(AgencyPreferenceDetailModule agencyPreferenceDetailModule,
        AgencyPreferenceDetailActivity agencyPreferenceDetailActivity) {
      // Memoized formatter from the parent's string format utilities.
      agencyPreferenceFormatterProvider = DoubleCheck.provider(AgencyPreferenceFormatterFactory.create(RiderComponentImpl.stringFormatUtilsProvider(riderComponentImpl)));
      // The interactor reads the parent's agency preferences, selected agency, error reporter and
      // a scheduler; the raw local aliases the memoized field.
      Provider agencyPreferenceInteractor = agencyPreferenceInteractorProvider = DoubleCheck.provider(AgencyPreferenceInteractorFactory.create(RiderComponentImpl.agencyPreferencesProvider(riderComponentImpl), RiderComponentImpl.selectedAgencyProvider(riderComponentImpl),
          RiderComponentImpl.errorReporterProvider(riderComponentImpl),
          (javax.inject.Provider<SchedulerProvider>) (javax.inject.Provider) SchedulerProviderFactory.create()));
      // The model takes the parent's agency preferences directly as well as through the
      // interactor.
      agencyPreferenceDetailModelProvider = DoubleCheck.provider(AgencyPreferenceDetailModelFactory.create(agencyPreferenceFormatterProvider, agencyPreferenceInteractor, RiderComponentImpl.agencyPreferencesProvider(riderComponentImpl)));
      // Wraps the activity, derives an Activity via the module and builds the navigator; this sets
      // the fields the view and lifecycle lines reuse.
      activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider = DoubleCheck.provider(AgencyPreferenceDetailActivityFactory.create(agencyPreferenceDetailModule, agencyPreferenceDetailActivityProvider = InstanceFactory.create(agencyPreferenceDetailActivity)))));
      // The view provider is not memoized; the memoized presenter calls it at most once, so one
      // presenter works with one view.
      agencyPreferenceDetailViewProvider = AgencyPreferenceDetailViewFactory.create(activityProvider, agencyPreferenceDetailModelProvider);
      // Lifecycle from the module and the same activity instance.
      lifecycleProvider = DoubleCheck.provider(AgencyPreferenceDetailLifecycleFactory.create(agencyPreferenceDetailModule, agencyPreferenceDetailActivityProvider));
      // Built last because it needs the model, navigator, view, error reporter and lifecycle
      // defined above.
      agencyPreferenceDetailPresenterProvider = DoubleCheck.provider(AgencyPreferenceDetailPresenterFactory.create(agencyPreferenceDetailModelProvider, activityNavigatorProvider, agencyPreferenceDetailViewProvider, RiderComponentImpl.errorReporterProvider(riderComponentImpl), lifecycleProvider));
    }

    private AgencyPreferenceDetailActivity injectAgencyPreferenceDetailActivity(
        AgencyPreferenceDetailActivity instance) {
      // The base-class repository is injected before the presenter, matching the ride confirmation
      // screen.
      BaseActivity_MembersInjector.injectRepository(instance, (SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(riderComponentImpl).get());
      // The first get() constructs the presenter and its model, view and navigator.
      AgencyPreferenceDetailActivity_MembersInjector.injectPresenter(instance, agencyPreferenceDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Entry point; the helper's return value is discarded.
     */
    @Override
    public void inject(AgencyPreferenceDetailActivity activity) {
      injectAgencyPreferenceDetailActivity(activity);
    }
  }
}
