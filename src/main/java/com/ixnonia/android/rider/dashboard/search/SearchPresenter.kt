/*
 * Drives the search screen by merging query text, the selected tab and fetcher results into
 * events, and folding each event into the latest SearchState with the reducer. New states are fed
 * back into a replaying subject, and each state is mapped into a SearchViewModel for the view.
 * Each new list of on-demand services replaces the results fetcher and restarts the fetch.
 * Selecting an address suggestion stores it as a recent agency address, and suggestions can be
 * turned into ride-config launch info.
 */
package com.ixnonia.android.rider.dashboard.search

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.dashboard.search.SearchItemsReducer.SearchEvent
import com.ixnonia.android.rider.dashboard.search.SearchItemsReducer.SearchEvent.SetFetcherResults
import com.ixnonia.android.rider.dashboard.search.SearchItemsReducer.SearchEvent.SetSelectedTab
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao
import com.ixnonia.android.rider.room.entities.RecentSearchAgencyAddress
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.searchadapter.SearchAdapter
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchResultsFetcher
import com.ixnonia.android.rider.sources.OnDemandServicesSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.ReplaySubject
import results.FetchResult
import di.ScreenScope
import java.util.Date
import javax.inject.Inject

@ScreenScope
class SearchPresenter @Inject constructor(
    private val transformer: SearchItemsReducer,
    private val relevantServicesSource: OnDemandServicesSource,
    private val recentSearchAgencyAddressesDao: RecentSearchAgencyAddressesDao,
) : BaseModel() {
    internal  lateinit var fetcher: SearchFetcher

    /**
     * Keeps every state it receives and replays them all to each new subscriber, so a late view
     * subscriber still renders the current state.
     */
    private val stateSubject: ReplaySubject<SearchState> = ReplaySubject.create()
    val viewStates: Observable<SearchViewModel> = stateSubject.map(::buildViewState)

    init {
        // Seeding is required because withLatestFrom drops events until the state source has
        // emitted, so without this the first query or tab event would be lost.
        stateSubject.onNext(SearchState())
    }

    fun subscribeToSearch(
        query: Observable<String>,
        selectedTab: Observable<SearchView.SearchTab>,
    ): Disposable {
        // Each services emission builds a new fetcher from the services' details, and switchMap
        // disposes the previous fetch so only results for the newest services list arrive.
        val fetchResultsStream = relevantServicesSource.services
            .map { transformer.createDetailsFetcher(it.map { details -> details.details }) }
            .switchMap(ServicesFetchMapper(query))

        val upstreamEvents = Observable.merge(
            fetchResultsStream.map(ResultsMapper),
            selectedTab.map(SelectedTabMapper),
            query.map(QueryMapper)
        )
        // Each event is combined with the most recent state and reduced; events never wait for a
        // state because the subject already holds one.
        val mainEvents = upstreamEvents
            .withLatestFrom(stateSubject, StateReducer(transformer))

        // Emitting reduced states back into the same subject closes the loop, so the next event
        // reduces from this result; disposing the returned handle stops all three input streams.
        return mainEvents.subscribe(StateEmitter(stateSubject))
    }

    fun toRideConfig(item: SearchAdapter.SearchItem.AddressSuggestionItem): RideConfigLaunchInfo {
        return RideConfigLaunchInfo(
            agencyName = item.agencyName,
            serviceId = item.service.serviceId,
            dropoffAddress = item.address,
        )
    }

    fun toAgencyRideConfig(item: SearchAdapter.SearchItem.ServiceSuggestionItem): RideConfigLaunchInfo {
        return RideConfigLaunchInfo(
            agencyName = item.details.agency.name,
            serviceId = item.details.service.serviceId,
        )
    }
    /**
     * Only address suggestions are saved; every other item type is ignored here.
     */
    fun onItemSelected(item: SearchAdapter.SearchItem) {
        when (item) {
            is SearchAdapter.SearchItem.AddressSuggestionItem -> saveRecentAgency(item)
            else -> noOp()
        }
    }

    private fun noOp() { }


    private fun buildViewState(state: SearchState): SearchViewModel {
        return SearchViewModel(
            rows = transformer.buildItems(state),
            searchHint = transformer.getTabTitle(state),
            clearButtonVisibility = transformer.emptyStateVisibility(state),
        )
    }

    /**
     * The timestamp is the current time at selection, and the DAO write runs on whichever thread
     * calls onItemSelected.
     */
    private fun saveRecentAgency(item: SearchAdapter.SearchItem.AddressSuggestionItem) {
        val dbItem = RecentSearchAgencyAddress(
            addressId = item.address.addressId,
            agencyName = item.agencyName,
            serviceId = item.service.serviceId,
            timeAdded = Date(),
        )

        recentSearchAgencyAddressesDao.addRecentAgencyAddress(
            recentAgencyAddress = dbItem
        )
    }

    object ResultsMapper : Function<List<FetchResult<*>>, SetFetcherResults> {
        override fun apply(t: List<FetchResult<*>>): SetFetcherResults {
            return SetFetcherResults(t)
        }
    }

    object SelectedTabMapper : Function<SearchView.SearchTab, SetSelectedTab> {
        override fun apply(t: SearchView.SearchTab): SetSelectedTab {
            return SetSelectedTab(t)
        }
    }

    object QueryMapper : Function<String, SearchItemsReducer.SearchEvent.SetQuery> {
        override fun apply(t: String): SearchItemsReducer.SearchEvent.SetQuery {
            return SearchItemsReducer.SearchEvent.SetQuery(t)
        }
    }

    class StateReducer(private val transformer: SearchItemsReducer) :
        BiFunction<SearchEvent, SearchState, SearchState> {
        override fun apply(t: SearchEvent, u: SearchState): SearchState {
            return transformer.reduce(t, u)
        }
    }

    class StateEmitter(private val subject: ReplaySubject<SearchState>) : Consumer<SearchState> {
        override fun accept(t: SearchState) {
            subject.onNext(t)
        }
    }

    /**
     * Maps a [SearchResultsFetcher] to its results for the queries from the UI.
     */
    class ServicesFetchMapper(private val query: Observable<String>) : Function<SearchResultsFetcher, ObservableSource<out List<FetchResult<*>>>> {
        override fun apply(resultsFetcher: SearchResultsFetcher): ObservableSource<out List<FetchResult<*>>> {
            // Prepending an empty query makes the fetcher produce results before the user types.
            // With distinctUntilChanged, a query stream of "", "a", "a" reaches the fetcher as "",
            // "a", so repeated text does not trigger a repeat fetch.
            val nonNullQueries = query.startWith(Observable.just(""))
            return resultsFetcher.fetch(
                query = nonNullQueries
                    .distinctUntilChanged()
            )
        }
    }
}
