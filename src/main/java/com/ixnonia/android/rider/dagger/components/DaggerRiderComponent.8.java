/*
 * Builds the app's dependency graph with Dagger. Builder gathers the application, network and
 * database modules and hands them to a RiderComponentImpl. The per-screen factories and
 * subcomponents keep that parent instance and reach its shared bindings through static accessors
 * on RiderComponentImpl. Each activity subcomponent wires its own providers in initialize during
 * construction, caching local objects with DoubleCheck. Its inject method then sets the
 * AppStateSource and the screen presenter on the activity.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyInfoModule;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.AgencyPreferencesModule;
import app.di.activities.AnnouncementDetailModule;
import activitymodules.AnnouncementDetailModule_ProvideBaseActivityFactory;
import app.di.activities.AnnouncementsModule;
import activitymodules.AnnouncementsModule_ProvideBaseActivityFactory;
import app.di.activities.DashboardModule;
import app.di.activities.FeedbackModule;
import app.di.activities.RouteDetailModule;
import activitymodules.RouteDetailModule_ProvideActivityFactory;
import activitymodules.RouteDetailModule_ProvideActivityHostFactory;
import activitymodules.RouteDetailModule_ProvideContextFactory;
import activitymodules.RouteDetailModule_ProvideLifecycleFactory;
import activitymodules.RouteDetailModule_ProvideResourcesFactory;
import activitymodules.RouteDetailModule_ProvideWeakContextFactory;
import di.AcknowledgementsActivityBinding;
import di.ActivityModule;
import di.ActivityModule_ProvideActivityFactory;
import di.AgencyInfoActivityBinding;
import di.AgencyPreferenceDetailActivityBinding;
import di.AgencyPreferencesActivityBinding;
import di.AnnouncementDetailActivityBinding;
import di.AnnouncementsActivityBinding;
import di.ApplicationModule;
import di.DashboardActivityBinding;
import di.FeedbackActivityBinding;
import di.FirebaseNotificationServiceBinding;
import di.MeFragmentBinding;
import app.di.NetworkModule;
import di.RouteDetailActivityBinding;
import app.di.DatabaseModule;
import app.di.fragment.MeFragmentModule;
import ui.ActivityHost;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity_MembersInjector;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailModel;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailModel_Factory;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailPresenter;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailPresenter_Factory;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailView;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailView_Factory;
import com.ixnonia.android.rider.announcements.AnnouncementItemMapper;
import com.ixnonia.android.rider.announcements.AnnouncementItemMapper_Factory;
import com.ixnonia.android.rider.announcements.AnnouncementsActivity;
import com.ixnonia.android.rider.announcements.AnnouncementsActivity_MembersInjector;
import com.ixnonia.android.rider.announcements.AnnouncementsModel;
import com.ixnonia.android.rider.announcements.AnnouncementsModel_Factory;
import com.ixnonia.android.rider.announcements.AnnouncementsNavigator;
import com.ixnonia.android.rider.announcements.AnnouncementsNavigator_Factory;
import com.ixnonia.android.rider.announcements.AnnouncementsPresenter;
import com.ixnonia.android.rider.announcements.AnnouncementsPresenter_Factory;
import com.ixnonia.android.rider.announcements.AnnouncementsView;
import com.ixnonia.android.rider.announcements.AnnouncementsView_Factory;
import com.ixnonia.android.rider.base.BaseActivity;
import com.ixnonia.android.rider.base.BaseActivity_MembersInjector;
import com.ixnonia.android.rider.dashboard.DashboardActivity;
import com.ixnonia.android.rider.dashboard.me.MeFragment;
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonModel;
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonModel_Factory;
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenter;
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenter_Factory;
import com.ixnonia.android.rider.feedback.FeedbackActivity;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService_MembersInjector;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.routedetail.RouteDetailActivity;
import com.ixnonia.android.rider.routedetail.RouteDetailActivity_MembersInjector;
import com.ixnonia.android.rider.routedetail.RouteDetailFormatter;
import com.ixnonia.android.rider.routedetail.RouteDetailFormatter_Factory;
import com.ixnonia.android.rider.routedetail.RouteDetailMapState;
import com.ixnonia.android.rider.routedetail.RouteDetailMapState_Factory;
import com.ixnonia.android.rider.routedetail.RouteDetailModel;
import com.ixnonia.android.rider.routedetail.RouteDetailModel_Factory;
import com.ixnonia.android.rider.routedetail.RouteDetailPresenter;
import com.ixnonia.android.rider.routedetail.RouteDetailPresenter_Factory;
import com.ixnonia.android.rider.routedetail.RouteDetailRepository;
import com.ixnonia.android.rider.routedetail.RouteDetailRepository_Factory;
import com.ixnonia.android.rider.routedetail.RouteDetailView;
import com.ixnonia.android.rider.routedetail.RouteDetailView_Factory;
import com.ixnonia.android.rider.routedetail.VehicleMapper;
import com.ixnonia.android.rider.routedetail.VehicleMapper_Factory;
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel;
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel_Factory;
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter;
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter_Factory;
import com.ixnonia.android.rider.sources.AppStateSource;
import com.ixnonia.android.rider.sources.ArrivalsSource;
import com.ixnonia.android.rider.sources.ArrivalsSource_Factory;
import com.ixnonia.android.rider.sources.RouteSelectionStore;
import com.ixnonia.android.rider.sources.RouteSelectionStore_Factory;
import com.ixnonia.android.rider.sources.ServiceAlertsSource;
import com.ixnonia.android.rider.sources.ServiceAlertsSource_Factory;
import com.ixnonia.android.rider.sources.StopSelectionStore;
import com.ixnonia.android.rider.sources.StopSelectionStore_Factory;
import com.ixnonia.android.rider.sources.StopsSource;
import com.ixnonia.android.rider.sources.StopsSource_Factory;
import com.ixnonia.android.rider.sources.VehiclesSource;
import com.ixnonia.android.rider.sources.VehiclesSource_Factory;
import com.ixnonia.android.rider.stopinfo.StopArrivalsSource;
import com.ixnonia.android.rider.stopinfo.StopArrivalsSource_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoFormatter;
import com.ixnonia.android.rider.stopinfo.StopInfoFormatter_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoModel;
import com.ixnonia.android.rider.stopinfo.StopInfoModel_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoPresenter;
import com.ixnonia.android.rider.stopinfo.StopInfoPresenter_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoResources;
import com.ixnonia.android.rider.stopinfo.StopInfoResources_Factory;
import com.ixnonia.android.rider.stopinfo.StopInfoView;
import com.ixnonia.android.rider.stopinfo.StopInfoView_Factory;
import com.ixnonia.android.rider.stopmarkers.StopMarkerIcons;
import com.ixnonia.android.rider.stopmarkers.StopMarkerIcons_Factory;
import com.ixnonia.android.rider.stopmarkers.StopMarkerRenderer;
import com.ixnonia.android.rider.stopmarkers.StopMarkerRenderer_Factory;
import com.ixnonia.android.rider.stopmarkers.StopMarkerView;
import com.ixnonia.android.rider.stopmarkers.StopMarkerView_Factory;
import com.ixnonia.android.rider.stopmarkers.StopMarkersPresenter;
import com.ixnonia.android.rider.stopmarkers.StopMarkersPresenter_Factory;
import com.ixnonia.android.rider.util.ActivityHelper;
import com.ixnonia.android.rider.util.ActivityHelper_Factory;
import com.ixnonia.android.rider.util.ActivityLauncher;
import com.ixnonia.android.rider.util.ActivityLauncher_Factory;
import com.ixnonia.android.rider.util.ArrivalTimeFormatter;
import com.ixnonia.android.rider.util.ArrivalTimeFormatter_Factory;
import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.DistanceFormatter_Factory;
import com.ixnonia.android.rider.util.ExternalNavigator;
import com.ixnonia.android.rider.util.ExternalNavigator_Factory;
import com.ixnonia.android.rider.util.LocationSource;
import com.ixnonia.android.rider.util.LocationSource_Factory;
import com.ixnonia.android.rider.util.MapBoundsCalculator;
import com.ixnonia.android.rider.util.MapBoundsCalculator_Factory;
import com.ixnonia.android.rider.util.MarkerLabelFormatter;
import com.ixnonia.android.rider.util.MarkerLabelFormatter_Factory;
import com.ixnonia.android.rider.util.RouteColorParser;
import com.ixnonia.android.rider.util.RouteColorParser_Factory;
import com.ixnonia.android.rider.util.SchedulerProvider;
import com.ixnonia.android.rider.util.SchedulerProvider_Factory;
import com.ixnonia.android.rider.util.StopActionLauncher;
import com.ixnonia.android.rider.util.StopActionLauncher_Factory;
import com.ixnonia.android.rider.util.TimeFormatter;
import com.ixnonia.android.rider.util.TimeFormatter_Factory;

import dagger.internal.DoubleCheck;
import com.ixnonia.android.rider.util.InstanceFactory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Holds only nested types. Builder creates the RiderComponentImpl, and every subcomponent and
 * subcomponent factory below keeps that instance to read parent bindings.
 */
public final class DaggerRiderComponent {

  /**
   * Collects module instances until build runs. ApplicationModule has no default and must be
   * supplied through applicationModule before build. The network and storage modules fall back to
   * new instances when not set.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule is called. build refuses to go on while it is still null.
     */
    private ApplicationModule appModule;

    /**
     * Null means the default is wanted; build fills it with a new NetworkModule.
     */
    private NetworkModule networkModule;

    /**
     * Null means the default is wanted; build fills it with a new DatabaseModule.
     */
    private DatabaseModule storageModule;

    /**
     * Private, so a Builder can only be made by code inside DaggerRiderComponent.
     */
    private Builder() {
    }

    /**
     * Runs in order: check, fill defaults, construct. For example, with only applicationModule
     * set, the result gets that ApplicationModule plus a fresh NetworkModule and a fresh
     * DatabaseModule.
     */
    public RiderAppComponent build() {
      // Dagger's checkBuilderRequirement throws an IllegalStateException naming ApplicationModule
      // when appModule is null. This happens before any default module is created.
      Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
      // Defaults are written back into the builder's own fields. A second build call on the same
      // Builder therefore reuses the same NetworkModule and DatabaseModule instances instead of
      // creating new ones.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new DatabaseModule();
      }
      // The three modules reach RiderComponentImpl in application, network, storage order. The
      // return type is RiderAppComponent, so callers see only that interface.
      return new RiderComponentImpl(appModule, networkModule, storageModule);
    }

    /**
     * Replaces the default network module. checkNotNull throws a NullPointerException on null
     * rather than storing it, so passing null cannot reset the builder to the default.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The one required setter. A later call replaces the stored module, so the last value given
     * before build is the one used.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.appModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fills the storageModule field, which build() sets to a new DatabaseModule when this is not
     * called. Null is rejected, as in the other setters.
     */
    public Builder setStorageModule(DatabaseModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }

  /**
   * Serves the notification service. It keeps no providers of its own and fills the service with a
   * NotificationHandler taken from the parent component.
   */
  public static final class FirebaseNotificationServiceSubcomponentImpl
      implements FirebaseNotificationServiceBinding.FirebaseNotificationServiceSubcomponent {
    private final FirebaseNotificationServiceSubcomponentImpl firebaseNotificationServiceSubcomponentImpl = this;

    private final RiderComponentImpl componentImpl;

    private FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl componentImpl,
        FirebaseNotificationService service) {
      this.componentImpl = componentImpl;
    }

    private FirebaseNotificationService injectFirebaseNotificationService(
        FirebaseNotificationService service) {
      // The handler is fetched from the parent's notificationHandlerProvider on each inject call.
      // It is cast to NotificationHandler before being set on the service.
      FirebaseNotificationService_MembersInjector.injectNotificationHandler(service,
          (NotificationHandler) RiderComponentImpl.notificationHandlerProvider(componentImpl).get());
      return service;
    }

    @Override
    public void inject(FirebaseNotificationService service) {
      // Returns nothing to the caller; the service passed in is filled in place.
      injectFirebaseNotificationService(service);
    }
  }

  /**
   * Each create call builds a separate MeFragment subcomponent with a fresh MeFragmentModule and
   * ActivityModule next to the shared parent.
   */
  public static final class MeFragmentSubcomponentFactory
      implements MeFragmentBinding.MeFragmentSubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private MeFragmentSubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public MeFragmentBinding.MeFragmentSubcomponent create(MeFragment fragment) {
      // A null fragment is rejected with a NullPointerException before any module object is
      // constructed.
      Preconditions.checkNotNull(fragment);
      return new MeFragmentSubcomponentImpl(componentImpl, new MeFragmentModule(), new ActivityModule(), fragment);
    }
  }

  /**
   * Like the other factories here, it captures the parent and builds a new subcomponent on every
   * create call. Objects cached inside one subcomponent are therefore not shared with the
   * subcomponent of another activity instance.
   */
  public static final class AgencyPreferenceDetailActivitySubcomponentFactory
      implements AgencyPreferenceDetailActivityBinding.AgencyPreferenceDetailActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AgencyPreferenceDetailActivityBinding.AgencyPreferenceDetailActivitySubcomponent create(
        AgencyPreferenceDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // Only an AgencyPreferenceDetailModule is created here; this screen's subcomponent is not
      // given an ActivityModule.
      return new AgencyPreferenceDetailActivitySubcomponentImpl(componentImpl, new AgencyPreferenceDetailModule(), activity);
    }
  }

  /**
   * Passes only a FeedbackModule to the subcomponent, with no ActivityModule.
   */
  public static final class FeedbackActivitySubcomponentFactory
      implements FeedbackActivityBinding.FeedbackActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private FeedbackActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public FeedbackActivityBinding.FeedbackActivitySubcomponent create(FeedbackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedbackActivitySubcomponentImpl(componentImpl, new FeedbackModule(), activity);
    }
  }

  public static final class AcknowledgementsActivitySubcomponentFactory
      implements AcknowledgementsActivityBinding.AcknowledgementsActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private AcknowledgementsActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AcknowledgementsActivityBinding.AcknowledgementsActivitySubcomponent create(
        AcknowledgementsActivity activity) {
      Preconditions.checkNotNull(activity);
      // This factory also creates a fresh ActivityModule for each create call, alongside the
      // screen's own module.
      return new AcknowledgementsActivitySubcomponentImpl(componentImpl, new AcknowledgementsModule(), new ActivityModule(), activity);
    }
  }

  public static final class AgencyInfoActivitySubcomponentFactory
      implements AgencyInfoActivityBinding.AgencyInfoActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private AgencyInfoActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AgencyInfoActivityBinding.AgencyInfoActivitySubcomponent create(AgencyInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      // Null is checked first, as in every factory here, then a new AgencyInfoModule goes to the
      // subcomponent.
      return new AgencyInfoActivitySubcomponentImpl(componentImpl, new AgencyInfoModule(), activity);
    }
  }

  public static final class AgencyPreferencesActivitySubcomponentFactory
      implements AgencyPreferencesActivityBinding.AgencyPreferencesActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private AgencyPreferencesActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AgencyPreferencesActivityBinding.AgencyPreferencesActivitySubcomponent create(
        AgencyPreferencesActivity activity) {
      Preconditions.checkNotNull(activity);
      // Gets both a new AgencyPreferencesModule and a new ActivityModule per call.
      return new AgencyPreferencesActivitySubcomponentImpl(componentImpl, new AgencyPreferencesModule(), new ActivityModule(), activity);
    }
  }

  /**
   * Builds the route detail subcomponent with a new RouteDetailModule. That module derives the
   * Activity, Context, Resources, Lifecycle and host bindings from the activity, so this
   * constructor takes no ActivityModule.
   */
  public static final class RouteDetailActivitySubcomponentFactory
      implements RouteDetailActivityBinding.RouteDetailActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private RouteDetailActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public RouteDetailActivityBinding.RouteDetailActivitySubcomponent create(RouteDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // Two create calls for two RouteDetailActivity instances give two subcomponents. Each has
      // its own cached RouteSelectionStore and StopSelectionStore.
      return new RouteDetailActivitySubcomponentImpl(componentImpl, new RouteDetailModule(), activity);
    }
  }

  public static final class DashboardActivitySubcomponentFactory
      implements DashboardActivityBinding.DashboardActivitySubcomponent.Factory {
    private final RiderComponentImpl componentImpl;

    private DashboardActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DashboardActivityBinding.DashboardActivitySubcomponent create(DashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      // Dashboard subcomponents get a fresh DashboardModule and ActivityModule per call.
      return new DashboardActivitySubcomponentImpl(componentImpl, new DashboardModule(), new ActivityModule(), activity);
    }
  }

  /**
   * Wires the announcement detail screen. The activity is turned into a BaseActivity, then into a
   * plain Activity that feeds ActivityHelper. Model, view and helper meet in the presenter that
   * inject sets on the activity.
   */
  public static final class AnnouncementDetailActivitySubcomponentImpl
      implements AnnouncementDetailActivityBinding.AnnouncementDetailActivitySubcomponent {
    /**
     * Cached per subcomponent. Its factory is created with no dependencies.
     */
    private dagger.internal.Provider<AnnouncementDetailModel> announcementDetailModelProvider;

    private dagger.internal.Provider<AnnouncementDetailActivity> announcementDetailActivityProvider;

    private dagger.internal.Provider<BaseActivity> baseActivityProvider;

    /**
     * Left unscoped, so every get yields a new TimeFormatter built from the parent's clock
     * provider.
     */
    private dagger.internal.Provider<TimeFormatter> timeFormatterProvider;

    private dagger.internal.Provider<AnnouncementDetailView> announcementDetailViewProvider;

    private dagger.internal.Provider<Activity> activityProvider;

    private dagger.internal.Provider<ActivityHelper> activityHelperProvider;

    private dagger.internal.Provider<AnnouncementDetailPresenter> announcementDetailPresenterProvider;

    private final AnnouncementDetailActivitySubcomponentImpl announcementDetailActivitySubcomponentImpl = this;

    private final RiderComponentImpl componentImpl;

    /**
     * Every provider is assigned in initialize during construction, so the subcomponent is fully
     * wired before inject can be called.
     */
    private AnnouncementDetailActivitySubcomponentImpl(RiderComponentImpl componentImpl,
        AnnouncementDetailModule announcementDetailModule, ActivityModule activityModule,
        AnnouncementDetailActivity activity) {
      this.componentImpl = componentImpl;
      initialize(announcementDetailModule, activityModule, activity);
    }

    private void initialize(AnnouncementDetailModule announcementDetailModule,
        ActivityModule activityModule, AnnouncementDetailActivity activity) {
      // DoubleCheck.provider wraps a factory so that the first get builds the object and every
      // later get returns that same instance.
      this.announcementDetailModelProvider = DoubleCheck.provider(AnnouncementDetailModel_Factory.create());
      // The activity given at construction enters the graph here. The module factory on the next
      // line reads it through this provider.
      this.announcementDetailActivityProvider = InstanceFactory.create(activity);
      // The BaseActivity binding is derived from the activity by AnnouncementDetailModule and
      // cached. The view and the Activity binding below therefore share one value.
      this.baseActivityProvider = DoubleCheck.provider(AnnouncementDetailModule_ProvideBaseActivityFactory.create(announcementDetailModule, announcementDetailActivityProvider));
      this.timeFormatterProvider = TimeFormatter_Factory.create(RiderComponentImpl.clockProvider(componentImpl));
      // The view takes the cached BaseActivity, the parent's preferences and the unscoped time
      // formatter.
      this.announcementDetailViewProvider = DoubleCheck.provider(AnnouncementDetailView_Factory.create(baseActivityProvider, RiderComponentImpl.preferencesProvider(componentImpl), timeFormatterProvider));
      // ActivityModule turns the BaseActivity into the plain Activity binding. This must come
      // after baseActivityProvider is assigned, because create captures the field's value at the
      // moment it runs; earlier, that value would be null.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule, baseActivityProvider));
      this.activityHelperProvider = DoubleCheck.provider(ActivityHelper_Factory.create(activityProvider));
      // Combines the cached model, view and helper with the parent's analytics and an unscoped
      // SchedulerProvider. The double cast through raw Provider lets the compiler accept the
      // factory as a Provider<SchedulerProvider> without any runtime type check.
      this.announcementDetailPresenterProvider = DoubleCheck.provider(AnnouncementDetailPresenter_Factory.create(announcementDetailModelProvider, announcementDetailViewProvider, activityHelperProvider, RiderComponentImpl.analyticsProvider(componentImpl),
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create()));
    }

    /**
     * Sets the AppStateSource declared on BaseActivity first, then the presenter. The presenter is
     * built on the first inject, and a second inject through the same subcomponent receives that
     * same cached presenter.
     */
    private AnnouncementDetailActivity injectAnnouncementDetailActivity(AnnouncementDetailActivity activity) {
      // The AppStateSource comes from the parent's provider and is cast before it is set.
      BaseActivity_MembersInjector.injectAppStateSource(activity, (AppStateSource) RiderComponentImpl.appStateSourceProvider(componentImpl).get());
      AnnouncementDetailActivity_MembersInjector.injectPresenter(activity, announcementDetailPresenterProvider.get());
      return activity;
    }

    @Override
    public void inject(AnnouncementDetailActivity activity) {
      injectAnnouncementDetailActivity(activity);
    }
  }

  /**
   * Same shape as the detail screen, with two additions: a repository-backed model with an item
   * mapper, and a navigator plus announcement preferences that feed the presenter.
   */
  public static final class AnnouncementsActivitySubcomponentImpl
      implements AnnouncementsActivityBinding.AnnouncementsActivitySubcomponent {
    /**
     * Cached and built from the parent's application context. Only the model below takes it.
     */
    private dagger.internal.Provider<AnnouncementItemMapper> announcementItemMapperProvider;

    private dagger.internal.Provider<AnnouncementsModel> announcementsModelProvider;

    private dagger.internal.Provider<AnnouncementsActivity> announcementsActivityProvider;

    private dagger.internal.Provider<BaseActivity> baseActivityProvider;

    private dagger.internal.Provider<TimeFormatter> timeFormatterProvider;

    private dagger.internal.Provider<AnnouncementsView> announcementsViewProvider;

    private dagger.internal.Provider<Activity> activityProvider;

    private dagger.internal.Provider<ActivityHelper> activityHelperProvider;

    private dagger.internal.Provider<AnnouncementsPresenter> announcementsPresenterProvider;

    private final AnnouncementsActivitySubcomponentImpl announcementsActivitySubcomponentImpl = this;

    private final RiderComponentImpl componentImpl;

    private AnnouncementsActivitySubcomponentImpl(RiderComponentImpl componentImpl,
        AnnouncementsModule announcementsModule, ActivityModule activityModule,
        AnnouncementsActivity activity) {
      this.componentImpl = componentImpl;
      initialize(announcementsModule, activityModule, activity);
    }

    private void initialize(AnnouncementsModule announcementsModule, ActivityModule activityModule,
        AnnouncementsActivity activity) {
      this.announcementItemMapperProvider = DoubleCheck.provider(AnnouncementItemMapper_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl)));
      // Takes the parent's announcements repository, the cached mapper and the application
      // context. The mapper is assigned on the line before because its field value is captured
      // here.
      this.announcementsModelProvider = DoubleCheck.provider(AnnouncementsModel_Factory.create(RiderComponentImpl.announcementsRepositoryProvider(componentImpl), announcementItemMapperProvider, RiderComponentImpl.applicationContextProvider(componentImpl)));
      this.announcementsActivityProvider = InstanceFactory.create(activity);
      // AnnouncementsModule derives the BaseActivity from the activity provider assigned just
      // above. It is cached so the view and the Activity binding share it.
      this.baseActivityProvider = DoubleCheck.provider(AnnouncementsModule_ProvideBaseActivityFactory.create(announcementsModule, announcementsActivityProvider));
      // Unscoped, like the detail screen's time formatter, so each get builds a new TimeFormatter
      // from the parent's clock.
      this.timeFormatterProvider = TimeFormatter_Factory.create(RiderComponentImpl.clockProvider(componentImpl));
      this.announcementsViewProvider = DoubleCheck.provider(AnnouncementsView_Factory.create(baseActivityProvider, RiderComponentImpl.preferencesProvider(componentImpl), timeFormatterProvider));
      // Assigned only after baseActivityProvider, whose current value the ActivityModule factory
      // captures.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule, baseActivityProvider));
      this.activityHelperProvider = DoubleCheck.provider(ActivityHelper_Factory.create(activityProvider));
      // AnnouncementsNavigator and SchedulerProvider are both passed unscoped, each cast through
      // raw Provider. Everything else the presenter takes is either cached in this subcomponent or
      // comes from the parent.
      this.announcementsPresenterProvider = DoubleCheck.provider(AnnouncementsPresenter_Factory.create(announcementsModelProvider, announcementsViewProvider, activityHelperProvider,
          (Provider<AnnouncementsNavigator>) (Provider) AnnouncementsNavigator_Factory.create(),
          RiderComponentImpl.announcementPreferencesProvider(componentImpl), RiderComponentImpl.analyticsProvider(componentImpl),
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create()));
    }

    /**
     * Same two steps as the detail screen: the AppStateSource first, then the cached presenter,
     * which is built on the first call.
     */
    private AnnouncementsActivity injectAnnouncementsActivity(AnnouncementsActivity activity) {
      BaseActivity_MembersInjector.injectAppStateSource(activity, (AppStateSource) RiderComponentImpl.appStateSourceProvider(componentImpl).get());
      AnnouncementsActivity_MembersInjector.injectPresenter(activity, announcementsPresenterProvider.get());
      return activity;
    }

    @Override
    public void inject(AnnouncementsActivity activity) {
      injectAnnouncementsActivity(activity);
    }
  }

  /**
   * Wires the route detail screen. Stores for the selected route and stop feed several data
   * sources, and those sources feed the route detail model. Stop info, service alert, favorite
   * button and stop marker pieces feed the view, and model and view meet in the presenter that
   * inject places on the activity.
   */
  public static final class RouteDetailActivitySubcomponentImpl
      implements RouteDetailActivityBinding.RouteDetailActivitySubcomponent {
    /**
     * Unscoped, so each get builds a new StopInfoModel from the cached sources and the parent's
     * repositories.
     */
    private dagger.internal.Provider<StopInfoModel> stopInfoModelProvider;

    private dagger.internal.Provider<StopInfoResources> stopInfoResourcesProvider;

    private dagger.internal.Provider<StopInfoView> stopInfoViewProvider;

    private dagger.internal.Provider<ServiceAlertCheetoModel> serviceAlertCheetoModelProvider;

    private dagger.internal.Provider<ActivityHelper> activityHelperProvider;

    /**
     * Unscoped, yet handed both to the stop info presenter factory and to the view. Each of them
     * that asks receives its own ServiceAlertCheetoPresenter rather than a shared one.
     */
    private dagger.internal.Provider<ServiceAlertCheetoPresenter> serviceAlertCheetoPresenterProvider;

    private dagger.internal.Provider<FavoriteButtonModel> favoriteButtonModelProvider;

    /**
     * Unscoped and built over an unscoped FavoriteButtonModel, so every get produces a new
     * presenter with a new model.
     */
    private dagger.internal.Provider<FavoriteButtonPresenter> favoriteButtonPresenterProvider;

    private dagger.internal.Provider<StopActionLauncher> stopActionLauncherProvider;

    private dagger.internal.Provider<StopInfoPresenter> stopInfoPresenterProvider;

    private dagger.internal.Provider<StopMarkerIcons> stopMarkerIconsProvider;

    private dagger.internal.Provider<Context> contextProvider;

    private dagger.internal.Provider<MarkerLabelFormatter> markerLabelFormatterProvider;

    private dagger.internal.Provider<StopMarkerRenderer> stopMarkerRendererProvider;

    private dagger.internal.Provider<StopMarkerView> stopMarkerViewProvider;

    private dagger.internal.Provider<StopMarkersPresenter> stopMarkersPresenterProvider;

    private dagger.internal.Provider<RouteDetailMapState> routeDetailMapStateProvider;

    private dagger.internal.Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    private dagger.internal.Provider<RouteDetailView> routeDetailViewProvider;

    private dagger.internal.Provider<RouteDetailPresenter> routeDetailPresenterProvider;

    /**
     * Shared by the arrival time formatter, the route detail formatter, the marker label formatter
     * and the view. Being unscoped, it hands each of them a fresh TimeFormatter on every get.
     */
    private dagger.internal.Provider<TimeFormatter> timeFormatterProvider;

    private dagger.internal.Provider<ArrivalTimeFormatter> arrivalTimeFormatterProvider;

    private dagger.internal.Provider<RouteDetailActivity> routeDetailActivityProvider;

    private dagger.internal.Provider<Resources> resourcesProvider;

    private dagger.internal.Provider<RouteColorParser> routeColorParserProvider;

    private dagger.internal.Provider<RouteDetailFormatter> routeDetailFormatterProvider;

    /**
     * Cached once per subcomponent and handed to the service alerts, arrivals, repository, model,
     * stop arrivals, favorite button and marker icon factories. Any of them that calls get shares
     * one store.
     */
    private dagger.internal.Provider<RouteSelectionStore> routeSelectionStoreProvider;

    /**
     * Cached and handed to the stops source, the route detail model and the favorite button model,
     * which therefore see the same stop selection.
     */
    private dagger.internal.Provider<StopSelectionStore> stopSelectionStoreProvider;

    /**
     * One cached StopsSource reaches the service alerts, arrivals, repository, vehicles and stop
     * arrivals sources.
     */
    private dagger.internal.Provider<StopsSource> stopsSourceProvider;

    private dagger.internal.Provider<ServiceAlertsSource> serviceAlertsSourceProvider;

    private dagger.internal.Provider<ArrivalsSource> arrivalsSourceProvider;

    private dagger.internal.Provider<RouteDetailRepository> routeDetailRepositoryProvider;

    /**
     * Unscoped; it is only passed to the vehicles source factory.
     */
    private dagger.internal.Provider<LocationSource> locationSourceProvider;

    private dagger.internal.Provider<VehiclesSource> vehiclesSourceProvider;

    private dagger.internal.Provider<RouteDetailModel> routeDetailModelProvider;

    private dagger.internal.Provider<ActivityHost> activityHostProvider;

    private dagger.internal.Provider<MapBoundsCalculator> mapBoundsCalculatorProvider;

    private dagger.internal.Provider<StopArrivalsSource> stopArrivalsSourceProvider;

    private dagger.internal.Provider<DistanceFormatter> distanceFormatterProvider;

    private dagger.internal.Provider<StopInfoFormatter> stopInfoFormatterProvider;

    /**
     * A cached WeakReference<Context> read by both the external navigator and the stop action
     * launcher.
     */
    private dagger.internal.Provider<WeakReference<Context>> weakContextProvider;

    private dagger.internal.Provider<Activity> activityProvider;

    private dagger.internal.Provider<ActivityLauncher> activityLauncherProvider;

    /**
     * Unscoped, but built from the cached weak context and the cached activity launcher.
     */
    private dagger.internal.Provider<ExternalNavigator> externalNavigatorProvider;

    private final RouteDetailActivitySubcomponentImpl routeDetailActivitySubcomponentImpl = this;

    private final RiderComponentImpl componentImpl;

    private RouteDetailActivitySubcomponentImpl(RiderComponentImpl componentImpl,
        RouteDetailModule routeDetailModule, RouteDetailActivity activity) {
      this.componentImpl = componentImpl;
      initialize(routeDetailModule, activity);
    }

    // Providers without DoubleCheck are created anew on every request.
    private void initialize(RouteDetailModule routeDetailModule, RouteDetailActivity activity) {
      // Assigned first because four later factories take it. Order inside initialize matters, not
      // field declaration order, since each factory captures the field's current value when create
      // runs.
      this.timeFormatterProvider = TimeFormatter_Factory.create(RiderComponentImpl.clockProvider(componentImpl));
      this.arrivalTimeFormatterProvider = DoubleCheck.provider(ArrivalTimeFormatter_Factory.create(RiderComponentImpl.preferencesProvider(componentImpl), timeFormatterProvider));
      // The activity enters the graph here. RouteDetailModule reads it through this provider for
      // every activity-derived binding below.
      this.routeDetailActivityProvider = InstanceFactory.create(activity);
      // Cached Resources derived from the activity. The route detail formatter, stop info
      // formatter, stop info resources and marker icons all read it.
      this.resourcesProvider = DoubleCheck.provider(RouteDetailModule_ProvideResourcesFactory.create(routeDetailModule, routeDetailActivityProvider));
      this.routeColorParserProvider = DoubleCheck.provider(RouteColorParser_Factory.create());
      // Combines the parent's route repository, preferences and application context with the
      // cached arrival formatter, resources and color parser. It also takes the unscoped time
      // formatter.
      this.routeDetailFormatterProvider = DoubleCheck.provider(RouteDetailFormatter_Factory.create(RiderComponentImpl.routeRepositoryProvider(componentImpl), arrivalTimeFormatterProvider, RiderComponentImpl.preferencesProvider(componentImpl), timeFormatterProvider, resourcesProvider, routeColorParserProvider, RiderComponentImpl.applicationContextProvider(componentImpl)));
      this.routeSelectionStoreProvider = DoubleCheck.provider(RouteSelectionStore_Factory.create());
      this.stopSelectionStoreProvider = DoubleCheck.provider(StopSelectionStore_Factory.create());
      // Needs stopSelectionStoreProvider, which is assigned on the line before, plus the parent's
      // transit API and an unscoped SchedulerProvider.
      this.stopsSourceProvider = DoubleCheck.provider(StopsSource_Factory.create(stopSelectionStoreProvider,
          RiderComponentImpl.transitApiProvider(componentImpl),
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create()));
      // Depends on stopsSourceProvider and routeSelectionStoreProvider, both assigned above.
      // Moving this line earlier would pass a null provider to the factory.
      this.serviceAlertsSourceProvider = DoubleCheck.provider(ServiceAlertsSource_Factory.create(stopsSourceProvider,
          routeSelectionStoreProvider, RiderComponentImpl.analyticsProvider(componentImpl), RiderComponentImpl.transitApiProvider(componentImpl)));
      this.arrivalsSourceProvider = DoubleCheck.provider(ArrivalsSource_Factory.create(RiderComponentImpl.transitApiProvider(componentImpl), routeSelectionStoreProvider, stopsSourceProvider, RiderComponentImpl.agencyRepositoryProvider(componentImpl)));
      // The repository joins the route store, the parent's realtime source and the cached stops,
      // alerts and arrivals sources. This is why it comes after all of them.
      this.routeDetailRepositoryProvider = DoubleCheck.provider(RouteDetailRepository_Factory.create(routeSelectionStoreProvider, RiderComponentImpl.realtimeSourceProvider(componentImpl), stopsSourceProvider, serviceAlertsSourceProvider, arrivalsSourceProvider,
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create()));
      // Unscoped: each get builds a LocationSource from the parent's location service.
      this.locationSourceProvider = LocationSource_Factory.create(RiderComponentImpl.locationServiceProvider(componentImpl));
      // Vehicles draw on the transit API, the cached stops source, an unscoped VehicleMapper cast
      // through raw Provider, agency data, preferences and the location source.
      this.vehiclesSourceProvider = DoubleCheck.provider(VehiclesSource_Factory.create(RiderComponentImpl.transitApiProvider(componentImpl), stopsSourceProvider,
          (Provider<VehicleMapper>) (Provider) VehicleMapper_Factory.create(),
          RiderComponentImpl.agencyRepositoryProvider(componentImpl), RiderComponentImpl.preferencesProvider(componentImpl), locationSourceProvider));
      // The model is the point where the formatter, repository, both selection stores, preferences
      // and vehicles meet. It is cached so the presenter and any repeat inject see one model.
      this.routeDetailModelProvider = DoubleCheck.provider(RouteDetailModel_Factory.create(routeDetailFormatterProvider, routeDetailRepositoryProvider, routeSelectionStoreProvider, stopSelectionStoreProvider, RiderComponentImpl.preferencesProvider(componentImpl), vehiclesSourceProvider));
      // Cached ActivityHost derived from the activity. Only the view takes it.
      this.activityHostProvider = DoubleCheck.provider(RouteDetailModule_ProvideActivityHostFactory.create(routeDetailModule, routeDetailActivityProvider));
      this.mapBoundsCalculatorProvider = DoubleCheck.provider(MapBoundsCalculator_Factory.create());
      // Stop arrivals reuse the cached arrivals, stops and vehicles sources together with the
      // shared route store. They also take the parent's realtime source and stop repository.
      this.stopArrivalsSourceProvider = DoubleCheck.provider(StopArrivalsSource_Factory.create(arrivalsSourceProvider, RiderComponentImpl.realtimeSourceProvider(componentImpl), routeSelectionStoreProvider, stopsSourceProvider, RiderComponentImpl.stopRepositoryProvider(componentImpl), vehiclesSourceProvider));
      this.distanceFormatterProvider = DoubleCheck.provider(DistanceFormatter_Factory.create(RiderComponentImpl.preferencesProvider(componentImpl), RiderComponentImpl.applicationContextProvider(componentImpl)));
      // The stop info formatter uses the cached resources and distance formatter together with the
      // parent's context, map style and preferences.
      this.stopInfoFormatterProvider = DoubleCheck.provider(StopInfoFormatter_Factory.create(RiderComponentImpl.applicationContextProvider(componentImpl), resourcesProvider, RiderComponentImpl.mapStyleProvider(componentImpl), RiderComponentImpl.preferencesProvider(componentImpl), distanceFormatterProvider));
      this.weakContextProvider = DoubleCheck.provider(RouteDetailModule_ProvideWeakContextFactory.create(routeDetailModule, routeDetailActivityProvider));
      // A separate Activity binding from RouteDetailModule. It is cached and feeds both the
      // activity launcher and the activity helper.
      this.activityProvider = DoubleCheck.provider(RouteDetailModule_ProvideActivityFactory.create(routeDetailModule, routeDetailActivityProvider));
      this.activityLauncherProvider = DoubleCheck.provider(ActivityLauncher_Factory.create(activityProvider));
      // Takes the parent's navigation apps list between the weak context and the launcher.
      this.externalNavigatorProvider = ExternalNavigator_Factory.create(weakContextProvider, RiderComponentImpl.navigationAppsProvider(componentImpl), activityLauncherProvider);
      // Takes the cached stop arrivals source and formatter, along with the external navigator and
      // launcher. It also uses the parent's stop, favorites, location permission and app state
      // providers.
      this.stopInfoModelProvider = StopInfoModel_Factory.create(stopArrivalsSourceProvider, stopInfoFormatterProvider, RiderComponentImpl.stopRepositoryProvider(componentImpl), RiderComponentImpl.favoritesRepositoryProvider(componentImpl), RiderComponentImpl.locationPermissionProvider(componentImpl), RiderComponentImpl.appStateSourceProvider(componentImpl), externalNavigatorProvider, activityLauncherProvider,
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create());
      // StopInfoResources wraps only the cached resources and is unscoped, as is the StopInfoView
      // built from it next.
      this.stopInfoResourcesProvider = StopInfoResources_Factory.create(resourcesProvider);
      this.stopInfoViewProvider = StopInfoView_Factory.create(stopInfoResourcesProvider, RiderComponentImpl.applicationContextProvider(componentImpl));
      this.serviceAlertCheetoModelProvider = ServiceAlertCheetoModel_Factory.create(serviceAlertsSourceProvider, RiderComponentImpl.applicationContextProvider(componentImpl), RiderComponentImpl.preferencesProvider(componentImpl));
      // Assigned after activityProvider, which it captures. The service alert presenter, stop
      // action launcher, stop info presenter and route detail presenter below all take it.
      this.activityHelperProvider = DoubleCheck.provider(ActivityHelper_Factory.create(activityProvider));
      // Unscoped presenter over an unscoped alert model; the helper it receives is the cached one.
      this.serviceAlertCheetoPresenterProvider = ServiceAlertCheetoPresenter_Factory.create(serviceAlertCheetoModelProvider, RiderComponentImpl.analyticsProvider(componentImpl), activityHelperProvider);
      this.favoriteButtonModelProvider = FavoriteButtonModel_Factory.create(stopSelectionStoreProvider,
          routeSelectionStoreProvider, RiderComponentImpl.favoritesRepositoryProvider(componentImpl), RiderComponentImpl.userPreferencesProvider(componentImpl), RiderComponentImpl.analyticsProvider(componentImpl), RiderComponentImpl.applicationContextProvider(componentImpl));
      this.favoriteButtonPresenterProvider = FavoriteButtonPresenter_Factory.create(favoriteButtonModelProvider);
      // Cached launcher for stop actions. It uses the weak context and helper from this
      // subcomponent, plus the parent's context and location permission.
      this.stopActionLauncherProvider = DoubleCheck.provider(StopActionLauncher_Factory.create(weakContextProvider, RiderComponentImpl.applicationContextProvider(componentImpl), activityHelperProvider, RiderComponentImpl.locationPermissionProvider(componentImpl)));
      // Unscoped. It reaches the screen only through the cached view, so only the view's requests
      // for it produce instances.
      this.stopInfoPresenterProvider = StopInfoPresenter_Factory.create(stopInfoModelProvider, stopInfoViewProvider, serviceAlertCheetoPresenterProvider, favoriteButtonPresenterProvider, RiderComponentImpl.analyticsProvider(componentImpl), activityHelperProvider, stopActionLauncherProvider,
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create());
      // Marker icons follow the shared route selection and use the parent's map style with the
      // cached resources.
      this.stopMarkerIconsProvider = DoubleCheck.provider(StopMarkerIcons_Factory.create(routeSelectionStoreProvider, RiderComponentImpl.mapStyleProvider(componentImpl), resourcesProvider));
      // Yet another activity-derived binding, a Context cached for the marker renderer.
      this.contextProvider = DoubleCheck.provider(RouteDetailModule_ProvideContextFactory.create(routeDetailModule, routeDetailActivityProvider));
      this.markerLabelFormatterProvider = DoubleCheck.provider(MarkerLabelFormatter_Factory.create(timeFormatterProvider));
      // The renderer and the marker view built next both take the same cached
      // MarkerLabelFormatter.
      this.stopMarkerRendererProvider = DoubleCheck.provider(StopMarkerRenderer_Factory.create(contextProvider,
          markerLabelFormatterProvider));
      this.stopMarkerViewProvider = DoubleCheck.provider(StopMarkerView_Factory.create(stopMarkerRendererProvider, markerLabelFormatterProvider));
      // Markers presenter assembled from cached icons and view plus analytics, and cached itself.
      this.stopMarkersPresenterProvider = DoubleCheck.provider(StopMarkersPresenter_Factory.create(stopMarkerIconsProvider, stopMarkerViewProvider, RiderComponentImpl.analyticsProvider(componentImpl)));
      // Cached map state with no dependencies, held for the view.
      this.routeDetailMapStateProvider = DoubleCheck.provider(RouteDetailMapState_Factory.create());
      // Cached Lifecycle from the activity. The view and the presenter receive the same provider,
      // so both see one Lifecycle value.
      this.lifecycleProvider = DoubleCheck.provider(RouteDetailModule_ProvideLifecycleFactory.create(routeDetailModule, routeDetailActivityProvider));
      // The view collects the host, time formatter and bounds calculator, the three
      // sub-presenters, map state and lifecycle. Everything it needs is assigned above, so this
      // line can only follow them.
      this.routeDetailViewProvider = DoubleCheck.provider(RouteDetailView_Factory.create(activityHostProvider, timeFormatterProvider, mapBoundsCalculatorProvider, stopInfoPresenterProvider, stopMarkersPresenterProvider, serviceAlertCheetoPresenterProvider, routeDetailMapStateProvider, lifecycleProvider));
      // Assigned last, because it needs the model and the view. It also takes the cached helper,
      // analytics, lifecycle and an unscoped SchedulerProvider.
      this.routeDetailPresenterProvider = DoubleCheck.provider(RouteDetailPresenter_Factory.create(routeDetailModelProvider, routeDetailViewProvider, activityHelperProvider, RiderComponentImpl.analyticsProvider(componentImpl), lifecycleProvider,
          (Provider<SchedulerProvider>) (Provider) SchedulerProvider_Factory.create()));
    }

    /**
     * Sets the AppStateSource, then the presenter. The first call builds the cached presenter, and
     * later calls on this subcomponent reuse it.
     */
    private RouteDetailActivity injectRouteDetailActivity(RouteDetailActivity activity) {
      // Cast from the parent's app state provider before it is set on the BaseActivity fields.
      BaseActivity_MembersInjector.injectAppStateSource(activity, (AppStateSource) RiderComponentImpl.appStateSourceProvider(componentImpl).get());
      // Getting the presenter here is the first point where the cached model and view chain is
      // requested for this activity.
      RouteDetailActivity_MembersInjector.injectPresenter(activity, routeDetailPresenterProvider.get());
      return activity;
    }

    @Override
    public void inject(RouteDetailActivity activity) {
      injectRouteDetailActivity(activity);
    }
  }
}
