package com.ixnonia.android.rider.tripplanner

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity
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
class TripOptionsTest {
  @Before
  fun server() {
    TestServer.start()
  }

  /** The intent as ActivityNavigator.openTripOptions builds it from a search result. */
  private fun openTripOptions(name: String, placeId: String): Activity = Screens.start(
    Intent(Screens.app, TripOptionsActivity::class.java)
      .putExtra("destination_place_name", name)
      .putExtra("destination_place_id", placeId)
  )

  /** J6 with J10: the destination is looked up, the rider picks the origin in pudo search, the server's plans show. */
  @Test
  fun pickOriginInPudoSearchListsTripPlans() {
    val tripOptions = openTripOptions("North Station", "p-north-station")
    assertEquals(listOf("North Station", "Now"), Screens.texts(tripOptions))

    tripOptions.findViewById<android.view.View>(R.id.trip_options_origin_text).performClick()
    Screens.settle()
    val forResult = shadowOf(tripOptions).nextStartedActivityForResult
    val pudo = Screens.start(forResult.intent)
    pudo.findViewById<EditText>(R.id.pusd_search_edit_text).setText("South")
    Screens.settle()
    assertTrue(Screens.texts(pudo).contains("South Station"))
    pudo.findViewById<RecyclerView>(R.id.pusd_results_list).getChildAt(1).performClick()
    Screens.settle()
    assertEquals(Activity.RESULT_OK, shadowOf(pudo).resultCode)
    val result = shadowOf(pudo).resultIntent
    assertEquals("p-south-station", result.getStringExtra("key_place_id"))

    shadowOf(tripOptions).receiveResult(forResult.intent, Activity.RESULT_OK, result)
    Screens.settle()
    val texts = Screens.texts(tripOptions)
    assertTrue(texts.toString(), texts.containsAll(listOf("South Station", "North Station")))
    assertTrue(texts.toString(), texts.any { it.contains("Walk") })
  }

  /** J6: with the rider's position as origin, a trip a route serves is offered as a transit option on that route. */
  @Test
  fun currentLocationOriginListsTransitOption() {
    TestLocation.at(35.9101, -79.0753)
    val tripOptions = openTripOptions("Eastgate Crossing", "p-eastgate")
    assertTrue(Screens.texts(tripOptions).containsAll(listOf("Current location", "Eastgate Crossing")))
    val option = Screens.texts(Screens.listItem(tripOptions.findViewById(R.id.trip_options_list), "A"))
    assertTrue(option.toString(), option.containsAll(listOf("A", "$1.25")))
  }
}
