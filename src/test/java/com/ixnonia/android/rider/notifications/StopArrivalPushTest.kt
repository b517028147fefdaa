/*
 * Robolectric tests of push handling. deliver builds the FCM messaging intent with string data
 * extras and starts FirebaseNotificationService with it. The tests then read the posted
 * notifications through the shadow NotificationManager. They check the channel, title and
 * RouteDetailActivity target of a stop arrival push, that two pushes keep separate stop extras,
 * and that malformed or unsupported messages post nothing. They also check how
 * NotificationType.buildBundle turns message data into intent extras.
 */
package com.ixnonia.android.rider.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.routedetail.RouteDetailActivity
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push reaches the app through [FirebaseNotificationService] as FCM delivers it. */
@RunWith(RobolectricTestRunner::class)
class StopArrivalPushTest {
  /**
   * The getter re-reads the list on each access, so assertions see notifications posted after the
   * test began.
   */
  private val notifications get() =
    shadowOf(Screens.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

  /**
   * Each pair becomes a string extra. startCommand(0, 1) hands the intent to the service as a real
   * start would, with no flags and start id 1.
   */
  private fun deliver(vararg data: Pair<String, String>) {
    val intent = Intent("com.google.firebase.MESSAGING_EVENT")
    data.forEach { (key, value) -> intent.putExtra(key, value) }
    Robolectric.buildService(FirebaseNotificationService::class.java, intent).create().startCommand(0, 1)
  }

  @Test
  fun stopArrivalPushShowsOnItsChannelAndOpensRouteDetailAtTheStop() {
    deliver(
      "twi_title" to "Bus arriving", "twi_body" to "Route A reaches Franklin St in 2 min",
      "type" to "stop_arrival", "notification_metadata" to """{"routeID": 101, "stopID": 1003}""",
    )

    val notification = notifications.single()
    assertEquals(NotificationChannelManager.STOP_ARRIVAL_CHANNEL_ID, notification.channelId)
    assertEquals("Bus arriving", notification.extras.getString(Notification.EXTRA_TITLE))
    val screen = Screens.start(shadowOf(notification.contentIntent).savedIntent)
    assertTrue(screen is RouteDetailActivity)
    val texts = Screens.texts(screen)
    assertTrue(texts.toString(), texts.containsAll(listOf("A: Main Street", "Franklin St at Columbia St")))
  }

  @Test
  fun eachOfTwoArrivalNotificationsOpensItsOwnStop() {
    // Both pushes share route 101 and differ only in title and stop. If the second replaced the
    // first or reused its content intent extras, the map below would lose an entry or show a wrong
    // id.
    for ((title, stop) in listOf("Franklin St" to 1003, "Weaver St" to 1002)) {
      deliver("twi_title" to title, "twi_body" to "body", "type" to "stop_arrival",
        "notification_metadata" to """{"routeID": 101, "stopID": $stop}""")
      Thread.sleep(5) // pushes a moment apart, as they arrive
    }
    // Keying by title makes the check independent of the order in which the notifications are
    // listed.
    val stops = notifications.associate {
      it.extras.getString(Notification.EXTRA_TITLE) to
        shadowOf(it.contentIntent).savedIntent.getParcelableExtra<StopIdAndName>("stop_id_and_name")!!.id
    }
    assertEquals(mapOf("Franklin St" to 1003, "Weaver St" to 1002), stops)
  }

  @Test
  fun messagesLackingATitleOrOfAnUnknownTypeOrWithUnreadableStopDataShowNothing() {
    // In turn: no title, an unhandled type, no metadata, a routeID that is not a number, metadata
    // that is not JSON, and vehicle_arrived with a ride id but no agency name. None may post a
    // notification.
    val metadata = "notification_metadata" to """{"routeID": 101, "stopID": 1003}"""
    deliver("twi_body" to "body", "type" to "stop_arrival", metadata)
    deliver("twi_title" to "title", "twi_body" to "body", "type" to "stop_departure", metadata)
    deliver("twi_title" to "title", "twi_body" to "body", "type" to "stop_arrival")
    deliver("twi_title" to "title", "twi_body" to "body", "type" to "stop_arrival",
      "notification_metadata" to """{"routeID": "10a", "stopID": 1003}""")
    deliver("twi_title" to "title", "twi_body" to "body", "type" to "stop_arrival", "notification_metadata" to "route 101")
    deliver("twi_title" to "title", "twi_body" to "body", "type" to "vehicle_arrived", "ride_id" to "r-1")
    assertTrue(notifications.isEmpty())
  }

  @Test
  fun routeDetailBundleCarriesTheIdsAsNumbersAndRideBundleNeedsRideAndAgency() {
    // routeID arrives as the string "12" yet is stored as the int 12. Stop 34 becomes a
    // StopIdAndName with -1 and an empty name in its other two fields.
    val bundle = NotificationType.STOP_ARRIVAL.buildBundle(
      mapOf("notification_metadata" to """{"routeID": "12", "stopID": 34}"""))!!
    assertEquals(12, bundle.getInt("route_id"))
    assertEquals(StopIdAndName(34, -1, ""), bundle.getParcelable<StopIdAndName>("stop_id_and_name"))
    // Without stopID no bundle is built, so the push would post nothing.
    assertNull(NotificationType.STOP_ARRIVAL.buildBundle(mapOf("notification_metadata" to """{"routeID": 12}""")))

    // An agency name alone is not enough; a ride bundle needs ride_id as well.
    assertNull(NotificationType.RIDER_NO_SHOW.buildBundle(mapOf("agency_name" to "riverton")))
    val ride = NotificationType.RIDER_NO_SHOW.buildBundle(mapOf("ride_id" to "r-1", "agency_name" to "riverton"))!!
    assertTrue(ride.containsKey("ride_info"))
  }
}
