/*
 * Builds a Route from a route comparison response: bounds become Bounds or stay null, stop ids are
 * copied into a new list, and the parsed response color also feeds buildColorGroup to get the
 * contrasting ColorGroup.
 */
package com.ixnonia.android.rider.data

import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse
import com.ixnonia.android.rider.util.ThemeColors

/**
 * Routes must have contrast colorGroup set
 */
data class Route(
  val id: Int,
  val agencyId: Int,
  val longName: String,
  val shortName: String,
  val color: Int,
  val contrastingColorGroup: ColorGroup,
  val bounds: Bounds?,
  val stopIds: List<Int>,
  val segmentIds: List<Int>,
  val isActive: Boolean
) {
  companion object {
    fun from(routeResponse: RouteComparisonResponse.RouteComparisonRoute, colorUtils: ThemeColors): Route {
      val bounds = if (routeResponse.bounds == null) {
        null
      } else {
        routeResponse.bounds.let {
          // Positions 0 to 3 map to the Bounds arguments in order, so the response must hold at
          // least four entries or indexing throws.
          Bounds(
            it[0].toDouble(),
            it[1].toDouble(),
            it[2].toDouble(),
            it[3].toDouble()
          )
        }
      }
      val stopIds = routeResponse.stopIds.map { it }
      // Segment ids are not read from the response; each Route built here gets an empty list.
      val segmentIds = emptyList<Int>()
      val color = colorUtils.parseColor(routeResponse.color)
      // The contrasting group is derived from the parsed color value
      val contrastingColorGroup = colorUtils.buildColorGroup(color)
      return Route(
        id = routeResponse.id,
        agencyId = routeResponse.agencyId,
        longName = routeResponse.longName,
        shortName = routeResponse.shortName,
        bounds = bounds,
        stopIds = stopIds,
        segmentIds = segmentIds,
        color = color,
        contrastingColorGroup = contrastingColorGroup,
        isActive = routeResponse.isActive
      )
    }
  }
}
