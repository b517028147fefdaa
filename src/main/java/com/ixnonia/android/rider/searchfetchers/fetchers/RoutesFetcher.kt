/*
 * Searches the routes in the current transit data for a text query and emits a routes state for
 * each new query or transit data update. Before any real result, the stream emits a Loading state.
 * An upstream error becomes a Failure state, and repeated equal states are dropped.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import results.FetchResult
import com.ixnonia.android.rider.data.SearchRoute
import com.ixnonia.android.rider.data.TransitData
import com.ixnonia.android.rider.sources.TransitDataSource
import com.ixnonia.android.rider.util.Resource
import io.reactivex.rxjava3.core.Observable
import java.util.regex.Pattern

data class RoutesFetcher(
    private val transitDataSource: TransitDataSource,
) : SearchFetcher() {

    /**
     * combineLatest emits only after both the query and the transit data have emitted at least
     * once; until then only the Loading state is seen.
     */
    override fun fetch(query: Observable<String>): Observable<FetchResult<*>> {
        return Observable.combineLatest(query, transitDataSource.transitData, ::searchRoutes)
            .startWith(Observable.just(FetchResult.SearchRoutesState(Resource.Loading())))
            .onErrorReturn { FetchResult.SearchRoutesState(Resource.Failure(it)) }
            .distinctUntilChanged()
    }

    private fun searchRoutes(
        query: String,
        transitData: TransitData,
    ): FetchResult<*> {
        // An empty query yields Idle instead of an empty Success.
        if (query.isEmpty()) {
            return FetchResult.SearchRoutesState(Resource.Idle)
        }

        // Example: "  Blue 5" becomes ["blue", "5"]. A route matches only when every token is a
        // prefix of its whole short or long name. Short "5" with long "Blue Line" matches, but the
        // token "line" would not, because words inside the name are not checked.
        val stringSearchTokens = query
            .lowercase()
            .split(Pattern.compile("\\s"))
            .filter { it.isNotEmpty() }
        // A whitespace-only query such as "   " reaches this point with no tokens and gives
        // Success with an empty list.
        val results = if (stringSearchTokens.isNotEmpty()) {
            transitData.routes.filter {
                stringSearchTokens.all { token ->
                    it.shortName.lowercase().startsWith(token) ||
                            it.longName.lowercase().startsWith(token)
                }
            }.mapNotNull { route ->
                try {
                    val agencyLongName = transitData.getAgencyWithId(route.agencyId).longName

                    SearchRoute(
                        routeId = route.id,
                        shortName = route.shortName,
                        longName = route.longName,
                        agencyLongName = agencyLongName,
                        color = route.color,
                        contrastingColor = route.contrastingColorGroup.primary,
                        isActive = route.isActive
                    )
                } catch (iax: IllegalArgumentException) {
                    // A route whose agency lookup throws IllegalArgumentException is left out
                    // rather than failing the whole search.
                    null
                }
            }
        } else {
            emptyList()
        }

        return FetchResult.SearchRoutesState(Resource.Success(results))
    }
}
