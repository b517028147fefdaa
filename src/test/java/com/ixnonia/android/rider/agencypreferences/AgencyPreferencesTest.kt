package com.ixnonia.android.rider.agencypreferences

import android.content.Intent
import app.di.DatabaseModule
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.room.RoomMigrations
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transit.model.AlertPreference
import java.util.concurrent.Executors

/**
 * J19: agency preferences as Settings opens it (ActivityNavigator.openAgencyPreferences). Opening it fetches the
 * server's agencies into the stored preferences, each shown and following the default alert rule. (The list itself
 * waits for a location fix, which Play services' fused client cannot give under Robolectric.)
 */
@RunWith(RobolectricTestRunner::class)
class AgencyPreferencesTest {
  @Test fun openingStoresTheServersAgenciesShownWithDefaultAlerts() {
    TestServer.start()
    val screen = Screens.start(Intent(Screens.app, AgencyPreferencesActivity::class.java))
    assertEquals(screen.getString(R.string.agency_preferences_header1), Screens.texts(screen).first())

    val module = DatabaseModule()
    val database = module.provideMicrotransitDatabase(
      Screens.app, RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback()
    )
    val stored = Executors.newSingleThreadExecutor().submit<List<transit.model.AgencyPreference>> {
      module.provideAgencyPreferencesDao(database).loadAll().blockingFirst()
    }.get().sortedBy { it.id }
    assertEquals(listOf("riverton" to "Riverton Area Transit", "uplands" to "Uplands University Shuttle"), stored.map { it.agencyName to it.agencyLongName })
    assertEquals(listOf(true, true), stored.map { it.isVisible })
    assertEquals(listOf(AlertPreference.DEFAULT, AlertPreference.DEFAULT), stored.map { it.showAlerts })
  }
}
