/*
 * Room entity for a stop favorited on a route, keyed by a string built from its ids.
 */
package com.ixnonia.android.rider.room.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorited_stops")
@Keep
data class FavoritedStop(
  @ColumnInfo(name = "raw_stop_id") val rawStopId: Int?,
  @ColumnInfo(name = "stop_name") val stopName: String,
  @ColumnInfo(name = "favorited_time_ms") val favoritedTimeMs: Long,
  @ColumnInfo(name = "route_id") val routeId: Int? = null,
  @ColumnInfo(name = "cluster_id") val clusterId: Int? = null
) {
  /**
   * Example: rawStopId null, clusterId 12, routeId 4 gives "12|4"; being outside the constructor,
   * it is left out of equals and copy.
   */
  @PrimaryKey
  @ColumnInfo(name = "composite_stop_route_id")
  var id: String = ("${rawStopId ?: clusterId}|${routeId}")
}
