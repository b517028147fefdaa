/*
 * Builds a live list of nearby stops by pairing the latest location fix with the stops from the
 * latest transit data and handing both to NearbyStopMapper.
 */
package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.data.NearbyStop
import com.ixnonia.android.rider.data.Stop
import com.ixnonia.android.rider.data.TransitData
import com.ixnonia.android.rider.stopinfo.NearbyStopMapper
import com.ixnonia.android.rider.util.replayRefCountObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton
import location.LocationFix

/**
 * Provides the most-recently-known [NearbyStop]s, based off of "recent" [CurrentLocationSource] and
 * [TransitDataSource] values.
 */
@Singleton
class NearbyStopsSource @Inject constructor(
  currentLocationSource: CurrentLocationSource,
  transitDataSource: TransitDataSource,
  nearbyStopConverter: NearbyStopMapper
) {

  /**
   * combineLatest emits nothing until both streams have produced a value. After that, every new
   * fix or new transit data rebuilds the whole list from the most recent pair.
   */
  val nearbyStops: Observable<List<NearbyStop>> = Observable
    .combineLatest(
      currentLocationSource.locationStream,
      transitDataSource.transitData.map(StopsExtractor),
      NearbyStopsCombiner(nearbyStopConverter)
    )
    .replayRefCountObservable()

  /**
   * It holds no state, so a single object instance serves as the mapping function.
   */
  private object StopsExtractor : Function<TransitData, List<Stop>> {
    override fun apply(it: TransitData) = it.stops
  }

  private class NearbyStopsCombiner(
    private val nearbyStopMapper: NearbyStopMapper
  ) : BiFunction<LocationFix, List<Stop>, List<NearbyStop>> {
    override fun apply(location: LocationFix, stops: List<Stop>): List<NearbyStop> = combine(location, stops)

    fun combine(
      location: LocationFix,
      stops: List<Stop>
    ): List<NearbyStop> = nearbyStopMapper.toNearbyStops(location, stops)
  }
}
