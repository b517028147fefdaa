/*
 * Builds the rider app's object graph and injects it into the application, its screens and its
 * notification service. RiderComponentImpl holds one provider field per app-wide dependency, such
 * as data sources, network APIs, stores and formatters, and initialization assigns them in
 * dependency order. Each nested subcomponent is created for one activity, fragment or service
 * instance. It wires that instance into local providers and pulls shared dependencies from the
 * root through static accessors. The root collects the subcomponent factories in a map keyed by
 * class, and RiderApp is injected with a dispatching injector and a few app-wide services.
 */
package com.ixnonia.android.rider.dagger.components;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import com.ixnonia.android.rider.RiderApp;
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity;
import com.ixnonia.android.rider.announcements.AnnouncementsActivity;
import com.ixnonia.android.rider.api.salesforce.SalesforceService;
import com.ixnonia.android.rider.dashboard.DashboardActivity;
import com.ixnonia.android.rider.feedback.FeedbackActivity;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.login.LoginActivity;
import com.ixnonia.android.rider.notifications.FirebaseNotificationService;
import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment;
import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment;
import com.ixnonia.android.rider.pudosearch.PudoSearchActivity;
import com.ixnonia.android.rider.rideconfig.RideConfigActivity;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.routedetail.RouteDetailActivity;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity;
import com.ixnonia.android.rider.updatecheck.UpdateCheckActivity;
import com.ixnonia.android.rider.util.PaymentTokenizer;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.views.map.TappableMapFragment;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import modules.ApplicationModule;
import modules.ApplicationModule_ProvideContextStoreFactory;
import modules.ApplicationModule_ProvideWorkerConfigurationFactory;
import modules.FirebaseNotificationServiceBinding;
import modules.SupportModule;

// Generated dependency graph of the rider app: the component implementation and
// the subcomponents that inject activities, fragments and services.
public final class DaggerRiderComponent {

    /**
     * Creates a fresh AgencyPreferenceDetail subcomponent for each activity instance handed to it,
     * and keeps only the root component so that every subcomponent it creates shares the same
     * app-wide providers.
     */
    public static final class AgencyPreferenceDetailActivitySubcomponentFactory
            implements modules.AgencyPreferenceDetailBinding.Subcomponent.Factory {
        /**
         * Root component whose providers the created subcomponents read; it is the only state this
         * factory holds.
         */
        private final RiderComponentImpl componentImpl;

        private AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Nothing is cached between calls, so injecting the same activity twice yields two
         * independent subcomponents with separate module instances.
         */
        @Override
        public modules.AgencyPreferenceDetailBinding.Subcomponent create(AgencyPreferenceDetailActivity activity) {
            // Fails fast on a null activity.
            activity.getClass();
            // A new AgencyPreferenceDetailModule is made on every call, and the trailing 0 selects
            // the public delegating constructor of the subcomponent.
            return new AgencyPreferenceDetailActivitySubcomponentImpl(componentImpl,
                    new app.di.activities.AgencyPreferenceDetailModule(), activity, 0);
        }

        /**
         * The int argument is never read; it only gives this constructor a signature distinct from
         * the private one it delegates to.
         */
        public AgencyPreferenceDetailActivitySubcomponentFactory(RiderComponentImpl componentImpl, int ignored) {
            this(componentImpl);
        }
    }

    /**
     * Root component: each field is a provider of one app-wide dependency, assigned during
     * initialization and later read by the injector map, by RiderApp injection and by
     * subcomponents through the static get...Provider accessors.
     */
    public static final class RiderComponentImpl implements com.ixnonia.android.rider.dagger.components.RiderComponent {
        /**
         * Provider fields are non-final because they are assigned after construction, in
         * dependency order, and passed onward by value to the factories that need them.
         */
        private inject.DependencyProvider<modules.OnDemandFragmentBinding.Subcomponent.Factory> onDemandFragmentInjectorFactory;
        private inject.DependencyProvider<modules.SearchFragmentBinding.Subcomponent.Factory> searchFragmentInjectorFactory;
        private inject.DependencyProvider<modules.MeFragmentBinding.Subcomponent.Factory> meFragmentInjectorFactory;
        private inject.DependencyProvider<modules.SettingsFragmentBinding.Subcomponent.Factory> settingsFragmentInjectorFactory;
        private inject.DependencyProvider<modules.TappableMapFragmentBinding.Subcomponent.Factory> tappableMapFragmentInjectorFactory;
        private inject.DependencyProvider<com.ixnonia.android.rider.util.DurationFormatter> durationFormatterProvider;
        private inject.DependencyProvider<modules.OnboardingAgencySelectionFragmentBinding.Subcomponent.Factory> onboardingAgencySelectionFragmentInjectorFactory;
        private inject.DependencyProvider<modules.OnboardingEndFragmentBinding.Subcomponent.Factory> onboardingEndFragmentInjectorFactory;
        private inject.DependencyProvider<FirebaseNotificationServiceBinding.Subcomponent.Factory> firebaseNotificationServiceInjectorFactory;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.AlertSource> alertSourceProvider;
        private inject.DependencyProvider<Context> contextProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.notifications.NotificationChannelManager> notificationChannelManagerProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.AgencySelectionSource> agencySelectionSourceProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.AgencySource> agencySourceProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.notifications.NotificationRegistrar> notificationRegistrarProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.ServiceSource> serviceSourceProvider;
        private inject.DependencyProvider<adapters.ResponseAdapterFactory> responseAdapterFactoryProvider;
        private inject.DependencyProvider<converters.BodyConverterFactory> bodyConverterFactoryProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.AccountSource> accountSourceProvider;
        private inject.DependencyProvider<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.RideStatusSource> rideStatusSourceProvider;
        private inject.DependencyProvider<preferences.PreferenceStore> preferenceStoreProvider;
        private inject.DependencyProvider<http.HttpClient> httpClientProvider;
        /**
         * Second PreferenceStore provider, kept apart from preferenceStoreProvider by field rather
         * than by type; PaymentTokenizer receives both, so swapping them compiles silently but
         * changes which store it uses.
         */
        private inject.DependencyProvider<preferences.PreferenceStore> contextPreferenceStoreProvider;
        private inject.DependencyProvider<PaymentTokenizer> paymentTokenizerProvider;
        /**
         * Base URL for the primary API; the secondary API has its own String provider further
         * down, and the two are told apart only by which field feeds which API factory.
         */
        private inject.DependencyProvider<String> primaryBaseUrlProvider;
        private inject.DependencyProvider<primaryapi.PrimaryApi> primaryApiProvider;
        private inject.DependencyProvider<modules.DashboardBinding.Subcomponent.Factory> dashboardActivityInjectorFactory;
        private inject.DependencyProvider<Integer> integerValueProvider;
        private inject.DependencyProvider<modules.TripOptionsBinding.Subcomponent.Factory> tripOptionsActivityInjectorFactory;
        private inject.DependencyProvider<TextFormatter> stringFormatUtilsProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.CombinedSource> combinedSourceProvider;
        private inject.DependencyProvider<modules.InTripBinding.Subcomponent.Factory> inTripActivityInjectorFactory;
        private inject.DependencyProvider<tracking.Tracker> trackerProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailStore> agencyPreferenceDetailStoreProvider;
        private inject.DependencyProvider<modules.RouteDetailBinding.Subcomponent.Factory> routeDetailActivityInjectorFactory;
        private inject.DependencyProvider<Scheduler> schedulerProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.onboarding.OnboardingStrings> onboardingStringsProvider;
        private inject.DependencyProvider<modules.AnnouncementsBinding.Subcomponent.Factory> announcementsActivityInjectorFactory;
        private inject.DependencyProvider<com.ixnonia.android.rider.onboarding.OnboardingModel> onboardingModelProvider;
        private inject.DependencyProvider<modules.AnnouncementDetailBinding.Subcomponent.Factory> announcementDetailActivityInjectorFactory;
        private inject.DependencyProvider<com.ixnonia.android.rider.onboarding.OnboardingCoordinator> onboardingCoordinatorProvider;
        private inject.DependencyProvider<modules.ServiceAnnouncementDetailBinding.Subcomponent.Factory> serviceAnnouncementDetailActivityInjectorFactory;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.BookedRidesSource> bookedRidesSourceProvider;
        private inject.DependencyProvider<modules.AgencyPreferencesBinding.Subcomponent.Factory> agencyPreferencesActivityInjectorFactory;
        private inject.DependencyProvider<session.SessionStore> sessionStoreProvider;
        private inject.DependencyProvider<Set<tasks.TaskRegistration.Factory>> taskRegistrationsProvider;
        private inject.DependencyProvider<modules.AgencyInfoBinding.Subcomponent.Factory> agencyInfoActivityInjectorFactory;
        private inject.DependencyProvider<CookieManager> cookieManagerProvider;
        private inject.DependencyProvider<services.ServiceClient> serviceClientProvider;
        private inject.DependencyProvider<modules.PudoSearchBinding.Subcomponent.Factory> pudoSearchActivityInjectorFactory;
        private inject.DependencyProvider<SalesforceService> salesforceServiceProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.util.NetworkMonitor> networkMonitorProvider;
        /**
         * Held as a plain object, not a DependencyProvider, yet passed straight into
         * FeedbackSubmitterFactoryImpl.create when the feedback chain is built.
         */
        private com.ixnonia.android.rider.feedback.submission.FeedbackSubmitterCreator feedbackSubmitterCreator;
        private inject.DependencyProvider<modules.RideConfigBinding.Subcomponent.Factory> rideConfigActivityInjectorFactory;
        private inject.DependencyProvider<platform.PlatformService> platformServiceProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.feedback.submission.FeedbackSubmitter.Factory> feedbackSubmitterFactoryProvider;
        private inject.DependencyProvider<modules.RideDetailBinding.Subcomponent.Factory> rideDetailActivityInjectorFactory;
        private inject.DependencyProvider<com.ixnonia.android.rider.feedback.submission.FeedbackSubmitter.Binding> feedbackSubmitterBindingProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.MapDataSource> mapDataSourceProvider;
        private inject.DependencyProvider<Set<work.WorkRegistration.Factory>> workRegistrationsProvider;
        private inject.DependencyProvider<workconfig.WorkerConfiguration> workerConfigurationProvider;
        private inject.DependencyProvider<String> secondaryBaseUrlProvider;
        private inject.DependencyProvider<secondaryapi.SecondaryApi> secondaryApiProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.sources.DashboardSource> dashboardSourceProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.notifications.NotificationHandler> notificationHandlerProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.util.LocationHelper> locationHelperProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.util.PermissionChecker> permissionCheckerProvider;
        /**
         * Kept as a field because the agency-selection fragment subcomponent reads agency config
         * from this module each time it builds a presenter, through getNetworkModule.
         */
        private final app.di.NetworkModule networkModule;

        /**
         * Every create call receives the value its provider fields hold at that moment, so each
         * field read here must already be assigned and each field assigned here must come before
         * its first use. Moving a line above the assignment it depends on would hand a factory
         * null instead of a provider.
         */
        private void initializeServices(ApplicationModule applicationModule, app.di.NetworkModule networkModule,
                SupportModule supportModule) {
            // The chained assignment stores the context-bound store provider in the field and in a
            // raw local, which becomes PaymentTokenizer's second argument.
            inject.DependencyProvider contextStore = contextPreferenceStoreProvider = inject.CachingProviders.wrap(
                    ApplicationModule_ProvideContextStoreFactory.create(applicationModule, contextProvider));
            // PaymentTokenizer gets two stores: the general preferenceStoreProvider first and the
            // context-bound one second.
            paymentTokenizerProvider = inject.CachingProviders.wrap(
                    com.ixnonia.android.rider.util.PaymentTokenizer_Factory.create(preferenceStoreProvider, contextStore));
            // The base URL provider is assigned inside the argument list, so it is set before the
            // primary API factory captures it; the adapter, converter and HTTP client providers
            // are the same three that the secondary API receives.
            primaryApiProvider = inject.CachingProviders.wrap(modules.NetworkModule_ProvidePrimaryApiFactory.create(networkModule,
                    primaryBaseUrlProvider = inject.CachingProviders.wrap(modules.NetworkModule_ProvidePrimaryBaseUrlFactory.create(networkModule)),
                    responseAdapterFactoryProvider, bodyConverterFactoryProvider, httpClientProvider));
            this.integerValueProvider = inject.CachingProviders.wrap(modules.ApplicationModule_ProvideIntegerValueFactory.create(applicationModule));
            // CombinedSource captures map data, agency, service, session and network monitor
            // providers here; dashboardSourceProvider, assigned later, depends on this field being
            // set first.
            combinedSourceProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.sources.CombinedSource_Factory.create(
                    mapDataSourceProvider, agencySourceProvider, serviceSourceProvider, sessionStoreProvider, networkMonitorProvider));
            agencyPreferenceDetailStoreProvider = inject.CachingProviders.wrap(
                    com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailStore_Factory.create());
            // Unlike most providers in this method, the onboarding strings factory is passed on
            // without CachingProviders.wrap, so the coordinator receives the bare factory.
            onboardingStringsProvider = com.ixnonia.android.rider.onboarding.OnboardingStrings_Factory.create(stringFormatUtilsProvider);
            // The onboarding model provider is kept in a local as well so it can be passed to the
            // coordinator factory on the next statement.
            inject.DependencyProvider onboardingModel = onboardingModelProvider = inject.CachingProviders.wrap(
                    com.ixnonia.android.rider.onboarding.OnboardingModel_Factory.create(agencySelectionSourceProvider, trackerProvider));
            // The coordinator combines strings, the onboarding model, agency selection, scheduler
            // and tracker; TimeProvider_Factory is cast through raw Provider to fit the typed
            // parameter, an unchecked cast.
            onboardingCoordinatorProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.onboarding.OnboardingCoordinator_Factory.create(
                    onboardingStringsProvider, onboardingModel, agencySelectionSourceProvider, schedulerProvider, trackerProvider,
                    (Provider<com.ixnonia.android.rider.util.TimeProvider>) (Provider) com.ixnonia.android.rider.util.TimeProvider_Factory.create()));
            // Booked rides draw on session, network monitor, the on-demand rides DAO and the
            // scheduler, all of which must be assigned before this line.
            bookedRidesSourceProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.sources.BookedRidesSource_Factory.create(
                    sessionStoreProvider, networkMonitorProvider, bookedOnDemandRidesDaoProvider, schedulerProvider));
            int sizeHint = inject.SetProvider.SIZE_HINT;
            // Task registrations form a set provider with one individual contribution, the
            // feedback task registration factory, and an empty second list.
            List list = new ArrayList<>(1);
            List list1 = Collections.emptyList();
            list.add(com.ixnonia.android.rider.feedback.submission.FeedbackTaskRegistrationFactory.create());
            taskRegistrationsProvider = new inject.SetProvider<>(list, list1);
            // Built inside-out: service client from the body converter and HTTP client, then the
            // Salesforce service on top, then the submitter creator, factory and binding. Each
            // inner field is assigned before the outer call captures it, and the finished binding
            // becomes the only work registration added below.
            feedbackSubmitterBindingProvider = com.ixnonia.android.rider.feedback.submission.FeedbackSubmitterBindingImpl.create(
                    feedbackSubmitterFactoryProvider = com.ixnonia.android.rider.feedback.submission.FeedbackSubmitterFactoryImpl.create(
                            feedbackSubmitterCreator = com.ixnonia.android.rider.feedback.submission.FeedbackSubmitterCreator.create(
                                    salesforceServiceProvider = inject.CachingProviders.wrap(modules.NetworkModule_ProvideSalesforceServiceFactory.create(networkModule,
                                            serviceClientProvider = inject.CachingProviders.wrap(modules.NetworkModule_ProvideServiceClientFactory.create(
                                                    networkModule, bodyConverterFactoryProvider, httpClientProvider)))))));
            // Work registrations mirror the task set: one entry, the feedback submitter binding
            // from the chain above, and an empty second list.
            List list2 = new ArrayList<>(1);
            List list3 = Collections.emptyList();
            list2.add(feedbackSubmitterBindingProvider);
            // The raw local is the same object as workRegistrationsProvider; worker configuration
            // takes it together with the task set, so it relies on the whole feedback chain having
            // been assigned first.
            inject.SetProvider workRegistrations = (inject.SetProvider) (workRegistrationsProvider = new inject.SetProvider<>(list2, list3));
            workerConfigurationProvider = inject.CachingProviders.wrap(
                    ApplicationModule_ProvideWorkerConfigurationFactory.create(applicationModule, taskRegistrationsProvider, workRegistrations));
            // Same shape as the primary API, but with its own base URL provider assigned inline
            // just before the secondary API factory captures it.
            secondaryApiProvider = inject.CachingProviders.wrap(modules.NetworkModule_ProvideSecondaryApiFactory.create(networkModule,
                    secondaryBaseUrlProvider = inject.CachingProviders.wrap(modules.NetworkModule_ProvideSecondaryBaseUrlFactory.create(networkModule)),
                    responseAdapterFactoryProvider, bodyConverterFactoryProvider, httpClientProvider));
            // The dashboard source aggregates combined source, ride status, account, map data,
            // duration formatting and permission checks; it must follow the combinedSourceProvider
            // assignment above.
            dashboardSourceProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.sources.DashboardSource_Factory.create(
                    combinedSourceProvider, rideStatusSourceProvider, accountSourceProvider, mapDataSourceProvider,
                    durationFormatterProvider, permissionCheckerProvider));
            // The notification handler assigned here is what the FirebaseNotificationService
            // subcomponent fetches when it injects the service.
            notificationHandlerProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.notifications.NotificationHandler_Factory.create(
                    contextProvider, sessionStoreProvider, networkMonitorProvider, notificationRegistrarProvider, alertSourceProvider));
        }

        /**
         * Static accessors return the field's value at call time; subcomponents call them during
         * injection, after the root has finished initializing, so they see the assigned providers.
         */
        public static inject.DependencyProvider getLocationHelperProvider(RiderComponentImpl componentImpl) {
            return componentImpl.locationHelperProvider;
        }

        /**
         * Calling get() on each provider here builds those objects at app injection time; the
         * dispatching injector carries the class-keyed factory map that later injects activities,
         * fragments and the service.
         */
        private RiderApp injectRiderApp(RiderApp app) {
            com.ixnonia.android.rider.RiderApp_MembersInjector.injectAndroidInjector(app, dispatchingInjector());
            com.ixnonia.android.rider.RiderApp_MembersInjector.injectNotificationChannelManager(app, notificationChannelManagerProvider.get());
            com.ixnonia.android.rider.RiderApp_MembersInjector.injectAgencySource(app, agencySourceProvider.get());
            com.ixnonia.android.rider.RiderApp_MembersInjector.injectNotificationRegistrar(app, notificationRegistrarProvider.get());
            com.ixnonia.android.rider.RiderApp_MembersInjector.injectWorkerConfiguration(app, workerConfiguration());
            return app;
        }

        /**
         * Used by subcomponents that need permission checks; like the other accessors it exposes
         * the shared provider rather than a new one.
         */
        public static inject.DependencyProvider getPermissionCheckerProvider(RiderComponentImpl componentImpl) {
            return componentImpl.permissionCheckerProvider;
        }

        // Injector factories keyed by the activity, fragment or service class they inject.
        private Map<Class<?>, Provider<androidinjector.Injector.Factory<?>>> mapOfInjectorFactories() {
            // The size 32 is checked and used as the builder's expected size, and exactly 32
            // entries follow; adding or removing a binding means changing both numbers.
            collections.CollectionChecks.checkNonNegative(32, "expectedSize");
            collections.ReadOnlyMap.Builder builder = new collections.ReadOnlyMap.Builder<>(32);
            // Each entry stores the provider field itself, read at the moment this map is built,
            // so the map must be built only after those fields are assigned.
            builder.put(DashboardActivity.class, dashboardActivityInjectorFactory);
            builder.put(TripOptionsActivity.class, tripOptionsActivityInjectorFactory);
            builder.put(InTripActivity.class, inTripActivityInjectorFactory);
            builder.put(RouteDetailActivity.class, routeDetailActivityInjectorFactory);
            builder.put(AnnouncementsActivity.class, announcementsActivityInjectorFactory);
            builder.put(AnnouncementDetailActivity.class, announcementDetailActivityInjectorFactory);
            builder.put(ServiceAnnouncementDetailActivity.class, serviceAnnouncementDetailActivityInjectorFactory);
            builder.put(AgencyPreferencesActivity.class, agencyPreferencesActivityInjectorFactory);
            builder.put(AgencyInfoActivity.class, agencyInfoActivityInjectorFactory);
            builder.put(PudoSearchActivity.class, pudoSearchActivityInjectorFactory);
            builder.put(AcknowledgementsActivity.class, acknowledgementsActivityInjectorFactory);
            builder.put(RideConfigActivity.class, rideConfigActivityInjectorFactory);
            builder.put(RideDetailActivity.class, rideDetailActivityInjectorFactory);
            builder.put(RideHistoryActivity.class, rideHistoryActivityInjectorFactory);
            builder.put(UpdateCheckActivity.class, updateCheckActivityInjectorFactory);
            builder.put(ConfirmPickupActivity.class, confirmPickupActivityInjectorFactory);
            builder.put(LoginActivity.class, loginActivityInjectorFactory);
            builder.put(FeedbackActivity.class, feedbackActivityInjectorFactory);
            builder.put(AgencyPreferenceDetailActivity.class, agencyPreferenceDetailActivityInjectorFactory);
            builder.put(OnboardingActivity.class, onboardingActivityInjectorFactory);
            builder.put(RideConfirmationActivity.class, rideConfirmationActivityInjectorFactory);
            builder.put(AccountDetailsActivity.class, accountDetailsActivityInjectorFactory);
            builder.put(FeedbackSubmissionActivity.class, feedbackSubmissionActivityInjectorFactory);
            // Fragment entries follow the activities in the same map, so one lookup by class
            // serves both kinds of component.
            builder.put(com.ixnonia.android.rider.dashboard.routes.RoutesFragment.class, routesFragmentInjectorFactory);
            builder.put(com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment.class, onDemandFragmentInjectorFactory);
            builder.put(com.ixnonia.android.rider.dashboard.search.SearchFragment.class, searchFragmentInjectorFactory);
            builder.put(com.ixnonia.android.rider.dashboard.me.MeFragment.class, meFragmentInjectorFactory);
            builder.put(com.ixnonia.android.rider.dashboard.settings.SettingsFragment.class, settingsFragmentInjectorFactory);
            builder.put(TappableMapFragment.class, tappableMapFragmentInjectorFactory);
            builder.put(OnboardingAgencySelectionFragment.class, onboardingAgencySelectionFragmentInjectorFactory);
            builder.put(OnboardingEndFragment.class, onboardingEndFragmentInjectorFactory);
            // The notification service is registered alongside screens, which lets the same
            // dispatching injector inject it.
            builder.put(FirebaseNotificationService.class, firebaseNotificationServiceInjectorFactory);
            return builder.build();
        }

        public static inject.DependencyProvider getVehiclesSourceProvider(RiderComponentImpl componentImpl) {
            return componentImpl.vehiclesSourceProvider;
        }

        public static inject.DependencyProvider getAgencySourceProvider(RiderComponentImpl componentImpl) {
            return componentImpl.agencySourceProvider;
        }

        public static inject.DependencyProvider getRoutesSourceProvider(RiderComponentImpl componentImpl) {
            return componentImpl.routesSourceProvider;
        }

        public static inject.DependencyProvider getStopsSourceProvider(RiderComponentImpl componentImpl) {
            return componentImpl.stopsSourceProvider;
        }

        public static inject.DependencyProvider getAnnouncementsSourceProvider(RiderComponentImpl componentImpl) {
            return componentImpl.announcementsSourceProvider;
        }

        public static inject.DependencyProvider getUserSettingsProvider(RiderComponentImpl componentImpl) {
            return componentImpl.userSettingsProvider;
        }

        public static inject.DependencyProvider getNotificationRegistrarProvider(RiderComponentImpl componentImpl) {
            return componentImpl.notificationRegistrarProvider;
        }

        public static inject.DependencyProvider getDashboardSourceProvider(RiderComponentImpl componentImpl) {
            return componentImpl.dashboardSourceProvider;
        }

        public static inject.DependencyProvider getOnboardingCoordinatorProvider(RiderComponentImpl componentImpl) {
            return componentImpl.onboardingCoordinatorProvider;
        }

        public static inject.DependencyProvider getOnboardingModelProvider(RiderComponentImpl componentImpl) {
            return componentImpl.onboardingModelProvider;
        }

        public static inject.DependencyProvider getPaymentTokenizerProvider(RiderComponentImpl componentImpl) {
            return componentImpl.paymentTokenizerProvider;
        }

        /**
         * The component's only entry point: injects fields into the given app and returns that
         * same instance.
         */
        @Override
        public RiderApp inject(RiderApp app) {
            return injectRiderApp(app);
        }

        /**
         * The int argument is not read; it only distinguishes this public constructor from the one
         * it delegates to.
         */
        public RiderComponentImpl(ApplicationModule applicationModule, app.di.NetworkModule networkModule,
                SupportModule supportModule, int ignored) {
            this(applicationModule, networkModule, supportModule);
        }
    }

    /**
     * The service passed to the constructor is not stored; injection only sets the notification
     * handler shared from the root.
     */
    public static final class FirebaseNotificationServiceSubcomponentImpl implements FirebaseNotificationServiceBinding.Subcomponent {
        private final FirebaseNotificationServiceSubcomponentImpl self = this;
        private final RiderComponentImpl componentImpl;

        private FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl componentImpl, FirebaseNotificationService service) {
            this.componentImpl = componentImpl;
        }

        private FirebaseNotificationService injectFirebaseNotificationService(FirebaseNotificationService service) {
            // The accessor returns a raw provider, so the result is cast to NotificationHandler;
            // every service injected this way receives the root's shared handler.
            com.ixnonia.android.rider.notifications.FirebaseNotificationService_MembersInjector.injectNotificationHandler(service,
                    (com.ixnonia.android.rider.notifications.NotificationHandler) RiderComponentImpl.getNotificationHandlerProvider(componentImpl).get());
            return service;
        }

        @Override
        public void inject(FirebaseNotificationService service) {
            injectFirebaseNotificationService(service);
        }

        public FirebaseNotificationServiceSubcomponentImpl(RiderComponentImpl componentImpl, FirebaseNotificationService service, int ignored) {
            this(componentImpl, service);
        }
    }

    /**
     * Keeps the module and fragment because lifecycle() is resolved on each call, while the
     * activity is cached in activityProvider during initialize.
     */
    public static final class OnboardingEndFragmentSubcomponentImpl implements modules.OnboardingEndFragmentBinding.Subcomponent {
        private inject.DependencyProvider<OnboardingEndFragment> fragmentProvider;
        private inject.DependencyProvider<Activity> activityProvider;
        private final OnboardingEndFragmentSubcomponentImpl self = this;
        private final RiderComponentImpl componentImpl;
        private final app.di.fragment.OnboardingEndModule module;
        private final OnboardingEndFragment fragment;

        private OnboardingEndFragmentSubcomponentImpl(RiderComponentImpl componentImpl, app.di.fragment.OnboardingEndModule module,
                OnboardingEndFragment fragment) {
            this.componentImpl = componentImpl;
            this.module = module;
            this.fragment = fragment;
            // initialize runs last so the module and fragment fields are already set; it builds
            // the fragment instance provider and the activity provider that uses it.
            initialize(module, fragment);
        }

        private void initialize(app.di.fragment.OnboardingEndModule module, OnboardingEndFragment fragment) {
            // The fragment is turned into a provider so the module's activity factory can consume
            // it, and the activity result is wrapped in CachingProviders.
            activityProvider = inject.CachingProviders.wrap(fragmentmodules.OnboardingEndModule_ProvideActivityFactory.create(module,
                    fragmentProvider = inject.InstanceProviders.of(fragment)));
        }

        private OnboardingEndFragment injectOnboardingEndFragment(OnboardingEndFragment fragment) {
            // A new presenter is built on each injection from presenter(), not taken from a
            // provider field.
            onboardingend.OnboardingEndFragment_MembersInjector.injectPresenter(fragment, presenter());
            return fragment;
        }

        /**
         * Resolved through the module on each call, not cached, unlike activityProvider; in the
         * agency-selection subcomponent the pattern is reversed.
         */
        private androidx.lifecycle.Lifecycle lifecycle() {
            return fragmentmodules.OnboardingEndModule_ProvideLifecycleFactory.provide(module, fragment);
        }

        /**
         * Combines a new navigator, the coordinator shared through the root, and the fragment's
         * lifecycle; the shared coordinator is what connects this step with agency selection.
         */
        private onboardingend.OnboardingEndPresenter presenter() {
            return new onboardingend.OnboardingEndPresenter(navigator(),
                    (com.ixnonia.android.rider.onboarding.OnboardingCoordinator) RiderComponentImpl.getOnboardingCoordinatorProvider(componentImpl).get(),
                    lifecycle());
        }

        private onboardingend.OnboardingEndNavigator navigator() {
            return new onboardingend.OnboardingEndNavigator(activityProvider.get());
        }

        @Override
        public void inject(OnboardingEndFragment fragment) {
            injectOnboardingEndFragment(fragment);
        }

        public OnboardingEndFragmentSubcomponentImpl(RiderComponentImpl componentImpl, app.di.fragment.OnboardingEndModule module,
                OnboardingEndFragment fragment, int ignored) {
            this(componentImpl, module, fragment);
        }
    }

    /**
     * Mirrors the onboarding-end subcomponent but caches the lifecycle provider and resolves the
     * activity fresh on each call.
     */
    public static final class OnboardingAgencySelectionFragmentSubcomponentImpl
            implements modules.OnboardingAgencySelectionFragmentBinding.Subcomponent {
        private inject.DependencyProvider<OnboardingAgencySelectionFragment> fragmentProvider;
        private inject.DependencyProvider<androidx.lifecycle.Lifecycle> lifecycleProvider;
        private final OnboardingAgencySelectionFragmentSubcomponentImpl self = this;
        private final RiderComponentImpl componentImpl;
        private final app.di.fragment.OnboardingAgencySelectionModule module;
        private final OnboardingAgencySelectionFragment fragment;

        private OnboardingAgencySelectionFragmentSubcomponentImpl(RiderComponentImpl componentImpl,
                app.di.fragment.OnboardingAgencySelectionModule module, OnboardingAgencySelectionFragment fragment) {
            this.componentImpl = componentImpl;
            this.module = module;
            this.fragment = fragment;
            initialize(module, fragment);
        }

        /**
         * The activity is resolved through the module on each call; each navigator() call triggers
         * it.
         */
        private Activity activity() {
            return fragmentmodules.OnboardingAgencySelectionModule_ProvideActivityFactory.provide(module, fragment);
        }

        /**
         * Builds the fragment instance provider inline and wraps the lifecycle factory in
         * CachingProviders.
         */
        private void initialize(app.di.fragment.OnboardingAgencySelectionModule module, OnboardingAgencySelectionFragment fragment) {
            lifecycleProvider = inject.CachingProviders.wrap(fragmentmodules.OnboardingAgencySelectionModule_ProvideLifecycleFactory.create(module,
                    fragmentProvider = inject.InstanceProviders.of(fragment)));
        }

        private OnboardingAgencySelectionFragment injectOnboardingAgencySelectionFragment(OnboardingAgencySelectionFragment fragment) {
            com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment_MembersInjector.injectPresenter(fragment, presenter());
            return fragment;
        }

        /**
         * Agency config is read from the root's network module each time a presenter is built; the
         * coordinator is the root's shared instance, the same one the end fragment's presenter
         * receives.
         */
        private com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionPresenter presenter() {
            return new com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionPresenter(navigator(),
                    (com.ixnonia.android.rider.onboarding.OnboardingCoordinator) RiderComponentImpl.getOnboardingCoordinatorProvider(componentImpl).get(),
                    modules.NetworkModule_ProvideAgencyConfigFactory.provide(RiderComponentImpl.getNetworkModule(componentImpl)),
                    lifecycleProvider.get());
        }

        private com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionNavigator navigator() {
            return new com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionNavigator(activity());
        }

        @Override
        public void inject(OnboardingAgencySelectionFragment fragment) {
            injectOnboardingAgencySelectionFragment(fragment);
        }

        public OnboardingAgencySelectionFragmentSubcomponentImpl(RiderComponentImpl componentImpl,
                app.di.fragment.OnboardingAgencySelectionModule module, OnboardingAgencySelectionFragment fragment, int ignored) {
            this(componentImpl, module, fragment);
        }
    }

    /**
     * Builds a chain of providers from the fragment, through its base fragment and activity, to
     * ActivityHelper, each level wrapped in CachingProviders; only the helper at the end is used
     * for injection.
     */
    public static final class TappableMapFragmentSubcomponentImpl implements modules.TappableMapFragmentBinding.Subcomponent {
        private inject.DependencyProvider<TappableMapFragment> fragmentProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.base.BaseFragment> baseFragmentProvider;
        private inject.DependencyProvider<Activity> activityProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.util.ActivityHelper> activityHelperProvider;
        private final TappableMapFragmentSubcomponentImpl self = this;
        private final RiderComponentImpl componentImpl;

        private TappableMapFragmentSubcomponentImpl(RiderComponentImpl componentImpl, app.di.fragment.TappableMapFragmentModule module,
                modules.FragmentActivityModule activityModule, TappableMapFragment fragment) {
            this.componentImpl = componentImpl;
            initialize(module, activityModule, fragment);
        }

        /**
         * Builds a new ResourceHelper on each call, on top of the Context from the root component.
         */
        private com.ixnonia.android.rider.util.ResourceHelper resourceHelper() {
            return new com.ixnonia.android.rider.util.ResourceHelper((Context) RiderComponentImpl.getContextProvider(componentImpl).get());
        }

        private void initialize(app.di.fragment.TappableMapFragmentModule module, modules.FragmentActivityModule activityModule,
                TappableMapFragment fragment) {
            // Nested assignments run inner-first: fragment instance, base fragment, activity, then
            // ActivityHelper, so each provider exists before the next factory captures it.
            activityHelperProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.util.ActivityHelper_Factory.create(
                    activityProvider = inject.CachingProviders.wrap(modules.FragmentActivityModule_ProvideActivityFactory.create(activityModule,
                            baseFragmentProvider = inject.CachingProviders.wrap(fragmentmodules.TappableMapFragmentModule_ProvideBaseFragmentFactory.create(module,
                                    fragmentProvider = inject.InstanceProviders.of(fragment)))))));
        }

        /**
         * Six members are injected: map data source and text formatter from the root, the cached
         * ActivityHelper, a fresh ResourceHelper, the map fragment dependency, and a new
         * TimeProvider made directly rather than through a factory.
         */
        private TappableMapFragment injectTappableMapFragment(TappableMapFragment fragment) {
            mapfragment.TappableMapFragment_MembersInjector.injectMapDataSource(fragment,
                    (com.ixnonia.android.rider.sources.MapDataSource) RiderComponentImpl.getMapDataSourceProvider(componentImpl).get());
            mapfragment.TappableMapFragment_MembersInjector.injectActivityHelper(fragment, activityHelperProvider.get());
            mapfragment.TappableMapFragment_MembersInjector.injectResourceHelper(fragment, resourceHelper());
            mapfragment.TappableMapFragment_MembersInjector.injectStringFormatUtils(fragment,
                    (TextFormatter) RiderComponentImpl.getStringFormatUtilsProvider(componentImpl).get());
            mapfragment.TappableMapFragment_MembersInjector.injectMapFragmentDependency(fragment,
                    RiderComponentImpl.getMapFragmentDependency(componentImpl));
            mapfragment.TappableMapFragment_MembersInjector.injectTimeProvider(fragment, new com.ixnonia.android.rider.util.TimeProvider());
            return fragment;
        }

        @Override
        public void inject(TappableMapFragment fragment) {
            injectTappableMapFragment(fragment);
        }

        public TappableMapFragmentSubcomponentImpl(RiderComponentImpl componentImpl, app.di.fragment.TappableMapFragmentModule module,
                modules.FragmentActivityModule activityModule, TappableMapFragment fragment, int ignored) {
            this(componentImpl, module, activityModule, fragment);
        }
    }

    /**
     * Settings screen wiring: model, view and presenter providers are built once per subcomponent
     * and combine root-level settings data with this fragment's activity.
     */
    public static final class SettingsFragmentSubcomponentImpl implements modules.SettingsFragmentBinding.Subcomponent {
        private inject.DependencyProvider<com.ixnonia.android.rider.dashboard.settings.SettingsRepository> settingsRepositoryProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.dashboard.settings.SettingsModel> settingsModelProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.dashboard.settings.SettingsFragment> fragmentProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.base.BaseFragment> baseFragmentProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.dashboard.settings.SettingsItems> settingsItemsProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.dashboard.settings.SettingsView> settingsViewProvider;
        private inject.DependencyProvider<Activity> activityProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.util.ActivityHelper> activityHelperProvider;
        private inject.DependencyProvider<com.ixnonia.android.rider.dashboard.settings.SettingsPresenter> settingsPresenterProvider;
        private final SettingsFragmentSubcomponentImpl self = this;
        private final RiderComponentImpl componentImpl;

        private SettingsFragmentSubcomponentImpl(RiderComponentImpl componentImpl, app.di.fragment.SettingsFragmentModule module,
                modules.FragmentActivityModule activityModule, com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment) {
            this.componentImpl = componentImpl;
            initialize(module, activityModule, fragment);
        }

        /**
         * Order matters: the model is built from root providers first, then the base fragment,
         * which both the view and the activity provider reuse; the presenter comes last because it
         * captures the model, view and activity helper providers.
         */
        private void initialize(app.di.fragment.SettingsFragmentModule module, modules.FragmentActivityModule activityModule,
                com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment) {
            // The settings repository provider is assigned inline from the root's settings storage
            // before the model factory captures it, alongside settings source, network monitor and
            // the on-demand rides DAO.
            settingsModelProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.dashboard.settings.SettingsModel_Factory.create(
                    settingsRepositoryProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.dashboard.settings.SettingsRepository_Factory.create(
                            RiderComponentImpl.getSettingsStorageProvider(componentImpl))),
                    RiderComponentImpl.getSettingsSourceProvider(componentImpl), RiderComponentImpl.getNetworkMonitorProvider(componentImpl),
                    RiderComponentImpl.getBookedOnDemandRidesDaoProvider(componentImpl)));
            baseFragmentProvider = inject.CachingProviders.wrap(fragmentmodules.SettingsFragmentModule_ProvideBaseFragmentFactory.create(module,
                    fragmentProvider = inject.InstanceProviders.of(fragment)));
            // Settings items come from a factory with no inputs; the local alias feeds the view
            // factory on the next statement.
            inject.DependencyProvider settingsItems = settingsItemsProvider = inject.CachingProviders.wrap(
                    com.ixnonia.android.rider.dashboard.settings.SettingsItems_Factory.create());
            // The view and the model both read the root's settings source, so the screen and its
            // data share one source.
            settingsViewProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.dashboard.settings.SettingsView_Factory.create(
                    baseFragmentProvider, settingsItems, RiderComponentImpl.getSettingsSourceProvider(componentImpl)));
            // The activity provider is derived from baseFragmentProvider through the activity
            // module, so it must follow the base fragment assignment above.
            inject.DependencyProvider activityHelper = activityHelperProvider = inject.CachingProviders.wrap(
                    com.ixnonia.android.rider.util.ActivityHelper_Factory.create(
                            activityProvider = inject.CachingProviders.wrap(modules.FragmentActivityModule_ProvideActivityFactory.create(
                                    activityModule, baseFragmentProvider))));
            // The presenter is wrapped in CachingProviders within this subcomponent and is what
            // gets injected into the fragment.
            settingsPresenterProvider = inject.CachingProviders.wrap(com.ixnonia.android.rider.dashboard.settings.SettingsPresenter_Factory.create(
                    settingsModelProvider, settingsViewProvider, activityHelper));
        }

        private com.ixnonia.android.rider.dashboard.settings.SettingsFragment injectSettingsFragment(
                com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment) {
            // Only the presenter is injected; the model, view and helpers reach the fragment
            // through it.
            com.ixnonia.android.rider.dashboard.settings.SettingsFragment_MembersInjector.injectPresenter(fragment, settingsPresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        public SettingsFragmentSubcomponentImpl(RiderComponentImpl componentImpl, app.di.fragment.SettingsFragmentModule module,
                modules.FragmentActivityModule activityModule, com.ixnonia.android.rider.dashboard.settings.SettingsFragment fragment,
                int ignored) {
            this(componentImpl, module, activityModule, fragment);
        }
    }
}
