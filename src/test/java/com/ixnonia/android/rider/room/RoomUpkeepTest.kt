/*
 * Checks the upkeep that the database callbacks do. Agency addresses are trimmed to the newest
 * five as rows go in, and on reopening, recent places older than thirty days are dropped. Room
 * refuses queries on the main thread, so the test body runs through offMain. The age check needs a
 * close and a reopen.
 */
package com.ixnonia.android.rider.room

import app.di.DatabaseModule
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.time.Instant
import java.util.concurrent.Executors

/** The upkeep the database does when it is created and opened (recent searches kept small and fresh). */
@RunWith(RobolectricTestRunner::class)
class RoomUpkeepTest {
  private fun open() = DatabaseModule().provideMicrotransitDatabase(
    RuntimeEnvironment.getApplication(), RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
  )

  /**
   * A lambda returning T takes the Callable overload, so get() returns the result or rethrows the
   * failure.
   */
  private fun <T> offMain(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

  private fun count(database: MicrotransitDatabase, table: String): Int =
    database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

  @Test fun keepsTheFiveNewestAgencyAddressesAndDropsPlacesOlderThanThirtyDaysOnOpen() = offMain {
    val database = open()
    val db = database.openHelper.writableDatabase
    (1..7).forEach { n ->
      db.execSQL(
        "INSERT INTO recent_autocomplete_agency_addresses (address_id, agency_name, service_id, time_added) VALUES (?, ?, ?, ?)",
        arrayOf<Any>("a$n", "riverton", "s1", n.toLong())
      )
    }
    // Seven inserts with time_added 1 to 7 leave five rows before any reopen, so trimming happens
    // as rows are added.
    assertEquals(5, count(database, "recent_autocomplete_agency_addresses"))
    val kept = db.query("SELECT address_id FROM recent_autocomplete_agency_addresses ORDER BY time_added").use { c ->
      generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }
    // The two oldest, with times 1 and 2, were removed.
    assertEquals(listOf("a3", "a4", "a5", "a6", "a7"), kept)

    val now = Instant.now()
    // 31 days falls outside the thirty-day window and 29 days inside; the stored times are epoch
    // milliseconds.
    listOf("old" to now.minus(Duration.ofDays(31)), "recent" to now.minus(Duration.ofDays(29))).forEach { (id, added) ->
      db.execSQL("INSERT INTO recent_autocomplete_places (place_id, time_added) VALUES (?, ?)", arrayOf<Any>(id, added.toEpochMilli()))
    }
    // The cleanup is checked on the next open, so this handle is closed first.
    database.close()

    val reopened = open()
    val places = reopened.openHelper.readableDatabase.query("SELECT place_id FROM recent_autocomplete_places").use { c ->
      generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }
    assertEquals(listOf("recent"), places)
    reopened.close()
  }
}
