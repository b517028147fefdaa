/*
 * Opens the screen directly, checks the agency's texts, then clicks the phone and email views and
 * inspects the intents those clicks start. Screens.nextStarted supplies each intent.
 */
package com.ixnonia.android.rider.agencyinfo

import android.content.Intent
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Agency info as Settings opens it (ActivityNavigator.openAgencyInfo), from the bundled agency file. */
@RunWith(RobolectricTestRunner::class)
class AgencyInfoTest {
  @Test fun showsTheAgencyAndItsPhoneAndEmailOpenTheDialerAndMail() {
    TestServer.start()
    val screen = Screens.start(Intent(Screens.app, AgencyInfoActivity::class.java))
    val texts = Screens.texts(screen)
    // The full text list is the failure message, so a miss shows what the screen did show.
    listOf("Riverton Area Transit", "+19195550100", "rides@riverton-transit.example").forEach { assertTrue(texts.toString(), it in texts) }

    screen.findViewById<TextView>(R.id.phone_number).performClick()
    Screens.settle()
    // !! fails the test if the click started nothing.
    val dial = Screens.nextStarted()!!
    assertEquals(Intent.ACTION_DIAL, dial.action)
    // dataString includes the scheme, so the number must pass through exactly as shown, with no
    // formatting added.
    assertEquals("tel:+19195550100", dial.dataString)

    screen.findViewById<TextView>(R.id.email).performClick()
    Screens.settle()
    val mail = Screens.nextStarted()!!
    assertEquals(Intent.ACTION_SENDTO, mail.action)
    // The address becomes a mailto URI with nothing else in it.
    assertEquals("mailto:rides@riverton-transit.example", mail.dataString)
  }
}
