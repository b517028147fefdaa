/*
 * Nested classes that implement the subcomponent and factory contracts of the Bind* interfaces,
 * each holding the one RiderComponentImpl it was built with. Each factory null-checks the target
 * it is given, then builds a subcomponent, passing in new module instances where that subcomponent
 * takes any. The larger subcomponents run initialize once from their constructor, which assigns a
 * chain of providers in dependency order. That chain mixes component-wide providers, reached
 * through RiderComponentImpl static accessors, with providers local to one screen. Most local
 * providers are wrapped in DoubleCheck, so within one subcomponent each returns the same object
 * after its first get. Calling inject reads the finished providers and passes the results to
 * static members-injector methods, which set them on the target.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.ActivityFactory;
import app.di.ActivityModule;
import app.di.BindAcknowledgementsActivity;
import app.di.BindAgencyInfoActivity;
import app.di.BindAgencyPreferenceDetailActivity;
import app.di.BindAnnouncementDetailActivity;
import app.di.BindConfirmPickupActivity;
import app.di.BindFeedbackActivity;
import app.di.BindFeedbackSubmissionActivity;
import app.di.BindFirebaseNotificationService;
import app.di.BindInTripActivity;
import app.di.BindLoginActivity;
import app.di.BindMeFragment;
import app.di.BindRideDetailActivity;
import app.di.BindRideHistoryActivity;
import app.di.BindUpdateCheckActivity;
import app.di.ContextReferenceFactory;
import app.di.ResourcesFactory;
import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyInfoModule;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.AnnouncementDetailModule;
import app.di.activities.ConfirmPickupBaseFactory;
import app.di.activities.ConfirmPickupModule;
import app.di.activities.FeedbackActivityFactory;
import app.di.activities.FeedbackActivityLifecycleFactory;
import app.di.activities.FeedbackModule;
import app.di.activities.InTripModule;
import app.di.activities.LoginActivityBaseFactory;
import app.di.activities.LoginModule;
import app.di.activities.RideDetailActivityBaseFactory;
import app.di.activities.RideDetailModule;
import app.di.activities.RideHistoryActivityBaseFactory;
import app.di.activities.RideHistoryModule;
import app.di.activities.UpdateCheckBaseFactory;
import app.di.activities.UpdateCheckModule;
import app.di.fragment.MeFragmentModule;

import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity;
import com.ixnonia.android.rider.feedback.FeedbackActivity;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.login.LoginActivity;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity;
import com.ixnonia.android.rider.updatecheck.UpdateCheckActivity;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.MarkerIconCacheFactory;
import com.ixnonia.android.rider.util.RemoteConfigRepository;
import com.ixnonia.android.rider.util.RemoteConfigRepositoryFactory;
import com.ixnonia.android.rider.util.VehicleMarkerFactory;
import com.ixnonia.android.rider.util.VehicleMarkerFactoryFactory;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import com.ixnonia.android.rider.util.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

/**
 * Outer holder for the nested types. The shown code reads no instance state from it; every nested
 * type carries its own reference to the parent component instead.
 */
public final class DaggerRiderComponent {
  /**
   * Injects a notification service from component-wide state only. It builds no providers of its
   * own, so each inject call reaches straight into the parent component.
   */
  public static final class FirebaseNotificationServiceSubcomponent implements BindFirebaseNotificationService.Subcomponent {
    private final FirebaseNotificationServiceSubcomponent self = this;

    private final RiderComponentImpl component;

    /**
     * The service argument is accepted but not stored, so this subcomponent keeps no reference to
     * the object it injects.
     */
    private FirebaseNotificationServiceSubcomponent(
        RiderComponentImpl component,
        FirebaseNotificationService service) {
      this.component = component;
    }

    /**
     * Fetches the notification handler from the component's provider on every call and casts it to
     * NotificationHandler. Whether repeated calls share one handler depends on that provider, not
     * on this class.
     */
    private FirebaseNotificationService injectService(FirebaseNotificationService instance) {
      com.ixnonia.android.rider.notifications.FirebaseNotificationMembersInjector.injectDependency(instance,
          (com.ixnonia.android.rider.notifications.NotificationHandler) RiderComponentImpl.notificationHandlerProvider(component).get());
      return instance;
    }

    @Override
    public void inject(FirebaseNotificationService dependency) {
      injectService(dependency);
    }

    // Accessible overload; the trailing argument is ignored.
    public FirebaseNotificationServiceSubcomponent(
        RiderComponentImpl component,
        FirebaseNotificationService service,
        int unused) {
      this(component, service);
    }
  }

  /**
   * Injects a feedback submission activity with a single Circuit object taken from the parent
   * component. It has no module and no local provider chain.
   */
  public static final class FeedbackSubmissionActivitySubcomponent implements BindFeedbackSubmissionActivity.Subcomponent {
    private final FeedbackSubmissionActivitySubcomponent self = this;

    private final RiderComponentImpl component;

    /**
     * The activity is not retained; only the component reference is kept for later inject calls.
     */
    private FeedbackSubmissionActivitySubcomponent(
        RiderComponentImpl component,
        FeedbackSubmissionActivity activity) {
      this.component = component;
    }

    /**
     * Reads the Circuit from the component-wide provider each time and casts it before handing it
     * to the members injector. Nothing is cached at this level.
     */
    private FeedbackSubmissionActivity injectActivity(FeedbackSubmissionActivity instance) {
      com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivityMembersInjector.injectActivity(instance,
          (com.slack.circuit.foundation.Circuit) RiderComponentImpl.feedbackSubmissionDependencyProvider(component).get());
      return instance;
    }

    @Override
    public void inject(FeedbackSubmissionActivity dependency) {
      injectActivity(dependency);
    }

    /**
     * Public entry that ignores its int argument and delegates to the private constructor. The
     * submission factory below calls it with 0.
     */
    public FeedbackSubmissionActivitySubcomponent(
        RiderComponentImpl component,
        FeedbackSubmissionActivity activity,
        int unused) {
      this(component, activity);
    }
  }

  /**
   * Creates subcomponents for the me fragment. Each create call builds its own MeFragmentModule
   * and ActivityModule, so no module state is shared between two fragments.
   */
  public static final class MeFragmentSubcomponentFactory implements BindMeFragment.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private MeFragmentSubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindMeFragment.Subcomponent create(com.ixnonia.android.rider.dashboard.me.MeFragment instance) {
      // Preconditions.checkNotNull throws NullPointerException for a null fragment, so a null
      // never reaches the subcomponent.
      Preconditions.checkNotNull(instance);
      return new MeFragmentSubcomponentImpl(component, new MeFragmentModule(), new ActivityModule(), instance, 0);
    }

    /**
     * Public overload whose int is ignored. It exists so callers can pass 0 and reach the private
     * constructor.
     */
    public MeFragmentSubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for FeedbackSubmissionActivitySubcomponent. It passes no module, because that
   * subcomponent takes none.
   */
  public static final class FeedbackSubmissionActivitySubcomponentFactory implements BindFeedbackSubmissionActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindFeedbackSubmissionActivity.Subcomponent create(FeedbackSubmissionActivity instance) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new FeedbackSubmissionActivitySubcomponent(component, instance, 0);
    }

    public FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for the agency preference detail screen. It supplies a new
   * AgencyPreferenceDetailModule per call and, unlike most factories here, no ActivityModule.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory implements BindAgencyPreferenceDetailActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindAgencyPreferenceDetailActivity.Subcomponent create(AgencyPreferenceDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      // The trailing 0 selects the public constructor overload; its value is not used.
      return new AgencyPreferenceDetailActivitySubcomponent(component, new AgencyPreferenceDetailModule(), instance, 0);
    }

    public AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for the login screen. Each create call pairs a fresh LoginModule with a fresh
   * ActivityModule, matching the constructor of LoginActivitySubcomponentImpl below.
   */
  public static final class LoginActivitySubcomponentFactory implements BindLoginActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private LoginActivitySubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindLoginActivity.Subcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      // Both modules are new objects for each activity, so two login activities never share
      // module-held state.
      return new LoginActivitySubcomponentImpl(component, new LoginModule(), new ActivityModule(), instance, 0);
    }

    public LoginActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for the acknowledgements screen. It builds an AcknowledgementsModule and an
   * ActivityModule for every activity it is given.
   */
  public static final class AcknowledgementsActivitySubcomponentFactory implements BindAcknowledgementsActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindAcknowledgementsActivity.Subcomponent create(AcknowledgementsActivity instance) {
      Preconditions.checkNotNull(instance);
      // The null check above guarantees a non-null activity here; the 0 only picks the constructor
      // overload.
      return new AcknowledgementsActivityInjector(component, new AcknowledgementsModule(), new ActivityModule(), instance, 0);
    }

    public AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for the agency info screen. It passes only an AgencyInfoModule, with no
   * ActivityModule.
   */
  public static final class AgencyInfoSubcomponentFactory implements BindAgencyInfoActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private AgencyInfoSubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindAgencyInfoActivity.Subcomponent create(AgencyInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new module is created on each call, so state held by AgencyInfoModule is per activity.
      return new AgencyInfoActivityInjector(component, new AgencyInfoModule(), instance, 0);
    }

    public AgencyInfoSubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for the announcement detail screen. It follows the same pattern: null check, then new
   * AnnouncementDetailModule and ActivityModule instances.
   */
  public static final class AnnouncementDetailActivitySubcomponentFactory implements BindAnnouncementDetailActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private AnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindAnnouncementDetailActivity.Subcomponent create(AnnouncementDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      // The trailing 0 is ignored by the receiving constructor.
      return new AnnouncementDetailActivitySubcomponentImpl(component, new AnnouncementDetailModule(), new ActivityModule(), instance, 0);
    }

    public AnnouncementDetailActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Factory for the in-trip screen. It supplies a fresh InTripModule and ActivityModule per
   * activity.
   */
  public static final class InTripActivitySubcomponentFactory implements BindInTripActivity.Subcomponent.Factory {
    private final RiderComponentImpl component;

    private InTripActivitySubcomponentFactory(RiderComponentImpl component) {
      this.component = component;
    }

    @Override
    public BindInTripActivity.Subcomponent create(InTripActivity instance) {
      Preconditions.checkNotNull(instance);
      // Builds InTripSubcomponent with the checked activity; the 0 argument only selects an
      // overload.
      return new InTripSubcomponent(component, new InTripModule(), new ActivityModule(), instance, 0);
    }

    public InTripActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
      this(component);
    }
  }

  /**
   * Provider graph for the feedback screen, built once per subcomponent and read on inject. Unlike
   * the other activity subcomponents here, it takes no ActivityModule. Instead, the activity
   * context and lifecycle come from FeedbackModule.
   */
  public static final class FeedbackActivitySubcomponentImpl implements BindFeedbackActivity.Subcomponent {
    /**
     * Each provider field is assigned once in initialize and never reassigned. Fields wrapped in
     * DoubleCheck therefore keep their cached object for the life of this subcomponent.
     */
    private Provider<com.ixnonia.android.rider.feedback.FeedbackViewStateMapper> feedbackViewStateMapperProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackOptionsProvider> feedbackOptionsProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackViewModel> feedbackViewModelProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackModel> feedbackModelProvider;

    private Provider<FeedbackActivity> activityProvider;

    private Provider<Activity> activityContextProvider;

    private Provider<com.ixnonia.android.rider.util.DrawableUtils> drawableUtilsProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackFormView> formViewProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private Provider<com.ixnonia.android.rider.feedback.FeedbackPresenter> presenterProvider;

    private final FeedbackActivitySubcomponentImpl self = this;

    private final RiderComponentImpl component;

    /**
     * The component is stored before initialize runs, because initialize reads it through the
     * RiderComponentImpl accessors.
     */
    private FeedbackActivitySubcomponentImpl(
        RiderComponentImpl component,
        FeedbackModule module,
        FeedbackActivity activity) {
      this.component = component;

      initialize(module, activity);
    }

    /**
     * Assignment order matters. Each factory receives the current value of the fields passed to
     * it, so a field used before it is assigned would hand null to its consumer. For example,
     * feedbackViewModelProvider must follow feedbackOptionsProvider, and presenterProvider must
     * come last.
     */
    private void initialize(FeedbackModule module, FeedbackActivity activity) {
      // The mapper depends only on the component-wide resource provider. DoubleCheck makes the
      // first get build it and later gets return that same mapper.
      this.feedbackViewStateMapperProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackViewStateMapperFactory.create(RiderComponentImpl.resourceProvider(component)));
      // This provider is not wrapped in DoubleCheck, so it gets no caching here. Within the shown
      // code, its only consumer is the view model factory on the next line.
      this.feedbackOptionsProvider = com.ixnonia.android.rider.feedback.FeedbackOptionsProviderFactory.create(RiderComponentImpl.feedbackApiProvider(component), RiderComponentImpl.currentAgencyProvider(component));
      // The view model is cached per subcomponent. It combines the feedback options with the
      // component's scheduler source.
      this.feedbackViewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackViewModelFactory.create(feedbackOptionsProvider, RiderComponentImpl.rxSchedulersProvider(component)));
      // The model takes the cached mapper and view model together with account and API access from
      // the component, so all of them are shared with the presenter's graph.
      this.feedbackModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackModelFactory.create(feedbackViewStateMapperProvider, RiderComponentImpl.accountRepositoryProvider(component), RiderComponentImpl.apiClientProvider(component), feedbackViewModelProvider));
      // Wraps the activity passed to the constructor as a provider, so the module factories can
      // take it like any other dependency.
      this.activityProvider = InstanceFactory.create(activity);
      // The activity context comes from FeedbackModule applied to the activity provider, and it is
      // cached. The form view and the navigator therefore receive the same context object.
      this.activityContextProvider = DoubleCheck.provider(FeedbackActivityFactory.create(module, activityProvider));
      // DrawableUtils is built from the component-wide context provider, not from the activity
      // context. It is left uncached, so each get goes back to its factory.
      this.drawableUtilsProvider = com.ixnonia.android.rider.util.DrawableUtilsFactory.create(RiderComponentImpl.contextProvider(component));
      this.formViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackFormViewFactory.create(activityContextProvider, RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityNavigatorFactory.create(activityContextProvider));
      // The lifecycle is also derived through FeedbackModule from the same activity provider, and
      // it is cached for the presenter.
      this.lifecycleProvider = DoubleCheck.provider(FeedbackActivityLifecycleFactory.create(module, activityProvider));
      // The presenter is the root of the graph. Its first get builds the model, form view,
      // navigator and lifecycle, if they are not already cached, then builds the presenter once.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.feedback.FeedbackPresenterFactory.create(feedbackModelProvider, formViewProvider, navigatorProvider, lifecycleProvider));
    }

    /**
     * Sets only the presenter on the activity; no sources repository is injected here. A second
     * inject on the same subcomponent hands over the identical presenter, because
     * presenterProvider is cached.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      com.ixnonia.android.rider.feedback.FeedbackActivityMembersInjector.injectActivity(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FeedbackActivity dependency) {
      injectFeedbackActivity(dependency);
    }

    /**
     * Public overload taking an unused int. It forwards the component, module and activity
     * unchanged.
     */
    public FeedbackActivitySubcomponentImpl(
        RiderComponentImpl component,
        FeedbackModule module,
        FeedbackActivity activity,
        int unused) {
      this(component, module, activity);
    }
  }

  /**
   * Provider graph for the login screen. Everything activity-bound derives from a cached
   * PresenterActivity, which LoginModule produces from the activity, and ActivityModule turns that
   * into a plain Activity and a weak context reference.
   */
  public static final class LoginActivitySubcomponentImpl implements BindLoginActivity.Subcomponent {
    private Provider<com.ixnonia.android.rider.login.LoginUrlBuilder> loginUrlBuilderProvider;

    private Provider<com.ixnonia.android.rider.login.LoginModel> loginModelProvider;

    private Provider<LoginActivity> activityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<com.ixnonia.android.rider.util.DrawableUtils> drawableUtilsProvider;

    private Provider<com.ixnonia.android.rider.login.LoginView> loginViewProvider;

    private Provider<Activity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<WeakReference<Context>> weakContextProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.util.NotificationPermissionRequester> permissionRequesterProvider;

    private Provider<com.ixnonia.android.rider.login.LoginPresenter> presenterProvider;

    private final LoginActivitySubcomponentImpl self = this;

    private final RiderComponentImpl component;

    /**
     * The component must be set before initialize, since nearly every factory call there goes
     * through RiderComponentImpl accessors that take it.
     */
    private LoginActivitySubcomponentImpl(
        RiderComponentImpl component,
        LoginModule module,
        ActivityModule activityModule,
        LoginActivity activity) {
      this.component = component;

      initialize(module, activityModule, activity);
    }

    /**
     * Providers are assigned so that each factory sees its inputs already set. For example,
     * baseProvider must exist before the view, the activity instance and the weak context, and the
     * presenter is built last from five of them.
     */
    private void initialize(LoginModule module, ActivityModule activityModule, LoginActivity activity) {
      // The URL builder takes no dependencies and is cached. The login model built from it
      // therefore always holds one builder per subcomponent.
      this.loginUrlBuilderProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginUrlBuilderFactory.create());
      // The messaging token provider is cast through the raw javax.inject.Provider type so that
      // Java accepts it as Provider<MessagingTokenProvider>. Generics are erased, so the cast is
      // not checked at run time.
      this.loginModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginModelFactory.create(loginUrlBuilderProvider, RiderComponentImpl.apiClientProvider(component), RiderComponentImpl.accountRepositoryProvider(component),
          (javax.inject.Provider<com.ixnonia.android.rider.util.MessagingTokenProvider>) (javax.inject.Provider) com.ixnonia.android.rider.util.MessagingTokenProviderFactory.create()));
      // The constructor's activity becomes the root provider from which the base activity is
      // derived.
      this.activityProvider = InstanceFactory.create(activity);
      // The base PresenterActivity is cached. The login view, Activity instance and weak context
      // all start from this one object.
      this.baseProvider = DoubleCheck.provider(LoginActivityBaseFactory.create(module, activityProvider));
      this.drawableUtilsProvider = com.ixnonia.android.rider.util.DrawableUtilsFactory.create(RiderComponentImpl.contextProvider(component));
      this.loginViewProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginViewFactory.create(baseProvider, RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider));
      // The plain Activity is cached, so the navigator and the permission helper receive the same
      // instance.
      this.activityInstanceProvider = DoubleCheck.provider(ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityNavigatorFactory.create(activityInstanceProvider));
      // A WeakReference to the context is cached here; the permission requester takes this
      // reference rather than the Activity itself.
      this.weakContextProvider = DoubleCheck.provider(ContextReferenceFactory.create(activityModule, baseProvider));
      this.permissionHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.PermissionHelperFactory.create(activityInstanceProvider));
      // The permission requester is not cached, so each get goes back to its factory with the weak
      // context, the component's notification settings and the cached permission helper.
      this.permissionRequesterProvider = com.ixnonia.android.rider.util.NotificationPermissionRequesterFactory.create(weakContextProvider, RiderComponentImpl.notificationSettingsProvider(component), permissionHelperProvider);
      // The presenter also takes the component-wide session manager. Being cached, it is built on
      // the first inject and reused after that.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.login.LoginPresenterFactory.create(loginModelProvider, loginViewProvider, navigatorProvider, RiderComponentImpl.sessionManagerProvider(component), permissionRequesterProvider));
    }

    /**
     * Sets the sources repository first, then the presenter. The repository is fetched from the
     * component-wide provider on each inject call, while the presenter is the one cached in this
     * subcomponent.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The cast narrows the provider's result to SourcesRepository before it is set on the
      // activity.
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance,
          (com.ixnonia.android.rider.sources.SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(component).get());
      com.ixnonia.android.rider.login.LoginActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity dependency) {
      injectLoginActivity(dependency);
    }

    /**
     * Public constructor whose int is ignored; the login factory calls it with 0.
     */
    public LoginActivitySubcomponentImpl(
        RiderComponentImpl component,
        LoginModule module,
        ActivityModule activityModule,
        LoginActivity activity,
        int unused) {
      this(component, module, activityModule, activity);
    }
  }

  /**
   * Provider graph for confirming a pickup location. Marker icons, button colours and the model
   * are built from component repositories and settings. The view and navigator hang off a cached
   * PresenterActivity taken from ConfirmPickupModule.
   */
  public static final class ConfirmPickupActivitySubcomponentImpl implements BindConfirmPickupActivity.Subcomponent {
    private Provider<com.ixnonia.android.rider.util.DrawableUtils> drawableUtilsProvider;

    private Provider<MarkerIconCache> markerIconCacheProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ButtonColors> buttonColorsProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupModel> modelProvider;

    private Provider<ConfirmPickupActivity> activityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupView> viewProvider;

    private Provider<Activity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupPresenter> presenterProvider;

    private final ConfirmPickupActivitySubcomponentImpl self = this;

    private final RiderComponentImpl component;

    private ConfirmPickupActivitySubcomponentImpl(
        RiderComponentImpl component,
        ConfirmPickupModule module,
        ActivityModule activityModule,
        ConfirmPickupActivity activity) {
      this.component = component;

      initialize(module, activityModule, activity);
    }

    /**
     * Order follows dependencies: drawable utilities feed the icon cache, the cache feeds the
     * button colours, and the colours feed the model. Separately, the activity feeds the base,
     * which feeds the view, Activity and navigator. The presenter needs both chains, so it comes
     * last.
     */
    private void initialize(ConfirmPickupModule module, ActivityModule activityModule, ConfirmPickupActivity activity) {
      this.drawableUtilsProvider = com.ixnonia.android.rider.util.DrawableUtilsFactory.create(RiderComponentImpl.contextProvider(component));
      // The marker icon cache is cached per subcomponent, so every consumer on this screen shares
      // one cache object.
      this.markerIconCacheProvider = DoubleCheck.provider(MarkerIconCacheFactory.create(drawableUtilsProvider));
      // Button colours combine the shared icon cache with the component's ride request repository,
      // analytics and map settings.
      this.buttonColorsProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.ButtonColorsFactory.create(markerIconCacheProvider, RiderComponentImpl.rideRequestRepositoryProvider(component), RiderComponentImpl.analyticsProvider(component), RiderComponentImpl.mapSettingsProvider(component)));
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupModelFactory.create(buttonColorsProvider));
      this.activityProvider = InstanceFactory.create(activity);
      // ConfirmPickupModule converts the activity into the base PresenterActivity used by the view
      // and by ActivityFactory.
      this.baseProvider = DoubleCheck.provider(ConfirmPickupBaseFactory.create(module, activityProvider));
      // The view gets the component-wide resource provider in addition to the base activity and
      // drawable utilities.
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupViewFactory.create(baseProvider, RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider, RiderComponentImpl.resourceProvider(component)));
      this.activityInstanceProvider = DoubleCheck.provider(ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityNavigatorFactory.create(activityInstanceProvider));
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupPresenterFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    /**
     * The repository comes from the component on each call; the controller comes from the cached
     * presenter provider. ConfirmPickupActivityInjector sets it under the name injectController.
     */
    private ConfirmPickupActivity injectConfirmPickupActivity(ConfirmPickupActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance,
          (com.ixnonia.android.rider.sources.SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(component).get());
      com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivityInjector.injectController(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ConfirmPickupActivity dependency) {
      injectConfirmPickupActivity(dependency);
    }

    public ConfirmPickupActivitySubcomponentImpl(
        RiderComponentImpl component,
        ConfirmPickupModule module,
        ActivityModule activityModule,
        ConfirmPickupActivity activity,
        int unused) {
      this(component, module, activityModule, activity);
    }
  }

  /**
   * Provider graph for the update check screen. The model uses only component-wide version and
   * update-service providers, while the view and navigator derive from the base activity.
   */
  public static final class UpdateCheckActivitySubcomponentImpl implements BindUpdateCheckActivity.Subcomponent {
    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckModel> modelProvider;

    private Provider<UpdateCheckActivity> activityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckView> viewProvider;

    private Provider<Activity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.updatecheck.UpdateCheckPresenter> presenterProvider;

    private final UpdateCheckActivitySubcomponentImpl self = this;

    private final RiderComponentImpl component;

    private UpdateCheckActivitySubcomponentImpl(
        RiderComponentImpl component,
        UpdateCheckModule module,
        ActivityModule activityModule,
        UpdateCheckActivity activity) {
      this.component = component;

      initialize(module, activityModule, activity);
    }

    /**
     * The model has no screen-local inputs, so it can be assigned first. The activity chain must
     * then be set up before the presenter reads the model, view and navigator.
     */
    private void initialize(UpdateCheckModule module, ActivityModule activityModule, UpdateCheckActivity activity) {
      // Cached model combining the component's app version provider with its update service
      // provider.
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.updatecheck.UpdateCheckModelFactory.create(RiderComponentImpl.appVersionProvider(component), RiderComponentImpl.updateServiceProvider(component)));
      this.activityProvider = InstanceFactory.create(activity);
      this.baseProvider = DoubleCheck.provider(UpdateCheckBaseFactory.create(module, activityProvider));
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.updatecheck.UpdateCheckViewFactory.create(baseProvider, RiderComponentImpl.resourceProvider(component)));
      this.activityInstanceProvider = DoubleCheck.provider(ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityNavigatorFactory.create(activityInstanceProvider));
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.updatecheck.UpdateCheckPresenterFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    /**
     * Sets the sources repository, then the cached presenter, on the activity. Calling inject
     * twice on this subcomponent reuses the same presenter.
     */
    private UpdateCheckActivity injectUpdateCheckActivity(UpdateCheckActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance,
          (com.ixnonia.android.rider.sources.SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(component).get());
      com.ixnonia.android.rider.updatecheck.UpdateCheckActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(UpdateCheckActivity dependency) {
      injectUpdateCheckActivity(dependency);
    }

    /**
     * Forwards to the private constructor and ignores the int.
     */
    public UpdateCheckActivitySubcomponentImpl(
        RiderComponentImpl component,
        UpdateCheckModule module,
        ActivityModule activityModule,
        UpdateCheckActivity activity,
        int unused) {
      this(component, module, activityModule, activity);
    }
  }

  /**
   * Provider graph for the ride history screen. A store built from account, API, resource and
   * analytics providers feeds the model, and the view combines the base activity with a list
   * adapter.
   */
  public static final class RideHistoryActivitySubcomponentImpl implements BindRideHistoryActivity.Subcomponent {
    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryStore> storeProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryModel> modelProvider;

    private Provider<RideHistoryActivity> activityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryAdapter> adapterProvider;

    private Provider<com.ixnonia.android.rider.util.DrawableUtils> drawableUtilsProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryView> viewProvider;

    private Provider<Activity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.ridehistory.RideHistoryPresenter> presenterProvider;

    private final RideHistoryActivitySubcomponentImpl self = this;

    private final RiderComponentImpl component;

    private RideHistoryActivitySubcomponentImpl(
        RiderComponentImpl component,
        RideHistoryModule module,
        ActivityModule activityModule,
        RideHistoryActivity activity) {
      this.component = component;

      initialize(module, activityModule, activity);
    }

    /**
     * The store and model are set before the activity chain because they use only component-wide
     * inputs. The view needs baseProvider and adapterProvider assigned first, and the presenter
     * needs the model, view and navigator.
     */
    private void initialize(RideHistoryModule module, ActivityModule activityModule, RideHistoryActivity activity) {
      // The store is cached per subcomponent, so the model and anything else reading it share one
      // store.
      this.storeProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryStoreFactory.create(RiderComponentImpl.accountRepositoryProvider(component), RiderComponentImpl.apiClientProvider(component), RiderComponentImpl.resourceProvider(component), RiderComponentImpl.analyticsProvider(component)));
      this.modelProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryModelFactory.create(storeProvider));
      this.activityProvider = InstanceFactory.create(activity);
      this.baseProvider = DoubleCheck.provider(RideHistoryActivityBaseFactory.create(module, activityProvider));
      // The adapter takes no dependencies and is cached, so the view always receives the same
      // adapter instance.
      this.adapterProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryAdapterFactory.create());
      // Drawable utilities come from the component-wide context and are not cached.
      this.drawableUtilsProvider = com.ixnonia.android.rider.util.DrawableUtilsFactory.create(RiderComponentImpl.contextProvider(component));
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryViewFactory.create(baseProvider, adapterProvider, RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider));
      this.activityInstanceProvider = DoubleCheck.provider(ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityNavigatorFactory.create(activityInstanceProvider));
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridehistory.RideHistoryPresenterFactory.create(modelProvider, viewProvider, navigatorProvider));
    }

    /**
     * Sets the component's sources repository, then the cached presenter, using
     * RideHistoryActivityInjector for the latter.
     */
    private RideHistoryActivity injectRideHistoryActivity(RideHistoryActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance,
          (com.ixnonia.android.rider.sources.SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(component).get());
      com.ixnonia.android.rider.ridehistory.RideHistoryActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RideHistoryActivity dependency) {
      injectRideHistoryActivity(dependency);
    }

    /**
     * Public constructor overload; the trailing int has no effect.
     */
    public RideHistoryActivitySubcomponentImpl(
        RiderComponentImpl component,
        RideHistoryModule module,
        ActivityModule activityModule,
        RideHistoryActivity activity,
        int unused) {
      this(component, module, activityModule, activity);
    }
  }

  /**
   * Provider graph for the ride detail screen, the largest here. An interactor combines many
   * component repositories with activity-derived resources, markers and permission checks. The
   * presenter adds dialogs, notification permission handling and the ride repository on top of the
   * view model, view and navigator.
   */
  public static final class RideDetailActivitySubcomponentImpl implements BindRideDetailActivity.Subcomponent {
    private Provider<RideDetailActivity> activityProvider;

    private Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<com.ixnonia.android.rider.util.DrawableUtils> drawableUtilsProvider;

    private Provider<com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatter> formatterProvider;

    private Provider<VehicleMarkerFactory> vehicleMarkerProvider;

    private Provider<WeakReference<Context>> weakContextProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionChecker> permissionCheckerProvider;

    private Provider<RemoteConfigRepository> remoteConfigProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailInteractor> interactorProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailViewModel> viewModelProvider;

    private Provider<com.ixnonia.android.rider.util.SchedulerHelper> schedulerProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailView> viewProvider;

    private Provider<Activity> activityInstanceProvider;

    private Provider<com.ixnonia.android.rider.util.ActivityNavigator> navigatorProvider;

    private Provider<com.ixnonia.android.rider.card.ondemand.OnDemandDialogs> dialogsProvider;

    private Provider<com.ixnonia.android.rider.util.OkDialogController> okDialogProvider;

    private Provider<com.ixnonia.android.rider.util.PermissionHelper> permissionHelperProvider;

    private Provider<com.ixnonia.android.rider.util.NotificationPermissionRequester> permissionRequesterProvider;

    private Provider<com.ixnonia.android.rider.ridedetail.RideDetailPresenter> presenterProvider;

    private final RideDetailActivitySubcomponentImpl self = this;

    private final RiderComponentImpl component;

    private RideDetailActivitySubcomponentImpl(
        RiderComponentImpl component,
        RideDetailModule module,
        ActivityModule activityModule,
        RideDetailActivity activity) {
      this.component = component;

      initialize(module, activityModule, activity);
    }

    /**
     * The activity provider is assigned first here because resources, the weak context and the
     * Activity instance all derive from baseProvider. For example, resourcesProvider would receive
     * a null base if that line ran before baseProvider was set.
     */
    private void initialize(RideDetailModule module, ActivityModule activityModule, RideDetailActivity activity) {
      // The constructor's activity becomes the root provider for the rest of the activity-bound
      // chain.
      this.activityProvider = InstanceFactory.create(activity);
      this.baseProvider = DoubleCheck.provider(RideDetailActivityBaseFactory.create(module, activityProvider));
      // Resources derived from the base activity through ActivityModule. The interactor receives
      // both these and the component-wide resource provider.
      this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(activityModule, baseProvider));
      this.drawableUtilsProvider = com.ixnonia.android.rider.util.DrawableUtilsFactory.create(RiderComponentImpl.contextProvider(component));
      this.formatterProvider = DoubleCheck.provider(com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatterFactory.create(RiderComponentImpl.resourceProvider(component), drawableUtilsProvider, RiderComponentImpl.analyticsProvider(component)));
      this.vehicleMarkerProvider = DoubleCheck.provider(VehicleMarkerFactoryFactory.create(RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider));
      this.weakContextProvider = DoubleCheck.provider(ContextReferenceFactory.create(activityModule, baseProvider));
      // The permission checker reads the cached weak context and is itself not cached.
      this.permissionCheckerProvider = com.ixnonia.android.rider.util.PermissionCheckerFactory.create(weakContextProvider);
      // The remote config repository is built from the component's remote config source and is not
      // cached, so each get goes back to its factory.
      this.remoteConfigProvider = RemoteConfigRepositoryFactory.create(RiderComponentImpl.remoteConfigSourceProvider(component));
      // The interactor is cached and takes twelve inputs. Local ones are resources, formatter,
      // drawable utilities, vehicle markers, permission checker and remote config; the rest are
      // component-wide account, ride, API, analytics, vehicle and resource providers.
      this.interactorProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailInteractorFactory.create(resourcesProvider, formatterProvider, RiderComponentImpl.accountRepositoryProvider(component), RiderComponentImpl.rideRepositoryProvider(component), RiderComponentImpl.apiClientProvider(component), RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider, vehicleMarkerProvider, permissionCheckerProvider, RiderComponentImpl.vehicleRepositoryProvider(component), RiderComponentImpl.resourceProvider(component), remoteConfigProvider));
      this.viewModelProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailViewModelFactory.create(interactorProvider));
      this.schedulerProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.SchedulerHelperFactory.create());
      this.viewProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailViewFactory.create(baseProvider, RiderComponentImpl.analyticsProvider(component), drawableUtilsProvider, schedulerProvider));
      this.activityInstanceProvider = DoubleCheck.provider(ActivityFactory.create(activityModule, baseProvider));
      this.navigatorProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.ActivityNavigatorFactory.create(activityInstanceProvider));
      // The dialogs provider takes navigatorProvider, which is assigned on the line above. It is
      // not cached, so each get goes back to its factory.
      this.dialogsProvider = com.ixnonia.android.rider.card.ondemand.OnDemandDialogsFactory.create(weakContextProvider, RiderComponentImpl.resourceProvider(component), navigatorProvider);
      this.okDialogProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.OkDialogControllerFactory.create(weakContextProvider, RiderComponentImpl.dialogSettingsProvider(component)));
      this.permissionHelperProvider = DoubleCheck.provider(com.ixnonia.android.rider.util.PermissionHelperFactory.create(activityInstanceProvider));
      // The notification permission requester is left uncached. It reads the weak context, the
      // component's notification settings and the cached permission helper.
      this.permissionRequesterProvider = com.ixnonia.android.rider.util.NotificationPermissionRequesterFactory.create(weakContextProvider, RiderComponentImpl.notificationSettingsProvider(component), permissionHelperProvider);
      // The formatting helper is cast through the raw provider type, as in the login graph. The
      // presenter also gets the ride repository directly from the component, besides the view
      // model, view, navigator and both dialog providers.
      this.presenterProvider = DoubleCheck.provider(com.ixnonia.android.rider.ridedetail.RideDetailPresenterFactory.create(viewModelProvider, viewProvider, navigatorProvider, dialogsProvider, okDialogProvider, RiderComponentImpl.rideRepositoryProvider(component),
          (javax.inject.Provider<com.ixnonia.android.rider.util.FormattingHelper>) (javax.inject.Provider) com.ixnonia.android.rider.util.FormattingHelperFactory.create(),
          permissionRequesterProvider));
    }

    /**
     * Sets the sources repository from the component on each call, then the cached presenter
     * through RideDetailActivityInjector.
     */
    private RideDetailActivity injectRideDetailActivity(RideDetailActivity instance) {
      com.ixnonia.android.rider.base.BaseActivityMembersInjector.injectRepository(instance,
          (com.ixnonia.android.rider.sources.SourcesRepository) RiderComponentImpl.sourcesRepositoryProvider(component).get());
      com.ixnonia.android.rider.ridedetail.RideDetailActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RideDetailActivity dependency) {
      injectRideDetailActivity(dependency);
    }

    /**
     * Public overload that drops its int and forwards the remaining four arguments.
     */
    public RideDetailActivitySubcomponentImpl(
        RiderComponentImpl component,
        RideDetailModule module,
        ActivityModule activityModule,
        RideDetailActivity activity,
        int unused) {
      this(component, module, activityModule, activity);
    }
  }
}
