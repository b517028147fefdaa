/*
 * Opens the on-demand tab by deep link at a fixed location and checks the nearby-service pager.
 * The stored tab skips onboarding, and the shadowed location services report the test position.
 * The test reads the cards' texts, clicks the first card and checks the ride-config intent it
 * starts. It then pages with the next and previous buttons while watching the "n of 2" counter and
 * which buttons are enabled.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.OnboardingPreferences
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
class OnDemandTabTest {

  @Test
  fun deepLinkShowsNearbyServiceCardsAndACardOpensRideConfig() {
    OnboardingPreferences(Screens.app).setSelectedTab(Tab.ROUTES.resId)
    // The position is set before the dashboard starts so the tab finds services near it.
    TestLocation.at(35.9250, -79.0600)
    val dashboard = Screens.follow(Screens.start(Screens.intentFor("rider://dashboard?tab=ondemand")))

    val texts = Screens.texts(dashboard)
    // "1 of 2" shows that two services are nearby and the first is showing.
    assertTrue(texts.containsAll(listOf("Riverton On Demand", "Riverton Area Transit", "$2.50", "12AM – 11:59PM", "1 of 2")))

    // The card (the pager's item) opens ride config for its service.
    val title = Screens.views(dashboard.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Riverton On Demand" }
    // The search climbs from the visible title through its parents to the view whose parent is the
    // RecyclerView, which is the pager item that takes the click.
    val card = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }
    card.performClick()
    Screens.settle()
    val opened = Screens.nextStarted()!!
    assertEquals(RideConfigActivity::class.java.name, opened.component!!.className)
    // The intent carries the service's agency and service id as extras.
    assertEquals("riverton", opened.getStringExtra("key_ondemand_agency_name"))
    assertEquals("riverton-ondemand", opened.getStringExtra("key_ondemand_service_id"))

    // Paging: next shows the second service and stops there; previous comes back to the first.
    val next = dashboard.findViewById<View>(R.id.nextPageButton)
    val previous = dashboard.findViewById<View>(R.id.previousPageButton)
    // The previous button is disabled on the first page.
    assertFalse(previous.isEnabled)
    next.performClick()
    Screens.settle()
    assertTrue(Screens.texts(dashboard).toString(), Screens.texts(dashboard).contains("2 of 2"))
    // The next button is disabled on the last page.
    assertFalse(next.isEnabled)
    previous.performClick()
    Screens.settle()
    assertTrue(Screens.texts(dashboard).contains("1 of 2") && !previous.isEnabled)
  }
}
