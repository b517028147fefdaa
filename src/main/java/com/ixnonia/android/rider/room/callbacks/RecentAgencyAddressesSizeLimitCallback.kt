package com.ixnonia.android.rider.room.callbacks

import androidx.annotation.VisibleForTesting
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

/**
 * Room sqlite callback that only allows saving a maximum of [RECENT_AGENCY_SIZE_LIMIT] rows. Any addresses that are added
 * after the limit is reached will have the oldest row deleted.
 */
class RecentAgencyAddressesSizeLimitCallback @Inject constructor() : RoomDatabase.Callback() {
  /**
   * Room calls onCreate only when the database file is first created, so a database that already
   * existed when this callback was added does not get the trigger from here.
   */
  override fun onCreate(db: SupportSQLiteDatabase) {
    super.onCreate(db)
    // After the sixth insert the count is 6 > 5, so the row with the oldest time_added is deleted.
    // Rows that share a time_added with a kept row also survive.
    db.execSQL(RECENT_AGENCY_SIZE_LIMIT_SQL)
  }

  companion object {
    /**
     * the amount of addresses we save in our internal database
     */
    private const val RECENT_AGENCY_SIZE_LIMIT = 5

    /**
     * sqlite statement to save only 5 recent agency addresses
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal const val RECENT_AGENCY_SIZE_LIMIT_SQL =
      "CREATE TRIGGER RecentAgencyAddressesSizeLimit AFTER INSERT ON recent_autocomplete_agency_addresses " +
          "WHEN (SELECT COUNT(*) FROM recent_autocomplete_agency_addresses) > $RECENT_AGENCY_SIZE_LIMIT " +
          "BEGIN DELETE FROM recent_autocomplete_agency_addresses " +
          "WHERE time_added NOT IN (SELECT time_added FROM recent_autocomplete_agency_addresses ORDER BY time_added DESC LIMIT $RECENT_AGENCY_SIZE_LIMIT); " +
          "END"
  }
}
