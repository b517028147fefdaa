/*
 * Room access for recent_autocomplete_places: loadAll follows the table newest first, getById
 * looks one place up directly, addRecentPlace replaces a row with a matching key, and
 * updateRecentPlace writes a row without its time stamp.
 */
package com.ixnonia.android.rider.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonia.android.rider.room.entities.RecentSearchPlace
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import transit.model.RecentSearchPlaceWithoutTime

@Keep
@Dao
interface RecentSearchPlacesDao {
  /**
   * Descending time_added puts the latest search first.
   */
  @Query("SELECT * FROM recent_autocomplete_places ORDER BY time_added DESC")
  fun loadAll(): Observable<List<RecentSearchPlace>>

  /**
   * Returns the row directly, or null when no place has that id.
   */
  @Query("SELECT * FROM recent_autocomplete_places WHERE place_id = :placeId")
  fun getById(placeId: String): RecentSearchPlace?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun addRecentPlace(recentSearchPlace: RecentSearchPlace): Completable

  /**
   * updates the db with the given item without overwriting its time stamp
   */
  @Update
  fun updateRecentPlace(recentSearchPlace: RecentSearchPlaceWithoutTime): Completable
}
