/*
 * Wires the rider app's object graph. A builder collects three modules and builds the root
 * component. Nested factories and subcomponents then create each screen's objects: an activity
 * subcomponent's initialize method chains providers from the screen instance through helpers,
 * views and interactors up to a presenter, and takes app-wide dependencies from static accessors
 * on the root component. Its inject method pulls the finished presenter, and usually a
 * notification permission source, into the activity's fields. Providers wrapped in DoubleCheck
 * keep one instance per subcomponent, while unwrapped factories build a new object on every get,
 * so that wrapping decides what is shared within a screen.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.activities.AcknowledgementsBaseFactory;
import app.di.activities.AcknowledgementsModule;
import app.di.activities.AgencyInfoActivityFactory;
import app.di.activities.AgencyInfoContextFactory;
import activitymodules.AgencyInfoLifecycleFactory;
import app.di.activities.AgencyInfoModule;
import app.di.activities.AgencyPreferenceDetailModule;
import app.di.activities.AgencyPreferencesBaseFactory;
import app.di.activities.AgencyPreferencesModule;
import app.di.activities.ConfirmPickupModule;
import app.di.activities.FeedbackModule;
import app.di.activities.PudoSearchActivityBaseFactory;
import app.di.activities.PudoSearchModule;
import app.di.activities.RideConfigActivityBaseFactory;
import app.di.activities.RideConfigModule;
import app.di.activities.RideHistoryModule;
import app.di.activities.ServiceAnnouncementDetailBaseFactory;
import app.di.activities.ServiceAnnouncementDetailModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.datetimepicker.DateTimePicker;
import datetimepicker.DateTimePickerFactory;
import di.AcknowledgementsActivityBindingModule;
import app.di.ActivityFactory;
import di.AgencyInfoActivityBindingModule;
import di.AgencyPreferenceDetailActivityBindingModule;
import di.AgencyPreferencesActivityBindingModule;
import app.di.AppModule2;
import di.ApplicationModule;
import di.ConfirmPickupActivityBindingModule;
import di.ContextReferenceFactory;
import app.di.DatabaseModule;
import di.FeedbackActivityBindingModule;
import di.FeedbackSubmissionActivityBindingModule;
import di.FirebaseNotificationServiceBindingModule;
import di.MeFragmentBindingModule;
import app.di.NetworkModule;
import di.OnDemandFragmentBindingModule;
import di.OnboardingEndFragmentBindingModule;
import di.PudoSearchActivityBindingModule;
import app.di.ResourcesFactory;
import di.RideConfigActivityBindingModule;
import di.RideHistoryActivityBindingModule;
import di.ServiceAnnouncementDetailActivityBindingModule;
import app.di.fragment.MeFragmentModule;
import app.di.fragment.OnDemandFragmentModule;
import app.di.fragment.OnboardingEndModule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivityMembersInjector;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsModel;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsModelFactory;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsPresenter;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsPresenterFactory;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsView;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsViewFactory;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivityMembersInjector;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoFormatter;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoFormatterFactory;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoInteractor;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoInteractorFactory;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoLocalSource;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoLocalSourceFactory;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoPresenter;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoPresenterFactory;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoRepository;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoRepositoryFactory;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoView;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoViewFactory;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivityMembersInjector;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesAdapter;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesAdapterFactory;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesInteractor;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesInteractorFactory;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesPresenter;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesPresenterFactory;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesView;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesViewFactory;
import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs;
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogsFactory;
import com.ixnonia.android.rider.dashboard.me.MeFragment;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment;
import com.ixnonia.android.rider.feedback.FeedbackActivity;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.notifications.FirebaseNotificationMembersInjector;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.notifications.NotificationHandler;
import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment;
import com.ixnonia.android.rider.pudosearch.PudoSearchActivity;
import com.ixnonia.android.rider.pudosearch.PudoSearchActivityMembersInjector;
import com.ixnonia.android.rider.pudosearch.PudoSearchInteractor;
import com.ixnonia.android.rider.pudosearch.PudoSearchInteractorFactory;
import com.ixnonia.android.rider.pudosearch.PudoSearchPresenter;
import com.ixnonia.android.rider.pudosearch.PudoSearchPresenterFactory;
import com.ixnonia.android.rider.pudosearch.PudoSearchView;
import com.ixnonia.android.rider.pudosearch.PudoSearchViewFactory;
import com.ixnonia.android.rider.rideconfig.RideConfigActivity;
import com.ixnonia.android.rider.rideconfig.RideConfigActivityMembersInjector;
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor;
import com.ixnonia.android.rider.rideconfig.RideConfigInteractorFactory;
import com.ixnonia.android.rider.rideconfig.RideConfigPresenter;
import com.ixnonia.android.rider.rideconfig.RideConfigPresenterFactory;
import com.ixnonia.android.rider.rideconfig.RideConfigRepository;
import com.ixnonia.android.rider.rideconfig.RideConfigRepositoryFactory;
import com.ixnonia.android.rider.rideconfig.RideConfigView;
import com.ixnonia.android.rider.rideconfig.RideConfigViewFactory;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity;
import com.ixnonia.android.rider.searchadapter.SearchAdapter;
import com.ixnonia.android.rider.searchadapter.SearchAdapterFactory;
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher;
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcherFactory;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivityMembersInjector;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailInteractor;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailInteractorFactory;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailPresenter;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailPresenterFactory;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailView;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailViewFactory;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;
import com.ixnonia.android.rider.util.ActivityHelper;
import com.ixnonia.android.rider.util.ActivityHelperFactory;
import com.ixnonia.android.rider.util.ContextService;
import com.ixnonia.android.rider.util.ContextServiceFactory;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.MarkerIconCacheFactory;
import com.ixnonia.android.rider.util.PresenterHelper;
import com.ixnonia.android.rider.util.PresenterHelperFactory;
import com.ixnonia.android.rider.util.SharedHelper;
import com.ixnonia.android.rider.util.SharedHelperFactory;

import java.lang.ref.WeakReference;

/**
 * Container for the builder, the subcomponent factories and the per-screen subcomponents; it
 * declares no state of its own, so every object lives in the nested types.
 */
public final class DaggerRiderComponent {

    /**
     * Collects modules before the root component exists. Only the application module is mandatory;
     * the network and storage modules fall back to new defaults at build time. The no-argument
     * constructor is private.
     */
    public static final class Builder {
        /**
         * Stays null until applicationModule is called; build throws if it is still null, because
         * there is no default for it.
         */
        private ApplicationModule appModule;
        private NetworkModule networkModule;
        private DatabaseModule storageModule;

        private Builder() {}

        /**
         * Checks and fills in the modules, then hands all three to a new root component. Each call
         * constructs a new component, so two build calls on one builder give two distinct
         * component objects that receive the same module instances.
         */
        public RiderAppComponent build() {
            // Throws IllegalStateException when applicationModule was never called, before any
            // default is created, so a failed build leaves the builder unchanged.
            Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
            // Defaults are written back into the builder fields, so a later build on the same
            // builder reuses them. Example: calling applicationModule(m) and then build twice
            // creates one NetworkModule and one DatabaseModule and passes both to both components.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (storageModule == null) {
                storageModule = new DatabaseModule();
            }
            // Passes 0 as the extra int argument, following the convention of the nested classes
            // here, whose int parameters play no part in construction.
            return new RiderComponentImpl(appModule, networkModule, storageModule, 0);
        }

        /**
         * Overrides the default network module. A null argument throws NullPointerException here
         * rather than at build, and if it is called more than once the last call wins; all three
         * setters return this so calls can be chained.
         */
        public Builder setNetworkModule(NetworkModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        /**
         * The one required setter. It rejects null up front, so build can fail on this module only
         * if this method was never called.
         */
        public Builder applicationModule(ApplicationModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        /**
         * Optional; without it build creates a plain DatabaseModule. Checks for null eagerly, as
         * the other setters do.
         */
        public Builder setStorageModule(DatabaseModule storageModule) {
            Preconditions.checkNotNull(storageModule);
            this.storageModule = storageModule;
            return this;
        }

        // Accessible constructor used by the component's static factory method.
        public Builder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the notification service. It holds no providers of its own and resolves its
     * one dependency from the root component at injection time.
     */
    public static final class FirebaseNotificationServiceSubcomponentImpl
            implements FirebaseNotificationServiceBindingModule.FirebaseNotificationServiceSubcomponent {
        private final FirebaseNotificationServiceSubcomponentImpl firebaseNotificationServiceSubcomponentImpl = this;
        private final RiderComponentImpl component;

        /**
         * The service argument is not kept; only the root component reference is stored, and that
         * is all injection needs.
         */
        private FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl component,
                FirebaseNotificationService service) {
            this.component = component;
        }

        /**
         * Fetches the notification handler from the root component on every call and writes it
         * into the service through the members injector. The cast to NotificationHandler throws
         * ClassCastException if the accessor yields another type. Returns the same service it was
         * given.
         */
        private FirebaseNotificationService injectFirebaseNotificationService(FirebaseNotificationService service) {
            FirebaseNotificationMembersInjector.injectNotificationHandler(service,
                    (NotificationHandler) RiderComponentImpl.notificationHandlerProvider(component).get());
            return service;
        }

        /**
         * Callers must invoke this before the service uses its handler, since the handler field is
         * set only by this path.
         */
        @Override
        public void inject(FirebaseNotificationService service) {
            injectFirebaseNotificationService(service);
        }

        /**
         * Public overload that forwards to the private constructor; the int is ignored.
         */
        public FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl component,
                FirebaseNotificationService service, int unused) {
            this(component, service);
        }
    }

    /**
     * Creates the subcomponent for the onboarding end fragment. Each create call makes a new
     * subcomponent with its own new OnboardingEndModule, so two fragments never share a module
     * instance.
     */
    public static final class OnboardingEndFragmentSubcomponentFactory
            implements OnboardingEndFragmentBindingModule.OnboardingEndFragmentSubcomponent.Factory {
        private final RiderComponentImpl component;

        private OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public OnboardingEndFragmentBindingModule.OnboardingEndFragmentSubcomponent create(
                OnboardingEndFragment fragment) {
            // Rejects a null fragment with NullPointerException before any module is allocated.
            Preconditions.checkNotNull(fragment);
            return new OnboardingEndFragmentSubcomponentImpl(component, new OnboardingEndModule(), fragment, 0);
        }

        /**
         * Public overload that ignores the int and keeps only the root component reference.
         */
        public OnboardingEndFragmentSubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Factory for MeFragment subcomponents. Besides the fragment-specific module it passes a new
     * AppModule2, the module type the activity subcomponents here use to derive Activity, Context
     * and Resources providers from a screen.
     */
    public static final class MeFragmentSubcomponentFactory
            implements MeFragmentBindingModule.MeFragmentSubcomponent.Factory {
        private final RiderComponentImpl component;

        private MeFragmentSubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public MeFragmentBindingModule.MeFragmentSubcomponent create(MeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each call allocates both modules anew, so no module state carries over from one
            // fragment instance to the next.
            return new MeFragmentSubcomponentImpl(component, new MeFragmentModule(), new AppModule2(), fragment, 0);
        }

        public MeFragmentSubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Same shape as the MeFragment factory: it checks the fragment, then pairs a new
     * OnDemandFragmentModule with a new AppModule2.
     */
    public static final class OnDemandFragmentSubcomponentFactory
            implements OnDemandFragmentBindingModule.OnDemandFragmentSubcomponent.Factory {
        private final RiderComponentImpl component;

        private OnDemandFragmentSubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public OnDemandFragmentBindingModule.OnDemandFragmentSubcomponent create(OnDemandFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The trailing 0 picks the int-taking constructor overload, matching the factory's own
            // int-taking constructor.
            return new OnDemandFragmentSubcomponentImpl(component, new OnDemandFragmentModule(), new AppModule2(),
                    fragment, 0);
        }

        public OnDemandFragmentSubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * The only factory here whose subcomponent receives no module at all, just the root component
     * and the activity.
     */
    public static final class FeedbackSubmissionActivitySubcomponentFactory
            implements FeedbackSubmissionActivityBindingModule.FeedbackSubmissionActivitySubcomponent.Factory {
        private final RiderComponentImpl component;

        private FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public FeedbackSubmissionActivityBindingModule.FeedbackSubmissionActivitySubcomponent create(
                FeedbackSubmissionActivity activity) {
            Preconditions.checkNotNull(activity);
            // Returns a new subcomponent on every call, so whatever it memoizes stays bound to
            // this one activity.
            return new FeedbackSubmissionActivitySubcomponentImpl(component, activity, 0);
        }

        public FeedbackSubmissionActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Factory for the preference detail screen; it supplies only the screen's own module, with no
     * AppModule2.
     */
    public static final class AgencyPreferenceDetailActivitySubcomponentFactory
            implements AgencyPreferenceDetailActivityBindingModule.AgencyPreferenceDetailActivitySubcomponent.Factory {
        private final RiderComponentImpl component;

        private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public AgencyPreferenceDetailActivityBindingModule.AgencyPreferenceDetailActivitySubcomponent create(
                AgencyPreferenceDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            // Rejects a null activity before the module is created; a new
            // AgencyPreferenceDetailModule is allocated on each call.
            return new AgencyPreferenceDetailActivitySubcomponentImpl(component, new AgencyPreferenceDetailModule(),
                    activity, 0);
        }

        public AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Factory for the feedback screen; it passes a new FeedbackModule and no AppModule2.
     */
    public static final class FeedbackActivitySubcomponentFactory
            implements FeedbackActivityBindingModule.FeedbackActivitySubcomponent.Factory {
        private final RiderComponentImpl component;

        private FeedbackActivitySubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public FeedbackActivityBindingModule.FeedbackActivitySubcomponent create(FeedbackActivity activity) {
            Preconditions.checkNotNull(activity);
            // After the null check above, each call builds a new module and a new subcomponent.
            return new FeedbackActivitySubcomponentImpl(component, new FeedbackModule(), activity, 0);
        }

        public FeedbackActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Factory for the pickup confirmation screen. Like the ride history and fragment factories, it
     * supplies a screen module plus an AppModule2.
     */
    public static final class ConfirmPickupActivitySubcomponentFactory
            implements ConfirmPickupActivityBindingModule.ConfirmPickupActivitySubcomponent.Factory {
        private final RiderComponentImpl component;

        private ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public ConfirmPickupActivityBindingModule.ConfirmPickupActivitySubcomponent create(
                ConfirmPickupActivity activity) {
            Preconditions.checkNotNull(activity);
            // Both module instances belong to this one subcomponent; using the factory for another
            // activity produces new ones.
            return new ConfirmPickupActivitySubcomponentImpl(component, new ConfirmPickupModule(), new AppModule2(),
                    activity, 0);
        }

        public ConfirmPickupActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Factory for the ride history screen, built the same way as the pickup confirmation factory.
     */
    public static final class RideHistoryActivitySubcomponentFactory
            implements RideHistoryActivityBindingModule.RideHistoryActivitySubcomponent.Factory {
        private final RiderComponentImpl component;

        private RideHistoryActivitySubcomponentFactory(RiderComponentImpl component) {
            this.component = component;
        }

        @Override
        public RideHistoryActivityBindingModule.RideHistoryActivitySubcomponent create(RideHistoryActivity activity) {
            Preconditions.checkNotNull(activity);
            // Null check first, then a new RideHistoryModule and a new AppModule2 for every
            // activity.
            return new RideHistoryActivitySubcomponentImpl(component, new RideHistoryModule(), new AppModule2(),
                    activity, 0);
        }

        public RideHistoryActivitySubcomponentFactory(RiderComponentImpl component, int unused) {
            this(component);
        }
    }

    /**
     * Ride configuration screen graph. It holds one provider for each object the screen needs, all
     * wired once in initialize; the presenter at the top pulls the whole chain lazily on its first
     * get.
     */
    public static final class RideConfigActivitySubcomponentImpl
            implements RideConfigActivityBindingModule.RideConfigActivitySubcomponent {
        /**
         * Wraps the activity passed to the constructor; every screen-specific provider in this
         * class ultimately depends on it.
         */
        private Provider<RideConfigActivity> rideConfigActivityProvider;
        private Provider<PresenterActivity> presenterActivityProvider;
        /**
         * Memoized, so the resources factory runs at most once per subcomponent.
         */
        private Provider<Resources> resourcesProvider;
        /**
         * Left unwrapped, so each consumer (the marker cache, the repository and the view) gets a
         * separately created ContextService.
         */
        private Provider<ContextService> contextServiceProvider;
        private Provider<MarkerIconCache> markerIconCacheProvider;
        private Provider<RideConfigRepository> rideConfigRepositoryProvider;
        private Provider<RideConfigInteractor> rideConfigInteractorProvider;
        private Provider<RideConfigView> rideConfigViewProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        /**
         * Memoized weak reference shared by the dialogs and the date-time picker, so both hold the
         * same reference to the screen context.
         */
        private Provider<WeakReference<Context>> contextReferenceProvider;
        private Provider<OnDemandDialogs> onDemandDialogsProvider;
        /**
         * Not memoized: each get returns a new picker, though every picker shares the context
         * reference and the time provider.
         */
        private Provider<DateTimePicker> dateTimePickerProvider;
        private Provider<RideConfigPresenter> rideConfigPresenterProvider;
        private final RideConfigActivitySubcomponentImpl rideConfigActivitySubcomponentImpl = this;
        private final RiderComponentImpl component;

        /**
         * Stores the root component before initialize because initialize reads root providers
         * through this field; swapping the two lines would pass a null component to the static
         * accessors.
         */
        private RideConfigActivitySubcomponentImpl(RiderComponentImpl component, RideConfigModule rideConfigModule,
                AppModule2 appModule, RideConfigActivity activity) {
            this.component = component;
            initialize(rideConfigModule, appModule, activity);
        }

        /**
         * Statement order matters. Several fields are assigned inside the arguments of an earlier
         * call and read by later ones, so moving a statement above the one that assigns its input
         * hands a null provider to a factory. This method only wires the providers; a DoubleCheck
         * provider runs its wrapped factory on the first get.
         */
        private void initialize(RideConfigModule rideConfigModule, AppModule2 appModule, RideConfigActivity activity) {
            // Evaluated inside out: the activity instance provider is assigned first, then the
            // PresenterActivity provider derived from it through the module, then resources
            // derived from that. presenterActivityProvider must be set here because the view,
            // activity and context reference statements below read it.
            resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule,
                    presenterActivityProvider = DoubleCheck.provider(RideConfigActivityBaseFactory.create(
                            rideConfigModule, rideConfigActivityProvider = InstanceFactory.create(activity)))));
            // Also assigns contextServiceProvider as a side effect, and the repository and view
            // statements rely on that. The marker cache itself is memoized, so it is built once
            // even though the context service provider is not.
            markerIconCacheProvider = DoubleCheck.provider(MarkerIconCacheFactory.create(
                    contextServiceProvider = ContextServiceFactory.create(RiderComponentImpl.contextProvider(component))));
            // The repository takes 22 inputs: this screen's resources, context service and marker
            // cache, plus root-component providers. The SharedHelper and PresenterHelper factories
            // are cast through the raw Provider type to fit the declared generic parameter. That
            // cast is unchecked at compile time and at run time only checks that the object is a
            // javax.inject.Provider.
            rideConfigRepositoryProvider = DoubleCheck.provider(RideConfigRepositoryFactory.create(resourcesProvider,
                    RiderComponentImpl.apiClientProvider(component), RiderComponentImpl.geocoderProvider(component),
                    RiderComponentImpl.rideRepositoryProvider(component),
                    RiderComponentImpl.onDemandRepositoryProvider(component),
                    RiderComponentImpl.routeRepositoryProvider(component), RiderComponentImpl.placesProvider(component),
                    RiderComponentImpl.bookedRidesProvider(component), RiderComponentImpl.preferencesProvider(component),
                    RiderComponentImpl.userRepositoryProvider(component), RiderComponentImpl.timeProvider(component),
                    RiderComponentImpl.analyticsProvider(component), contextServiceProvider,
                    RiderComponentImpl.mapStyleProvider(component), markerIconCacheProvider,
                    RiderComponentImpl.rideStatusProvider(component), RiderComponentImpl.settingsProvider(component),
                    RiderComponentImpl.locationProvider(component), RiderComponentImpl.featureFlagsProvider(component),
                    (javax.inject.Provider<SharedHelper>) (javax.inject.Provider) SharedHelperFactory.create(),
                    RiderComponentImpl.permissionsProvider(component),
                    (javax.inject.Provider<PresenterHelper>) (javax.inject.Provider) PresenterHelperFactory.create()));
            // Receives the memoized repository, so every get goes back to the one repository built
            // for this screen.
            rideConfigInteractorProvider = DoubleCheck.provider(RideConfigInteractorFactory.create(
                    RiderComponentImpl.onDemandRepositoryProvider(component), rideConfigRepositoryProvider,
                    RiderComponentImpl.apiClientProvider(component), RiderComponentImpl.bookingRepositoryProvider(component),
                    RiderComponentImpl.schedulerProvider(component), RiderComponentImpl.permissionsProvider(component),
                    RiderComponentImpl.timeProvider(component)));
            // The view is bound to the PresenterActivity rather than the raw activity instance,
            // and it draws on the unwrapped ContextService provider.
            rideConfigViewProvider = DoubleCheck.provider(RideConfigViewFactory.create(presenterActivityProvider,
                    RiderComponentImpl.analyticsProvider(component), contextServiceProvider));
            // Assigns activityProvider inline. The helper depends on the Activity that AppModule2
            // derives from the PresenterActivity.
            activityHelperProvider = DoubleCheck.provider(ActivityHelperFactory.create(
                    activityProvider = DoubleCheck.provider(ActivityFactory.create(appModule, presenterActivityProvider))));
            // Assigns the shared weak context reference inline and passes it along with the time
            // provider and the helper. The dialogs provider stays unwrapped, so each get builds a
            // new dialogs object.
            onDemandDialogsProvider = OnDemandDialogsFactory.create(
                    contextReferenceProvider = DoubleCheck.provider(
                            ContextReferenceFactory.create(appModule, presenterActivityProvider)),
                    RiderComponentImpl.timeProvider(component), activityHelperProvider);
            // Must follow the previous statement, which is where contextReferenceProvider is first
            // assigned; placed earlier, it would pass null.
            dateTimePickerProvider = DateTimePickerFactory.create(contextReferenceProvider,
                    RiderComponentImpl.timeProvider(component));
            // Top of the chain, and memoized. The first get builds the interactor, view, helper,
            // dialogs and picker and caches the presenter, so every later inject on this
            // subcomponent receives the same presenter. Example: two inject calls yield one
            // presenter, and the unwrapped dialogs and picker providers are each asked once, when
            // that presenter is built.
            rideConfigPresenterProvider = DoubleCheck.provider(RideConfigPresenterFactory.create(
                    rideConfigInteractorProvider, rideConfigViewProvider, RiderComponentImpl.schedulerProvider(component),
                    activityHelperProvider, onDemandDialogsProvider, dateTimePickerProvider,
                    (javax.inject.Provider<PresenterHelper>) (javax.inject.Provider) PresenterHelperFactory.create()));
        }

        /**
         * Sets the base-class notification permission source first, then the presenter; both
         * fields are filled by the time this returns.
         */
        private RideConfigActivity injectRideConfigActivity(RideConfigActivity activity) {
            // Resolved from the root component on each injection and cast, which throws
            // ClassCastException if the accessor yields a different type.
            BaseActivityMembersInjector.injectNotificationPermissionSource(activity,
                    (NotificationPermissionSource) RiderComponentImpl.notificationPermissionSourceProvider(component).get());
            // The first call here triggers construction of the whole screen graph wired in
            // initialize.
            RideConfigActivityMembersInjector.injectPresenter(activity, rideConfigPresenterProvider.get());
            return activity;
        }

        /**
         * Must run before the activity touches its presenter, since the presenter field is set
         * only through this call.
         */
        @Override
        public void inject(RideConfigActivity activity) {
            injectRideConfigActivity(activity);
        }

        /**
         * Public overload; the int argument plays no part in construction.
         */
        public RideConfigActivitySubcomponentImpl(RiderComponentImpl component, RideConfigModule rideConfigModule,
                AppModule2 appModule, RideConfigActivity activity, int unused) {
            this(component, rideConfigModule, appModule, activity);
        }
    }

    /**
     * Acknowledgements screen graph: a memoized model, a view bound to the PresenterActivity, an
     * activity helper, and a presenter that joins them.
     */
    public static final class AcknowledgementsActivitySubcomponentImpl
            implements AcknowledgementsActivityBindingModule.AcknowledgementsActivitySubcomponent {
        /**
         * Created with no inputs and memoized, so the model does not depend on the screen and one
         * instance serves this subcomponent.
         */
        private Provider<AcknowledgementsModel> acknowledgementsModelProvider;
        private Provider<AcknowledgementsActivity> acknowledgementsActivityProvider;
        private Provider<PresenterActivity> presenterActivityProvider;
        private Provider<ContextService> contextServiceProvider;
        private Provider<AcknowledgementsView> acknowledgementsViewProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        private Provider<AcknowledgementsPresenter> acknowledgementsPresenterProvider;
        private final AcknowledgementsActivitySubcomponentImpl acknowledgementsActivitySubcomponentImpl = this;
        private final RiderComponentImpl component;

        /**
         * Stores the root component before initialize, because the context and analytics providers
         * are read from it there.
         */
        private AcknowledgementsActivitySubcomponentImpl(RiderComponentImpl component,
                AcknowledgementsModule acknowledgementsModule, AppModule2 appModule, AcknowledgementsActivity activity) {
            this.component = component;
            initialize(acknowledgementsModule, appModule, activity);
        }

        /**
         * Statement order matters here too. presenterActivityProvider, assigned in the second
         * statement, is read by the view and the helper statements below.
         */
        private void initialize(AcknowledgementsModule acknowledgementsModule, AppModule2 appModule,
                AcknowledgementsActivity activity) {
            acknowledgementsModelProvider = DoubleCheck.provider(AcknowledgementsModelFactory.create());
            // Evaluates the activity instance provider first, then derives the PresenterActivity
            // through the acknowledgements module and memoizes it.
            presenterActivityProvider = DoubleCheck.provider(AcknowledgementsBaseFactory.create(acknowledgementsModule,
                    acknowledgementsActivityProvider = InstanceFactory.create(activity)));
            // Unwrapped, so each get builds a new ContextService; within this class only the view
            // consumes it.
            contextServiceProvider = ContextServiceFactory.create(RiderComponentImpl.contextProvider(component));
            acknowledgementsViewProvider = DoubleCheck.provider(AcknowledgementsViewFactory.create(
                    presenterActivityProvider, RiderComponentImpl.analyticsProvider(component), contextServiceProvider));
            // Assigns three things in one statement: activityProvider, the helper field and a
            // local alias. The presenter statement reads the alias, which is the same provider
            // object as the field.
            Provider<ActivityHelper> activityHelper = activityHelperProvider = DoubleCheck.provider(
                    ActivityHelperFactory.create(activityProvider = DoubleCheck.provider(
                            ActivityFactory.create(appModule, presenterActivityProvider))));
            // Memoized presenter built from the model, view and helper; the first get creates all
            // three, and later injects reuse them.
            acknowledgementsPresenterProvider = DoubleCheck.provider(AcknowledgementsPresenterFactory.create(
                    acknowledgementsModelProvider, acknowledgementsViewProvider, activityHelper));
        }

        /**
         * Fills the base notification permission source before the presenter, so both fields are
         * set when inject returns.
         */
        private AcknowledgementsActivity injectAcknowledgementsActivity(AcknowledgementsActivity activity) {
            BaseActivityMembersInjector.injectNotificationPermissionSource(activity,
                    (NotificationPermissionSource) RiderComponentImpl.notificationPermissionSourceProvider(component).get());
            // The first get here builds the model, the view, the helper and the presenter.
            AcknowledgementsActivityMembersInjector.injectPresenter(activity, acknowledgementsPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AcknowledgementsActivity activity) {
            injectAcknowledgementsActivity(activity);
        }

        public AcknowledgementsActivitySubcomponentImpl(RiderComponentImpl component,
                AcknowledgementsModule acknowledgementsModule, AppModule2 appModule, AcknowledgementsActivity activity,
                int unused) {
            this(component, acknowledgementsModule, appModule, activity);
        }
    }

    /**
     * PudoSearchActivity graph: a memoized search fetcher fed by fourteen root providers, an
     * interactor and a view, an adapter, and a presenter over them.
     */
    public static final class PudoSearchActivitySubcomponentImpl
            implements PudoSearchActivityBindingModule.PudoSearchActivitySubcomponent {
        /**
         * Memoized, so it is built once per subcomponent; within this class only the interactor
         * consumes it.
         */
        private Provider<SearchFetcher> searchFetcherProvider;
        private Provider<ContextService> contextServiceProvider;
        private Provider<PudoSearchActivity> pudoSearchActivityProvider;
        private Provider<PresenterActivity> presenterActivityProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<PudoSearchInteractor> pudoSearchInteractorProvider;
        private Provider<PudoSearchView> pudoSearchViewProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        private Provider<SearchAdapter> searchAdapterProvider;
        private Provider<PudoSearchPresenter> pudoSearchPresenterProvider;
        private final PudoSearchActivitySubcomponentImpl pudoSearchActivitySubcomponentImpl = this;
        private final RiderComponentImpl component;

        private PudoSearchActivitySubcomponentImpl(RiderComponentImpl component, PudoSearchModule pudoSearchModule,
                AppModule2 appModule, PudoSearchActivity activity) {
            this.component = component;
            initialize(pudoSearchModule, appModule, activity);
        }

        /**
         * The fetcher and the context service are wired before the screen providers, which works
         * because neither depends on the screen. The resources statement must come before the
         * interactor, view and helper statements, because it assigns presenterActivityProvider and
         * resourcesProvider.
         */
        private void initialize(PudoSearchModule pudoSearchModule, AppModule2 appModule, PudoSearchActivity activity) {
            searchFetcherProvider = DoubleCheck.provider(SearchFetcherFactory.create(
                    RiderComponentImpl.stopRepositoryProvider(component),
                    RiderComponentImpl.favoriteStopsProvider(component), RiderComponentImpl.apiClientProvider(component),
                    RiderComponentImpl.searchHistoryProvider(component),
                    RiderComponentImpl.agencyRepositoryProvider(component),
                    RiderComponentImpl.geocoderProvider(component), RiderComponentImpl.placesProvider(component),
                    RiderComponentImpl.addressSearchProvider(component),
                    RiderComponentImpl.recentPlacesProvider(component), RiderComponentImpl.locationProvider(component),
                    RiderComponentImpl.routeRepositoryProvider(component), RiderComponentImpl.timeProvider(component),
                    RiderComponentImpl.analyticsProvider(component),
                    RiderComponentImpl.searchResultsProvider(component)));
            // Unwrapped, so the interactor and the view each get their own ContextService.
            contextServiceProvider = ContextServiceFactory.create(RiderComponentImpl.contextProvider(component));
            // Evaluated inside out: the activity instance, then the PresenterActivity through the
            // search module, then memoized resources, each stored in its field.
            resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule,
                    presenterActivityProvider = DoubleCheck.provider(PudoSearchActivityBaseFactory.create(
                            pudoSearchModule, pudoSearchActivityProvider = InstanceFactory.create(activity)))));
            // Depends on the fetcher, resources and context service assigned above, so it cannot
            // move above them.
            pudoSearchInteractorProvider = DoubleCheck.provider(PudoSearchInteractorFactory.create(
                    searchFetcherProvider, RiderComponentImpl.recentPlacesProvider(component),
                    RiderComponentImpl.analyticsProvider(component), RiderComponentImpl.timeProvider(component),
                    contextServiceProvider, resourcesProvider));
            pudoSearchViewProvider = DoubleCheck.provider(PudoSearchViewFactory.create(presenterActivityProvider,
                    RiderComponentImpl.analyticsProvider(component), contextServiceProvider));
            // Assigns activityProvider inline and memoizes the helper built on it.
            activityHelperProvider = DoubleCheck.provider(ActivityHelperFactory.create(
                    activityProvider = DoubleCheck.provider(ActivityFactory.create(appModule, presenterActivityProvider))));
            // Adapter with no inputs, memoized so the presenter gets one adapter per subcomponent.
            searchAdapterProvider = DoubleCheck.provider(SearchAdapterFactory.create());
            // Memoized presenter. The raw-typed cast on the PresenterHelper factory is unchecked
            // at compile time and is tested only as a javax.inject.Provider at run time.
            pudoSearchPresenterProvider = DoubleCheck.provider(PudoSearchPresenterFactory.create(
                    pudoSearchInteractorProvider, pudoSearchViewProvider, activityHelperProvider,
                    RiderComponentImpl.locationProvider(component), searchAdapterProvider,
                    RiderComponentImpl.schedulerProvider(component),
                    (javax.inject.Provider<PresenterHelper>) (javax.inject.Provider) PresenterHelperFactory.create()));
        }

        /**
         * Sets the notification permission source, then the presenter; the presenter's first get
         * builds the full search graph.
         */
        private PudoSearchActivity injectPudoSearchActivity(PudoSearchActivity activity) {
            BaseActivityMembersInjector.injectNotificationPermissionSource(activity,
                    (NotificationPermissionSource) RiderComponentImpl.notificationPermissionSourceProvider(component).get());
            PudoSearchActivityMembersInjector.injectPresenter(activity, pudoSearchPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PudoSearchActivity activity) {
            injectPudoSearchActivity(activity);
        }

        public PudoSearchActivitySubcomponentImpl(RiderComponentImpl component, PudoSearchModule pudoSearchModule,
                AppModule2 appModule, PudoSearchActivity activity, int unused) {
            this(component, pudoSearchModule, appModule, activity);
        }
    }

    /**
     * Agency info graph, built without AppModule2: the screen's context, Activity and Lifecycle
     * all come from AgencyInfoModule.
     */
    public static final class AgencyInfoActivitySubcomponentImpl
            implements AgencyInfoActivityBindingModule.AgencyInfoActivitySubcomponent {
        private Provider<AgencyInfoFormatter> agencyInfoFormatterProvider;
        private Provider<AgencyInfoActivity> agencyInfoActivityProvider;
        /**
         * Memoized weak reference to the screen context, consumed by the local source beneath the
         * repository.
         */
        private Provider<WeakReference<Context>> contextReferenceProvider;
        private Provider<AgencyInfoLocalSource> agencyInfoLocalSourceProvider;
        private Provider<AgencyInfoRepository> agencyInfoRepositoryProvider;
        private Provider<AgencyInfoInteractor> agencyInfoInteractorProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        private Provider<ContextService> contextServiceProvider;
        private Provider<AgencyInfoView> agencyInfoViewProvider;
        /**
         * Memoized Lifecycle that the module derives from the activity instance; only the
         * presenter receives it.
         */
        private Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;
        private Provider<AgencyInfoPresenter> agencyInfoPresenterProvider;
        private final AgencyInfoActivitySubcomponentImpl agencyInfoActivitySubcomponentImpl = this;
        private final RiderComponentImpl component;

        /**
         * Stores the root component first, since the interactor, view and presenter read root
         * providers in initialize.
         */
        private AgencyInfoActivitySubcomponentImpl(RiderComponentImpl component, AgencyInfoModule agencyInfoModule,
                AgencyInfoActivity activity) {
            this.component = component;
            initialize(agencyInfoModule, activity);
        }

        /**
         * agencyInfoActivityProvider is assigned inside the repository statement and read later by
         * the Activity and Lifecycle statements, so the repository statement must stay before
         * them.
         */
        private void initialize(AgencyInfoModule agencyInfoModule, AgencyInfoActivity activity) {
            // Formatter with no inputs, memoized per subcomponent.
            agencyInfoFormatterProvider = DoubleCheck.provider(AgencyInfoFormatterFactory.create());
            // Evaluated inside out: the activity instance, a memoized context reference, an
            // unwrapped local source, then the memoized repository. The local alias and the field
            // hold the same provider, and the local source is requested only when the repository
            // is first built.
            Provider<AgencyInfoRepository> repository = agencyInfoRepositoryProvider = DoubleCheck.provider(
                    AgencyInfoRepositoryFactory.create(agencyInfoLocalSourceProvider = AgencyInfoLocalSourceFactory.create(
                            contextReferenceProvider = DoubleCheck.provider(AgencyInfoContextFactory.create(
                                    agencyInfoModule, agencyInfoActivityProvider = InstanceFactory.create(activity))))));
            // Takes the formatter, the repository alias and analytics; the alias is the same
            // memoized provider that is stored in the field.
            agencyInfoInteractorProvider = DoubleCheck.provider(AgencyInfoInteractorFactory.create(
                    agencyInfoFormatterProvider, repository, RiderComponentImpl.analyticsProvider(component)));
            // Here the Activity comes from AgencyInfoActivityFactory with the screen module, not
            // from ActivityFactory with AppModule2 as in the other activity graphs.
            activityHelperProvider = DoubleCheck.provider(ActivityHelperFactory.create(
                    activityProvider = DoubleCheck.provider(
                            AgencyInfoActivityFactory.create(agencyInfoModule, agencyInfoActivityProvider))));
            // Stores the provider in the field and also casts it to the concrete
            // ContextServiceFactory; the cast throws ClassCastException if create returns another
            // Provider type.
            ContextServiceFactory contextServiceFactory = (ContextServiceFactory) (contextServiceProvider =
                    ContextServiceFactory.create(RiderComponentImpl.contextProvider(component)));
            // The view gets the raw Activity provider rather than a PresenterActivity, plus the
            // context service factory cast through the raw Provider type to a
            // javax.inject.Provider of ContextService.
            agencyInfoViewProvider = DoubleCheck.provider(AgencyInfoViewFactory.create(activityProvider,
                    (javax.inject.Provider<ContextService>) (javax.inject.Provider) contextServiceFactory,
                    RiderComponentImpl.analyticsProvider(component)));
            lifecycleProvider = DoubleCheck.provider(
                    AgencyInfoLifecycleFactory.create(agencyInfoModule, agencyInfoActivityProvider));
            // Memoized presenter; its first get builds the interactor, helper, view and lifecycle
            // for this screen.
            agencyInfoPresenterProvider = DoubleCheck.provider(AgencyInfoPresenterFactory.create(
                    agencyInfoInteractorProvider, activityHelperProvider, agencyInfoViewProvider,
                    RiderComponentImpl.schedulerProvider(component), lifecycleProvider));
        }

        /**
         * Only the presenter field is set here, and its first get triggers the wiring in
         * initialize.
         */
        private AgencyInfoActivity injectAgencyInfoActivity(AgencyInfoActivity activity) {
            AgencyInfoActivityMembersInjector.injectPresenter(activity, agencyInfoPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AgencyInfoActivity activity) {
            injectAgencyInfoActivity(activity);
        }

        public AgencyInfoActivitySubcomponentImpl(RiderComponentImpl component, AgencyInfoModule agencyInfoModule,
                AgencyInfoActivity activity, int unused) {
            this(component, agencyInfoModule, activity);
        }
    }

    /**
     * Agency preferences graph: a memoized interactor over root providers, a view and a helper
     * bound to the screen, a memoized adapter, and the presenter.
     */
    public static final class AgencyPreferencesActivitySubcomponentImpl
            implements AgencyPreferencesActivityBindingModule.AgencyPreferencesActivitySubcomponent {
        private Provider<AgencyPreferencesInteractor> agencyPreferencesInteractorProvider;
        private Provider<AgencyPreferencesActivity> agencyPreferencesActivityProvider;
        private Provider<PresenterActivity> presenterActivityProvider;
        private Provider<ContextService> contextServiceProvider;
        private Provider<AgencyPreferencesView> agencyPreferencesViewProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        private Provider<AgencyPreferencesAdapter> agencyPreferencesAdapterProvider;
        private Provider<AgencyPreferencesPresenter> agencyPreferencesPresenterProvider;
        private final AgencyPreferencesActivitySubcomponentImpl agencyPreferencesActivitySubcomponentImpl = this;
        private final RiderComponentImpl component;

        private AgencyPreferencesActivitySubcomponentImpl(RiderComponentImpl component,
                AgencyPreferencesModule agencyPreferencesModule, AppModule2 appModule,
                AgencyPreferencesActivity activity) {
            this.component = component;
            initialize(agencyPreferencesModule, appModule, activity);
        }

        private void initialize(AgencyPreferencesModule agencyPreferencesModule, AppModule2 appModule,
                AgencyPreferencesActivity activity) {
            // Built only from root-component providers, so it can be wired before any screen
            // provider exists.
            agencyPreferencesInteractorProvider = DoubleCheck.provider(AgencyPreferencesInteractorFactory.create(
                    RiderComponentImpl.agencyRepositoryProvider(component),
                    RiderComponentImpl.analyticsProvider(component), RiderComponentImpl.timeProvider(component)));
            // Assigns the activity instance provider inline and memoizes the PresenterActivity
            // derived through the preferences module.
            presenterActivityProvider = DoubleCheck.provider(AgencyPreferencesBaseFactory.create(agencyPreferencesModule,
                    agencyPreferencesActivityProvider = InstanceFactory.create(activity)));
            // Same pattern as the agency info screen: the unwrapped provider is stored in the
            // field and also cast to ContextServiceFactory, and the view statement uses the cast
            // value.
            ContextServiceFactory contextServiceFactory = (ContextServiceFactory) (contextServiceProvider =
                    ContextServiceFactory.create(RiderComponentImpl.contextProvider(component)));
            agencyPreferencesViewProvider = DoubleCheck.provider(AgencyPreferencesViewFactory.create(
                    presenterActivityProvider,
                    (javax.inject.Provider<ContextService>) (javax.inject.Provider) contextServiceFactory,
                    RiderComponentImpl.analyticsProvider(component)));
            activityHelperProvider = DoubleCheck.provider(ActivityHelperFactory.create(
                    activityProvider = DoubleCheck.provider(ActivityFactory.create(appModule, presenterActivityProvider))));
            // Adapter with no inputs. The local alias and the field share one memoized provider,
            // which the presenter statement reads through the alias.
            Provider<AgencyPreferencesAdapter> adapter = agencyPreferencesAdapterProvider =
                    DoubleCheck.provider(AgencyPreferencesAdapterFactory.create());
            // Memoized; the first get builds the interactor, view, helper and adapter.
            agencyPreferencesPresenterProvider = DoubleCheck.provider(AgencyPreferencesPresenterFactory.create(
                    agencyPreferencesInteractorProvider, agencyPreferencesViewProvider, activityHelperProvider, adapter,
                    RiderComponentImpl.schedulerProvider(component)));
        }

        /**
         * Sets the notification permission source, then the presenter, whose first get triggers
         * the wiring above.
         */
        private AgencyPreferencesActivity injectAgencyPreferencesActivity(AgencyPreferencesActivity activity) {
            BaseActivityMembersInjector.injectNotificationPermissionSource(activity,
                    (NotificationPermissionSource) RiderComponentImpl.notificationPermissionSourceProvider(component).get());
            AgencyPreferencesActivityMembersInjector.injectPresenter(activity, agencyPreferencesPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AgencyPreferencesActivity activity) {
            injectAgencyPreferencesActivity(activity);
        }

        public AgencyPreferencesActivitySubcomponentImpl(RiderComponentImpl component,
                AgencyPreferencesModule agencyPreferencesModule, AppModule2 appModule,
                AgencyPreferencesActivity activity, int unused) {
            this(component, agencyPreferencesModule, appModule, activity);
        }
    }

    /**
     * Service announcement detail graph: a memoized interactor from analytics and time, a view
     * bound to the screen, a helper, and a presenter.
     */
    public static final class ServiceAnnouncementDetailActivitySubcomponentImpl
            implements ServiceAnnouncementDetailActivityBindingModule.ServiceAnnouncementDetailActivitySubcomponent {
        private Provider<ServiceAnnouncementDetailInteractor> serviceAnnouncementDetailInteractorProvider;
        private Provider<ServiceAnnouncementDetailActivity> serviceAnnouncementDetailActivityProvider;
        private Provider<PresenterActivity> presenterActivityProvider;
        private Provider<ServiceAnnouncementDetailView> serviceAnnouncementDetailViewProvider;
        private Provider<Activity> activityProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        private Provider<ServiceAnnouncementDetailPresenter> serviceAnnouncementDetailPresenterProvider;
        private final ServiceAnnouncementDetailActivitySubcomponentImpl serviceAnnouncementDetailActivitySubcomponentImpl =
                this;
        private final RiderComponentImpl component;

        private ServiceAnnouncementDetailActivitySubcomponentImpl(RiderComponentImpl component,
                ServiceAnnouncementDetailModule serviceAnnouncementDetailModule, AppModule2 appModule,
                ServiceAnnouncementDetailActivity activity) {
            this.component = component;
            initialize(serviceAnnouncementDetailModule, appModule, activity);
        }

        /**
         * presenterActivityProvider is assigned inside the view statement and read by the helper
         * statement, so the view must be wired first.
         */
        private void initialize(ServiceAnnouncementDetailModule serviceAnnouncementDetailModule, AppModule2 appModule,
                ServiceAnnouncementDetailActivity activity) {
            // Depends only on root providers, so it can come before the screen providers.
            serviceAnnouncementDetailInteractorProvider = DoubleCheck.provider(
                    ServiceAnnouncementDetailInteractorFactory.create(RiderComponentImpl.analyticsProvider(component),
                            RiderComponentImpl.timeProvider(component)));
            // Evaluated inside out: the activity instance, the PresenterActivity through the
            // module, then the memoized view, whose only input is that PresenterActivity.
            serviceAnnouncementDetailViewProvider = DoubleCheck.provider(ServiceAnnouncementDetailViewFactory.create(
                    presenterActivityProvider = DoubleCheck.provider(ServiceAnnouncementDetailBaseFactory.create(
                            serviceAnnouncementDetailModule,
                            serviceAnnouncementDetailActivityProvider = InstanceFactory.create(activity)))));
            // Assigns activityProvider, the helper field and a local alias in one statement; the
            // presenter reads the alias, which is the same provider as the field.
            Provider<ActivityHelper> activityHelper = activityHelperProvider = DoubleCheck.provider(
                    ActivityHelperFactory.create(activityProvider = DoubleCheck.provider(
                            ActivityFactory.create(appModule, presenterActivityProvider))));
            // Memoized; the first get builds the interactor, the view and the helper.
            serviceAnnouncementDetailPresenterProvider = DoubleCheck.provider(
                    ServiceAnnouncementDetailPresenterFactory.create(serviceAnnouncementDetailInteractorProvider,
                            serviceAnnouncementDetailViewProvider, activityHelper,
                            RiderComponentImpl.schedulerProvider(component)));
        }

        /**
         * Sets the base-class permission source first, then the presenter; both are filled when
         * this returns.
         */
        private ServiceAnnouncementDetailActivity injectServiceAnnouncementDetailActivity(
                ServiceAnnouncementDetailActivity activity) {
            BaseActivityMembersInjector.injectNotificationPermissionSource(activity,
                    (NotificationPermissionSource) RiderComponentImpl.notificationPermissionSourceProvider(component).get());
            ServiceAnnouncementDetailActivityMembersInjector.injectPresenter(activity,
                    serviceAnnouncementDetailPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ServiceAnnouncementDetailActivity activity) {
            injectServiceAnnouncementDetailActivity(activity);
        }

        /**
         * Public overload that forwards to the private constructor; the int is ignored.
         */
        public ServiceAnnouncementDetailActivitySubcomponentImpl(RiderComponentImpl component,
                ServiceAnnouncementDetailModule serviceAnnouncementDetailModule, AppModule2 appModule,
                ServiceAnnouncementDetailActivity activity, int unused) {
            this(component, serviceAnnouncementDetailModule, appModule, activity);
        }
    }
}
