/*
 * Opens the dashboard's Me tab by deep link and checks the cards it shows and the screens they
 * open. Each test first prepares stored state, then starts the link and clicks a card in the list.
 * That state is a finished-onboarding timestamp, a granted location permission, and either a
 * running test server or a signed-in session with a booked ride. The activity a card starts is
 * read from Screens.nextStarted and identified by its class name.
 */
package com.ixnonia.android.rider.dashboard.me

import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import java.time.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab, reached through the dashboard's `?tab=me` link. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
  @Test
  fun cardsShowAndTheAlertsCardOpensAnnouncements() {
    // The test server is started before the activity so the tab's cards can load.
    TestServer.start()
    val preferences = OnboardingPreferences(Screens.app)
    // A completed-onboarding timestamp keeps the link on the dashboard instead of onboarding.
    preferences.setOnboardingCompletedTimestamp(Instant.now())
    // The badge is switched on first, so the later false value shows that opening the tab cleared
    // it.
    preferences.setShowMeTabBadge(true)
    shadowOf(Screens.app).grantPermissions(ACCESS_FINE_LOCATION)

    val activity = Screens.start(Screens.intentFor("rider://dashboard?tab=me"))
    assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Feedback"))
    // Opening the tab dismisses its hint.
    assertFalse(OnboardingPreferences(Screens.app).showMeTabBadgeObservable.blockingFirst())

    val cards = activity.findViewById<RecyclerView>(R.id.main_cards_rv)
    // The first card in the list is the alerts card.
    cards.getChildAt(0).performClick()
    Screens.settle()
    val started = Screens.nextStarted()!!
    assertTrue(started.toString(), started.component!!.className.endsWith("AnnouncementsActivity"))
  }

  /** A signed-in rider with booked rides gets the ride's card and the ride-history card, which opens ride history. */
  @Test
  fun bookedRidesBringTheRideHistoryCard() {
    // A signed-in session with a booked ride gives the tab a ride to show.
    Screens.bookRide(Screens.signInSession())
    OnboardingPreferences(Screens.app).setOnboardingCompletedTimestamp(Instant.now())
    shadowOf(Screens.app).grantPermissions(ACCESS_FINE_LOCATION)

    val activity = Screens.start(Screens.intentFor("rider://dashboard?tab=me"))
    Screens.settle()
    val texts = Screens.texts(activity)
    // "Booked" and "Fare due: $2.50" are the ride card's status and unpaid-fare lines, matching
    // the rules in the ride-card formatter test.
    assertTrue(texts.toString(), texts.containsAll(listOf("OnDemand ride history", "Booked", "Fare due: $2.50")))

    val cards = activity.findViewById<RecyclerView>(R.id.main_cards_rv)
    // The history card is found by its text, not its position, because the ride's card also sits
    // in the list.
    val historyCard = (0 until cards.childCount).map(cards::getChildAt)
      .first { Screens.texts(it).contains("OnDemand ride history") }
    historyCard.performClick()
    Screens.settle()
    val started = Screens.nextStarted()!!
    assertTrue(started.toString(), started.component!!.className.endsWith("RideHistoryActivity"))
  }
}
