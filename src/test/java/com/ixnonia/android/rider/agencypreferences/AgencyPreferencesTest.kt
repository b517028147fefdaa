/*
 * Two checks of agency preferences. The first opens the screen and then reads the stored
 * preferences back through the app's own database module. The second sets the rider's position and
 * follows a row to its detail screen. The second test never calls TestServer.start; it relies on
 * TestRiderApp having started the server.
 */
package com.ixnonia.android.rider.agencypreferences

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.DatabaseModule
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.room.RoomMigrations
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transit.model.AlertPreference
import java.util.concurrent.Executors

/**
 * Agency preferences as Settings opens it (ActivityNavigator.openAgencyPreferences). Opening it fetches the
 * server's agencies into the stored preferences, each shown and following the default alert rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class AgencyPreferencesTest {
  @Test fun openingStoresTheServersAgenciesShownWithDefaultAlerts() {
    TestServer.start()
    val screen = Screens.start(Intent(Screens.app, AgencyPreferencesActivity::class.java))
    // The header is the first text on the screen.
    assertEquals(screen.getString(R.string.agency_preferences_header1), Screens.texts(screen).first())

    // A second database instance built as the app's module builds it, with the same migrations and
    // callbacks; the assertions depend on it seeing what the screen stored.
    val module = DatabaseModule()
    val database = module.provideMicrotransitDatabase(
      Screens.app, RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
    )
    // The blocking read runs on its own thread and is waited on with get(), so it does not block
    // the main looper the test drives.
    val stored = Executors.newSingleThreadExecutor().submit<List<transit.model.AgencyPreference>> {
      module.provideAgencyPreferencesDao(database).loadAll().blockingFirst()
    }.get().sortedBy { it.id }
    assertEquals(listOf("riverton" to "Riverton Area Transit", "uplands" to "Uplands University Shuttle"), stored.map { it.agencyName to it.agencyLongName })
    assertEquals(listOf(true, true), stored.map { it.isVisible })
    assertEquals(listOf(AlertPreference.DEFAULT, AlertPreference.DEFAULT), stored.map { it.showAlerts })
  }

  /** With the rider's position known, the agencies are listed, and tapping one opens its preference detail. */
  @Test fun anAgencyRowOpensItsPreferenceDetail() {
    // The position is set before the screen starts, so the list is filled when it first looks.
    TestLocation.at(35.9132, -79.0558)
    val screen = Screens.start(Intent(Screens.app, AgencyPreferencesActivity::class.java))
    var row: View = findText(screen.window.decorView, "Riverton Area Transit")!!
    // Walks up from the text to its first ancestor with a click listener, which is taken as the
    // row. Reaching the root without one makes the cast to View throw.
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
    Screens.settle()
    // The started intent is launched, so the real detail activity is built and its texts can be
    // read.
    val detail = Screens.start(Screens.nextStarted()!!)
    assertEquals(AgencyPreferenceDetailActivity::class.java, detail.javaClass)
    assertTrue(Screens.texts(detail).toString(), "Riverton Area Transit" in Screens.texts(detail))
  }

  /**
   * Depth-first in child order, matching the whole text exactly; returns null when nothing
   * matches.
   */
  private fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
  }
}
