/*
 * Exercises the ride detail screen against the test server. Each test signs in, books a ride
 * through Screens and opens the screen by the same action intent a push uses. It then drives the
 * toolbar menu or reads the screen's state. The menu helper settles pending work so the outcome is
 * visible. serverRide reads the ride back with the session token, to check what the screen did on
 * the server. Every test signs in before open, so the screen loads with a session.
 */
package com.ixnonia.android.rider.ridedetail

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowMapView
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.rideconfig.RideConfigActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RideDetailTest {
  /**
   * The intent carries only an action, so the activity is resolved by its intent filter; the ride
   * id and agency travel in the parcelable extra.
   */
  private fun open(rideId: String): Activity =
    // NotificationHandler sends Intent(deepLinkRoute) with the ride_info extra to this package.
    Screens.start(Intent("ride_detail").putExtra("ride_info", RideDetailLaunchInfo(rideId, "riverton")))

  private fun menu(detail: Activity, item: Int) {
    // performIdentifierAction runs the item as if it were picked, without opening the overflow
    // menu.
    detail.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
    Screens.settle()
  }

  /**
   * A separate OkHttp client reads the server's own record rather than the app's; body!! fails the
   * test if the response has none.
   */
  private fun serverRide(token: String, rideId: String): String =
    OkHttpClient().newCall(Request.Builder().url(TestServer.start().url().toString() + "api/agencies/riverton/rides/" + rideId)
      .header("Authorization", token).build()).execute().body!!.string()

  /** A `ride_detail` push opens the booked ride, loaded from the server, over the map: its agency and pickup marker show. */
  @Config(shadows = [ShadowMapView::class])
  @Test fun rideDetailPushOpensTheBookedRide() {
    val detail = open(Screens.bookRide(Screens.signInSession()))

    val texts = Screens.texts(detail)
    assertTrue(texts.toString(), texts.contains("Riverton Area Transit"))
    // The not-found title must be gone, showing that the loaded ride replaced it.
    assertTrue(texts.toString(), "Ride not found" !in texts)
  }

  /** A ride the server does not know (a stale push) leaves the screen on its not-found title. */
  @Test fun unknownRideStaysNotFound() {
    Screens.signInSession()
    // An id that no booking in this test returned.
    val detail = open("riverton-ondemand-999999")

    assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("Ride not found"))
  }

  /** Cancel from the menu, confirmed in its dialog, cancels the ride on the server and the screen shows it canceled. */
  @Test fun cancelConfirmedCancelsTheRideOnTheServer() {
    val token = Screens.signInSession()
    val rideId = Screens.bookRide(token)
    val detail = open(rideId)

    menu(detail, R.id.menu_cancel_ride)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    Screens.settle()

    // The raw JSON is searched for the exact status pair, so the match depends on the server
    // writing it without spaces.
    assertTrue(serverRide(token, rideId), serverRide(token, rideId).contains("\"status\":\"canceled\""))
    assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("Canceled"))
  }

  /** Rebook opens ride config for the same service with the ride's pickup and drop-off, which it shows. */
  @Test fun rebookOpensRideConfigWithTheSameTrip() {
    val detail = open(Screens.bookRide(Screens.signInSession()))

    menu(detail, R.id.menu_rebook_ride)
    // nextStarted gives the intent the menu action started without running it; Screens.start then
    // runs it to check that the form shows both places.
    val opened = Screens.nextStarted()!!
    assertEquals(RideConfigActivity::class.java.name, opened.component!!.className)
    assertEquals("riverton-ondemand", opened.getStringExtra("key_ondemand_service_id"))
    assertEquals("101 Manning Dr, Riverton, NC 27514", opened.getParcelableExtra<GooglePlace>("key_pickup_place")!!.address)
    val texts = Screens.texts(Screens.start(opened))
    assertTrue(texts.toString(), texts.containsAll(listOf("101 Manning Dr, Riverton, NC 27514", "1800 E Franklin St, Riverton, NC 27514")))
  }

  /**
   * Once the server has assigned a vehicle (half a minute after booking), its position reaches the screen's
   * state: the assigned van, on its way to the hospital pickup.
   */
  @Test fun assignedVehiclePositionReachesTheState() {
    val rideId = Screens.bookRide(Screens.signInSession())
    // 31 seconds is one second past the server's half-minute assignment delay, so the vehicle
    // exists when the screen loads.
    Thread.sleep(31_000)
    val detail = open(rideId) as RideDetailActivity

    // The view model sits in the private model field of BasePresenter2 and is read by reflection,
    // so renaming that field breaks this line.
    val model = BasePresenter2::class.java.getDeclaredField("model").apply { isAccessible = true }.get(detail.presenter) as RideDetailViewModel
    // The last RideDetailState emitted holds the newest vehicle position; !! fails if it was never
    // set.
    val vehicle = model.stateSubject.values.filterIsInstance<RideDetailState>().last().vehiclePosition!!
    assertTrue(vehicle.callName, vehicle.callName.startsWith("Van "))
    // The closed latitude range brackets the pickup area the van heads toward.
    assertTrue(vehicle.position.latLng.toString(), vehicle.position.latitude in 35.899..35.93)
  }
}
