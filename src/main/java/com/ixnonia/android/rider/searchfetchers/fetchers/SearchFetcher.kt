/*
 * Defines the contract each search fetcher follows, which is turning a stream of query strings
 * into a stream of FetchResult values. It also defines the sealed FetcherType variants that
 * FetcherFactory maps to concrete fetchers. Equality of these types matters because they are
 * collected into a Set.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import results.FetchResult
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import io.reactivex.rxjava3.core.Observable

abstract class SearchFetcher {
    /**
     * Implementations receive the same query Observable and may emit several results for one
     * query, such as a loading state followed by data.
     */
    abstract fun fetch(query: Observable<String>): Observable<FetchResult<*>>

    sealed class FetcherType {
        // Stateless types: any two instances of the same type are equal.
        class CurrentLocation : FetcherType() {
            override fun equals(other: Any?): Boolean = other is CurrentLocation

            /**
             * Uses the class's hash so that it agrees with equals, which lets HashSet deduplicate
             * instances.
             */
            override fun hashCode(): Int = CurrentLocation::class.java.hashCode()
        }

        class Places2 : FetcherType() {
            override fun equals(other: Any?): Boolean = other is Places2

            override fun hashCode(): Int = Places2::class.java.hashCode()
        }

        class Routes : FetcherType() {
            override fun equals(other: Any?): Boolean = other is Routes

            override fun hashCode(): Int = Routes::class.java.hashCode()
        }

        class NearbyStops : FetcherType() {
            override fun equals(other: Any?): Boolean = other is NearbyStops

            override fun hashCode(): Int = NearbyStops::class.java.hashCode()
        }

        // Data class equality means two entries with the same agency, service, fields and flag
        // count as one in a Set.
        data class AgencyAddresses(
            val agencyName: String,
            val agencyLongName: String,
            val serviceId: String,
            val fieldTypes: List<PudoSearchParams.PudoFieldType>,
            val showAllAddressesWhenQueryIsEmpty: Boolean = false
        ) : FetcherType()

        // FetcherFactory turns this list into a Set, so duplicate AgencyAddresses entries are
        // collapsed.
        data class CombinedAgencyAddresses(val fetchers: List<AgencyAddresses>) : FetcherType()

        data class Recents(val relevantServices: List<OnDemandDetails> = emptyList()) : FetcherType()
    }
}
