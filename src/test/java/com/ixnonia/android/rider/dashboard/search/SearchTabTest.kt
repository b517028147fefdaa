/*
 * Drives the search tab's query box and checks the result list after each query. The search helper
 * types text, waits for the list to settle and returns the list's texts in order. Tests compare
 * those texts against nearby routes, matching routes and on-demand services. A result row is found
 * by its exact text so it can be clicked, and the ride-config intent and analytics event it
 * produces are checked.
 */
package com.ixnonia.android.rider.dashboard.search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.OnboardingPreferences
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.dashboard.DashboardTabsView.Tab
import com.ixnonia.android.rider.rideconfig.RideConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class SearchTabTest {

  /**
   * The field's text is replaced, not appended, so each call runs a fresh query.
   */
  private fun search(dashboard: Activity, query: String): List<String> {
    dashboard.findViewById<EditText>(R.id.editTextWarmWelcome).setText(query)
    Screens.settle()
    // The texts are read from the whole result list, so section headers appear in the result.
    return Screens.texts(dashboard.findViewById<View>(R.id.recyclerViewEvents))
  }

  /** The result row (the list's child) that shows the text. */
  private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map(list::getChildAt).first { child ->
    Screens.views(child).any { it is TextView && it.text.toString() == text }
  }

  @Test
  fun typingFindsRoutesAndOnDemandServicesAndAServiceOpensRideConfig() {
    OnboardingPreferences(Screens.app).setSelectedTab(Tab.ROUTES.resId)
    TestLocation.at(35.9132, -79.0558)
    val dashboard = Screens.follow(Screens.start(Screens.intentFor("rider://dashboard?tab=search")))

    // Before typing: the routes near the rider.
    val nearby = Screens.texts(dashboard.findViewById<View>(R.id.recyclerViewEvents))
    assertEquals("Nearby routes", nearby.first())
    assertTrue(nearby.toString(), nearby.containsAll(listOf("A", "Main Street", "B", "Airport Road", "Riverton Area Transit")))

    // A route by its name; the server's on-demand services by theirs.
    assertEquals(listOf("A", "Main Street", "Riverton Area Transit"), search(dashboard, "main"))
    val services = search(dashboard, "Riverton")
    assertEquals(listOf("On-demand services", "Riverton On Demand", "Riverton Area Transit"), services)
    // A query that matches a different service leaves this one out.
    assertFalse(search(dashboard, "SafeRide").contains("Riverton On Demand"))

    // Tapping a service opens ride config for that service.
    search(dashboard, "Riverton")
    row(dashboard.findViewById(R.id.recyclerViewEvents), "Riverton On Demand").performClick()
    Screens.settle()
    val opened = Screens.nextStarted()!!
    assertEquals(RideConfigActivity::class.java.name, opened.component!!.className)
    assertEquals("riverton", opened.getStringExtra("key_ondemand_agency_name"))
    assertEquals("riverton-ondemand", opened.getStringExtra("key_ondemand_service_id"))
    // The last row-pressed event records the service's name.
    val pressed = Firebase.analytics.loggedEvents.last { it.name == "search_result_row_pressed" }
    assertEquals("Riverton On Demand", pressed.params.getString("service_name"))
  }

  @Test
  fun queryRulesEveryWordPrefixesANameServicesFromThreeLettersAndClearReturnsToNearbyRoutes() {
    OnboardingPreferences(Screens.app).setSelectedTab(Tab.ROUTES.resId)
    TestLocation.at(35.9132, -79.0558)
    val dashboard = Screens.follow(Screens.start(Screens.intentFor("rider://dashboard?tab=search")))
    val clear = dashboard.findViewById<View>(R.id.clear_button)
    // The clear button stays hidden while the field is empty.
    assertEquals(View.GONE, clear.visibility)

    // Each word must start the short or the long name (not a later word of it); extra spaces are dropped.
    assertEquals(listOf("A", "Main Street", "Riverton Area Transit"), search(dashboard, "  a   MAIN "))
    assertEquals(listOf("B", "Airport Road", "Riverton Area Transit"), search(dashboard, "airport b"))
    // Every word must match: route B's names do not begin with "main", and route A's do not begin
    // with "b", so nothing is shown.
    assertEquals(emptyList<String>(), search(dashboard, "main b"))
    // "street" is a later word of a long name, not its start, so it matches nothing.
    assertEquals(emptyList<String>(), search(dashboard, "street"))
    assertEquals(View.VISIBLE, clear.visibility)

    // Services are searched only from three letters on.
    assertFalse(search(dashboard, "Up").contains("Uplands SafeRide"))
    // Three letters bring in every service whose name begins with them, under their own header.
    assertEquals(listOf("On-demand services", "Uplands SafeRide", "Uplands University Shuttle"), search(dashboard, "Upl"))

    // Clear empties the field and the nearby routes come back.
    clear.performClick()
    Screens.settle()
    assertEquals("", dashboard.findViewById<EditText>(R.id.editTextWarmWelcome).text.toString())
    assertEquals(View.GONE, clear.visibility)
    assertEquals("Nearby routes", Screens.texts(dashboard.findViewById<View>(R.id.recyclerViewEvents)).first())
  }
}
