/*
 * Robolectric tests of the version check made at launch: the launcher screen either hands over to
 * the dashboard or holds the user on an "Update required" dialog, whose positive button opens a
 * market link. The last test checks UpdateCheckModel directly with hand-made UpdateApi answers.
 */
package com.ixnonia.android.rider.updatecheck

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import api.UpdateApi
import api.UpdateResponse
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.dashboard.DashboardActivity
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

  @Test
  fun currentInstallGoesOnToTheDashboard() {
    val splash = Screens.start(Screens.launcherIntent())

    // The !! fails the test at once if nothing was started.
    assertEquals(DashboardActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    assertTrue(splash.isFinishing)
  }

  @Test
  fun installOlderThanTheServersMinimumMustUpdate() {
    // The local server asks for version 1 at least; this install is version 0.
    shadowOf(Screens.app.packageManager).getInternalMutablePackageInfo(Screens.app.packageName).versionCode = 0
    val splash = Screens.start(Screens.launcherIntent())

    assertTrue(Screens.texts(splash).contains("Update required"))
    // While the dialog shows, nothing else is started, so the user cannot go on.
    assertNull(Screens.nextStarted())

    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    Screens.settle()

    val store = Screens.nextStarted()!!
    assertEquals(Intent.ACTION_VIEW, store.action)
    // The store is opened through a VIEW intent with the market scheme.
    assertEquals("market", store.data!!.scheme)
    assertTrue(splash.isFinishing)
  }

  @Test
  fun onlyAStrictlyOlderInstallMustUpdateAndAFailedCheckLetsTheUserIn() {
    // Each fake always answers with the given minimum version, with no server involved.
    fun answering(minimum: Int) = object : UpdateApi {
      override fun checkVersion() = Single.just(UpdateResponse(UpdateResponse.VersionInfo(minimum)))
    }
    val failing = object : UpdateApi {
      override fun checkVersion() = Single.error<UpdateResponse>(IOException("no network"))
    }

    // Installed 42: a minimum of 43 means an update is needed; 42 and 41 do not. Equal versions
    // pass.
    assertEquals(true, UpdateCheckModel(answering(43), 42).updateAvailability.blockingGet())
    assertEquals(false, UpdateCheckModel(answering(42), 42).updateAvailability.blockingGet())
    assertEquals(false, UpdateCheckModel(answering(41), 42).updateAvailability.blockingGet())
    // A failed check yields false rather than an error, so blockingGet returns, and a network
    // failure never blocks the user.
    assertEquals(false, UpdateCheckModel(failing, 42).updateAvailability.blockingGet())
  }
}
