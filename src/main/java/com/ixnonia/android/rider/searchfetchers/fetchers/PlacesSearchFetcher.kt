/*
 * Runs a place autocomplete search for each query, biased towards the latest known location
 * bounds. Each query is paired with the most recent bounds, with a default LocationBiasBounds used
 * until the source emits. switchMap then drops any search still in progress once a newer query
 * arrives. Empty queries give an idle state without searching, and a loading state is emitted
 * before the first query.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import com.ixnonia.android.rider.sources.LocationBiasBoundsSource
import com.ixnonia.android.rider.sources.LocationBiasBoundsSource.LocationBiasBounds
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.Resource.Idle
import com.ixnonia.android.rider.util.Resource.Loading
import com.ixnonia.android.rider.util.Resource.Success
import results.FetchResult
import results.FetchResult.PlacesState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class PlacesSearchFetcher(
        private val placesApiUtils: PlacesRepository,
        private val locationBiasBoundsSource: LocationBiasBoundsSource
) : SearchFetcher() {

    data class QueryAndBiasBounds(val query: String, val biasBounds: LocationBiasBounds)

    override fun fetch(query: Observable<String>): Observable<FetchResult<*>> {
        val fallbackToCenteredBiasBounds = locationBiasBoundsSource.biasBounds
                .startWith(Observable.just(LocationBiasBounds()))

        /**
         * withLatestFrom does not fire when only the bounds change, so a new search starts only on
         * a new query.
         */
        return query.withLatestFrom(fallbackToCenteredBiasBounds, { q, bb -> QueryAndBiasBounds(q, bb) })
                .switchMap { p -> searchQuery(p) }
                .startWith(Observable.just(PlacesState(Loading())))
                .distinctUntilChanged()
    }

    private fun searchQuery(queryAndBiasBounds: QueryAndBiasBounds): Observable<FetchResult<*>> = if (queryAndBiasBounds.query.isNotEmpty()) {
        Observable.create<FetchResult<*>> { emitResults(queryAndBiasBounds, it) }
    } else {
        Observable.just<FetchResult<*>>(PlacesState(Idle))
    }

    /**
     * Emits Loading, then a Success holding whatever the autocomplete callback returns, and then
     * completes this per-query stream.
     */
    private fun emitResults(queryAndBiasBounds: QueryAndBiasBounds, emitter: ObservableEmitter<FetchResult<*>>) {
        emitter.onNext(PlacesState(Loading()))
        placesApiUtils.autocomplete(queryAndBiasBounds.query, queryAndBiasBounds.biasBounds.bounds) {
            emitter.onNext(PlacesState(Success(it)))
            emitter.onComplete()
        }
    }

    /**
     * Equality and the hash code depend only on the two collaborators, so two fetchers built over
     * the same repository and bounds source compare equal.
     */
    override fun equals(other: Any?): Boolean = if (other != null && other is PlacesSearchFetcher) {
        other.placesApiUtils == this.placesApiUtils && other.locationBiasBoundsSource == this.locationBiasBoundsSource
    } else {
        false
    }

    override fun hashCode(): Int = placesApiUtils.hashCode() + locationBiasBoundsSource.hashCode()
}
