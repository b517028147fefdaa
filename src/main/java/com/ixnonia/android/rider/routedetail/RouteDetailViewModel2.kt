/*
 * Keeps the route detail screen's state as one RouteDetailState value that is replaced, never
 * edited, each time an action is reduced. bindState turns the source streams and the three UI
 * streams into RouteDetailAction values and merges them. Each action is reduced against the latest
 * state, and the result is pushed into the replay subject behind `state` only when it differs from
 * the previous one. A loaded route also starts an arrivals fetch and re-selects the matching stop.
 * Nothing but the seed state is published until bindState is subscribed, and the caller owns the
 * returned Disposable.
 */
package com.ixnonia.android.rider.routedetail

import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.routedetail.RouteDetailViewModel2.RouteDetailAction.*
import com.ixnonia.android.rider.sources.ArrivalsSource
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.sources.FarePaymentRouteSource
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState
import com.ixnonia.android.rider.sources.RouteServiceAlerts
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.Optional
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import location.GeoLocation

@ScreenScope
class RouteDetailViewModel2 @Inject constructor(
    private val selectedStopIdAndNameSource: StopSelectionSource,
    private val currentLocationSource: CurrentLocationSource,
    private val routeDetailLoadingStateSource: FarePaymentRouteSource,
    private val selectedRouteStopServiceAlertsSource: RouteServiceAlerts,
    private val arrivalsSource: ArrivalsSource,
    private val logger: AnalyticsLogger
) {

    /**
     * Each action replaces one field of RouteDetailState in reduceAction, except SetDisplayMode,
     * whose Unit payload carries no data and only flips the current mode.
     */
    sealed class RouteDetailAction() {
        data class SetSelectedStopIdAndName(var stopIdAndName: StopIdAndName) : RouteDetailAction()
        data class SetRouteDetailLoadingState(var state: RouteState) : RouteDetailAction()
        data class SetMapCameraBearing(val bearing: Float) : RouteDetailAction()
        data class ShowFullRouteInitially(val showFullRouteInitially: Boolean) : RouteDetailAction()
        data class SetCurrentLocation(val currentLocation: GeoLocation) : RouteDetailAction()
        data class SetDisplayMode(val click: Unit) : RouteDetailAction()
        data class SetAllStopsArrivals(val arrivals: List<ArrivalsResponse.EstimatedArrival>) : RouteDetailAction()
        data class SetServiceAlerts(val serviceAlerts: List<ServiceAnnouncement.FixedRouteServiceAlert>) : RouteDetailAction()
    }

    /**
     * The state is seeded in init, so withLatestFrom(state) always has a state to reduce against
     * and no early action is dropped. Every new subscriber replays only the latest state.
     */
    private val stateSubject: ReplaySubject<RouteDetailState> = ReplaySubject.createWithSize(1)
    /**
     * Exposed as a plain Observable, so the only writers of new states are init and the
     * subscription made in bindState.
     */
    val state: Observable<RouteDetailState> = stateSubject

    init {
        stateSubject.onNext(RouteDetailState())
    }

    /**
     * Each call builds a separate pipeline writing to the same subject, so calling it twice would
     * reduce every action twice; disposing the result stops all updates.
     */
    fun bindState(
        onMapCameraBearingChanged: Observable<Float>,
        onToggleDisplayModeTapped: Observable<Unit>,
        showFullRouteInitially: Observable<Boolean>
    ): Disposable {
        val currentLocation = currentLocationSource.locationStream

        // switchMap drops the arrivals stream for the previous route state whenever a new one
        // arrives, and any non-success state clears arrivals to an empty list; the route detail's
        // own id is what is passed to the fetch.
        val arrivalsAtStop = routeDetailLoadingStateSource.states
            .switchMap { routeState ->
                when (routeState) {
                    is RouteState.SuccessRouteState -> arrivalsSource.fetchArrivalsForStop(
                        routeState.routeDetail.id
                    )
                    else -> Observable.just(emptyList())
                }
            }

        // Actions from all streams are interleaved in arrival order; no stream waits for another.
        return Observable.merge(
            listOf(
                routeDetailLoadingStateSource.states
                    .withLatestFrom(
                        Observable.concat(
                            Observable.just(Optional(null)),
                            selectedStopIdAndNameSource.selections.map {
                                Optional(it)
                            }
                        )
                    ) { routeState, selected -> routeState to selected }
                    .doOnNext { (routeState, selected) ->
                        // Re-select the stop of the loaded route that matches the current selection
                        val selectedValue = selected.peekValue()
                        if (routeState is RouteState.SuccessRouteState && selectedValue != null) {
                            val matchedStop =
                                routeState.routeDetail.stops.find {
                                    // Either id matching is enough, and find takes the first stop
                                    // in route order that matches.
                                    it.rawStopId == selectedValue.rawStopId || it.id == selectedValue.id
                                }
                            matchedStop?.let {
                                // The stop is re-selected using the loaded route's own id, raw id
                                // and name, not the values held by the earlier selection.
                                selectedStopIdAndNameSource.selectStop(
                                    StopIdAndName(
                                        it.id,
                                        it.rawStopId,
                                        it.name
                                    )
                                )
                            }
                        }
                    }
                    .map { it.first }
                    .map { SetRouteDetailLoadingState(it) },
                selectedStopIdAndNameSource.selections.map {
                    SetSelectedStopIdAndName(it)
                },
                currentLocation.map { SetCurrentLocation(it) },
                onMapCameraBearingChanged.map { SetMapCameraBearing(it) },
                showFullRouteInitially.map { ShowFullRouteInitially(it) },
                onToggleDisplayModeTapped
                    .withLatestFrom(state) { unit, routeDetailState ->
                        unit to routeDetailState
                    }
                    .doOnNext { p ->
                        when (p.second.displayMode) {
                            // For example, a tap while in list mode logs the map button press,
                            // because the reducer then switches to map mode.
                            DisplayMode.LIST_DISPLAY_MODE -> logger.logEvent(AnalyticsLogger.AnalyticsEvent.ROUTE_MAP_BUTTON_PRESSED)
                            DisplayMode.MAP_DISPLAY_MODE -> logger.logEvent(AnalyticsLogger.AnalyticsEvent.ROUTE_LIST_BUTTON_PRESSED)
                        }
                    }.map { }
                    .map { SetDisplayMode(it) },
                selectedRouteStopServiceAlertsSource.routeAlerts.map {
                    SetServiceAlerts(it)
                },
                arrivalsAtStop.map { SetAllStopsArrivals(it) }
            )
        )
            .withLatestFrom(state) { action, state -> reduceAction(action, state) }
            .distinctUntilChanged()
            .subscribe {
                // The distinctUntilChanged check above relies on state equality, so repeating an
                // action with the same value (a bearing of 90f twice) yields an equal copy and
                // publishes nothing.
                stateSubject.onNext(it)
            }

    }

    private fun reduceAction(action: RouteDetailAction, state: RouteDetailState): RouteDetailState {
        // Each action gives a copy, which leaves the previously emitted state untouched, so
        // distinctUntilChanged below compares two separate objects; mutating in place would make
        // every new state look equal to the last.
        return when (action) {
                is SetSelectedStopIdAndName -> state.copy(selectedStop = action.stopIdAndName)
                is SetRouteDetailLoadingState -> state.copy(routeState = action.state)
                is SetMapCameraBearing -> state.copy(mapCameraBearing = action.bearing)
                is ShowFullRouteInitially -> state.copy(showFullRouteInitially = action.showFullRouteInitially)
                is SetCurrentLocation -> state.copy(currentLocation = action.currentLocation)
                is SetDisplayMode -> state.copy(displayMode = when (state.displayMode) {
                    // A toggle depends only on the current mode: starting from map mode, two taps
                    // go to list mode and then back to map mode.
                    DisplayMode.MAP_DISPLAY_MODE -> DisplayMode.LIST_DISPLAY_MODE
                    DisplayMode.LIST_DISPLAY_MODE -> DisplayMode.MAP_DISPLAY_MODE
                })
                is SetAllStopsArrivals -> state.copy(arrivals = action.arrivals)
                is SetServiceAlerts -> state.copy(serviceAlerts = action.serviceAlerts)
        }
    }
}
