/*
 * Builds the stream of recent searches that is shown while the search query is empty. Place rows
 * and agency-address rows from two DAOs are merged, sorted newest first and cut to five. Each row
 * then becomes its own observable: a place is built from its stored name and address, or from a
 * places lookup, and an agency address is built by joining the agency, on-demand service and
 * address caches. These observables are combined into one loaded result, which follows a loading
 * marker, and any error is turned into a failure result.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.SearchAgencyAddress
import com.ixnonia.android.rider.data.SearchPlace
import com.ixnonia.android.rider.data.SearchRecent
import com.ixnonia.android.rider.data.SearchRecent.SearchRecentAgencyAddress
import com.ixnonia.android.rider.data.SearchRecent.SearchRecentPlace
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao
import com.ixnonia.android.rider.room.entities.RecentSearchAgencyAddress
import com.ixnonia.android.rider.room.entities.RecentSearchPlace
import com.ixnonia.android.rider.sources.AgencyAddressCache
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.sources.OnDemandServiceCache
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.Resource
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import results.FetchResult

import io.reactivex.rxjava3.core.Observable

import java.util.Date

/**
 * Gathers its data sources through the constructor; colorUtils is the only public property, and it
 * is read once to pick the colour for places.
 */
data class RecentsFetcher(
    private val agencyPreferencesSource: AgencySource2,
    private val servicesSource: OnDemandServiceCache,
    private val agencyAddressesSource: AgencyAddressCache,
    private val recentSearchPlacesDao: RecentSearchPlacesDao,
    private val recentSearchAgencyAddressesDao: RecentSearchAgencyAddressesDao,
    private val placesApiUtils: PlacesRepository,
    private val stringUtils: TextFormatter,
    val colorUtils: ThemeColors
) : SearchFetcher() {

    /**
     * Read once at construction, so every SearchPlace this instance builds carries this same
     * colour value.
     */
    private val colorValue = colorUtils.defaultColor()

    /**
     * combineLatest emits only after both DAOs have emitted at least once, and every later DAO
     * emission re-merges the lists; switchMap then drops the inner streams built for the previous
     * list.
     */
    override fun fetch(query: Observable<String>): Observable<FetchResult<*>> {
        return Observable.combineLatest(
            recentSearchPlacesDao.loadAll(),
            recentSearchAgencyAddressesDao.loadAll(),
            { places, agencyAddresses -> RecentsMerger.merge(places, agencyAddresses) }
        )
            .switchMap { recentSaves ->
                val observables = recentSaves.map { item ->
                    when (item) {
                        is RecentSearchPlace -> {
                            // The lookup is skipped only when both name and address are non-null;
                            // a row with a name but no address still goes to fetchPlace.
                            if (item.name != null && item.address != null) { // if we have cached this item, return from cache
                                Observable.just(
                                    SearchRecentPlace(
                                        SearchPlace(
                                            item.placeId,
                                            item.name,
                                            item.address,
                                            colorValue
                                        )
                                    )
                                )
                            } else { // otherwise fetch it
                                placesApiUtils.fetchPlace(item.placeId).map {
                                    SearchRecentPlace(
                                        SearchPlace(
                                            item.placeId,
                                            it.name,
                                            it.address,
                                            colorValue
                                        )
                                    )
                                }
                            }
                        }
                        is RecentSearchAgencyAddress -> {
                            // Re-emits whenever any of the three sources emits. If the agency or
                            // address is no longer listed, first throws NoSuchElementException,
                            // which reaches onErrorReturn and replaces the whole list with a
                            // failure. Date() is evaluated once, when this observable is built.
                            Observable.combineLatest(
                                agencyPreferencesSource.agencies
                                    .map(AgencyPrefsToAgenciesFunction::toAgencies)
                                    .distinctUntilChanged()
                                    .map { agencies -> agencies.first { it.name == item.agencyName } },
                                servicesSource.getOnDemandService(
                                    item.agencyName,
                                    item.serviceId,
                                    Date()
                                ),
                                agencyAddressesSource.getAddresses(item.agencyName)
                                    .map { addresses -> addresses.first { it.addressId == item.addressId } },
                                { agency, service, agencyAddress ->
                                    AgencyAddressCombiner.combine(
                                        agency,
                                        service,
                                        agencyAddress
                                    )
                                }
                            )
                        }
                        else -> throw IllegalStateException("Items should be RecentSearchPlace or RecentSearchAgencyAddress")
                    }
                }
                // An empty recents list yields a single empty success with no loading marker.
                // Otherwise Loading is emitted first, and the list follows only after every item
                // observable has emitted at least once.
                if (observables.isNotEmpty()) {
                    // combine everything together
                    Observable.concat(
                        Observable.just(FetchResult.Loaded(Resource.Loading())),
                        Observable.combineLatest(observables, CombineRecentsFunction::combineRecents)
                    )
                        .onErrorReturn(ErrorToResultFunction::toErrorResult)
                } else {
                    Observable.just(FetchResult.Loaded(Resource.Success(emptyList<SearchRecent>())))
                }
            }
            .distinctUntilChanged()
            .publish()
            .autoConnect()
            .run { // Only emit a non-idle fetch result for empty queries
                // Example: the query "abc" gives Idle and "" relays the shared stream.
                // publish().autoConnect() connects upstream on the first subscription and shares
                // it between successive empty-query subscriptions instead of re-running the DAO
                // queries.
                query.switchMap { if (it.isEmpty()) this else Observable.just(FetchResult.Loaded(Resource.Idle)) }
            }
    }

    /**
     * Merges the two DAO lists into one list of mixed row types for fetch.
     */
    private object RecentsMerger {
        fun merge(
            places: List<RecentSearchPlace>,
            agencyAddresses: List<RecentSearchAgencyAddress>
        ): List<Any> {
            // Example: places added at times 10 and 30 and an address at 20 come out as 30, 20,
            // 10; with seven rows, only the newest five are kept. Swapping the arguments to
            // compareValues makes the order descending.
            return (places as List<Any> + agencyAddresses as List<Any>).sortedWith(
                Comparator { obj1: Any, obj2: Any ->
                    val time1 = when (obj1) {
                        is RecentSearchPlace -> obj1.timeAdded
                        is RecentSearchAgencyAddress -> obj1.timeAdded
                        else -> throw IllegalStateException("Items should be RecentSearchPlace or RecentSearchAgencyAddress")
                    }
                    val time2 = when (obj2) {
                        is RecentSearchPlace -> obj2.timeAdded
                        is RecentSearchAgencyAddress -> obj2.timeAdded
                        else -> throw IllegalStateException("Items should be RecentSearchPlace or RecentSearchAgencyAddress")
                    }
                    // newest first
                    compareValues(time2, time1)
                }).take(5)
        }
    }

    private object AgencyPrefsToAgenciesFunction {

        /**
         * Keeps the order of the preferences and takes each one's agencyRef.
         */
        fun toAgencies(agencyPrefs: List<AgencySource2.AgencyPreference>): List<Agency> {
            return agencyPrefs.map(AgencySource2.AgencyPreference::agencyRef)
        }
    }

    private object AgencyAddressCombiner {

        /**
         * Joins the latest agency, service and address into one recent entry; it is called again
         * whenever any of the three sources emits.
         */
        fun combine(
            agency: Agency,
            service: OnDemandService?,
            agencyAddress: AgencyAddress
        ): SearchRecentAgencyAddress {
            // If the service source emits null, the !! throws inside the combiner, and the error
            // flows on to onErrorReturn as a failure result.
            val agencyAddress = SearchAgencyAddress(
                agency.name, agency.longName, service!!, agencyAddress
            )

            return SearchRecentAgencyAddress(agencyAddress)
        }
    }

    private object ErrorToResultFunction {

        /**
         * Once this value is returned, the inner stream completes, so no more updates come until
         * the DAOs emit again and switchMap builds a new inner stream.
         */
        fun toErrorResult(throwable: Throwable): FetchResult.Loaded<*> {
            return FetchResult.Loaded<Any>(Resource.Failure(throwable))
        }
    }

    private object CombineRecentsFunction {

        fun combineRecents(inflatedRecentObs: Array<out Any>): FetchResult.Loaded<*> {
            // The array follows the order of the observables list, so the recents stay newest
            // first; each element is already a SearchRecent subtype built above.
            val recents: List<SearchRecent> = inflatedRecentObs.map { it as SearchRecent }

            return FetchResult.Loaded(Resource.Success(recents))
        }
    }
}
