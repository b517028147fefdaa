/*
 * Parcelable latitude/longitude rectangle with an overlap test. The test splits any rectangle
 * whose west edge is greater than its east edge into two plain rectangles, then falls back to a
 * simple edge comparison.
 */
package com.ixnonia.android.rider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bounds(
  var southLat: Double,
  var westLng: Double,
  var northLat: Double,
  var eastLng: Double
) : Parcelable {
  /**
   * Reads the list in south, west, north, east order; any size other than four makes check throw
   * IllegalStateException.
   */
  constructor(bounds: List<Double>) : this(0.0, 0.0, 0.0, 0.0) {
    check(bounds.size == 4) {
      "Bounds must have 4 values, check the API response"
    }

    southLat = bounds[0]
    westLng = bounds[1]
    northLat = bounds[2]
    eastLng = bounds[3]
  }

  infix fun doesIntersect(bounds: Bounds): Boolean {
    return doesIntersect(this, bounds)
  }

  private fun doesIntersect(bounds1: Bounds, bounds2: Bounds): Boolean {

    // if a rectangle crosses the anti-meridian (its west longitude is greater than its east longitude),
    // then test intersection by dividing it into two rectangles
    if (bounds1.westLng > bounds1.eastLng) {
      // Example: west 170, east -170 becomes 170..180 and -180..-170. If both rectangles cross,
      // the later recursive calls split the second one too.
      return doesIntersect(
          Bounds(bounds1.southLat, bounds1.westLng, bounds1.northLat, 180.0),
          bounds2
      ) ||
          doesIntersect(
              Bounds(bounds1.southLat, -180.0, bounds1.northLat, bounds1.eastLng),
              bounds2
          )
    } else if (bounds2.westLng > bounds2.eastLng) {
      return doesIntersect(
          bounds1,
          Bounds(bounds2.southLat, bounds2.westLng, bounds2.northLat, 180.0)
      ) ||
          doesIntersect(
              bounds1,
              Bounds(bounds2.southLat, -180.0, bounds2.northLat, bounds2.eastLng)
          )
    }
    // They are disjoint only if one lies wholly west, east, south or north of the other;
    // comparisons are strict, so shared edges count as intersecting.
    return !(bounds1.westLng > bounds2.eastLng || bounds1.eastLng < bounds2.westLng ||
        bounds1.southLat > bounds2.northLat || bounds1.northLat < bounds2.southLat)
  }
}
