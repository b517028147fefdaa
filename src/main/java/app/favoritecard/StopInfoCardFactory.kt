/*
 * Builds, for one favorited-stop card item, a complete stop-info object graph and wraps it in a
 * StopInfoCardPresenter. Injected dependencies such as the API, the DAOs and the schedulers are
 * shared by every card this factory builds. The route-id and stop-selection sources are created
 * anew on each call and seeded from the saved favorite. Those two sources feed the fare-route,
 * arrivals, alert and favorite-button objects, so each object is constructed after the sources it
 * takes.
 */
package app.favoritecard

import android.content.Context
import android.content.res.Resources
import app.api.HermesApi
import di.ScreenScope
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.dashboard.me.MeCardItem
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenter
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonViewModel
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoModel
import com.ixnonia.android.rider.sources.ArrivalNotificationRepository
import com.ixnonia.android.rider.sources.ArrivalsSource
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.sources.FarePaymentRouteSource
import com.ixnonia.android.rider.sources.NotificationPermissionSource
import com.ixnonia.android.rider.sources.RouteServiceAlerts
import com.ixnonia.android.rider.sources.SelectedRouteIdSource
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.stopinfo.StopInfoMapper
import com.ixnonia.android.rider.stopinfo.StopInfoPresenter
import com.ixnonia.android.rider.stopinfo.StopInfoView
import com.ixnonia.android.rider.stopinfo.StopInfoViewModel
import com.ixnonia.android.rider.stopinfo.StopInfoViewModel2
import com.ixnonia.android.rider.stopinfo.StopListAdapter
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.DialogLauncher
import com.ixnonia.android.rider.util.NotificationPermissionRequester
import com.ixnonia.android.rider.util.PermissionHelper
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Scheduler
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named

/**
 * Holds only injected collaborators and no per-card state, so repeated createPresenter calls give
 * each card its own independent sources.
 */
@ScreenScope
class StopInfoCardFactory @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val stopInfoContainerTransformer: StopInfoMapper,
    private val stopArrivalNotificationsSource: ArrivalNotificationRepository,
    private val currentLocationSource: CurrentLocationSource,
    private val api: HermesApi,
    private val favoritedStopsDao: FavoritedStopsDao,
    private val routePreferencesDao: RoutePreferencesDao,
    @Named("COMPUTATION") private val intervalScheduler: Scheduler,
    private val resources: Resources,
    private val scheduler: Scheduler,
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors,
    private val activityLaunchUtils: ActivityNavigator,
    private val preferencesRepository: OnboardingPreferences,
    private val notificationPermissionSource: NotificationPermissionSource,
    private val permissionRequestHelper: NotificationPermissionRequester,
    private val activityCompatWrapper: PermissionHelper,
    private val logger: AnalyticsLogger
) {
    /**
     * Throws IllegalStateException when the favorite has no route, while a missing stop or cluster
     * id is tolerated.
     */
    fun createPresenter(item: MeCardItem.FavoritedStopCardItem): PresenterAdapter.PresenterItem {
        val stop = item.favoritedStop
        val stopId = stop.rawStopId
        val clusterId = stop.clusterId
        val stopName = stop.stopName
        // A route is required because the route-id source, and everything fed from it below, is
        // built around it.
        val routeId = stop.routeId
            ?: throw IllegalStateException("Loaded a favorited stop with no routeId.")

        // The route is emitted here, before the source is handed to any consumer below.
        val selectedRouteIdSource =
            SelectedRouteIdSource().also { it.emitRouteId(routeId) }

        // Missing ids are passed on as -1
        val stopSelectionSource =
            StopSelectionSource().also {
                // For example, clusterId null and stopId 42 give StopIdAndName(-1, 42, stopName).
                it.selectStop(StopSelectionSource.StopIdAndName(clusterId ?: -1, stopId ?: -1, stopName))
            }

        // This one instance is passed to arrivals, alerts and the second view model, which ties
        // them to the same route.
        val farePaymentRouteSource = FarePaymentRouteSource(
            selectedRouteIdSource,
            api,
            logger
        )

        // Arrivals run on the COMPUTATION-named scheduler, unlike the alert and button objects,
        // which get the plain scheduler.
        val arrivalsSource = ArrivalsSource(
            api,
            stopSelectionSource,
            farePaymentRouteSource,
            intervalScheduler
        )

        // Alerts are looked up from the same route and stop sources as the arrivals.
        val routeServiceAlerts =
            RouteServiceAlerts(farePaymentRouteSource, stopSelectionSource, scheduler, api)

        val alertsViewModel = ServiceAlertCheetoModel(routeServiceAlerts, stringFormatUtils, colorUtils)
        val serviceAlertCheetoPresenter =
            ServiceAlertCheetoPresenter(alertsViewModel, scheduler, activityLaunchUtils)

        // The button reads the same route and stop sources and the two DAOs, so it reflects this
        // card's favorite.
        val favoriteButtonViewModel = FavoriteButtonViewModel(
            selectedRouteIdSource,
            stopSelectionSource,
            favoritedStopsDao,
            routePreferencesDao,
            scheduler,
            stringFormatUtils
        )
        val favoriteButtonPresenter = FavoriteButtonPresenter(favoriteButtonViewModel)

        // The last constructor argument is passed as null for the card.
        val formatStopInfoEntriesStreams = StopInfoViewModel2(
            arrivalsSource,
            currentLocationSource,
            stopSelectionSource,
            farePaymentRouteSource,
            stopArrivalNotificationsSource,
            null
        )

        // Shares the notification repository and favorites DAO with the objects above; isRoutes
        // is fixed to false for the card.
        val stopInfoViewModel = StopInfoViewModel(
            formatStopInfoEntriesStreams,
            stopInfoContainerTransformer,
            stopArrivalNotificationsSource,
            favoritedStopsDao,
            preferencesRepository,
            notificationPermissionSource,
            permissionRequestHelper,
            activityCompatWrapper,
            isRoutes = false,
            logger = logger
        )

        // A new adapter is made per card and handed only to this card's view.
        val stopListAdapter = StopListAdapter(resources)
        val stopInfoView = StopInfoView(stopListAdapter, stringFormatUtils)
        // The context is passed as a weak reference.
        val dialogLauncher = DialogLauncher(
            contextRef,
            stringFormatUtils,
            activityLaunchUtils,
            preferencesRepository
        )

        // Ties the view model and view to the alert and favorite-button presenters; this is the
        // presenter that StopInfoCardPresenter starts and stops.
        val stopInfoContainerPresenter = StopInfoPresenter(
            stopInfoViewModel,
            stopInfoView,
            serviceAlertCheetoPresenter,
            favoriteButtonPresenter,
            scheduler,
            activityLaunchUtils,
            dialogLauncher,
            logger
        )

        // The model carries no card state of its own.
        val model = StopInfoCardModel()
        return StopInfoCardPresenter(
            model,
            stopInfoContainerPresenter
        )
    }
}
