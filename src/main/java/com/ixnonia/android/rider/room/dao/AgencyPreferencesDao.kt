package com.ixnonia.android.rider.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.rxjava3.core.Observable
import transit.model.AgencyInfoUpdate
import transit.model.AgencyPreference
import transit.model.AlertPreference
import transit.model.toAgencyInfoUpdate

@Keep
@Dao
interface AgencyPreferencesDao {
  /**
   * get the preferences associated with agencyId or null if no preference exists
   */
  @Query("SELECT * FROM agency_preferences where agency_name = :agencyId")
  fun getAgencyPreference(agencyId: String): Observable<AgencyPreference?>

  @Query("SELECT * FROM agency_preferences")
  fun loadAll(): Observable<List<AgencyPreference>>

  /**
   * update our stored agency preferences with newEntries
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(newEntries: List<AgencyPreference>)

  /**
   * update the given agency preference in our db
   */
  @Update
  fun updateAgencyPreference(agencyPreference: AgencyPreference)

  /**
   * update the agency info based on [infos]
   */
  @Update(entity = AgencyPreference::class)
  fun updateAgencyInfo(infos: List<@JvmSuppressWildcards AgencyInfoUpdate>)

  /**
   * set agency visibility in our db to [isVisible]
   */
  @Query("UPDATE agency_preferences SET isVisible = :isVisible WHERE agency_name = :agencyName")
  fun setAgencyVisibility(agencyName: String, isVisible: Boolean)

  /**
   * set agency alerts state in our db to [alertsState]
   */
  @Query("UPDATE agency_preferences SET alerts_state = :alertsState WHERE agency_name = :agencyName")
  fun setAgencyAlertsState(agencyName: String, alertsState: AlertPreference)

  /**
   * delete agencies if they're not found in the list of [agencyIdsToKeep]
   */
  @Query("DELETE FROM agency_preferences WHERE agency_name NOT IN (:agencyIdsToKeep)")
  fun deleteExtraAgencies(agencyIdsToKeep: List<String>)

  /**
   * atomically update the given [preferences]
   *
   * [AgencyPreference.agencyName]s that are not in [preferences] will be deleted
   */
  @Transaction
  fun updateAllAgencies(preferences: List<AgencyPreference>) {
    // All three steps run in one transaction, so readers never see the table between the delete
    // and the insert. If preferences is empty, NOT IN () is true for every row and the whole table
    // is cleared.
    deleteExtraAgencies(preferences.map { it.agencyName })
    // REPLACE deletes a conflicting row and inserts the new one, so every stored column takes the
    // value carried in preferences.
    insertAll(preferences)
    // This runs after the insert so every targeted row exists. An @Update with a partial entity
    // writes only the columns that AgencyInfoUpdate maps.
    updateAgencyInfo(preferences.map { it.toAgencyInfoUpdate() })
  }
}
