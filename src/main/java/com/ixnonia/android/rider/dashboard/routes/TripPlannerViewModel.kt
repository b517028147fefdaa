/*
 * Builds the state of the rider dashboard's routes screen from map, tap and data-source streams.
 * bind turns each input into a function that rewrites RoutesState, and applies those functions to
 * a BehaviorSubject that state exposes. Route loads come from the first map bounds, refresh taps
 * and finished camera animations. Each load queries hermesApi.routeComparison, and
 * filterRouteComparison filters and sorts the result before DisplayedRoutesSelector picks the
 * routes to show. Arrival lookups and route toggles read the subject's current value, so they
 * depend on whatever the last load left there.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.EstimatedArrival
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse.RouteComparisonRoute
import com.ixnonia.android.rider.data.Bounds
import com.ixnonia.android.rider.data.GooglePlace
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
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Comparator
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import location.Location

/**
 * The scheduler runs the blocking geocoder lookups and the route-preference writes away from the
 * thread that feeds the inputs.
 */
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

    /**
     * JvmStatic lets Java callers reach extractStopInfo without going through Companion.
     */
    companion object {
        /**
         * The stop a [SelectedStop] holds, or null when it holds none.
         */
        @JvmStatic
        fun extractStopInfo(selectedStop: SelectedStop): StopInfo? = selectedStop.stop
    }

    /**
     * The latest state is kept between bind calls, so a screen that stops and starts again renders
     * what it showed before while the inputs reconnect.
     */
    private val stateSubject = BehaviorSubject.createDefault(RoutesState())

    /**
     * Exposed as a plain Observable so callers cannot push states; a new subscriber gets the
     * current state at once.
     */
    val state: Observable<RoutesState> = stateSubject

    /**
     * Each input and source becomes a change to the current state. The changes are applied one at
     * a time, in the order they arrive. The returned Disposable ends every subscription made here.
     */
    fun bind(
        mapViewBounds: Observable<LatLngBounds>,
        mapZoomLevel: Observable<Float>,
        refreshButtonTapped: Observable<Unit>,
        routeRowSecondaryTapped: Observable<Int>,
        selectedStop: Observable<SelectedStop>,
        mapBoundsFinishedAnimation: Observable<LatLngBounds>,
        placeSelected: Observable<GooglePlace>
    ): Disposable {
        // Without a default region there is no agency to wait for: its bounds are empty at once.
        val agencyBounds = AppConfig.DEFAULT_REGION?.let { agencySource.observeAgencyPreference(it) }
            ?.map(AgencyBoundsMapper) ?: Observable.just(Optional<Bounds>(null))
        // Ids of the visible agencies only. They are sent to routeComparison as a comma-joined
        // list and also filter the returned routes.
        val agencyIds = agencySource.agencies.map(AgencyIdExtractor)
        // Each chain that uses favorites or routePreferences subscribes to these streams on its
        // own.
        val favorites = favoritedStopsDao.loadAll()
        val routePreferences = routePreferencesDao.loadAll()

        // The first bounds the map reports load the routes; after that only the refresh button
        // and finished camera animations (a confirmed stop, a picked place) load them again.
        val refreshBounds = refreshButtonTapped
            .doOnNext { analyticsLogger.logEvent(AnalyticsLogger.AnalyticsEvent.LOAD_ROUTES_BUTTON_PRESSED) }
            .withLatestFrom(mapViewBounds, BoundsPassthrough)
        // Each emission is the bounds of a visible region to load routes for.
        val loadBounds = Observable.merge(mapViewBounds.take(1), refreshBounds, mapBoundsFinishedAnimation)

        // withLatestFrom drops a load whose bounds arrive before agencyIds has emitted. Zoom
        // starts with the default so it never holds a load back. switchMap cancels a running
        // request when new bounds arrive. Each load shows Loading first, then a Success for every
        // later change in the response, favorites or preferences. If the request fails, the inner
        // fallback shows Idle and the next load can try again. An error outside it reaches the
        // outer fallback, which ends the stream with Idle.
        val uiStates: Observable<RoutesUiState> = loadBounds
            .withLatestFrom(agencyIds, BoundsStopsPairer)
            .withLatestFrom(mapZoomLevel.startWithItem(RoutesState().zoom), BoundsZoomTriple)
            .switchMap { (bounds, ids, zoom) ->
                Observable.combineLatest(
                    hermesApi.routeComparison(
                        bounds.northeast.latitude,
                        bounds.northeast.longitude,
                        bounds.southwest.latitude,
                        bounds.southwest.longitude,
                        ids.joinToString(",")
                    ),
                    favorites,
                    routePreferences,
                    RouteComparisonStateBuilder(bounds, ids, zoom)
                )
                    .onErrorResumeNext(ComparisonErrorFallback)
                    .startWithItem(RoutesUiState.Loading())
            }
            .onErrorResumeNext(LoadingErrorFallback)
            .startWithItem(RoutesUiState.Empty())

        // A refresh or a picked place clears the selected stop. Shared, so each selection is
        // logged once though the stop and its arrivals both follow it.
        val selectedStops = Observable.merge(
            selectedStop.doOnNext {
                analyticsLogger.logEvent(AnalyticsLogger.AnalyticsEvent.LOAD_ROUTES_FOR_SELECTED_STOP_PRESSED)
            },
            refreshButtonTapped.map(EmptyRouteModelMapper),
            placeSelected.map { }.map(EmptyRouteModelMapper)
        ).map { Optional(extractStopInfo(it)) }
            .share()

        // Geocodes the center of each reported map view. switchMap abandons a lookup once the map
        // moves again, a failed lookup counts as no address, and repeats compared by equals are
        // skipped. The stream is shared so the address change and the voter-info lookup use one
        // geocoder call.
        val addresses: Observable<Optional<Address>> = mapViewBounds
            .map(BoundsCenterMapper)
            .switchMap { center ->
                Observable.fromCallable {
                    // The result is capped at one address; a null or empty list becomes an empty
                    // Optional.
                    Optional(geocoder.getFromLocation(center.latitude, center.longitude, 1)?.firstOrNull())
                }
                    .subscribeOn(scheduler)
                    .onErrorReturnItem(Optional(null))
            }
            .distinctUntilChanged()
            .share()

        // Each stream yields a reducer for part of the state. The voter-info lookup uses the
        // address's first line and gives null when there is no address, no line, a failed request
        // or an empty response. A new address cancels the lookup still in flight. The
        // unread-announcement count is recomputed from every list the repository emits.
        val changes: List<Observable<(RoutesState) -> RoutesState>> = listOf(
            locationPermissionSource.getStates().map { permission ->
                { state: RoutesState -> state.copy(permissionState = permission) }
            },
            Observable.combineLatest(locationSource.locationStream.take(1), agencyBounds, CenterPicker)
                .map { center -> { state: RoutesState -> state.copy(userLocation = center) } },
            agencyBounds.map { bounds ->
                { state: RoutesState -> state.copy(agencyBounds = bounds.peekValue()) }
            },
            Observable.combineLatest(uiStates, favorites, routePreferences) { uiState, favoritedStops, preferences ->
                Triple(uiState, favoritedStops, DisplayedRoutesSelector.apply(uiState, favoritedStops, preferences))
            }.map { (uiState, favoritedStops, selectedRoutes) ->
                { state: RoutesState ->
                    // The bounds and zoom of the last load stay in the state while the next one
                    // is loading.
                    val loaded = uiState as? RoutesUiState.Success
                    // The selected routes are recomputed whenever the load state, favorites or
                    // preferences change, not only when a new load finishes.
                    state.copy(
                        uiState = uiState,
                        favoritedStops = favoritedStops,
                        selectedRoutes = selectedRoutes,
                        bounds = loaded?.searchBounds ?: state.bounds,
                        lastZoom = loaded?.mapZoomLevel ?: state.lastZoom
                    )
                }
            },
            mapZoomLevel.map { zoom -> { state: RoutesState -> state.copy(zoom = zoom) } },
            mapViewBounds.map { bounds ->
                { state: RoutesState -> state.copy(mapBounds = bounds, center = BoundsCenterMapper.apply(bounds)) }
            },
            selectedStops.map { stop -> { state: RoutesState -> state.copy(selectedStop = stop.peekValue()) } },
            selectedStops.switchMap { stop -> observeArrivals(stop.peekValue()) }
                .map { arrivals -> { state: RoutesState -> state.copy(arrivals = arrivals) } },
            addresses.map { address -> { state: RoutesState -> state.copy(address = address.peekValue()) } },
            addresses.switchMap { address ->
                address.peekValue()?.getAddressLine(0)
                    ?.let { line ->
                        civicInfoApi.getVoterInfo(line)
                            .onErrorResumeNext(VoterInfoErrorFallback)
                            .map { Optional(it) }
                            .defaultIfEmpty(Optional(null))
                    }
                    ?: Observable.just(Optional(null))
            }.map { voterInfo -> { state: RoutesState -> state.copy(voterInfo = voterInfo.peekValue()) } },
            announcementRepository.announcements.map(UnreadCounter).map { count ->
                { state: RoutesState -> state.copy(unreadAnnouncements = count) }
            }
        )

        // A tap on a route row's secondary control gives a route id. The state paired in here is
        // discarded. Taps made before routePreferences has emitted are dropped.
        val routeToggles = routeRowSecondaryTapped
            .withLatestFrom(state, RouteSelectionPairer)
            .map(RouteIdMapper)
            .withLatestFrom(routePreferences) { action, preferences -> toggleRoute(action, preferences) }

        // The subject starts with a default state, so value is never null inside the reducer.
        // Merge delivers reducers one after another, so each one sees the result of the one
        // before.
        return CompositeDisposable(
            Observable.merge(changes).subscribe { change -> stateSubject.onNext(change(stateSubject.value!!)) },
            routeToggles.observeOn(scheduler).subscribe { preference -> routePreferencesDao.setRoutePreference(preference) }
        )
    }

    /**
     * A route shown on the map is hidden; any other route is shown.
     */
    private fun toggleRoute(action: RoutesAction.RouteIdSelected, preferences: List<RoutePreference>): RoutePreference {
        // Shown means present in selectedRoutes, the subset on display, not all loaded routes. For
        // example, a loaded route cut off by the display limit counts as not shown, so tapping it
        // makes it VISIBLE.
        val shown = stateSubject.value?.selectedRoutes.orEmpty().any { it.id == action.routeId }
        val visibility = if (shown) RoutePreference.Visibility.NOT_VISIBLE else RoutePreference.Visibility.VISIBLE
        // An existing preference is copied with only its visibility changed, so its other fields
        // are kept.
        return preferences.firstOrNull { it.id == action.routeId }
            ?.copy(visibility = visibility)
            ?: RoutePreference(action.routeId, visibility)
    }

    /**
     * Arrivals at the stop for every loaded route that serves it. No stop, or no route through
     * it, gives an empty list; a route whose arrivals fail adds none.
     */
    private fun observeArrivals(stop: StopInfo?): Observable<List<EstimatedArrival>> {
        stop ?: return Observable.just(emptyList())
        // Routes come from the Success in the state at the moment of selection. While a load is
        // running or after an error there is none, so the stop gets no arrivals until it is
        // selected again. These routes have already been filtered by agency.
        val routeIds = (stateSubject.value?.uiState as? RoutesUiState.Success)
            ?.response
            ?.routes
            ?.filter { it.stopIds.contains(stop.id) }
            ?.map { it.id }
            .orEmpty()
        if (routeIds.isEmpty()) return Observable.just(emptyList())
        // combineLatest emits only after every route's source has emitted once. Turning a failure
        // into an empty list stops one route's error from ending the others.
        return Observable.combineLatest(
            routeIds.map { routeId ->
                arrivalsSource.fetchArrivalsForStop(routeId, stop.id)
                    .onErrorReturnItem(emptyList())
            }
        ) { arrivals -> arrivals.flatMap { it as List<EstimatedArrival> } }
    }

    /**
     * Keeps the routes of the requested agencies. Stops are ordered nearest to [center] first;
     * routes by visibility rank, then by their nearest stop, then by long name.
     */
    private fun filterRouteComparison(
        routeComparison: RouteComparisonResponse,
        center: LatLng,
        favoritedStops: List<FavoritedStop>,
        routePreferences: List<RoutePreference>,
        agencyIds: List<Int>
    ): RouteComparisonResponse {
        // Stops are sorted by meters from the load's center, which is the center of the search
        // bounds.
        val stops = routeComparison.stops
            .sortedBy { distanceFormatter.metersBetween(center, it.latLng) }
            .toTypedArray()
        // This response exists only so RouteStopIndexComparator can read the nearest-first stop
        // order; its routes are still unfiltered.
        val nearestFirst = RouteComparisonResponse(routeComparison.routes, stops)
        // An empty id list keeps every route. With ids [3, 5], a route of agency 4 is dropped.
        val routes = routeComparison.routes
            .filter { agencyIds.isEmpty() || it.agencyId in agencyIds }
            .sortedWith(
                RouteVisibilityComparator(favoritedStops, routePreferences)
                    .then(RouteStopIndexComparator(nearestFirst))
                    .then(RouteLongNameComparator())
            )
            .toTypedArray()
        // Only the routes are filtered; the sorted stops are kept even when they belong to dropped
        // agencies.
        return RouteComparisonResponse(routes, stops)
    }

    /**
     * When agency bounds are known, their center is used. Otherwise the user's device location is
     * used.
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

    /**
     * Swaps a refresh tap for the latest map bounds. A tap before the map has reported any bounds
     * is dropped.
     */
    object BoundsPassthrough : BiFunction<Unit, LatLngBounds, LatLngBounds> {
        override fun apply(unit: Unit, bounds: LatLngBounds) = bounds
    }

    /**
     * Used both to load routes around the search center and to find the point to geocode.
     */
    object BoundsCenterMapper : Function<LatLngBounds, LatLng> {
        override fun apply(bounds: LatLngBounds) = bounds.center
    }

    /**
     * Yields an empty Optional when there is no preference or its agencyRef has no bounds.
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
     * The state from RouteSelectionPairer is discarded; only the id goes on.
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
            // Any state other than Success displays no routes.
            return (loadingState as? RoutesUiState.Success)?.let { loaded ->
                val visibleRoutes = loaded.response.routes.filter { route ->
                    routePreferences.none {
                        it.id == route.id && it.visibility == RoutePreference.Visibility.NOT_VISIBLE
                    }
                }
                // Only favorited stops that carry a route id count, each route counts once, and
                // only if it is among the visible loaded routes.
                val favoriteRouteIds = favorites
                    .mapNotNull { it.routeId }
                    .distinct()
                    .filter { routeId -> visibleRoutes.any { it.id == routeId } }
                // Counts VISIBLE preferences for loaded routes that are not already counted as
                // favorites, so a route is not counted twice.
                val visiblePreferenceCount = routePreferences.count { preference ->
                    visibleRoutes.any { route ->
                        preference.visibility == RoutePreference.Visibility.VISIBLE &&
                            route.id == preference.id && !favoriteRouteIds.contains(route.id)
                    }
                }
                // Worked example: 2 favorites and 1 preference give 3, which rises to 5; 8 and 4
                // give 12, which is capped at 10. The first routes in the sorted order are taken.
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

    /**
     * Ranks routes by the position of their first served stop in the response's stop array.
     */
    class RouteStopIndexComparator(
        private val response: RouteComparisonResponse
    ) : Comparator<RouteComparisonRoute> {
        override fun compare(o1: RouteComparisonRoute, o2: RouteComparisonRoute): Int {
            // With stops sorted nearest first, a smaller index means a nearer stop. A route that
            // serves none of the listed stops gets -1.
            val first = response.stops.indexOfFirst { it.id in o1.stopIds }
            val second = response.stops.indexOfFirst { it.id in o2.stopIds }
            return ComparisonUtils.compare(first, second)
        }
    }

    private object AgencyIdExtractor :
        Function<List<AgencySource2.AgencyPreference>, List<Int>> {
        override fun apply(agencyPreferences: List<AgencySource2.AgencyPreference>): List<Int> {
            // Agencies the user has hidden add no id.
            return agencyPreferences.filter { it.visible }.map { it.agencyRef.id }
        }
    }

    /**
     * An inner class so it can call filterRouteComparison, which needs the distance formatter. The
     * fields are fixed for one load: the stopIds field receives the agency ids from bind. apply
     * runs again for each combined emission of the request, favorites and preferences.
     */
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
            val response = filterRouteComparison(
                routeComparison,
                bounds.center,
                favoritedStops,
                routePreferences,
                stopIds
            )
            // The bounds and zoom used for the load are kept so the state can record what was
            // searched.
            return RoutesUiState.Success(response, bounds, zoom)
        }
    }

    /**
     * Replaces the failed request with Idle inside the switchMap, so the outer stream keeps
     * running.
     */
    private object ComparisonErrorFallback : Function<Throwable, ObservableSource<out RoutesUiState>> {
        override fun apply(error: Throwable): ObservableSource<out RoutesUiState> {
            return Observable.just(RoutesUiState.Idle())
        }
    }

    /**
     * Used at the outer level, where the Idle it returns is the last state the stream emits.
     */
    private object LoadingErrorFallback : Function<Throwable, ObservableSource<out RoutesUiState>> {
        override fun apply(error: Throwable): ObservableSource<out RoutesUiState> {
            return Observable.just(RoutesUiState.Idle())
        }
    }

    /**
     * Completing empty lets defaultIfEmpty turn a failed voter-info request into null.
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
     * Stands for clearing the selection: a SelectedStop with no stop, so the selected stop and its
     * arrivals become empty.
     */
    private object EmptyRouteModelMapper : Function<Unit, SelectedStop> {
        override fun apply(ignored: Unit) = SelectedStop(null)
    }

    /**
     * Pairs the load's bounds with the agency ids.
     */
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
     * Adds the zoom to the pair, giving the triple that the switchMap destructures.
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
