/*
 * Robolectric tests of the Room database as DatabaseModule builds it with the app's migrations and
 * callbacks. The DAO calls run on a worker thread. One test checks that the schema opens at
 * version 11 and that a favourite stop matches on stop, cluster 0 and route. The other checks that
 * deleting an announcement by uuid removes it.
 */
package com.ixnonia.android.rider.room

import app.di.DatabaseModule
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.room.entities.FavoritedStop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MicrotransitDatabaseTest {
  private val module = DatabaseModule()

  /**
   * Opens the database once the app's own start-up work on it (the favourite migration) has finished, and runs [work]
   * off the main thread, where Room refuses queries.
   */
  private fun withDatabase(work: (MicrotransitDatabase) -> Unit) {
    // This must come before opening the database, so that the app's own start-up work on it has
    // finished and cannot interleave with the test.
    Screens.settle()
    val database = module.provideMicrotransitDatabase(
      RuntimeEnvironment.getApplication(), RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
    )
    // get() blocks until work ends and rethrows any failed assertion from the worker, wrapped in
    // an ExecutionException, so the test fails. The database is closed only after that.
    Executors.newSingleThreadExecutor().submit { work(database) }.get()
    database.close()
  }

  @Test fun opensAtVersion11AndKeepsAFavouriteStop() = withDatabase { database ->
    val favourites = module.provideFavoritedStopsDao(database)
    favourites.addFavoritedStop(FavoritedStop(rawStopId = 12, stopName = "Main St", favoritedTimeMs = 1L, routeId = 7))

    assertEquals(11, database.openHelper.readableDatabase.version)
    // arguments in the order the DAO implementation and its callers use: stop, cluster, route
    assertEquals(true, favourites.isStopFavoritedSingle(12, 0, 7).blockingGet())
    // Only the route differs from the stored favourite, so the match must fail.
    assertEquals(false, favourites.isStopFavoritedSingle(12, 0, 8).blockingGet())
  }

  @Test fun aDeletedAnnouncementLeavesTheStore() = withDatabase { database ->
    val announcements = module.provideAnnouncementsDao(database)
    announcements.insertAnnouncements(listOf(Announcement(
      uuid = "a1", agencyName = "riverton", agencyLongName = "Riverton Area Transit", description = "Fare-free Fridays",
      header = "Fares", startAt = Date(1L), endAt = Date(2L), urgent = false, isRead = false
    )))
    announcements.deleteAnnouncement("a1")
    assertNull(announcements.getAnnouncement("a1"))
  }
}
