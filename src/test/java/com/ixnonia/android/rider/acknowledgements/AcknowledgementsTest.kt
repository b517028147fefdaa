/*
 * Opens the screen directly, checks that its title is its only text, then clicks the toolbar's
 * navigation button and expects the activity to finish.
 */
package com.ixnonia.android.rider.acknowledgements

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Acknowledgements as Settings opens it (ActivityNavigator.openAcknowledgements). */
@RunWith(RobolectricTestRunner::class)
class AcknowledgementsTest {
  @Test fun showsItsTitleAndBackClosesIt() {
    TestServer.start()
    val screen = Screens.start(Intent(Screens.app, AcknowledgementsActivity::class.java))
    // The whole text list must equal the title alone, so any other visible text fails this.
    assertEquals(listOf(screen.getString(R.string.settings_button_text_acknowledgements)), Screens.texts(screen))

    val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
    // the toolbar's navigation button is its first image button
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
    // Settled so that the click's handling has run before isFinishing is read.
    Screens.settle()
    assertTrue(screen.isFinishing)
  }
}
