/*
 * Reads every route preference as an Observable list, and saves one with REPLACE so a matching key
 * overwrites the stored row.
 */
package com.ixnonia.android.rider.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnonia.android.rider.room.entities.RoutePreference
import io.reactivex.rxjava3.core.Observable

@Keep
@Dao
interface RoutePreferencesDao {
  @Query("SELECT * FROM route_preferences")
  fun loadAll(): Observable<List<RoutePreference>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun setRoutePreference(preference: RoutePreference)
}
