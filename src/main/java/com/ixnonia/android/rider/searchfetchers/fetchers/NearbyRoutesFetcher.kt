/*
 * Turns the search text, the nearby stops and the transit data into one stream of route results.
 * Whenever any of the three inputs emits, combineLatest rebuilds the result through buildRoutes,
 * but only after each input has emitted at least once; a loading state comes out first. Routes are
 * listed only while the search text is empty, and typed text yields an idle state instead.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import com.ixnonia.android.rider.data.NearbyStop
import com.ixnonia.android.rider.data.SearchRoute
import com.ixnonia.android.rider.data.TransitData
import com.ixnonia.android.rider.sources.NearbyStopsSource
import com.ixnonia.android.rider.sources.TransitDataSource
import com.ixnonia.android.rider.util.Resource.Failure
import com.ixnonia.android.rider.util.Resource.Idle
import com.ixnonia.android.rider.util.Resource.Loading
import com.ixnonia.android.rider.util.Resource.Success
import results.FetchResult
import results.FetchResult.RoutesState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3

data class NearbyRoutesFetcher(
        private val nearbyStopsSource: NearbyStopsSource,
        private val transitDataSource: TransitDataSource
) : SearchFetcher() {

    /**
     * An error from any input ends the stream with a Failure state, and distinctUntilChanged drops
     * a rebuilt result equal to the one before it.
     */
    override fun fetch(query: Observable<String>): Observable<FetchResult<*>> = Observable
            .combineLatest(query, nearbyStopsSource.nearbyStops, transitDataSource.transitData, Function3 { search, nearbyStops, transitData ->
                buildRoutes(search, nearbyStops, transitData)
            })
            .startWith(Observable.just(RoutesState(Loading())))
            .onErrorReturn { RoutesState(Failure(it)) }
            .distinctUntilChanged()

    private fun buildRoutes(search: String, nearbyStops: List<NearbyStop>, transitData: TransitData): FetchResult<*> = if (search.isNotEmpty()) {
        RoutesState(Idle)
    } else {
        // Ordering stops nearest first makes the route order, and the cut to ten below, favour
        // routes served by the closest walkable stops.
        val walkableNearbyStops = nearbyStops.filter { it.isWalkable }.sortedWith(DistanceComparator())

        val nearbyRoutes = mutableListOf<Int>()
        walkableNearbyStops.forEach { nearbyRoutes.addAll(it.routeIds) }

        // distinct keeps the first occurrence, so a route served by two stops is ranked by the
        // nearer one.
        val searchRoutes = nearbyRoutes.distinct()
                .mapNotNull {
                    try {
                        transitData.getRouteWithId(it).run {
                            SearchRoute(id, shortName, longName, transitData.getAgencyWithId(agencyId).longName, color, contrastingColorGroup.primary, isActive)
                        }
                    } catch (e: IllegalArgumentException) {
                        // Routes or agencies missing from the transit data are skipped
                        null
                    }
                }
                .take(10)
        RoutesState(Success(searchRoutes))
    }

    private class DistanceComparator : Comparator<NearbyStop> {
        override fun compare(a: NearbyStop, b: NearbyStop): Int = compareValues(a.distanceFromUserMeters, b.distanceFromUserMeters)
    }
}
