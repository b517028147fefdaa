/*
 * Tests the ride-config flow. The activity is started with agency and on-demand service extras
 * only. Stop fields are filled by answering the search screen's result with an agency address.
 * Confirm pickup is actually started, and its own result is handed back to ride config. Each tap
 * of book moves on one step: pickup confirmation, summary, payment, then booking. Rides are
 * checked through the server's api/me/rides using the session token from Screens.signInSession.
 * The map never loads here, so mapLoads pushes the loaded signal by reflection.
 */
package com.ixnonia.android.rider.rideconfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.di.NetworkModule
import com.ixnonia.android.rider.ApiUrls
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.api.ixnonia.common.Coordinate
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor.RideConfigPlace.RideConfigAgencyAddress
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupParams
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.views.map.TappableMapFragment
import com.stripe.android.view.CardMultilineWidget
import io.reactivex.rxjava3.subjects.Subject
import network.TranslocApi
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.stripe.android.CardTokenCall
import com.stripe.android.model.Token
import java.util.Date
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RideConfigTest {
  /**
   * Agency addresses as the search screen returns them. The hospital's coordinate is what confirm
   * pickup is expected to return.
   */
  private val hospital = AgencyAddress("addr-hospital", "Memorial Hospital Main Entrance", "101 Manning Dr, Riverton, NC 27514", Coordinate(35.9045, -79.0510))
  private val eastgate = AgencyAddress("addr-eastgate", "Eastgate Crossing", "1800 E Franklin St, Riverton, NC 27514", Coordinate(35.9238, -79.0310))

  /** Taps a stop field and answers the stop search it opens as the search answers a picked agency address. */
  private fun pick(config: Activity, field: Int, address: AgencyAddress) {
    config.findViewById<View>(field).performClick()
    Screens.settle()
    val search = Screens.nextStarted()!!
    assertEquals("com.ixnonia.android.rider.pudosearch.PudoSearchActivity", search.component!!.className)
    shadowOf(config).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("key_agency_address", address))
    Screens.settle()
  }

  /**
   * The book control is looked up by its numeric view id.
   */
  private fun book(config: Activity) {
    config.findViewById<View>(2131231514).performClick()
    Screens.settle()
  }

  /** The map is inert here: this gives the map fragment the end of loading, as the map's load callback does. */
  private fun mapLoads(activity: Activity) {
    // The cast fails if the map fragment is not a TappableMapFragment.
    val map = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as TappableMapFragment
    @Suppress("UNCHECKED_CAST")
    (TappableMapFragment::class.java.getDeclaredField("mapLoadedSubject").apply { isAccessible = true }.get(map) as Subject<Unit>).onNext(Unit)
    Screens.settle()
  }

  /** Answers the screen ride config started (confirm pickup) with what that screen itself returned. */
  private fun confirmPickup(config: Activity): LatLng {
    // The intent ride config started, which must be confirm pickup.
    val opened = Screens.nextStarted()!!
    assertEquals(ConfirmPickupActivity::class.java.name, opened.component!!.className)
    // The real confirm screen is started so the result handed back is the one that screen builds.
    val confirm = Screens.start(opened)
    mapLoads(confirm)
    confirm.findViewById<View>(R.id.confirm_button).performClick()
    Screens.settle()
    assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
    // Feeds confirm's own result intent back to ride config as the answer to its request.
    shadowOf(config).receiveResult(opened, Activity.RESULT_OK, shadowOf(confirm).resultIntent)
    Screens.settle()
    // The location the confirm screen put into its result.
    return shadowOf(confirm).resultIntent.getParcelableExtra("confirmed_pickup_location")!!
  }

  /**
   * With a fare: the on-demand card opens ride config (agency and service only, as
   * ActivityNavigator.openRideConfig builds it); the rider picks the hospital and Eastgate and taps book. The hospital
   * lies in the pickup region, so the pickup spot is confirmed first, then the ride summary; booking then asks for the
   * $2.50 fare in the card dialog; the card is paid there, but the payment service answers unpaid, so the booking
   * ends in the generic error and the server gets no ride; with a card the service takes, the same booking goes through.
   */
  @Test fun farePaymentThatFailsShowsTheErrorAndBooksNothing() {
    // The token is kept for the direct server reads of api/me/rides below.
    val token = Screens.signInSession()
    val config = Screens.start(Intent(Screens.app, RideConfigActivity::class.java)
      .putExtras(Bundle().apply { putString("key_ondemand_agency_name", "riverton"); putString("key_ondemand_service_id", "riverton-ondemand") }))
    // The first field gets the hospital and the second gets Eastgate.
    pick(config, 2131231518, hospital)
    pick(config, 2131231515, eastgate)

    book(config)
    // The confirmed pickup equals the hospital's coordinate.
    assertEquals(LatLng(35.9045, -79.0510), confirmPickup(config))
    book(config)
    val summary = Screens.nextStarted()!!
    assertEquals("com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity", summary.component!!.className)
    // Accepting the summary with OK lets the next tap of book go on to payment.
    shadowOf(config).receiveResult(summary, Activity.RESULT_OK, null)
    Screens.settle()

    book(config)
    val fare = ShadowDialog.getLatestDialog() as AlertDialog
    val card = fare.findViewById<CardMultilineWidget>(R.id.on_demand_card_widget)!!
    // The card details are typed straight into the dialog's card widget.
    card.setCardNumber("4242424242424242")
    card.setExpiryDate(12, 2034)
    card.setCvcCode("123")
    val pay = fare.getButton(AlertDialog.BUTTON_POSITIVE)
    // The pay button's label carries the fare.
    assertEquals("Pay $2.50", pay.text.toString())
    pay.performClick()
    Screens.settle()
    // A tap of book after paying, which ends in the error shown below.
    book(config)

    val texts = Screens.texts(config)
    assertTrue(texts.toString(), texts.containsAll(listOf("Error", "Something went wrong. Please try again.")))
    val rides = OkHttpClient().newCall(Request.Builder().url(TestServer.start().url().toString() + "api/me/rides")
      .header("Authorization", token).build()).execute().body!!.string()
    // "[]" means the server holds no ride for this session.
    assertEquals("[]", rides)

    // A card the payment service takes: the pickup spot is confirmed again (the failure cleared it) and the booking,
    // with the card given before, reaches the server, which opens the booked ride's detail.
    CardTokenCall.setTokenForTest(Token("tok_visa", Token.Type.Card, Date(), false, false))
    book(config)
    // The pickup has to be confirmed again before the booking can go on.
    confirmPickup(config)
    book(config)
    val booked = OkHttpClient().newCall(Request.Builder().url(TestServer.start().url().toString() + "api/me/rides")
      .header("Authorization", token).build()).execute().body!!.string()
    // The booked ride on the server names the on-demand service.
    assertTrue(booked, booked.contains("\"serviceId\":\"riverton-ondemand\""))
    // A successful booking starts the booked ride's detail screen.
    assertEquals("com.ixnonia.android.rider.ridedetail.RideDetailActivity", Screens.nextStarted()!!.component!!.className)
  }

  /** A pickup search that finds nothing shows its message row instead of throwing. */
  @Test fun pickupSearchThatFindsNothingShowsTheMessage() {
    Screens.signInSession()
    val config = Screens.start(Intent(Screens.app, RideConfigActivity::class.java)
      .putExtras(Bundle().apply { putString("key_ondemand_agency_name", "riverton"); putString("key_ondemand_service_id", "riverton-ondemand") }))
    config.findViewById<View>(2131231518).performClick()
    Screens.settle()
    // The search screen is really started, so its own search runs on typed text.
    val search = Screens.start(Screens.nextStarted()!!)
    // Text that matches no place.
    search.findViewById<EditText>(R.id.pusd_search_edit_text).setText("xyzzy")
    Screens.settle()
    // The screen shows its message row instead of results.
    assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("Results may not be accurate"))
  }

  /**
   * Confirm pickup, started as ActivityNavigator.openConfirmPickup builds it for a pickup inside the service's
   * pickup region, shows the chosen stop under its title. (Confirming takes the map's centre, which an inert map never
   * sets, so the tap is not driven here.)
   */
  @Test fun confirmPickupShowsTheChosenStop() {
    val network = NetworkModule()
    // The API is built against ApiUrls.API_URL with the module's converter and adapter, to fetch
    // what confirm pickup needs.
    val api = network.provideApiRetrofit(ApiUrls.API_URL, network.provideGsonConverterFactory(network.provideGson()),
      network.provideRxJavaCallAdapterFactory(), OkHttpClient()).create(TranslocApi::class.java)
    // The service is requested for a fixed time string, so the answer does not depend on the
    // clock.
    val service = api.getOnDemandService("riverton", "riverton-ondemand", "2026-12-16T12:00:00-0500").blockingFirst()
    // The pickup region is passed to confirm pickup as a string.
    val region = api.getServiceGeometry("riverton", "riverton-ondemand").blockingFirst().pickup.toString()
    // Built with the presenter's pickup-confirm request code, as ride config itself builds it.
    val params = ConfirmPickupParams(RideConfigAgencyAddress(hospital), service, region, RideConfigPresenter.REQUEST_PICKUP_CONFIRM)
    val confirm = Screens.start(Intent(Screens.app, ConfirmPickupActivity::class.java)
      .putExtras(Bundle().apply { putParcelable("pickup_params", params) }))

    val texts = Screens.texts(confirm)
    // The title and the chosen stop's name are both shown.
    assertTrue(texts.toString(), texts.containsAll(listOf("Confirm pickup", "Memorial Hospital Main Entrance")))
  }
}
