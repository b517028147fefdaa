/*
 * Runs the app once so a person can look at it; it asserts nothing. start boots the local server,
 * fixes the device position, follows the launch chain, optionally completes onboarding and opens
 * another screen, then prints the texts and writes a PNG of the final window. finishOnboarding
 * drives the onboarding list and its primary button through Screens.
 */
package com.ixnonia.android.rider

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.onboarding.OnboardingActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's start command (README, "Starting the app"); not a test, so the build's test run leaves it out.
 * Robolectric creates the app from the manifest ([TestRiderApp] starts the local server from `stubs/` and points the
 * app at it first); this starts the launcher activity and then each activity the app starts by itself, prints the
 * visible texts of the screen it ends on and saves it as `app/target/screen.png` (a phone's screen size).
 * `-Drider.open=` opens a screen the way a user reaches it instead: the rider first finishes onboarding with the
 * agencies listed near the device, then the app is opened with a deep link (`rider://dashboard?tab=ondemand`), an
 * intent action or an activity class name. The device has granted location and stands at `-Drider.location=lat,lng`
 * (by default near the local server's agencies), which the app reads through its own location client ([TestLocation]).
 * The map screens get the renderer's stand-in the tests use ([ShadowMapView], [ShadowMapFragment]): the map comes to
 * rest over that position.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLocationServices::class, ShadowMapView::class, ShadowMapFragment::class], qualifiers = "w411dp-h891dp")
class RiderHost {
  @Test
  fun start() {
    println("Local server: " + TestServer.start().url())
    // Reads lat,lng and parses each half after trimming; a value with no comma throws, and a
    // non-number throws NumberFormatException.
    val (latitude, longitude) = System.getProperty("rider.location", "35.9132,-79.0558").split(",").map { it.trim().toDouble() }
    // Set before any activity starts, so the first screen already sees this position.
    TestLocation.at(latitude, longitude)
    val open = System.getProperty("rider.open").orEmpty()
    var activity = Screens.follow(Screens.start(Screens.launcherIntent()))
    if (open.isNotEmpty()) {
      // Only a rider still on onboarding is walked through it; any other screen is left as it is.
      if (activity is OnboardingActivity) finishOnboarding(activity)
      activity = Screens.follow(Screens.start(Screens.intentFor(open)))
    }
    println("Screen: " + activity.javaClass.name)
    Screens.texts(activity).forEach { println("  " + it) }
    val root = activity.window.decorView.rootView
    // The bitmap takes the decor view's measured size, set through the w411dp-h891dp qualifiers; a
    // zero width or height would make createBitmap throw.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The relative path resolves against the working directory, and PNG ignores the quality
    // argument.
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Saved " + File("target/screen.png").absolutePath)
  }

  /** Picks every agency onboarding lists near the device, goes on and finishes, as a new rider does. */
  private fun finishOnboarding(onboarding: Activity) {
    val list = Screens.views(onboarding.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
    // Each position is scrolled to and settled first, because a RecyclerView has view holders only
    // for items it has laid out; a position still without one is skipped.
    for (position in 0 until list.adapter!!.itemCount) {
      list.scrollToPosition(position)
      Screens.settle()
      list.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
      Screens.settle()
    }
    // Pressed twice with a settle after each, so the second press reaches the button of the step
    // the first one opened.
    repeat(2) {
      onboarding.findViewById<View>(R.id.map_overlay_primary_button).performClick()
      Screens.settle()
    }
  }
}
