package com.ixnonia.android.rider.sources

import arrivalsapi.ArrivalsApi
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.EstimatedArrival
import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState.SuccessRouteState as RouteDetailLoaded
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.util.mapNonNull
import com.ixnonia.android.rider.util.pollObservable
import com.ixnonia.android.rider.util.replayRefCount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import di.ScreenScope

/**
 * The ArrivalsSource polls the Arrivals API to determine when specific vehicles will arrive
 * at stops on their routes.
 *
 * The source combines the stop selected in [StopSelectionSource] with the loaded [RouteDetail]
 * and passes the route ID and stop ID to the Arrivals API to poll for vehicle arrival data.
 */
@ScreenScope
class ArrivalsSource
@Inject constructor(
        private val api: ArrivalsApi,
        selectedStopIdAndNameSource: StopSelectionSource,
        routeDetailLoadingStateSource: FarePaymentRouteSource,
        @Named("COMPUTATION") private val intervalScheduler: Scheduler
) {

    // Only RouteDetailLoaded states pass, so loading or failed route states never reach the
    // pairing.
    private val routeDetailLoadingStates = routeDetailLoadingStateSource.states
            .mapNonNull(::onState)

    // Emits nothing until both a stop selection and a loaded route detail exist. After that, a new
    // value from either side is paired with the latest from the other.
    private val stopAndRouteDetail = Observable.combineLatest(
            selectedStopIdAndNameSource.selections,
            routeDetailLoadingStates,
            StopAndRouteDetailPairer()
    )

    // switchMap drops the polling for the previous stop and route whenever a new pair arrives, so
    // arrivals for a stale selection are never emitted. distinctUntilChanged suppresses identical
    // consecutive lists.
    val arrivals = stopAndRouteDetail
            .switchMap { (stop, routeDetailLoaded) ->
                val routeDetail = routeDetailLoaded.routeDetail
                // The selected stop is matched against this route's stops by raw stop ID.
                val matchingRawStopIdResponse = routeDetail.stops.find { response ->
                    response.rawStopId == stop.rawStopId
                }
                // Falls back to the selection's own id when the route has no stop with that raw
                // ID.
                val stopId = matchingRawStopIdResponse?.id ?: stop.id
                fetchArrivalsForStop(routeDetail.id, stopId)
            }
            .distinctUntilChanged()
            .replayRefCount()

    /**
     * Returns an [Observable] that periodically emits a list of arrivals for every stop along the
     * route with ID [routeId].
     */
    fun fetchArrivals(routeId: Int): Observable<List<EstimatedArrival>> {
        // A failed request completes without emitting instead of erroring, so polling subscribers
        // are not terminated.
        return api.fetchArrivals(routeId)
                .onErrorResumeNext { Observable.empty() }
                .pollObservable(0L, 15L, TimeUnit.SECONDS, intervalScheduler)
                .map { arrivalsResponse: ArrivalsResponse -> arrivalsResponse.arrivals.toList() }
                .distinctUntilChanged()
                .replayRefCount()
    }

    /**
     * Returns an [Observable] that periodically emits a list of arrivals for the route with ID
     * [routeId] and the optional stop with ID [stopId].
     */
    fun fetchArrivalsForStop(routeId: Int, stopId: Int? = null): Observable<List<EstimatedArrival>> {
        return api.fetchArrivalsForStop(routeId, stopId)
                .onErrorResumeNext { Observable.empty() }
                .pollObservable(0L, 15L, TimeUnit.SECONDS, intervalScheduler)
                .map { arrivalsResponse: ArrivalsResponse -> arrivalsResponse.arrivals.toList() }
    }

    private class StopAndRouteDetailPairer :
            BiFunction<StopIdAndName, RouteDetailLoaded, Pair<StopIdAndName, RouteDetailLoaded>> {
        override fun apply(selectedStopIdAndName: StopIdAndName,
                routeDetailLoaded: RouteDetailLoaded) =
                selectedStopIdAndName to routeDetailLoaded
    }

    companion object {
        /**
         * The safe cast yields null for every state other than RouteDetailLoaded.
         */
        private fun onState(it: RouteState) = it as? RouteDetailLoaded
    }
}
