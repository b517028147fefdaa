/*
 * Builds a TransitData from a route-comparison response. Each response route is converted and
 * indexed under every stop id it lists, and then each response stop is converted with the route
 * ids and agency ids collected for it; the agencies are passed through as given.
 */
package com.ixnonia.android.rider.data.converter

import android.util.SparseArray
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.Route
import com.ixnonia.android.rider.data.Stop
import com.ixnonia.android.rider.data.TransitData
import com.ixnonia.android.rider.util.ThemeColors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TransitDataConverter @Inject constructor(
  val colorUtils: ThemeColors,
) {
  fun convertTransitData(
    response: RouteComparisonResponse,
    agencies: List<Agency>
  ): TransitData {
    val routes: MutableList<Route> = mutableListOf()
    val stops: MutableList<Stop> = mutableListOf()
    val routeIdsByStopId: SparseArray<MutableList<Int>> = SparseArray()
    val agencyIdsByStopId: SparseArray<MutableList<Int>> = SparseArray()

    response.routes.forEach { feedsRoute ->
      val route = Route.from(feedsRoute, colorUtils)
      routes.add(route)

      // Each route adds one entry per listed stop, so two routes of one agency put that agency id
      // into a stop's list twice.
      route.stopIds.forEach {
        routeIdsByStopId.get(it)?.add(route.id) ?: run {
          routeIdsByStopId.put(it, mutableListOf(route.id))
        }

        agencyIdsByStopId.get(it)?.add(route.agencyId) ?: run {
          agencyIdsByStopId.put(it, mutableListOf(route.agencyId))
        }
      }
    }

    response.stops.forEach { stop ->
      val stopId = stop.id
      // Stops that no route lists get new empty lists, which are not stored back into the arrays.
      val routeIds = routeIdsByStopId.get(stopId, mutableListOf())
      val agencyIds = agencyIdsByStopId.get(stopId, mutableListOf())
      stops.add(Stop.from(stop, routeIds, agencyIds))
    }

    return TransitData(
      agencies = agencies,
      routes = routes,
      stops = stops
    )
  }
}
