/*
 * Room data access for the favorited_stops table: loadAll emits every favorite, addFavoritedStop
 * and the entity delete write rows, and the id-based check and delete match a stop when either
 * raw_stop_id or cluster_id equals the argument and route_id also matches.
 */
package com.ixnonia.android.rider.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnonia.android.rider.room.entities.FavoritedStop
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Keep
@Dao
interface FavoritedStopsDao {
  @Query("SELECT * FROM favorited_stops")
  fun loadAll(): Observable<List<FavoritedStop>>

  /**
   * REPLACE overwrites the row sharing the composite stop-and-route key, so favoriting the same
   * stop on the same route again refreshes it instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun addFavoritedStop(favoritedStop: FavoritedStop)

  @Delete
  fun deleteFavoritedStop(favoritedStop: FavoritedStop)

  /**
   * Example: a row with raw_stop_id 7, cluster_id 3 and route_id 2 makes isStopFavorited(9, 2, 3)
   * emit true through the cluster match; Room turns the 1/0 into a Boolean.
   */
  @Query("SELECT CASE WHEN EXISTS(SELECT * FROM favorited_stops WHERE (raw_stop_id = :id OR cluster_id = :clusterId) AND route_id = :routeId) THEN 1 ELSE 0 END AS RESULT")
  fun isStopFavorited(id: Int, routeId: Int, clusterId: Int): Observable<Boolean>

  /**
   * Same query as a Single, emitting one answer instead of following table changes.
   */
  @Query("SELECT CASE WHEN EXISTS(SELECT * FROM favorited_stops WHERE (raw_stop_id = :id OR cluster_id = :clusterId) AND route_id = :routeId) THEN 1 ELSE 0 END AS RESULT")
  fun isStopFavoritedSingle(id: Int, routeId: Int, clusterId: Int): Single<Boolean>

  @Query("DELETE FROM favorited_stops WHERE (raw_stop_id = :id OR cluster_id = :clusterId) AND route_id = :routeId")
  fun deleteFavoritedStop(id: Int, routeId: Int, clusterId: Int)
}
