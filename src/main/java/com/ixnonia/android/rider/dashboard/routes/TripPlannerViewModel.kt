package com.ixnonia.android.rider.dashboard.routes

import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse.RouteComparisonRoute
import com.ixnonia.android.rider.data.Bounds
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.room.entities.RoutePreference
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao
import com.ixnonia.android.rider.sources.AnnouncementRepository
import com.ixnonia.android.rider.sources.ArrivalsSource
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.sources.LocationPermissionSource
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.TimeHelper
import com.ixnonia.android.rider.util.toLatLngBounds
import civicinfo.CivicInfoApi
import comparisons.ComparisonUtils
import hermes.HermesApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.Comparator
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import location.Location

class DashboardRoutesViewModel @Inject constructor(
    private val locationPermissionSource: LocationPermissionSource,
    private val locationSource: CurrentLocationSource,
    private val arrivalsSource: ArrivalsSource,
    private val favoritedStopsDao: FavoritedStopsDao,
    private val routePreferencesDao: RoutePreferencesDao,
    private val announcementRepository: AnnouncementRepository,
    private val agencySource: AgencySource2,
    private val hermesApi: HermesApi,
    private val civicInfoApi: CivicInfoApi,
    private val distanceFormatter: DistanceFormatter,
    private val geocoder: Geocoder,
    private val timeHelper: TimeHelper,
    private val scheduler: Scheduler,
    private val analyticsLogger: AnalyticsLogger
) {

    companion object {
        /**
         * The stop a [SelectedStop] holds, or null when it holds none.
         */
        @JvmStatic
        fun extractStopInfo(selectedStop: SelectedStop): StopInfo? = selectedStop.stop
    }

    /**
     * Agency bounds win when present. The user's location is used only when the agency has no
     * bounds.
     */
    object CenterPicker : BiFunction<Location, Optional<Bounds>, LatLng> {
        override fun apply(
            userLocation: Location,
            agencyBounds: Optional<Bounds>
        ) = agencyBounds
            .peekValue()
            ?.let { it.toLatLngBounds().center }
            ?: userLocation.latLng
    }

    object BoundsPassthrough : BiFunction<Unit, LatLngBounds, LatLngBounds> {
        override fun apply(unit: Unit, bounds: LatLngBounds) = bounds
    }

    object BoundsCenterMapper : Function<LatLngBounds, LatLng> {
        override fun apply(bounds: LatLngBounds) = bounds.center
    }

    /**
     * Yields an empty Optional when there is no preference or its agency has no bounds.
     */
    object AgencyBoundsMapper : Function<Optional<AgencySource2.AgencyPreference>, Optional<Bounds>> {
        override fun apply(agencyPreference: Optional<AgencySource2.AgencyPreference>) =
            Optional(agencyPreference.peekValue()?.agencyRef?.bounds)
    }

    private object RouteSelectionPairer :
        BiFunction<Int, RoutesState?, Pair<Int, RoutesState?>> {
        override fun apply(
            selectedRouteId: Int,
            routesState: RoutesState?
        ): Pair<Int, RoutesState?> {
            return selectedRouteId to routesState
        }
    }

    /**
     * The routes state only travels alongside the id. The action carries the id alone.
     */
    private object RouteIdMapper :
        Function<Pair<Int, RoutesState?>, RoutesAction.RouteIdSelected> {
        override fun apply(input: Pair<Int, RoutesState?>): RoutesAction.RouteIdSelected {
            val (routeId, _) = input
            return RoutesAction.RouteIdSelected(routeId)
        }
    }

    /**
     * Never shows routes marked as not visible; shows as many routes as there are favorited and
     * visible-preferred routes, but at least 5 and at most 10.
     */
    private object DisplayedRoutesSelector :
        Function3<RoutesUiState, List<FavoritedStop>, List<RoutePreference>, List<RouteComparisonRoute>> {
        override fun apply(
            loadingState: RoutesUiState,
            favorites: List<FavoritedStop>,
            routePreferences: List<RoutePreference>
        ): List<RouteComparisonRoute> {
            // Any state other than Loaded yields an empty list.
            return (loadingState as? RoutesUiState.Success)?.let { loaded ->
                val visibleRoutes = loaded.response.routes.filter { route ->
                    routePreferences.none {
                        it.id == route.id && it.visibility == RoutePreference.Visibility.NOT_VISIBLE
                    }
                }
                // Stops without a route id are dropped, each route counts once, and hidden routes
                // never count.
                val favoriteRouteIds = favorites
                    .mapNotNull { it.routeId }
                    .distinct()
                    .filter { routeId -> visibleRoutes.any { it.id == routeId } }
                // Routes already counted as favorites are left out here, so a route is not counted
                // twice toward the limit.
                val visiblePreferenceCount = routePreferences.count { preference ->
                    visibleRoutes.any { route ->
                        preference.visibility == RoutePreference.Visibility.VISIBLE &&
                            route.id == preference.id && !favoriteRouteIds.contains(route.id)
                    }
                }
                // With 2 favorite routes and 1 other visible preference the limit is 5. With 7 and
                // 6 it is 10. take returns fewer when fewer routes remain visible.
                val limit = max(min(favoriteRouteIds.size + visiblePreferenceCount, 10), 5)
                visibleRoutes
                    .filter { route ->
                        routePreferences.none {
                            it.id == route.id && it.visibility == RoutePreference.Visibility.NOT_VISIBLE
                        }
                    }
                    .take(limit)
            } ?: emptyList()
        }
    }

    class RouteLongNameComparator : Comparator<RouteComparisonRoute> {
        override fun compare(o1: RouteComparisonRoute, o2: RouteComparisonRoute) =
            ComparisonUtils.compare(o1.longName, o2.longName)
    }

    class RouteStopIndexComparator(
        private val response: RouteComparisonResponse
    ) : Comparator<RouteComparisonRoute> {
        /**
         * Routes order by their earliest stop in the response's stop list, not by how many stops
         * they share.
         */
        override fun compare(o1: RouteComparisonRoute, o2: RouteComparisonRoute): Int {
            // A route with no stop in the response gets index -1, so it orders ahead of every
            // route that has a matching stop.
            val first = response.stops.indexOfFirst { it.id in o1.stopIds }
            val second = response.stops.indexOfFirst { it.id in o2.stopIds }
            return ComparisonUtils.compare(first, second)
        }
    }

    private object AgencyIdExtractor :
        Function<List<AgencySource2.AgencyPreference>, List<Int>> {
        override fun apply(agencyPreferences: List<AgencySource2.AgencyPreference>): List<Int> {
            // Hidden agencies are skipped. The remaining ids keep their preference order.
            return agencyPreferences.filter { it.visible }.map { it.agencyRef.id }
        }
    }

    private inner class RouteComparisonStateBuilder(
        private val bounds: LatLngBounds,
        private val stopIds: List<Int>,
        private val zoom: Float
    ) : Function3<RouteComparisonResponse, List<FavoritedStop>, List<RoutePreference>, RoutesUiState> {
        override fun apply(
            routeComparison: RouteComparisonResponse,
            favoritedStops: List<FavoritedStop>,
            routePreferences: List<RoutePreference>
        ): RoutesUiState {
            // Routes are filtered around the center of the requested bounds. The bounds and zoom
            // are kept so the loaded state records which viewport produced it.
            val response = filterRouteComparison(
                routeComparison,
                bounds.center,
                favoritedStops,
                routePreferences,
                stopIds
            )
            return RoutesUiState.Success(response, bounds, zoom)
        }
    }

    /**
     * A failed comparison becomes a single Idle state, so subscribers get a value and completion
     * instead of an error.
     */
    private object ComparisonErrorFallback : Function<Throwable, ObservableSource<out RoutesUiState>> {
        override fun apply(error: Throwable): ObservableSource<out RoutesUiState> {
            return Observable.just(RoutesUiState.Idle())
        }
    }

    private object LoadingErrorFallback : Function<Throwable, ObservableSource<out RoutesUiState>> {
        override fun apply(error: Throwable): ObservableSource<out RoutesUiState> {
            return Observable.just(RoutesUiState.Idle())
        }
    }

    /**
     * A failed lookup emits no voter info and completes, rather than propagating the error.
     */
    private object VoterInfoErrorFallback : Function<Throwable, ObservableSource<out VoterInfoResponse>> {
        override fun apply(error: Throwable): ObservableSource<out VoterInfoResponse> {
            return Observable.empty()
        }
    }

    private object UnreadCounter : Function<List<Announcement>, Int> {
        override fun apply(announcements: List<Announcement>) = announcements.count { !it.isRead }
    }

    /**
     * Every signal maps to a SelectedStop holding null.
     */
    private object EmptyRouteModelMapper : Function<Unit, SelectedStop> {
        override fun apply(ignored: Unit) = SelectedStop(null)
    }

    private object BoundsStopsPairer :
        BiFunction<LatLngBounds, List<Int>, Pair<LatLngBounds, List<Int>>> {
        override fun apply(
            bounds: LatLngBounds,
            stopIds: List<Int>
        ): Pair<LatLngBounds, List<Int>> {
            return bounds to stopIds
        }
    }

    /**
     * Adds the latest zoom to the bounds and stop ids that the comparison state builder takes.
     */
    private object BoundsZoomTriple :
        BiFunction<Pair<LatLngBounds, List<Int>>, Float, Triple<LatLngBounds, List<Int>, Float>> {
        override fun apply(
            th: Pair<LatLngBounds, List<Int>>,
            zoom: Float
        ): Triple<LatLngBounds, List<Int>, Float> {
            return Triple(th.first, th.second, zoom)
        }
    }
}
