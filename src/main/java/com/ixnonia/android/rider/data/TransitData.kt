/*
 * Keeps agencies, routes and stops in plain lists and finds items by id with linear scans.
 */
package com.ixnonia.android.rider.data

data class TransitData(
  var agencies: List<Agency> = emptyList(),
  var routes: List<Route> = emptyList(),
  var stops: List<Stop> = emptyList()
) {

  /**
   * Matches on realtimeAgencyId rather than a primary id, so agencies without one are never
   * returned, and a miss throws IllegalArgumentException.
   */
  fun getAgencyWithId(id: Int): Agency {
    return agencies.find { it.realtimeAgencyId != null && it.realtimeAgencyId == id }
      ?: throw IllegalArgumentException("Invalid realtime agency id: $id")
  }

  fun getRouteWithId(id: Int): Route {
    return routes.find { it.id == id }
      ?: throw IllegalArgumentException("Invalid route id: $id")
  }

  /**
   * The result follows the order of routes, not routeIds; unknown ids are skipped, and a repeated
   * input id still yields one route.
   */
  fun getRoutesWithIds(routeIds: List<Int>): List<Route> {
    return routes.filter { it.id in routeIds }
  }

  fun getStopWithId(id: Int): Stop {
    return stops.find { it.id == id }
      ?: throw IllegalArgumentException("Invalid stop id: $id")
  }

  fun getStopsWithIds(stopIds: List<Int>): List<Stop> {
    return stops.filter { it.id in stopIds }
  }

  fun hasRouteWithId(id: Int): Boolean {
    return routes.find { it.id == id } != null
  }

  fun hasStopWithId(id: Int): Boolean {
    return stops.find { it.id == id } != null
  }
}
