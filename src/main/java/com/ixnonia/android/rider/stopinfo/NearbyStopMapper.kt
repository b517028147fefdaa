/*
 * Turns stops into NearbyStop entries that carry their distance from a location fix, a walkable
 * flag for stops at most 805 metres away, and a flag on the single closest stop.
 */
package com.ixnonia.android.rider.stopinfo

import com.ixnonia.android.rider.api.ixnonia.response.FeedsRoutesResponse
import com.ixnonia.android.rider.data.NearbyStop
import com.ixnonia.android.rider.data.Stop
import com.ixnonia.android.rider.util.DistanceFormatter
import javax.inject.Inject
import javax.inject.Singleton
import location.LocationFix

@Singleton
class NearbyStopMapper @Inject constructor(private val distanceUtil: DistanceFormatter) {

  fun toNearbyStops(
    location: LocationFix,
    stops: List<Stop>
  ): List<NearbyStop> {
    var leastDistance = Double.MAX_VALUE
    var closestStop: NearbyStop? = null

    val nearbyStops = stops.asSequence()
      .map { stop ->
        val distance = distanceUtil.metersBetween(location.latLng, stop.position)
        val nearbyStop = NearbyStop(
          stop = stop,
          distance = distance,
          walkable = distance <= MAX_DISTANCE_METERS
        )
        // The strict comparison keeps the first of equally distant stops. For distances 900, 300
        // and 300, the second stop is closest, and only the 900 one is not walkable.
        if (distance < leastDistance) {
          closestStop = nearbyStop
          leastDistance = distance
        }
        nearbyStop
      }
      .toList()

    // mark the stop with the least distance as the closest
    closestStop?.isClosest = true

    return nearbyStops
  }

  fun toNearbyStopsFromResponses(
    location: LocationFix,
    stopResponses: Array<FeedsRoutesResponse.StopResponse>
  ): List<NearbyStop> {
    val stops = stopResponses.asSequence()
      .map {
        // Only the id, raw id, name and position are taken from each response; the route and
        // agency lists are left empty.
        Stop(
          id = it.id,
          rawStopId = it.rawStopId,
          name = it.name,
          routeIds = emptyList(),
          agencyIds = emptyList(),
          position = it.latLng
        )
      }
      .toList()

    return toNearbyStops(location, stops)
  }
  companion object {
    private const val MAX_DISTANCE_METERS = 805.0
  }

}
