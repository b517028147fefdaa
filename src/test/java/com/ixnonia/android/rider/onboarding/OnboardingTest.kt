/*
 * Tests onboarding from a cold launch, plus the text mapper it uses. The launcher intent is
 * started and followed to the screen it opens, which must be OnboardingActivity. Location comes
 * from ShadowLocationServices, with TestLocation setting the position. The rider's picks are
 * checked in the Room agency-preferences DAO and in the logged analytics events. The last test
 * builds OnboardingState by hand and checks how OnboardingTextMapper filters and orders the agency
 * rows.
 */
package com.ixnonia.android.rider.onboarding

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.DatabaseModule
import app.onboarding.OnboardingPreferences
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.room.RoomMigrations
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback
import com.ixnonia.android.rider.sources.AgencySource2.AgencyPreference
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.TimeHelperFactory
import java.text.SimpleDateFormat
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class OnboardingTest {

  @Test
  fun newRiderPicksAServerAgencyAndFinishes() {
    // The position is set before launch so that nearby agencies are listed. The second test sets
    // none, and nothing is listed.
    TestLocation.at(35.9132, -79.0558)
    // follow moves from the launched activity to the one it goes on to start.
    val onboarding = Screens.follow(Screens.start(Screens.launcherIntent()))
    assertEquals(OnboardingActivity::class.java, onboarding.javaClass)
    val texts = Screens.texts(onboarding)
    assertTrue(texts.containsAll(listOf("Riverton Area Transit", "Uplands University Shuttle")))

    // The rider taps Riverton's row, goes on, and finishes on the last step.
    val row = Screens.views(onboarding.window.decorView).first { it is TextView && it.text == "Riverton Area Transit" }.parent as View
    row.performClick()
    Screens.settle()
    // The first tap of the primary button leaves the agency step. The second finishes on the last
    // step.
    onboarding.findViewById<View>(R.id.map_overlay_primary_button).performClick()
    Screens.settle()
    onboarding.findViewById<View>(R.id.map_overlay_primary_button).performClick()
    Screens.settle()

    assertTrue(onboarding.isFinishing)
    // The DAO is read on its own thread, because Room refuses queries on the main thread by
    // default. get() blocks until the read ends.
    val visible = Executors.newSingleThreadExecutor().submit<Map<String, Boolean>> {
      agencyPreferences().loadAll().blockingFirst().associate { it.agencyName to it.isVisible }
    }.get()
    // Only the picked agency is stored as visible.
    assertEquals(mapOf("riverton" to true, "uplands" to false), visible)
    val completed = Firebase.analytics.loggedEvents.last { it.name == "onboarding_completed" }
    // One agency was chosen, and its id is logged as the string "1".
    assertEquals(1, completed.params.getInt("num_agencies_selected"))
    assertEquals("1", completed.params.getString("selected_agency_ids"))
  }

  /**
   * Builds a DAO over the database that DatabaseModule provides, with the same migrations and
   * callbacks passed in.
   */
  private fun agencyPreferences() = DatabaseModule().let { module ->
    module.provideAgencyPreferencesDao(module.provideMicrotransitDatabase(
      Screens.app, RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
    ))
  }

  @Test
  fun newRiderSkipsAgencySelectionAndFinishes() {
    val onboarding = Screens.follow(Screens.start(Screens.launcherIntent()))
    assertEquals(OnboardingActivity::class.java, onboarding.javaClass)

    // The server's agencies were stored for the rider to pick from (none is listed: no position is known).
    val stored = Executors.newSingleThreadExecutor().submit<List<String>> {
      agencyPreferences().loadAll().blockingFirst().map { it.agencyName }
    }.get()
    // Compared as sets, so the order the DAO returns does not matter.
    assertEquals(setOf("riverton", "uplands"), stored.toSet())

    // Continuing with nothing picked asks first; Skip goes on to the last step.
    onboarding.findViewById<android.view.View>(R.id.map_overlay_primary_button).performClick()
    Screens.settle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
    Screens.settle()
    onboarding.findViewById<android.view.View>(R.id.map_overlay_primary_button).performClick()
    Screens.settle()

    assertTrue(onboarding.isFinishing)
    // Finishing records the completion timestamp in the onboarding preferences.
    assertNotNull(OnboardingPreferences(Screens.app).onboardingCompletedTimestamp)
    val completed = Firebase.analytics.loggedEvents.last { it.name == "onboarding_completed" }
    // The default of -1 keeps a missing key apart from a logged 0.
    assertEquals(0, completed.params.getInt("num_agencies_selected", -1))
  }

  /**
   * The id is the name's length, so "riverton" is 8 and "uplands" is 7. That keeps the two
   * distinct without stating ids. Fields the mapper does not read are null.
   */
  private fun agency(name: String, longName: String) = Agency(
    id = name.length, name = name, longName = longName, url = null, phone = null, email = null,
    onDemandSettings = null, realtimeAgencyId = null, bounds = null, products = listOf("realtime"), isPublic = true
  )

  @Test
  fun agencyRowsAreFilteredByEveryWordAndListTheFirstChosenFirst() {
    // The mapper uses a real TextFormatter, so distances are formatted as the app formats them.
    val mapper = OnboardingTextMapper(TextFormatter(Screens.app, TimeHelperFactory.newInstance(Screens.app), SimpleDateFormat()))
    val riverton = AgencyPreference(agency("riverton", "Riverton Area Transit"), nearby = true, visible = true, alertsEnabled = true, distance = 1.234)
    val uplands = AgencyPreference(agency("uplands", "Uplands University Shuttle"), nearby = false, visible = true, alertsEnabled = false, distance = 7.0)
    val state = OnboardingState(
      agencies = listOf(riverton, uplands),
      initiallySelectedAgencies = setOf(uplands),
      selectedAgencyNames = setOf("riverton")
    )

    // The initially selected agency is listed first even though it is no longer selected, and
    // riverton, selected now, comes second.
    val rows = mapper.buildAgencyItems(state)
    assertEquals(listOf("uplands", "riverton"), rows.map { it.name })
    assertEquals(listOf(false, true), rows.map { it.isSelected })
    assertEquals("Uplands University Shuttle", rows[0].displayName)
    // A distance of 1.234 must appear as "1.23" somewhere in the formatted text.
    assertTrue(rows[1].distance.contains("1.23"))

    // The query is split on any run of spaces and matched without regard to case. Every word must
    // match the row, so "area" and "RIV" both match Riverton Area Transit.
    assertEquals(listOf("riverton"), mapper.buildAgencyItems(state.copy(searchQuery = "area  RIV")).map { it.name })
    // No row contains both words, so the result is empty.
    assertEquals(emptyList<OnboardingAgency>(), mapper.buildAgencyItems(state.copy(searchQuery = "shuttle riverton")))
  }
}
