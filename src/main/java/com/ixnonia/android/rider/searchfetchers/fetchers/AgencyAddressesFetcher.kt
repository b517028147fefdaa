/*
 * Searches the addresses of one agency's on-demand service as the query text changes, emitting
 * them as an agency-address state. The query, the service lookup and the agency's address list are
 * joined with combineLatest, filtered by filterAddresses, then joined again with the service so
 * buildResult can wrap each address. Output always begins with a Loading state, and equal
 * consecutive states are dropped.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.data.SearchAgencyAddress
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import com.ixnonia.android.rider.sources.AgencyAddressCache
import com.ixnonia.android.rider.sources.OnDemandServiceCache
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.Resource
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import results.FetchResult
import java.util.Date

data class AgencyAddressesFetcher(
  private val servicesSource: OnDemandServiceCache,
  private val agencyAddressesSource: AgencyAddressCache,
  private val stringFormatUtils: TextFormatter,
  private val agencyName: String,
  private val agencyLongName: String,
  private val serviceId: String,
  private val fieldTypes: List<PudoFieldType>,
  private val showAllAddressesWhenQueryIsEmpty: Boolean,
  private val scheduler: Scheduler
) : SearchFetcher() {

  override fun fetch(query: Observable<String>): Observable<FetchResult<*>> {
    // The service is looked up for the current time once per fetch call; wrapping it in Optional
    // lets a missing service pass through the stream, since RxJava 3 does not allow null items.
    val service = servicesSource.getOnDemandService(agencyName, serviceId, Date())
      .map(ServiceWrapper)
    val addresses = agencyAddressesSource.getAddresses(agencyName)
    // Filtering reruns whenever the query, service or address list emits, but nothing comes out
    // until each of the three has emitted at least once.
    val searchAddresses = Observable.combineLatest(
      query.observeOn(scheduler),
      service,
      addresses,
      Function3(::filterAddresses)
    )
    // A later service emission pairs with the last filtered list, so results are rebuilt without
    // waiting for new query text.
    return Observable.combineLatest(searchAddresses, service, BiFunction(::buildResult))
      .onErrorResumeNext(ErrorResultMapper)
      .startWith(Observable.just(FetchResult.AgencyAddressesState(Resource.Loading())))
      .distinctUntilChanged()
  }

  // Keeps the service's addresses whose name or address contains every word of the query.
  private fun filterAddresses(
    query: String,
    maybeOnDemandService: Optional<OnDemandService>,
    addresses: Array<AgencyAddress>
  ): List<AgencyAddress> {
    // Without a service there are no addresses to offer, whatever the query.
    val service = maybeOnDemandService.peekValue() ?: return emptyList()
    val serviceAddressIds = service.addressesForFieldTypes(fieldTypes)
      .map { it.addressId }
    val filteredAddresses = addresses.filter { it.addressId in serviceAddressIds }
    // For example "  Main St " becomes ["main", "st"]: splitting on single whitespace characters
    // leaves empty pieces, which are removed.
    val queryParts = query.lowercase()
      .split("\\s".toPattern())
      .filter { it.isNotEmpty() }

    // A blank or whitespace-only query reaches here with no parts.
    if (queryParts.isEmpty()) {
      return if (showAllAddressesWhenQueryIsEmpty) filteredAddresses else emptyList()
    }
    // For example "main st" matches the name "Main Station", because "main" and "st" both occur in
    // it.
    return filteredAddresses.filter { address ->
      queryParts.all { part ->
        address.name.lowercase().contains(part) ||
          address.address.lowercase().contains(part)
      }
    }
  }

  private fun buildResult(
    addresses: List<AgencyAddress>,
    maybeService: Optional<OnDemandService>
  ): FetchResult<*> {
    // A missing service and an empty match list both become Idle rather than an empty Success.
    val service = maybeService.peekValue() ?: return FetchResult.AgencyAddressesState(Resource.Idle)
    if (addresses.isEmpty()) {
      return FetchResult.AgencyAddressesState(Resource.Idle)
    }
    val resource = Resource.Success(
      addresses.map { funAddress ->
        SearchAgencyAddress(agencyName, agencyLongName, service, funAddress)
      }
    )
    return FetchResult.AgencyAddressesState(resource)
  }

  private object ServiceWrapper : Function<OnDemandService?, Optional<OnDemandService>> {
    override fun apply(service: OnDemandService?): Optional<OnDemandService> = Optional(service)
  }

  /**
   * The stream ends after this single Failure state, since the replacement Observable completes
   * after one item.
   */
  private object ErrorResultMapper : Function<Throwable, ObservableSource<FetchResult<*>>> {
    override fun apply(it: Throwable): ObservableSource<FetchResult<*>> =
      Observable.just(FetchResult.AgencyAddressesState(Resource.Failure(it)))
  }
}
