/*
 * Merges the streams from several SearchFetchers into one stream of result lists. Each emission
 * holds the latest result from every fetcher, in list order.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import results.FetchResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

data class SearchResultsFetcher(private val fetchers: List<SearchFetcher>) {
    fun fetch(query: Observable<String>): Observable<List<FetchResult<*>>> {
        // combineLatest on an empty list would emit nothing, so this branch emits a single empty
        // list instead.
        return if (fetchers.isEmpty()) {
            Observable.just(emptyList<FetchResult<*>>())
        } else {
            Observable.combineLatest(
                fetchers.map { fetcher ->
                    fetcher.fetch(query = query)
                },
                ResultsCombiner<FetchResult<*>, List<FetchResult<*>>>()
            )
        }.distinctUntilChanged()
    }

    /**
     * Keeps the array order and casts each element to T without checking, then casts the whole
     * list to R.
     */
    class ResultsCombiner<T, R> : Function<Array<Any>, R> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(objects: Array<Any>): R {
            return objects
                .asList()
                .map { item -> item as T } as R
        }
    }
}
