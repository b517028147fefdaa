/*
 * Builds the app's dependency graph. A builder checks the three root modules, fills in defaults
 * and creates the root component. Per-screen factories then create one subcomponent for each
 * notification service, activity or dashboard fragment. Each factory null-checks the screen
 * instance, pairs it with new module objects and the shared root component, and passes them to a
 * subcomponent. Fragment subcomponents wire their providers once in initialize, memoizing most of
 * them with DoubleCheck, and an inject call later pulls the top object through that graph and
 * writes it into the screen.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyInfoModule;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.ConfirmPickupModule;
import app.di.activities.UpdateCheckModule;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.base.BaseFragment;
import com.ixnonia.android.rider.card.alerts.AlertsController;
import com.ixnonia.android.rider.card.alerts.AlertsController_Factory;
import com.ixnonia.android.rider.card.alerts.AlertsInteractor;
import com.ixnonia.android.rider.card.alerts.AlertsInteractor_Factory;
import com.ixnonia.android.rider.card.alerts.AlertsPresenter;
import com.ixnonia.android.rider.card.alerts.AlertsPresenter_Factory;
import com.ixnonia.android.rider.card.alerts.AlertsRepository;
import com.ixnonia.android.rider.card.alerts.AlertsRepository_Factory;
import com.ixnonia.android.rider.card.feedback.FeedbackData;
import com.ixnonia.android.rider.card.feedback.FeedbackData_Factory;
import com.ixnonia.android.rider.card.feedback.FeedbackInteractor;
import com.ixnonia.android.rider.card.feedback.FeedbackInteractor_Factory;
import com.ixnonia.android.rider.card.feedback.FeedbackPresenter;
import com.ixnonia.android.rider.card.feedback.FeedbackPresenter_Factory;
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs;
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogsHandler_Factory;
import com.ixnonia.android.rider.card.ondemand.OnDemandState;
import com.ixnonia.android.rider.card.ondemand.OnDemandState_Factory;
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCard;
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCard_Factory;
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideRepository;
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideRepository_Factory;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryInteractor;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryInteractor_Factory;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryPresenter;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryPresenter_Factory;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryRepository;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryRepository_Factory;
import com.ixnonia.android.rider.dashboard.me.MeCards;
import com.ixnonia.android.rider.dashboard.me.MeCards_Factory;
import com.ixnonia.android.rider.dashboard.me.MeController;
import com.ixnonia.android.rider.dashboard.me.MeController_Factory;
import com.ixnonia.android.rider.dashboard.me.MeFragment;
import com.ixnonia.android.rider.dashboard.me.MeInteractor;
import com.ixnonia.android.rider.dashboard.me.MeInteractor_Factory;
import com.ixnonia.android.rider.dashboard.me.MePresenter;
import com.ixnonia.android.rider.dashboard.me.MePresenter_Factory;
import com.ixnonia.android.rider.dashboard.me.MeViewModel;
import com.ixnonia.android.rider.dashboard.me.MeViewModel_Factory;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandController;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandController_Factory;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandInteractor;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandInteractor_Factory;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandPresenter;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandPresenter_Factory;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandRepository;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandRepository_Factory;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewModel;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewModel_Factory;
import com.ixnonia.android.rider.dashboard.search.SearchController;
import com.ixnonia.android.rider.dashboard.search.SearchController_Factory;
import com.ixnonia.android.rider.dashboard.search.SearchFragment;
import com.ixnonia.android.rider.dashboard.search.SearchFragment_MembersInjector;
import com.ixnonia.android.rider.dashboard.search.SearchInteractor;
import com.ixnonia.android.rider.dashboard.search.SearchInteractor_Factory;
import com.ixnonia.android.rider.dashboard.search.SearchRepository;
import com.ixnonia.android.rider.dashboard.search.SearchRepository_Factory;
import com.ixnonia.android.rider.dashboard.search.SearchViewModel;
import com.ixnonia.android.rider.dashboard.search.SearchViewModel_Factory;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService_MembersInjector;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.searchadapter.SearchAdapter;
import com.ixnonia.android.rider.searchadapter.SearchAdapter_Factory;
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher;
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoHelper;
import com.ixnonia.android.rider.stopinfo.StopInfoHelper_Factory;
import com.ixnonia.android.rider.updatecheck.UpdateCheckActivity;
import com.ixnonia.android.rider.util.ActivityHelper;
import com.ixnonia.android.rider.util.ActivityHelper_Factory;
import com.ixnonia.android.rider.util.ActivityLauncher;
import com.ixnonia.android.rider.util.ActivityLauncher_Factory;
import com.ixnonia.android.rider.util.ContextHelper;
import com.ixnonia.android.rider.util.ContextHelperImpl_Factory;
import com.ixnonia.android.rider.util.DisplayHelper;
import com.ixnonia.android.rider.util.DisplayHelper_Factory;
import com.ixnonia.android.rider.util.Dispatcher;
import com.ixnonia.android.rider.util.Dispatcher_Factory;
import com.ixnonia.android.rider.util.StatusTextProvider;
import com.ixnonia.android.rider.util.StatusTextProvider_Factory;
import com.ixnonia.android.rider.util.TimeFormatter;
import com.ixnonia.android.rider.util.TimeFormatter_Factory;
import com.ixnonia.android.rider.util.TimeRangeFormatter;
import com.ixnonia.android.rider.util.TimeRangeFormatter_Factory;
import com.ixnonia.android.rider.util.WeakContextService;
import com.ixnonia.android.rider.util.WeakContextService_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.AcknowledgementsActivityBinding;
import di.AgencyInfoActivityBinding;
import di.AgencyPreferenceDetailActivityBinding;
import app.di.AppModule;
import app.di.AppModule2;
import di.AppModule2_ProvideActivityFactory;
import di.AppModule2_ProvideContextReferenceFactory;
import di.AppModule2_ProvideResourcesFactory;
import di.ConfirmPickupActivityBinding;
import app.di.DatabaseModule;
import di.FirebaseNotificationServiceBinding;
import di.MeFragmentBinding;
import app.di.NetworkModule;
import di.OnDemandFragmentBinding;
import di.SearchFragmentBinding;
import di.UpdateCheckActivityBinding;
import app.di.fragment.MeFragmentModule;
import fragmentmodules.MeFragmentModule_ProvideBaseFragmentFactory;
import app.di.fragment.OnDemandFragmentModule;
import fragmentmodules.OnDemandFragmentModule_ProvideBaseFragmentFactory;
import app.di.fragment.SearchFragmentModule;
import fragmentmodules.SearchFragmentModule_ProvideBaseFragmentFactory;
import stopscard.StopsCard;
import stopscard.StopsCard_Factory;

import java.lang.ref.WeakReference;

// Dagger component wiring: the component builder, and the subcomponent factories and
// implementations for the notification service, feature activities and dashboard fragments.
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerRiderComponent {

  // Collects the root modules before the root component exists. Only the app module has to be
  // supplied; build creates default instances for the other two.
  public static final class Builder {
    /**
     * Has no default, so build throws through checkBuilderRequirement while this is still null.
     */
    private AppModule appModule;

    private NetworkModule networkModule;

    /**
     * Set by setStorageModule; if left null, build puts a new DatabaseModule here.
     */
    private DatabaseModule storageModule;

    /**
     * The public int overload at the end of this class delegates here and never reads its int.
     */
    private Builder() {
    }

    /**
     * The required app module is checked before any default is made, so a missing app module fails
     * without side effects. Defaults replace only null slots, so a module set earlier is kept.
     * Example: applicationModule(m) followed by build() gives a component over m, a new
     * NetworkModule and a new DatabaseModule.
     */
    public RiderAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new DatabaseModule();
      }
      // All three modules are non-null here; the trailing 0 only selects the RiderComponentImpl
      // constructor overload that takes an extra int.
      return new RiderComponentImpl(appModule, networkModule, storageModule, 0);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a null argument can never reach
     * build and be treated as "use the default". Each returns this so calls can be chained.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Must be called before build. A second call replaces the module from the first.
     */
    public Builder applicationModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setStorageModule(DatabaseModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Public entry point that delegates to the private constructor; the int value is not used.
     */
    public Builder(int marker) {
      this();
    }
  }

  // Keeps only the root component and resolves its single dependency at inject time, so nothing
  // specific to the service is wired in advance.
  public static final class FirebaseNotificationServiceSubcomponentImpl implements FirebaseNotificationServiceBinding.Subcomponent {
    private final FirebaseNotificationServiceSubcomponentImpl firebaseNotificationServiceSubcomponentImpl = this;

    private final RiderComponentImpl riderComponentImpl;

    /**
     * The service argument is accepted so that the constructor matches the factory call.
     */
    private FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        FirebaseNotificationService service) {
      this.riderComponentImpl = riderComponentImpl;
    }

    /**
     * Reads the NotificationHandler from the root component's provider on every call and sets it
     * on the given service. Whether repeated calls share one handler depends on how that root
     * provider is scoped. The instance is changed in place and also returned.
     */
    private FirebaseNotificationService injectFirebaseNotificationService(
        FirebaseNotificationService instance) {
      FirebaseNotificationService_MembersInjector.injectDependency(instance,
          (NotificationHandler) RiderComponentImpl.getNotificationHandlerProvider(riderComponentImpl).get());
      return instance;
    }

    /**
     * Called through the binding interface; the service is updated in place and nothing is
     * returned.
     */
    @Override
    public void inject(FirebaseNotificationService service) {
      injectFirebaseNotificationService(service);
    }

    /**
     * Same delegation pattern as the builder: the int is ignored.
     */
    public FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        FirebaseNotificationService service, int marker) {
      this(riderComponentImpl, service);
    }
  }

  // Makes a new notification subcomponent for each service passed in. The factory itself holds
  // only the root component.
  public static final class FirebaseNotificationServiceSubcomponentFactory implements FirebaseNotificationServiceBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    /**
     * A null service fails in checkNotNull before any subcomponent is built.
     */
    @Override
    public FirebaseNotificationServiceBinding.Subcomponent create(FirebaseNotificationService service) {
      Preconditions.checkNotNull(service);
      return new FirebaseNotificationServiceSubcomponentImpl(riderComponentImpl, service, 0);
    }

    public FirebaseNotificationServiceSubcomponentFactory(RiderComponentImpl riderComponentImpl,
        int marker) {
      this(riderComponentImpl);
    }
  }

  // Each create call builds a new MeFragmentModule and AppModule2. Two MeFragment instances
  // therefore get separate subcomponents and separate DoubleCheck-scoped objects, and share only
  // what comes from the root component.
  public static final class MeFragmentSubcomponentFactory implements MeFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private MeFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    /**
     * Rejects a null fragment before any module object is created.
     */
    @Override
    public MeFragmentBinding.Subcomponent create(MeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MeFragmentSubcomponentImpl(riderComponentImpl, new MeFragmentModule(), new AppModule2(), instance, 0);
    }

    public MeFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl, int marker) {
      this(riderComponentImpl);
    }
  }

  // Same pattern as the MeFragment factory: new OnDemandFragmentModule and AppModule2 objects for
  // each fragment, plus the shared root component.
  public static final class OnDemandFragmentSubcomponentFactory implements OnDemandFragmentBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private OnDemandFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    /**
     * Null fragments fail here. Otherwise the fragment becomes the root of the subcomponent's
     * provider chain.
     */
    @Override
    public OnDemandFragmentBinding.Subcomponent create(OnDemandFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnDemandFragmentSubcomponentImpl(riderComponentImpl, new OnDemandFragmentModule(), new AppModule2(), instance, 0);
    }

    public OnDemandFragmentSubcomponentFactory(RiderComponentImpl riderComponentImpl, int marker) {
      this(riderComponentImpl);
    }
  }

  // Passes only AgencyPreferenceDetailModule and the activity, with no AppModule2 object, to the
  // subcomponent constructor it calls.
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements AgencyPreferenceDetailActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(
        RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AgencyPreferenceDetailActivityBinding.Subcomponent create(AgencyPreferenceDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AgencyPreferenceDetailActivitySubcomponentImpl(riderComponentImpl, new AgencyPreferenceDetailModule(), instance, 0);
    }

    public AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl,
        int marker) {
      this(riderComponentImpl);
    }
  }

  // Builds a ConfirmPickupModule and an AppModule2 for each activity, in the same way as the
  // fragment factories.
  public static final class ConfirmPickupActivitySubcomponentFactory implements ConfirmPickupActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public ConfirmPickupActivityBinding.Subcomponent create(ConfirmPickupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConfirmPickupActivitySubcomponentImpl(riderComponentImpl, new ConfirmPickupModule(), new AppModule2(), instance, 0);
    }

    public ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl,
        int marker) {
      this(riderComponentImpl);
    }
  }

  // Same shape as the other activity factories: a new UpdateCheckModule and AppModule2 for each
  // create call.
  public static final class UpdateCheckActivitySubcomponentFactory implements UpdateCheckActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private UpdateCheckActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public UpdateCheckActivityBinding.Subcomponent create(UpdateCheckActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UpdateCheckActivitySubcomponentImpl(riderComponentImpl, new UpdateCheckModule(), new AppModule2(), instance, 0);
    }

    public UpdateCheckActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl,
        int marker) {
      this(riderComponentImpl);
    }
  }

  // New AcknowledgementsModule and AppModule2 objects for each activity; a null activity is
  // rejected first.
  public static final class AcknowledgementsActivitySubcomponentFactory implements AcknowledgementsActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AcknowledgementsActivityBinding.Subcomponent create(AcknowledgementsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AcknowledgementsActivitySubcomponentImpl(riderComponentImpl, new AcknowledgementsModule(), new AppModule2(), instance, 0);
    }

    public AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl riderComponentImpl,
        int marker) {
      this(riderComponentImpl);
    }
  }

  // Like the agency preference factory, this one passes no AppModule2, only AgencyInfoModule and
  // the activity.
  public static final class AgencyInfoSubcomponentFactory implements AgencyInfoActivityBinding.Subcomponent.Factory {
    private final RiderComponentImpl riderComponentImpl;

    private AgencyInfoSubcomponentFactory(RiderComponentImpl riderComponentImpl) {
      this.riderComponentImpl = riderComponentImpl;
    }

    @Override
    public AgencyInfoActivityBinding.Subcomponent create(AgencyInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AgencyInfoSubcomponentImpl(riderComponentImpl, new AgencyInfoModule(), instance, 0);
    }

    public AgencyInfoSubcomponentFactory(RiderComponentImpl riderComponentImpl, int marker) {
      this(riderComponentImpl);
    }
  }

  // Wires the Me dashboard. The presenter combines an interactor over five cards (feedback, stops,
  // on-demand ride, alerts, ride history), a view model, a controller and account data. Every
  // object is scoped to this subcomponent unless its provider lacks a DoubleCheck wrapper.
  public static final class MeFragmentSubcomponentImpl implements MeFragmentBinding.Subcomponent {
    private Provider<RideHistoryRepository> rideHistoryRepositoryProvider;

    private Provider<RideHistoryInteractor> rideHistoryInteractorProvider;

    private Provider<RideHistoryPresenter> rideHistoryPresenterProvider;

    private Provider<MeCards> meCardsProvider;

    private Provider<MeInteractor> meInteractorProvider;

    private Provider<MeViewModel> meViewModelProvider;

    private Provider<MeController> meControllerProvider;

    private Provider<MePresenter> mePresenterProvider;

    private Provider<FeedbackData> feedbackDataProvider;

    /**
     * Wraps the fragment given to create. It heads the chain fragment, then BaseFragment, then
     * Activity, then ActivityHelper, which most screen-level providers below depend on.
     */
    private Provider<MeFragment> meFragmentProvider;

    private Provider<BaseFragment> baseFragmentProvider;

    private Provider<Activity> activityProvider;

    private Provider<ActivityHelper> activityHelperProvider;

    private Provider<FeedbackInteractor> feedbackInteractorProvider;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    /**
     * Derived from BaseFragment through AppModule2. Consumers receive a WeakReference to the
     * context rather than the context itself.
     */
    private Provider<WeakReference<Context>> contextReferenceProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<DisplayHelper> displayHelperProvider;

    private Provider<StopInfoHelper> stopInfoHelperProvider;

    private Provider<ActivityLauncher> activityLauncherProvider;

    /**
     * Has no DoubleCheck wrapper, so each get() builds a new WeakContextService.
     */
    private Provider<WeakContextService> weakContextServiceProvider;

    private Provider<StopsCard> stopsCardProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    private Provider<OnDemandRideRepository> onDemandRideRepositoryProvider;

    private Provider<OnDemandDialogs.Handler> onDemandDialogsHandlerProvider;

    private Provider<ContextHelper.Impl> contextHelperProvider;

    private Provider<StatusTextProvider> statusTextProviderProvider;

    private Provider<OnDemandRideCard> onDemandRideCardProvider;

    private Provider<AlertsRepository> alertsRepositoryProvider;

    private Provider<AlertsController> alertsControllerProvider;

    private Provider<AlertsInteractor> alertsInteractorProvider;

    private Provider<AlertsPresenter> alertsPresenterProvider;

    private final MeFragmentSubcomponentImpl meFragmentSubcomponentImpl = this;

    private final RiderComponentImpl riderComponentImpl;

    /**
     * The root component is stored before initialize runs, because initialize passes this field to
     * every RiderComponentImpl getter.
     */
    private MeFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        MeFragmentModule meFragmentModule, AppModule2 appModule2, MeFragment meFragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(meFragmentModule, appModule2, meFragment);
    }

    /**
     * Only creates providers; no object is constructed until a provider's get is called, and that
     * first happens in injectMeFragment. Each factory captures the provider objects it is given at
     * the moment it is created. A field must therefore be assigned before any statement that
     * passes it on. For example, moving the resourcesProvider line below the StopInfoHelper line
     * would hand StopInfoHelper a null provider.
     */
    private void initialize(MeFragmentModule meFragmentModule, AppModule2 appModule2,
        MeFragment meFragment) {
      // FeedbackData has no dependencies, so it can be set up first.
      feedbackDataProvider = DoubleCheck.provider(FeedbackData_Factory.create());
      // The nested assignments fill meFragmentProvider, baseFragmentProvider, activityProvider and
      // activityHelperProvider in one expression, innermost first. The local activityHelper is the
      // same provider object and is reused in the next statement.
      Provider activityHelper = activityHelperProvider = DoubleCheck.provider(ActivityHelper_Factory.create(activityProvider = DoubleCheck.provider(AppModule2_ProvideActivityFactory.create(appModule2,
          baseFragmentProvider = DoubleCheck.provider(MeFragmentModule_ProvideBaseFragmentFactory.create(meFragmentModule, meFragmentProvider = InstanceFactory.create(meFragment)))))));
      // The feedback interactor takes the shared FeedbackData and ActivityHelper. With
      // DoubleCheck, the data, interactor and presenter are each built at most once for this
      // subcomponent.
      feedbackPresenterProvider = DoubleCheck.provider(FeedbackPresenter_Factory.create(feedbackInteractorProvider = DoubleCheck.provider(FeedbackInteractor_Factory.create(feedbackDataProvider,
          activityHelper))));
      // Both this line and the next read baseFragmentProvider, so they depend on the statement
      // above having assigned it.
      contextReferenceProvider = DoubleCheck.provider(AppModule2_ProvideContextReferenceFactory.create(appModule2, baseFragmentProvider));
      resourcesProvider = DoubleCheck.provider(AppModule2_ProvideResourcesFactory.create(appModule2, baseFragmentProvider));
      // DisplayHelper uses only root-level providers. It must exist before StopInfoHelper, which
      // takes it as its last argument.
      displayHelperProvider = DoubleCheck.provider(DisplayHelper_Factory.create(RiderComponentImpl.getSchedulersProvider(riderComponentImpl),
          RiderComponentImpl.getContextProvider(riderComponentImpl)));
      // StopInfoHelper mixes the screen's resources with the root context, stop repository and
      // schedulers.
      stopInfoHelperProvider = DoubleCheck.provider(StopInfoHelper_Factory.create(RiderComponentImpl.getContextProvider(riderComponentImpl),
          resourcesProvider, RiderComponentImpl.getStopRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl), displayHelperProvider));
      // Launches through the fragment's activity, not the application context.
      activityLauncherProvider = DoubleCheck.provider(ActivityLauncher_Factory.create(activityProvider));
      // Unscoped, so StopsCard gets its own WeakContextService, and any other consumer asking
      // later would get a different one.
      weakContextServiceProvider = WeakContextService_Factory.create(contextReferenceProvider,
          RiderComponentImpl.getPermissionsProvider(riderComponentImpl), activityLauncherProvider);
      // Combines screen-scoped providers (context reference, stop info helper, resources, activity
      // helper, weak context service, launcher) with root-level repositories. The Dispatcher
      // factory is cast through the raw javax.inject.Provider type to fit the parameter; generic
      // casts are erased, so no runtime check happens.
      stopsCardProvider = DoubleCheck.provider(StopsCard_Factory.create(contextReferenceProvider, stopInfoHelperProvider,
          RiderComponentImpl.getMapRepositoryProvider(riderComponentImpl), RiderComponentImpl.getAgencyRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getFavoritesRepositoryProvider(riderComponentImpl), RiderComponentImpl.getRouteRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getArrivalRepositoryProvider(riderComponentImpl), RiderComponentImpl.getLocationProvider(riderComponentImpl),
          resourcesProvider, RiderComponentImpl.getAnalyticsProvider(riderComponentImpl),
          RiderComponentImpl.getContextProvider(riderComponentImpl), RiderComponentImpl.getSchedulersProvider(riderComponentImpl),
          activityHelperProvider, RiderComponentImpl.getUserRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getRemoteConfigProvider(riderComponentImpl), weakContextServiceProvider, activityLauncherProvider,
          (javax.inject.Provider<Dispatcher>) (javax.inject.Provider) Dispatcher_Factory.create()));
      // Unscoped TimeFormatter over the root clock: each get() returns a new formatter.
      timeFormatterProvider = TimeFormatter_Factory.create(RiderComponentImpl.getClockProvider(riderComponentImpl));
      // The ride repository is scoped, so it pulls one TimeFormatter when it is first built and
      // keeps that one.
      onDemandRideRepositoryProvider = DoubleCheck.provider(OnDemandRideRepository_Factory.create(RiderComponentImpl.getContextProvider(riderComponentImpl),
          timeFormatterProvider, RiderComponentImpl.getSchedulersProvider(riderComponentImpl)));
      // The dialogs handler uses the same context reference and ActivityHelper as the cards, so
      // its dialogs go through this fragment's activity.
      onDemandDialogsHandlerProvider = DoubleCheck.provider(OnDemandDialogsHandler_Factory.create(contextReferenceProvider,
          RiderComponentImpl.getContextProvider(riderComponentImpl), activityHelperProvider));
      // ContextHelper.Impl combines the weak context reference with root-level settings.
      contextHelperProvider = DoubleCheck.provider(ContextHelperImpl_Factory.create(contextReferenceProvider,
          RiderComponentImpl.getSettingsProvider(riderComponentImpl)));
      // Unscoped, so a new StatusTextProvider over the root locale is made on each get().
      statusTextProviderProvider = StatusTextProvider_Factory.create(RiderComponentImpl.getLocaleProvider(riderComponentImpl));
      // OnDemandRideCard depends on the ride repository, dialogs handler, context helper and
      // status text provider created just above; those statements must stay ahead of this one.
      onDemandRideCardProvider = DoubleCheck.provider(OnDemandRideCard_Factory.create(RiderComponentImpl.getAnalyticsProvider(riderComponentImpl),
          RiderComponentImpl.getLocationProvider(riderComponentImpl), RiderComponentImpl.getRideRequestsProvider(riderComponentImpl),
          onDemandRideRepositoryProvider, RiderComponentImpl.getNetworkStateProvider(riderComponentImpl),
          RiderComponentImpl.getPaymentRepositoryProvider(riderComponentImpl), activityHelperProvider, onDemandDialogsHandlerProvider,
          contextHelperProvider,
          (javax.inject.Provider<Dispatcher>) (javax.inject.Provider) Dispatcher_Factory.create(),
          statusTextProviderProvider));
      // AlertsRepository depends only on root-level context and schedulers.
      alertsRepositoryProvider = DoubleCheck.provider(AlertsRepository_Factory.create(RiderComponentImpl.getContextProvider(riderComponentImpl),
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl)));
      // Built from the inside out: AlertsController over the event bus and repository,
      // AlertsInteractor over that controller, then AlertsPresenter. Each inner assignment stores
      // its provider in a field as it is created.
      alertsPresenterProvider = DoubleCheck.provider(AlertsPresenter_Factory.create(alertsInteractorProvider = DoubleCheck.provider(AlertsInteractor_Factory.create(alertsControllerProvider = DoubleCheck.provider(AlertsController_Factory.create(RiderComponentImpl.getEventBusProvider(riderComponentImpl),
          alertsRepositoryProvider)), activityHelperProvider, RiderComponentImpl.getAnalyticsProvider(riderComponentImpl),
          (javax.inject.Provider<Dispatcher>) (javax.inject.Provider) Dispatcher_Factory.create()))));
      // Same inside-out pattern: repository, then interactor, then presenter. The local
      // rideHistoryPresenter holds the same provider and feeds MeCards in the next statement.
      Provider rideHistoryPresenter = rideHistoryPresenterProvider = DoubleCheck.provider(RideHistoryPresenter_Factory.create(rideHistoryInteractorProvider = DoubleCheck.provider(RideHistoryInteractor_Factory.create(rideHistoryRepositoryProvider = DoubleCheck.provider(RideHistoryRepository_Factory.create(RiderComponentImpl.getContextProvider(riderComponentImpl))))),
          (javax.inject.Provider<Dispatcher>) (javax.inject.Provider) Dispatcher_Factory.create(),
          activityHelperProvider));
      // MeCards gathers the five card providers built above, so all of them must be assigned by
      // now. MeInteractor adds the root-level event bus and the account, route and user
      // repositories.
      meInteractorProvider = DoubleCheck.provider(MeInteractor_Factory.create(meCardsProvider = DoubleCheck.provider(MeCards_Factory.create(feedbackPresenterProvider,
          stopsCardProvider, onDemandRideCardProvider, alertsPresenterProvider, rideHistoryPresenter)), RiderComponentImpl.getEventBusProvider(riderComponentImpl),
          RiderComponentImpl.getAccountRepositoryProvider(riderComponentImpl), RiderComponentImpl.getRouteRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getUserRepositoryProvider(riderComponentImpl)));
      // One MeViewModel per subcomponent. The controller and presenter below receive this same
      // provider, so after the first get both hold the same view model.
      Provider meViewModel = meViewModelProvider = DoubleCheck.provider(MeViewModel_Factory.create(resourcesProvider,
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl)));
      // The controller reads the BaseFragment and the shared view model.
      Provider meController = meControllerProvider = DoubleCheck.provider(MeController_Factory.create(baseFragmentProvider, meViewModel,
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl)));
      // Top of the graph: the first get here builds, once, every scoped object it reaches through
      // the interactor, controller and view model.
      mePresenterProvider = DoubleCheck.provider(MePresenter_Factory.create(meInteractorProvider, meController, meViewModelProvider,
          activityHelperProvider, RiderComponentImpl.getAccountRepositoryProvider(riderComponentImpl)));
    }

    /**
     * The first call builds the presenter and everything behind it. A second inject on the same
     * subcomponent sets the same presenter instance again, because the provider is
     * DoubleCheck-scoped.
     */
    private MeFragment injectMeFragment(MeFragment instance) {
      com.ixnonia.android.rider.dashboard.me.MeFragment_MembersInjector.injectPresenter(instance, mePresenterProvider.get());
      return instance;
    }

    /**
     * Entry point called through the binding; the fragment is changed in place.
     */
    @Override
    public void inject(MeFragment fragment) {
      injectMeFragment(fragment);
    }

    /**
     * Public overload that ignores its int and delegates to the private constructor.
     */
    public MeFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        MeFragmentModule meFragmentModule, AppModule2 appModule2, MeFragment meFragment,
        int marker) {
      this(riderComponentImpl, meFragmentModule, appModule2, meFragment);
    }
  }

  // Wires the search dashboard: a SearchViewModel over an interactor, a controller with its list
  // adapter, an ActivityHelper, and root-level bookmarks and analytics.
  public static final class SearchFragmentSubcomponentImpl implements SearchFragmentBinding.Subcomponent {
    private Provider<SearchFetcher> searchFetcherProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    private Provider<SearchFragment> searchFragmentProvider;

    private Provider<BaseFragment> baseFragmentProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<SearchInteractor> searchInteractorProvider;

    private Provider<SearchAdapter> searchAdapterProvider;

    private Provider<SearchController> searchControllerProvider;

    private Provider<Activity> activityProvider;

    private Provider<ActivityHelper> activityHelperProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;

    private final RiderComponentImpl riderComponentImpl;

    /**
     * Assigns the root component before initialize, which reads it in nearly every statement.
     */
    private SearchFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        SearchFragmentModule searchFragmentModule, AppModule2 appModule2,
        SearchFragment searchFragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(searchFragmentModule, appModule2, searchFragment);
    }

    /**
     * Order matters in the same way as in the Me subcomponent: each provider field must be
     * assigned before a later factory is given it.
     */
    private void initialize(SearchFragmentModule searchFragmentModule, AppModule2 appModule2,
        SearchFragment searchFragment) {
      // SearchFetcher takes fourteen root-level providers and nothing tied to the fragment, yet
      // DoubleCheck still makes it one instance per search subcomponent.
      searchFetcherProvider = DoubleCheck.provider(SearchFetcher_Factory.create(RiderComponentImpl.getSearchHistoryProvider(riderComponentImpl),
          RiderComponentImpl.getPlacesRepositoryProvider(riderComponentImpl), RiderComponentImpl.getAgencyRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getVehicleRepositoryProvider(riderComponentImpl), RiderComponentImpl.getRoutesApiProvider(riderComponentImpl),
          RiderComponentImpl.getGeocoderProvider(riderComponentImpl), RiderComponentImpl.getRidesRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getRecentSearchesProvider(riderComponentImpl), RiderComponentImpl.getPreferencesProvider(riderComponentImpl),
          RiderComponentImpl.getBookmarksProvider(riderComponentImpl), RiderComponentImpl.getNetworkStateProvider(riderComponentImpl),
          RiderComponentImpl.getContextProvider(riderComponentImpl), RiderComponentImpl.getSchedulersProvider(riderComponentImpl),
          RiderComponentImpl.getLocationProvider(riderComponentImpl)));
      // SearchRepository and SearchController both take this unscoped provider, so each get() they
      // make yields a separate TimeFormatter.
      timeFormatterProvider = TimeFormatter_Factory.create(RiderComponentImpl.getClockProvider(riderComponentImpl));
      // This statement also assigns searchFragmentProvider and baseFragmentProvider. It must stay
      // above the controller and activity statements, which read baseFragmentProvider.
      resourcesProvider = DoubleCheck.provider(AppModule2_ProvideResourcesFactory.create(appModule2, baseFragmentProvider = DoubleCheck.provider(SearchFragmentModule_ProvideBaseFragmentFactory.create(searchFragmentModule, searchFragmentProvider = InstanceFactory.create(searchFragment)))));
      // The repository is created inside the interactor call. It needs the fetcher, time formatter
      // and resources from above, and the interactor adds root-level search settings and
      // preferences.
      searchInteractorProvider = DoubleCheck.provider(SearchInteractor_Factory.create(searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(searchFetcherProvider,
          RiderComponentImpl.getContextProvider(riderComponentImpl), RiderComponentImpl.getSchedulersProvider(riderComponentImpl),
          timeFormatterProvider, resourcesProvider)), RiderComponentImpl.getSearchSettingsProvider(riderComponentImpl),
          RiderComponentImpl.getPreferencesProvider(riderComponentImpl)));
      // The adapter has no dependencies; scoping gives the controller one adapter for this
      // subcomponent.
      searchAdapterProvider = DoubleCheck.provider(SearchAdapter_Factory.create());
      // The controller works from the same BaseFragment, time formatter provider, schedulers and
      // adapter.
      searchControllerProvider = DoubleCheck.provider(SearchController_Factory.create(baseFragmentProvider, timeFormatterProvider,
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl), searchAdapterProvider));
      // The activity chain is built last here because only the view model uses it. The local
      // activityHelper is the same provider object as the field.
      Provider activityHelper = activityHelperProvider = DoubleCheck.provider(ActivityHelper_Factory.create(activityProvider = DoubleCheck.provider(AppModule2_ProvideActivityFactory.create(appModule2, baseFragmentProvider))));
      // The view model is the top of this graph. Its first get creates the interactor, controller
      // and helper.
      searchViewModelProvider = DoubleCheck.provider(SearchViewModel_Factory.create(searchInteractorProvider, searchControllerProvider, activityHelper,
          RiderComponentImpl.getBookmarksProvider(riderComponentImpl), RiderComponentImpl.getAnalyticsProvider(riderComponentImpl),
          (javax.inject.Provider<Dispatcher>) (javax.inject.Provider) Dispatcher_Factory.create()));
    }

    /**
     * Writes the scoped view model into the fragment. The first call triggers construction of the
     * whole search graph.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectViewModel(instance, searchViewModelProvider.get());
      return instance;
    }

    /**
     * Changes the fragment in place and returns nothing.
     */
    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Public overload; the int is ignored.
     */
    public SearchFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        SearchFragmentModule searchFragmentModule, AppModule2 appModule2,
        SearchFragment searchFragment, int marker) {
      this(riderComponentImpl, searchFragmentModule, appModule2, searchFragment);
    }
  }

  // Wires the on-demand dashboard: a presenter over an interactor and repository, with a
  // controller and view model tied to the fragment.
  public static final class OnDemandFragmentSubcomponentImpl implements OnDemandFragmentBinding.Subcomponent {
    private Provider<OnDemandFragment> onDemandFragmentProvider;

    private Provider<BaseFragment> baseFragmentProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * Like the Me subcomponent, this exposes the context to consumers only through a
     * WeakReference.
     */
    private Provider<WeakReference<Context>> contextReferenceProvider;

    private Provider<Activity> activityProvider;

    private Provider<ActivityHelper> activityHelperProvider;

    private Provider<OnDemandState> onDemandStateProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    private Provider<TimeRangeFormatter> timeRangeFormatterProvider;

    private Provider<OnDemandRepository> onDemandRepositoryProvider;

    private Provider<OnDemandInteractor> onDemandInteractorProvider;

    private Provider<OnDemandViewModel> onDemandViewModelProvider;

    private Provider<OnDemandController> onDemandControllerProvider;

    private Provider<OnDemandPresenter> onDemandPresenterProvider;

    private final OnDemandFragmentSubcomponentImpl onDemandFragmentSubcomponentImpl = this;

    private final RiderComponentImpl riderComponentImpl;

    /**
     * initialize reads riderComponentImpl, so the field is set first.
     */
    private OnDemandFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        OnDemandFragmentModule onDemandFragmentModule, AppModule2 appModule2,
        OnDemandFragment onDemandFragment) {
      this.riderComponentImpl = riderComponentImpl;
      initialize(onDemandFragmentModule, appModule2, onDemandFragment);
    }

    /**
     * Providers are created in dependency order. The fragment wrapper and BaseFragment come first
     * because almost every later statement depends on them.
     */
    private void initialize(OnDemandFragmentModule onDemandFragmentModule,
        AppModule2 appModule2, OnDemandFragment onDemandFragment) {
      // Creates onDemandFragmentProvider and baseFragmentProvider inline while building the
      // resources provider.
      resourcesProvider = DoubleCheck.provider(AppModule2_ProvideResourcesFactory.create(appModule2, baseFragmentProvider = DoubleCheck.provider(OnDemandFragmentModule_ProvideBaseFragmentFactory.create(onDemandFragmentModule, onDemandFragmentProvider = InstanceFactory.create(onDemandFragment)))));
      // Depends on baseFragmentProvider from the statement above.
      contextReferenceProvider = DoubleCheck.provider(AppModule2_ProvideContextReferenceFactory.create(appModule2, baseFragmentProvider));
      // The local activityHelper is the same provider as activityHelperProvider and is handed to
      // OnDemandState next.
      Provider activityHelper = activityHelperProvider = DoubleCheck.provider(ActivityHelper_Factory.create(activityProvider = DoubleCheck.provider(AppModule2_ProvideActivityFactory.create(appModule2, baseFragmentProvider))));
      // OnDemandState combines the weak context, ActivityHelper, root context and schedulers. As a
      // scoped object, the repository below shares one instance of it.
      onDemandStateProvider = DoubleCheck.provider(OnDemandState_Factory.create(contextReferenceProvider, activityHelper,
          RiderComponentImpl.getContextProvider(riderComponentImpl), RiderComponentImpl.getSchedulersProvider(riderComponentImpl)));
      // timeFormatterProvider is assigned inside this statement, before the repository reads it.
      // TimeRangeFormatter is scoped but the TimeFormatter beneath it is not, so the range
      // formatter and the repository may each hold a different TimeFormatter.
      timeRangeFormatterProvider = DoubleCheck.provider(TimeRangeFormatter_Factory.create(timeFormatterProvider = TimeFormatter_Factory.create(RiderComponentImpl.getClockProvider(riderComponentImpl))));
      // The repository draws on resources, state, both formatters and several root-level
      // repositories and settings. The interactor wraps it together with the root event bus.
      onDemandInteractorProvider = DoubleCheck.provider(OnDemandInteractor_Factory.create(onDemandRepositoryProvider = DoubleCheck.provider(OnDemandRepository_Factory.create(resourcesProvider,
          RiderComponentImpl.getServiceRepositoryProvider(riderComponentImpl), onDemandStateProvider,
          RiderComponentImpl.getRidesRepositoryProvider(riderComponentImpl), RiderComponentImpl.getTripRepositoryProvider(riderComponentImpl),
          RiderComponentImpl.getContextProvider(riderComponentImpl), RiderComponentImpl.getOnDemandSettingsProvider(riderComponentImpl),
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl), timeRangeFormatterProvider, timeFormatterProvider)),
          RiderComponentImpl.getEventBusProvider(riderComponentImpl)));
      // The same view model provider goes to the controller and the presenter, so both work on one
      // OnDemandViewModel.
      Provider viewModel = onDemandViewModelProvider = DoubleCheck.provider(OnDemandViewModel_Factory.create(resourcesProvider));
      // The controller reads the BaseFragment and that shared view model.
      Provider controller = onDemandControllerProvider = DoubleCheck.provider(OnDemandController_Factory.create(baseFragmentProvider, viewModel,
          RiderComponentImpl.getSchedulersProvider(riderComponentImpl)));
      // The presenter is the top of the graph; the Dispatcher factory is cast through the raw
      // provider type, as in the other subcomponents.
      onDemandPresenterProvider = DoubleCheck.provider(OnDemandPresenter_Factory.create(onDemandInteractorProvider, controller, activityHelperProvider,
          onDemandViewModelProvider,
          (javax.inject.Provider<Dispatcher>) (javax.inject.Provider) Dispatcher_Factory.create()));
    }

    /**
     * The first call builds the presenter and its whole scoped graph; later calls reuse the same
     * presenter instance.
     */
    private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
      com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment_MembersInjector.injectPresenter(instance, onDemandPresenterProvider.get());
      return instance;
    }

    /**
     * Entry point through the binding interface; the fragment is updated in place.
     */
    @Override
    public void inject(OnDemandFragment fragment) {
      injectOnDemandFragment(fragment);
    }

    /**
     * Public overload that ignores its int argument.
     */
    public OnDemandFragmentSubcomponentImpl(RiderComponentImpl riderComponentImpl,
        OnDemandFragmentModule onDemandFragmentModule, AppModule2 appModule2,
        OnDemandFragment onDemandFragment, int marker) {
      this(riderComponentImpl, onDemandFragmentModule, appModule2, onDemandFragment);
    }
  }
}
