package com.ixnonia.android.rider.room.callbacks

import androidx.annotation.VisibleForTesting
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject

/**
 * Room sqlite callback that deletes recent places older than [RECENT_PLACES_MAX_AGE_DAYS] days
 * every time the backing room database is opened.
 */
class RecentPlacesCleanupCallback @Inject constructor() : RoomDatabase.Callback() {
  /**
   * Room calls onOpen on every open, including the first one right after onCreate, so the age
   * limit is applied on each launch.
   */
  override fun onOpen(db: SupportSQLiteDatabase) {
    super.onOpen(db)
    // The cutoff is taken at open time in epoch milliseconds: now minus 30 × 86,400,000 =
    // 2,592,000,000 ms. The comparison only holds if time_added is stored as epoch milliseconds
    // too.
    db.execSQL("DELETE FROM recent_autocomplete_places WHERE time_added < ${Instant.now().minus(RECENT_PLACES_MAX_AGE_DAYS.toLong(), ChronoUnit.DAYS).toEpochMilli()}")
  }

  companion object {
    /**
     * the amount of days to keep recent places in the internal database
     */
    private const val RECENT_PLACES_MAX_AGE_DAYS = 30

    /**
     * the amount of recent places kept by [RECENT_PLACES_SIZE_LIMIT_SQL]
     */
    private const val RECENT_PLACES_SIZE_LIMIT = 5

    /**
     * sqlite statement to save only 5 recent places
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal const val RECENT_PLACES_SIZE_LIMIT_SQL =
      "CREATE TRIGGER RecentPlacesSizeLimit AFTER INSERT ON recent_autocomplete_places " +
          "WHEN (SELECT COUNT(*) FROM recent_autocomplete_places) > $RECENT_PLACES_SIZE_LIMIT " +
          "BEGIN DELETE FROM recent_autocomplete_places " +
          "WHERE time_added NOT IN (SELECT time_added FROM recent_autocomplete_places ORDER BY time_added DESC LIMIT $RECENT_PLACES_SIZE_LIMIT); " +
          "END"
  }
}
