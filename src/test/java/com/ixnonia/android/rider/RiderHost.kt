package com.ixnonia.android.rider

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The host's start command (README, "Starting the app"); not a test, so the build's test run leaves it out.
 * Starts the local server from `stubs/` and points the app at it, lets Robolectric create `RiderApp` from the
 * manifest, starts the launcher activity and then each activity the app starts by itself, prints the visible texts
 * of the screen it ends on and saves it as `app/target/screen.png`. `-Drider.open=` opens a screen the way a user
 * reaches it instead: a deep link (`rider://dashboard?tab=ondemand`), an intent action or an activity class name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RiderHost {
  @Test
  fun start() {
    println("Local server: " + TestServer.start().url())
    val app = RuntimeEnvironment.getApplication()
    val open = System.getProperty("rider.open").orEmpty()
    var intent = when {
      open.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
      open.contains(":") -> Intent(Intent.ACTION_VIEW, Uri.parse(open))
      open.contains("Activity") -> Intent().setClassName(app, open)
      else -> Intent(open)
    }
    var activity: Activity? = null
    for (hop in 1..10) {
      val component: ComponentName = intent.component
        ?: app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)!!.activityInfo
          .let { ComponentName(it.packageName, it.name) }
      println("Starting " + component.className)
      @Suppress("UNCHECKED_CAST")
      val type = Class.forName(component.className) as Class<Activity>
      activity = Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
      settle()
      intent = shadowOf(app).nextStartedActivity ?: break
    }
    val root = activity!!.window.decorView.rootView
    println("Screen: " + activity.javaClass.name)
    texts(root).forEach { println("  " + it) }
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
      println("Dialog:")
      texts(dialog.window!!.decorView).forEach { println("  " + it) }
    }
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Saved " + File("target/screen.png").absolutePath)
  }

  /** Lets the app's background work (server calls on Rx threads) and its delayed main-thread messages run. */
  private fun settle() {
    repeat(40) {
      Thread.sleep(50)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }
  }

  private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
