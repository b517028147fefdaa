/*
 * Holds one transit stop with its map position and the ids of the routes and agencies linked to
 * it.
 */
package com.ixnonia.android.rider.data

import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.api.ixnonia.response.FeedsRoutesResponse

data class Stop(
  val id: Int,
  val rawStopId: Int,
  val name: String,
  val routeIds: List<Int>,
  val agencyIds: List<Int>,
  val position: LatLng
) {

  companion object {
    /**
     * Copies id, raw stop id, name and coordinates from the feed response, while route and agency
     * ids come from the caller instead.
     */
    fun from(
      response: FeedsRoutesResponse.StopResponse,
      routeIds: List<Int>,
      agencyIds: List<Int>
    ): Stop = Stop(
      id = response.id,
      rawStopId = response.rawStopId,
      name = response.name,
      routeIds = routeIds,
      agencyIds = agencyIds,
      position = response.latLng
    )
  }
}
