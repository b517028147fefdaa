/*
 * Produces a shared stream of transit data around the rider. Each new location fix or agency list
 * triggers a route comparison request for a box reaching 75 km around the location, limited to the
 * selected agencies by name. The response is converted together with that same agency list.
 * switchMap drops a request still pending when newer inputs arrive, and equal consecutive results
 * are suppressed and replayed to subscribers.
 */
package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.TransitData
import com.ixnonia.android.rider.data.converter.TransitDataConverter
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.replayRefCountObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import javax.inject.Singleton
import hermes.HermesApi
import location.LocationFix

@Singleton
class TransitDataSource @Inject constructor(
    selectedAgenciesSource: AgencySource,
    currentLocationSource: CurrentLocationSource,
    private val hermesApi: HermesApi,
    private val transitDataConverter: TransitDataConverter,
    private val distanceUtil: DistanceFormatter
) {

    val transitData: Observable<TransitData>

    init {
        // Emits nothing until both location and agencies have produced a value.
        transitData = Observable.combineLatest(currentLocationSource.locationStream, selectedAgenciesSource.agencies, LocationAgencyPairer)
            .switchMap { (location, agencies) ->
                val bounds = distanceUtil.boundsAround(location.latLng, 75000.0)
                // Agency names are joined with commas, e.g. agencies named A and B give "A,B".
                val agenciesValue = agencies.joinToString(separator = ",", transform = ::toAgencyName)
                // No error handling is applied, so a failed request terminates transitData for
                // every subscriber.
                hermesApi.routeComparison(
                    north = bounds.northLat,
                    east = bounds.eastLng,
                    south = bounds.southLat,
                    west = bounds.westLng,
                    agencies = agenciesValue)
                    .map { transitDataConverter.convertTransitData(it, agencies) }
            }
            .distinctUntilChanged()
            .replayRefCountObservable()
    }

    companion object {
        @JvmStatic
        private fun toAgencyName(agency: Agency) =
            agency.name
    }

    /**
     * Pairs the two values so switchMap can destructure them.
     */
    private object LocationAgencyPairer : BiFunction<LocationFix, List<Agency>, Pair<LocationFix, List<Agency>>> {
        override fun apply(location: LocationFix, agencies: List<Agency>): Pair<LocationFix, List<Agency>> =
            Pair(location, agencies)
    }
}
