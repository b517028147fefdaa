/*
 * Follows trip planning into in-trip guidance, with location faked through ShadowLocationServices
 * and TestLocation and data served by TestServer, which starts before each test. inTripToEastgate
 * places the rider at the origin, opens trip options for the destination, taps the option whose
 * text matches and starts the resulting in-trip screen. The tests then check the dashboard's
 * resume prompt, the one-shot alight notification triggered by moving the fake location, and the
 * walking step progress read straight off the model.
 */
package com.ixnonia.android.rider.tripplanner

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.dashboard.DashboardActivity
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity
import com.ixnonia.android.rider.tripplanner.intrip.InTripModel
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity
import location.GeoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class InTripTest {
  @Before
  fun setUp() {
    TestServer.start()
  }

  /** A trip option opens in-trip guidance, which shows the plan's steps to the destination. */
  @Test
  fun aTripOptionOpensInTripGuidance() {
    shadowOf(Screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val inTrip = inTripToEastgate("Walk, no fare")
    val texts = Screens.texts(inTrip)
    assertTrue(texts.toString(), texts.containsAll(listOf("To Eastgate Crossing", "Walk to your destination")))

    // The trip is kept; the dashboard, opened again, offers to resume it, and yes reopens in-trip.
    app.onboarding.OnboardingPreferences(Screens.app).setSelectedTab(R.id.nav_tab_routes)
    Screens.start(Intent(Screens.app, DashboardActivity::class.java))
    // The resume question comes as the latest AlertDialog, and its texts are read from the
    // window's decor view.
    val resume = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    assertTrue(Screens.texts(resume.window!!.decorView).contains("Get directions to Eastgate Crossing?"))
    resume.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    Screens.settle()
    // Yes starts in-trip again; only the class of the started intent is checked.
    assertEquals(InTripActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
  }

  /**
   * In-trip on a transit trip (Riverton's route A from Carrboro Town Hall to Eastgate Crossing) sets the alight
   * alert at the alighting stop: entering it posts the in-trip notification, which opens the dashboard, once.
   */
  @Test
  fun transitTripAlertsOnceNearTheAlightingStop() {
    val inTrip = inTripToEastgate("A")
    assertTrue(Screens.texts(inTrip).contains("Then get off the bus at Eastgate Crossing"))
    val manager = Screens.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notifications = shadowOf(manager)
    // No notification is posted before the rider nears the stop.
    assertEquals(0, notifications.size())

    // A point close to the alighting stop; settle delivers the location update.
    TestLocation.at(35.9232, -79.0318)
    Screens.settle()
    // single() fails on zero or on several, so exactly one alert was posted.
    val alert = notifications.allNotifications.single()
    assertEquals("Get off the Bus at Eastgate Crossing", alert.extras.getString(Notification.EXTRA_TEXT))
    // shadowOf on the PendingIntent exposes the intent it wraps.
    assertEquals(DashboardActivity::class.java.name, shadowOf(alert.contentIntent).savedIntent.component!!.className)

    // The fence went with the alert: leaving and entering again posts nothing.
    manager.cancelAll()
    // Back to the origin, then in again near the stop.
    TestLocation.at(35.9101, -79.0753)
    Screens.settle()
    TestLocation.at(35.9232, -79.0318)
    Screens.settle()
    assertEquals(0, notifications.size())
  }

  /** From Carrboro Town Hall, trip options to Eastgate Crossing; the option showing [option] opens in-trip. */
  private fun inTripToEastgate(option: String): InTripActivity {
    // The origin is set before trip options starts.
    TestLocation.at(35.9101, -79.0753)
    val tripOptions = Screens.start(
      Intent(Screens.app, TripOptionsActivity::class.java)
        .putExtra("destination_place_name", "Eastgate Crossing")
        .putExtra("destination_place_id", "p-eastgate")
    )
    // The option is found by its shown text.
    Screens.listItem(tripOptions.findViewById(R.id.trip_options_list), option).performClick()
    Screens.settle()
    return Screens.start(Screens.nextStarted()!!) as InTripActivity
  }

  /**
   * Wraps plain coordinates as a GeoLocation for the model calls.
   */
  private fun at(latitude: Double, longitude: Double) = GeoLocation(Location("test").apply {
    this.latitude = latitude
    this.longitude = longitude
  })

  /** Step progress on the walk from Carrboro Town Hall to Eastgate Crossing: the label layout, the step reached. */
  @Test
  fun walkingStepProgress() {
    val inTrip = inTripToEastgate("Walk, no fare")
    // The model is a private field of the presenter's superclass, read by reflection.
    val model = inTrip.inTripPresenter.javaClass.superclass.getDeclaredField("model").apply { isAccessible = true }
      .get(inTrip.inTripPresenter) as InTripModel
    // Step 0 is the walk; the assertions read the same object after each update, so its labels
    // change in place.
    val walk = model.getStep(0)

    // Farther than the whole step from its end: the step's name, with the distance left under it.
    model.updateStepProgress(at(35.8966, -79.1192), 0)
    assertEquals(walk.routeName, walk.stopName)
    assertTrue(walk.stopCode, walk.stopCode.isNotEmpty())
    // Halfway: the distance left, with the next step's instruction under it.
    model.updateStepProgress(at(35.91685, -79.05335), 0)
    assertTrue(walk.stopName, walk.stopName != walk.routeName)
    assertTrue(walk.stopCode, walk.stopCode.contains("to Eastgate Crossing"))
    // The walk's end (the destination) is reached within its radius, not halfway.
    assertEquals(-1, model.findReachedStep(at(35.91685, -79.05335), 0))
    assertEquals(0, model.findReachedStep(at(35.9236, -79.0314), 0))
  }
}
