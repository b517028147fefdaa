package com.ixnonia.android.rider.tripplanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InTripTest {
  @Before
  fun setUp() {
    TestServer.start()
  }

  /** J7: a trip option opens in-trip guidance, which shows the plan's steps to the destination. */
  @Test
  fun transitOptionOpensInTripGuidance() {
    shadowOf(Screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val tripOptions = Screens.start(
      Intent(Screens.app, TripOptionsActivity::class.java)
        .putExtra("destination_place_name", "Boston Public Library")
        .putExtra("destination_place_id", "p-bpl")
    )
    tripOptions.findViewById<android.view.View>(R.id.trip_options_origin_text).performClick()
    Screens.settle()
    val forResult = shadowOf(tripOptions).nextStartedActivityForResult
    val pudo = Screens.start(forResult.intent)
    pudo.findViewById<EditText>(R.id.pusd_search_edit_text).setText("North")
    Screens.settle()
    pudo.findViewById<RecyclerView>(R.id.pusd_results_list).getChildAt(1).performClick()
    Screens.settle()
    shadowOf(tripOptions).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(pudo).resultIntent)
    Screens.settle()
    tripOptions.findViewById<RecyclerView>(R.id.trip_options_list).getChildAt(0).performClick()
    Screens.settle()
    val inTrip = Screens.start(Screens.nextStarted()!!)
    val texts = Screens.texts(inTrip)
    assertTrue(texts.toString(), texts.containsAll(listOf("To Boston Public Library", "Walk to your destination")))
  }
}
