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
  @Test fun opensAtVersion11AndKeepsAFavouriteStop() {
    // The app's own start-up work on its database (the favourite migration) finishes first.
    Screens.settle()
    val module = DatabaseModule()
    val database = module.provideMicrotransitDatabase(
      RuntimeEnvironment.getApplication(), RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
    )
    val favourites = module.provideFavoritedStopsDao(database)
    // Room refuses queries on the main thread; arguments in the order the DAO implementation and its callers use: stop, cluster, route
    Executors.newSingleThreadExecutor().submit {
      favourites.addFavoritedStop(FavoritedStop(rawStopId = 12, stopName = "Main St", favoritedTimeMs = 1L, routeId = 7))

      assertEquals(11, database.openHelper.readableDatabase.version)
      assertEquals(true, favourites.isStopFavoritedSingle(12, 0, 7).blockingGet())
      assertEquals(false, favourites.isStopFavoritedSingle(12, 0, 8).blockingGet())
    }.get()
    database.close()
  }

  @Test fun aDeletedAnnouncementLeavesTheStore() {
    Screens.settle()
    val module = DatabaseModule()
    val database = module.provideMicrotransitDatabase(
      RuntimeEnvironment.getApplication(), RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
    )
    val announcements = module.provideAnnouncementsDao(database)
    Executors.newSingleThreadExecutor().submit {
      announcements.insertAnnouncements(listOf(Announcement(
        uuid = "a1", agencyName = "riverton", agencyLongName = "Riverton Area Transit", description = "Fare-free Fridays",
        header = "Fares", startAt = Date(1L), endAt = Date(2L), urgent = false, isRead = false
      )))
      announcements.deleteAnnouncement("a1")
      assertNull(announcements.getAnnouncement("a1"))
    }.get()
    database.close()
  }
}
