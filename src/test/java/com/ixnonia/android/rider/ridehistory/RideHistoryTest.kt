/*
 * Covers the three outcomes of the ride history screen against the test server. A signed-in rider
 * with a booked ride sees it and can open its detail. A signed-out rider is asked to sign in. A
 * session rejected by the server shows the load error. The screen starts with no extras, so each
 * test sets up the session state before starting it.
 */
package com.ixnonia.android.rider.ridehistory

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.ridedetail.RideDetailActivity
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RideHistoryTest {
  /** The signed-in rider's booked rides are listed from the server; a tap opens that ride's detail. */
  @Test fun listsTheRidersRidesAndOpensOneOnTap() {
    val rideId = Screens.bookRide(Screens.signInSession())
    // ActivityNavigator.openRideHistory starts the screen with no extras.
    val history = Screens.start(Intent(Screens.app, RideHistoryActivity::class.java))

    val texts = Screens.texts(history)
    // The last string is one row's combined summary, so its wording and spacing must match
    // exactly.
    assertTrue(texts.toString(), texts.containsAll(listOf("101 Manning Dr, Riverton, NC 27514",
      "1800 E Franklin St, Riverton, NC 27514", "Riverton Area Transit Riverton On Demand Estimated $2.50")))

    val rides = history.findViewById<RecyclerView>(R.id.rides_recycler)
    // Taps the first row, which the test expects to be the ride it just booked.
    rides.getChildAt(0).performClick()
    Screens.settle()
    val opened = Screens.nextStarted()!!
    assertEquals(RideDetailActivity::class.java.name, opened.component!!.className)
    // Equal launch info shows the tap passes both the ride id and the agency, just as the push
    // intent does.
    assertEquals(RideDetailLaunchInfo(rideId, "riverton"), opened.getParcelableExtra<RideDetailLaunchInfo>("ride_info"))
  }

  /** No request is made for a signed-out rider: the screen asks them to sign in instead. */
  @Test fun signedOutRiderIsAskedToSignIn() {
    val history = Screens.start(Intent(Screens.app, RideHistoryActivity::class.java))

    assertTrue(Screens.texts(history).toString(), Screens.texts(history).contains("Sign in to see your rides"))
  }

  /** A session the server no longer knows (refreshed elsewhere) fails the request: the screen says so. */
  @Test fun rejectedSessionShowsTheLoadError() {
    val token = Screens.signInSession()
    // OkHttp requires a body for POST, hence the empty one; close releases the connection, since
    // the response is not read.
    OkHttpClient().newCall(Request.Builder().url(TestServer.start().url().toString() + "api/auth/refresh")
      .header("Authorization", token).post("".toRequestBody()).build()).execute().close()

    val history = Screens.start(Intent(Screens.app, RideHistoryActivity::class.java))

    assertTrue(Screens.texts(history).toString(), Screens.texts(history).contains("Could not load your rides"))
  }
}
