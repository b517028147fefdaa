/*
 * Turns a set of search categories into one SearchResultsFetcher by mapping each FetcherType to a
 * concrete SearchFetcher built from the injected sources, DAOs and helpers. Current-location,
 * places and combined agency-address fetchers are wrapped in DebouncingFetcher with interval 500,
 * while routes, nearby stops, single agency addresses and recents are used as they are.
 * CombinedAgencyAddresses calls createFetchers again on its nested AgencyAddresses list, so those
 * inner fetchers are merged into one result stream before being debounced as a single unit.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import di.ScreenScope
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher.FetcherType
import com.ixnonia.android.rider.sources.AgencyAddressCache
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.sources.LocationBiasBoundsSource
import com.ixnonia.android.rider.sources.NearbyStopsSource
import com.ixnonia.android.rider.sources.OnDemandServiceCache
import com.ixnonia.android.rider.sources.TransitDataSource
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import api.TranslocApi

/**
 * The scheduler qualified as COMPUTATION is passed only to AgencyAddressesFetcher; the other
 * dependencies are shared by every fetcher created from this factory.
 */
@ScreenScope
class FetcherFactory @Inject constructor(
    private val locationBiasBoundsSource: LocationBiasBoundsSource,
    private val transitDataSource: TransitDataSource,
    private val currentLocationSource: CurrentLocationSource,
    private val nearbyStopsSource: NearbyStopsSource,
    private val agencyPreferencesSource: AgencySource2,
    private val servicesSource: OnDemandServiceCache,
    private val agencyAddressesSource: AgencyAddressCache,
    private val recentSearchPlacesDao: RecentSearchPlacesDao,
    private val recentSearchAgencyAddressesDao: RecentSearchAgencyAddressesDao,
    private val placesApiUtils: PlacesRepository,
    private val api: TranslocApi,
    private val stringUtils: TextFormatter,
    private val colorUtils: ThemeColors,
    @Named("COMPUTATION") private val scheduler: Scheduler,
) {
    /**
     * Because the input is a Set and the stateless FetcherType subclasses compare equal to any
     * instance of their own class, each of those kinds produces at most one fetcher. Result order
     * follows the set's iteration order. An empty set gives a SearchResultsFetcher whose fetch
     * emits a single empty list.
     */
    fun createFetchers(types: Set<FetcherType>): SearchResultsFetcher {
        val fetchers = types.map { type ->
            when (type) {
                is FetcherType.CurrentLocation -> DebouncingFetcher(
                    fetcher = ServicesFetcher(api, currentLocationSource),
                    interval = 500,
                )

                is FetcherType.Places2 -> DebouncingFetcher(
                    fetcher = PlacesSearchFetcher(
                        placesApiUtils = placesApiUtils,
                        locationBiasBoundsSource = locationBiasBoundsSource,
                    ),
                    interval = 500,
                )

                is FetcherType.Routes -> RoutesFetcher(transitDataSource)

                is FetcherType.NearbyStops -> NearbyRoutesFetcher(
                    nearbyStopsSource = nearbyStopsSource,
                    transitDataSource = transitDataSource,
                )

                is FetcherType.AgencyAddresses -> AgencyAddressesFetcher(
                    servicesSource = servicesSource,
                    agencyAddressesSource = agencyAddressesSource,
                    stringFormatUtils = stringUtils,
                    agencyName = type.agencyName,
                    agencyLongName = type.agencyLongName,
                    serviceId = type.serviceId,
                    fieldTypes = type.fieldTypes,
                    showAllAddressesWhenQueryIsEmpty = type.showAllAddressesWhenQueryIsEmpty,
                    scheduler = scheduler,
                )

                is FetcherType.CombinedAgencyAddresses -> DebouncingFetcher(
                    fetcher = CombinedAgencyAddressesFetcher(
                        fetcher = createFetchers(type.fetchers.toSet())
                    ),
                    interval = 500,
                )

                is FetcherType.Recents -> {
                    // Only the injected dependencies are used here; nothing from the Recents type
                    // instance is read.
                    RecentsFetcher(
                        agencyPreferencesSource = agencyPreferencesSource,
                        servicesSource = servicesSource,
                        agencyAddressesSource = agencyAddressesSource,
                        recentSearchPlacesDao = recentSearchPlacesDao,
                        recentSearchAgencyAddressesDao = recentSearchAgencyAddressesDao,
                        placesApiUtils = placesApiUtils,
                        stringUtils = stringUtils,
                        colorUtils = colorUtils,
                    )
                }
            }
        }

        // The list order set above is the order of results in each combined emission.
        return SearchResultsFetcher(fetchers)
    }
}
