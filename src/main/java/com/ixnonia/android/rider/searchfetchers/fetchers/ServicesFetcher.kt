/*
 * Turns a stream of search text into a stream of transit service results for the rider's current
 * location. Each new query or location pair cancels the request before it through switchMap.
 * Queries of three or more characters call the API and emit Loading, then Success or Failure;
 * shorter ones emit Idle. The whole stream starts with Loading and drops any result equal to the
 * one just before it.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.util.Resource
import io.reactivex.rxjava3.core.Observable
import api.TranslocApi
import results.FetchResult

data class ServicesFetcher(
    private val api: TranslocApi,
    private val currentLocationSource: CurrentLocationSource
) : SearchFetcher() {

    override fun fetch(query: Observable<String>): Observable<FetchResult<*>> {
        // combineLatest emits nothing until both the query and the location have emitted at least
        // once.
        return Observable
            .combineLatest(
                    query,
                    currentLocationSource.locationStream
            ) { search, location ->
                search to location
            }
            .switchMap { (query, location) ->
                when {
                    // For example, "bus" searches while "bu" is Idle; errors are caught here, so
                    // one failed request does not end the outer stream.
                    query.length  >= MIN_QUERY_LENGTH -> api.fetchServices(query, location.latitude, location.longitude)
                        .map<FetchResult<*>> { FetchResult.ServicesState(Resource.Success(it.toList())) }
                        .startWith(Observable.just(FetchResult.ServicesState(Resource.Loading())))
                        .onErrorResumeNext { error: Throwable -> Observable.just(FetchResult.ServicesState(Resource.Failure(error))) }
                    // Queries too short to search report an idle result
                    else -> Observable.just(FetchResult.ServicesState(Resource.Idle))
                }
            }
            .onErrorResumeNext { error: Throwable -> Observable.just(FetchResult.ServicesState(Resource.Failure(error))) }
            .startWith(Observable.just(FetchResult.ServicesState(Resource.Loading())))
            .distinctUntilChanged()
    }

    companion object {
        private const val MIN_QUERY_LENGTH = 3
    }
}
