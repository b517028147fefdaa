/*
 * Checks the state the app leaves after start-up under Robolectric. The first test reads the
 * notification channels and analytics properties at once. The second seeds two old favourites,
 * runs the migrator and polls until the rewrite lands.
 */
package com.ixnonia.android.rider

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ixnonia.android.rider.notifications.NotificationChannelManager
import com.ixnonia.android.rider.room.FavoritedStopsMigrator
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.entities.FavoritedStop
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app's start-up leaves behind: notification channels, analytics user properties, migrated favourites. */
@RunWith(RobolectricTestRunner::class)
class RiderAppStartTest {

  @Test
  fun startUpCreatesTheChannelsAndSetsTheUserProperties() {
    val notifications = Screens.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The channel id doubles as the failure message, so a missing channel names itself.
    listOf(
      NotificationChannelManager.IN_TRIP_CHANNEL_ID,
      NotificationChannelManager.RIDESHARING_CHANNEL_ID,
      NotificationChannelManager.STOP_ARRIVAL_CHANNEL_ID
    ).forEach { assertNotNull(it, notifications.getNotificationChannel(it)) }

    val properties = Firebase.analytics.userProperties
    // Nothing here grants location or enables a screen reader, hence false and DENIED; the
    // notification property is only checked for presence.
    assertEquals("false", properties["screenreader"])
    assertEquals("en", properties["language"])
    assertEquals("DENIED", properties["locationPermission"])
    assertNotNull(properties["remoteNotifications"])
  }

  @Test
  fun favouritesWithoutARawStopAreRewrittenFromTheRouteOrDropped() {
    // The private DAO field is read by reflection, so renaming that field fails this test with
    // NoSuchFieldException.
    val migrator = (Screens.app as RiderApp).favoritedStopsMigrator
    // The app's own database instance (the one the migrator writes through), not a second one on the same file.
    val favourites = FavoritedStopsMigrator::class.java.getDeclaredField("favoritedStopsDao")
      .apply { isAccessible = true }.get(migrator) as FavoritedStopsDao
    // Room refuses main-thread queries by default, so inserts and reads run on this single
    // background thread.
    val io = Executors.newSingleThreadExecutor()
    io.submit {
      // Saved before raw stop ids: by cluster on route 101; one with no route at all.
      favourites.addFavoritedStop(FavoritedStop(rawStopId = null, stopName = "Carrboro Town Hall", favoritedTimeMs = 1L, routeId = 101, clusterId = 1001))
      favourites.addFavoritedStop(FavoritedStop(rawStopId = null, stopName = "Nowhere", favoritedTimeMs = 2L, routeId = null, clusterId = 9))
    }.get()

    migrator.migrateFavoritedStops()

    var rows: List<FavoritedStop> = emptyList()
    // The migration may land after the call returns, so the table is polled up to 50 times, 100 ms
    // apart, for about 5 s.
    for (attempt in 1..50) {
      rows = io.submit<List<FavoritedStop>> { favourites.loadAll().blockingFirst() }.get()
      if (rows.size == 1 && rows[0].rawStopId != null) break
      Thread.sleep(100)
    }
    // Expected result: the routeless favourite is dropped, and the route 101 favourite keeps its
    // route, loses its cluster and gets raw stop id 41001.
    assertEquals(1, rows.size)
    assertEquals(41001, rows[0].rawStopId)
    assertEquals(null, rows[0].clusterId)
    assertEquals(101, rows[0].routeId)
  }
}
