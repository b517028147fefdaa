/*
 * Turns each list of per-source results from the wrapped fetcher into one agency-address state
 * holding all their addresses.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import com.ixnonia.android.rider.data.SearchAgencyAddress
import com.ixnonia.android.rider.util.Resource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import results.FetchResult

data class CombinedAgencyAddressesFetcher(
  private val fetcher: SearchResultsFetcher
) : SearchFetcher() {
  override fun fetch(query: Observable<String>): Observable<FetchResult<*>> =
    fetcher.fetch(query)
      .map(ResultsCombiner)
      .distinctUntilChanged()

  // Merges the addresses of all results; stays loading while any result is still loading.
  private object ResultsCombiner : Function<List<FetchResult<*>>, FetchResult<*>> {
    override fun apply(results: List<FetchResult<*>>): FetchResult<*> {
      // Results of other types, or results whose resource has no data, add nothing; addresses keep
      // the order of the results.
      val data = results
        .mapNotNull { ((it as? FetchResult.AgencyAddressesState<*>)?.resource as Resource<List<SearchAgencyAddress>>?)?.data }
        .flatten()
      // For example, a Loading result without data plus a Success with three addresses gives
      // Loading carrying those three addresses.
      return if (results.any { it.resource is Resource.Loading }) {
        FetchResult.AgencyAddressesState(Resource.Loading(data))
      } else {
        FetchResult.AgencyAddressesState(Resource.Success(data))
      }
    }
  }
}
