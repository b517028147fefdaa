package com.ixnonia.android.rider.ridedetail

import android.content.Intent
import com.ixnonia.android.rider.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RideDetailTest {
  /** J14: a `ride_detail` push opens the booked ride, loaded from the server: its agency and pickup marker show. */
  @Test fun rideDetailPushOpensTheBookedRide() {
    val rideId = Screens.bookRide(Screens.signInSession())
    // NotificationHandler sends Intent(deepLinkRoute) with the ride_info extra to this package.
    val detail = Screens.start(Intent("ride_detail").putExtra("ride_info", RideDetailLaunchInfo(rideId, "riverton")))

    val texts = Screens.texts(detail)
    assertTrue(texts.toString(), texts.contains("Riverton Area Transit"))
    assertTrue(texts.toString(), "Ride not found" !in texts)
  }

  /** A ride the server does not know (a stale push) leaves the screen on its not-found title. */
  @Test fun unknownRideStaysNotFound() {
    Screens.signInSession()
    val detail = Screens.start(Intent("ride_detail").putExtra("ride_info", RideDetailLaunchInfo("riverton-ondemand-999999", "riverton")))

    assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("Ride not found"))
  }
}
