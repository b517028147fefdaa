/*
 * Keeps recent agency address searches: loadAll emits them newest first, and adding one replaces
 * any row with the same primary key.
 */
package com.ixnonia.android.rider.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnonia.android.rider.room.entities.RecentSearchAgencyAddress
import io.reactivex.rxjava3.core.Observable

@Keep
@Dao
interface RecentSearchAgencyAddressesDao {
  @Query("SELECT * FROM recent_autocomplete_agency_addresses ORDER BY time_added DESC")
  fun loadAll(): Observable<List<RecentSearchAgencyAddress>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun addRecentAgencyAddress(recentAgencyAddress: RecentSearchAgencyAddress)
}
