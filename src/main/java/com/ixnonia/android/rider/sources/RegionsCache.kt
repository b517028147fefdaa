package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.rideconfig.RegionsState
import com.ixnonia.android.rider.util.MapOverlayBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import translocapi.IxnoniaApi

@Singleton
public class RegionsCache @Inject constructor(
    private val api: IxnoniaApi,
    private val mapUtils: MapOverlayBuilder
) {

  public companion object {
    /**
     * 1000 * 60 * 60 = 3_600_000 ms.
     */
    private const val CACHE_TTL_MS = 1000 * 60 * 60 // 60 minutes
  }

  // A simple cache that holds the regions result & sends that to
  // subscribers that come later
  public val cache = mutableMapOf<
      Pair<String, String>, Pair<Date, ReplaySubject<RegionsState>>>()

  public fun getRegionSubject(
    agencyName: String,
    serviceId: String
  ): ReplaySubject<RegionsState> {
    // A missing entry yields both values null, so no refetch happens and a fresh subject is
    // created below.
    val (date, subject) = cache[Pair(agencyName, serviceId)] ?: Pair(null, null)
    // use cache if initialized
    // Check cache TTL
    if (date != null && (Date().time - date.time) >= CACHE_TTL_MS) {
      // Refetches into the existing subject, so current subscribers see Loading and then the new
      // state. subject is non-null because every stored entry holds one.
      fetchRegions(agencyName, serviceId, subject!!)
    }
    val regionSubscriptionSubject = subject
    if (regionSubscriptionSubject != null) {
      return regionSubscriptionSubject
    }

    // If the cache does not contain an entry for the agency & service id pair,
    // we need to fetch fresh region information.
    val freshRegionSubscriptionSubject = ReplaySubject.create<RegionsState>()
    fetchRegions(agencyName, serviceId, freshRegionSubscriptionSubject)
    return freshRegionSubscriptionSubject
  }

  private fun fetchRegions(
      agencyName: String,
      serviceId: String,
      regionSubscriptionSubject: ReplaySubject<RegionsState>
  ) {

    api.getServiceGeometry(agencyName, serviceId)
        .map<RegionsState> {
          val pickup = JSONObject(it.pickup.toString())
          val dropoff = JSONObject(it.dropoff.toString())

          RegionsState.RegionsSuccess(regionsAndBounds = mapUtils.regionsAndBounds(
              pickup,
              dropoff
          ))
        }
        .startWith(Observable.just(RegionsState.RegionsLoading()))
        .onErrorResumeNext { _: Throwable ->
          // Mark the entry as expired so the next request fetches again
          cache[Pair(agencyName, serviceId)] = Pair(
              Date(Date().time - (CACHE_TTL_MS + 1)),
              regionSubscriptionSubject
          )
          // The subject receives Idle instead of an error, so it never terminates and can take a
          // later refetch.
          Observable.just(
              RegionsState.RegionsIdle()
          )
        }
        .subscribe {
          // The subject is never completed, so later fetches can push into it.
          regionSubscriptionSubject.onNext(it)
        }

    // Runs after subscribing, stamping the entry with the current time for the TTL check.
    cache[Pair(agencyName, serviceId)] = Pair(
        Date(),
        regionSubscriptionSubject
    )
  }
}
