package com.ixnonia.android.rider

import android.graphics.Bitmap
import android.graphics.Canvas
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
 * visible texts of the screen it ends on and saves it as `app/target/screen.png`. `-Drider.open=` opens a screen the
 * way a user reaches it instead: a deep link (`rider://dashboard?tab=ondemand`), an intent action or an activity
 * class name. The device has granted location and stands at `-Drider.location=lat,lng` (by default near the local
 * server's agencies), which the app reads through its own location client ([TestLocation]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLocationServices::class])
class RiderHost {
  @Test
  fun start() {
    println("Local server: " + TestServer.start().url())
    val (latitude, longitude) = System.getProperty("rider.location", "35.9132,-79.0558").split(",").map { it.trim().toDouble() }
    TestLocation.at(latitude, longitude)
    val open = System.getProperty("rider.open").orEmpty()
    val activity = Screens.follow(Screens.start(if (open.isEmpty()) Screens.launcherIntent() else Screens.intentFor(open)))
    println("Screen: " + activity.javaClass.name)
    Screens.texts(activity).forEach { println("  " + it) }
    val root = activity.window.decorView.rootView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Saved " + File("target/screen.png").absolutePath)
  }
}
