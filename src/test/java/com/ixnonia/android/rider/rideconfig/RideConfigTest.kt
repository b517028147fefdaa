package com.ixnonia.android.rider.rideconfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.di.NetworkModule
import com.ixnonia.android.rider.ApiUrls
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.api.ixnonia.common.Coordinate
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor.RideConfigPlace.RideConfigAgencyAddress
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupParams
import network.TranslocApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RideConfigTest {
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

  private fun book(config: Activity) {
    config.findViewById<View>(2131231514).performClick()
    Screens.settle()
  }

  /**
   * J9: the on-demand card opens ride config (agency and service only); the rider picks the hospital and Eastgate,
   * sees the server's $2.50 fare and taps book, which first opens the ride summary for that service.
   */
  @Test fun bookingOpensTheRideSummary() {
    Screens.signInSession()
    // ActivityNavigator.openRideConfig with the on-demand card's RideConfigLaunchInfo(agencyName, serviceId).
    val config = Screens.start(Intent(Screens.app, RideConfigActivity::class.java)
      .putExtras(Bundle().apply { putString("key_ondemand_agency_name", "riverton"); putString("key_ondemand_service_id", "riverton-ondemand") }))
    pick(config, 2131231518, hospital)
    pick(config, 2131231515, eastgate)
    val texts = Screens.texts(config)
    assertTrue(texts.toString(), texts.containsAll(listOf("Memorial Hospital Main Entrance", "Eastgate Crossing", "$2.50")))

    book(config)
    val summary = Screens.nextStarted()!!
    assertEquals("com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity", summary.component!!.className)
    assertEquals("riverton-ondemand", summary.getParcelableExtra<com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationParams>("ride_confirmation_params")!!.service.serviceId)
  }

  /**
   * J11: confirm pickup, started as ActivityNavigator.openConfirmPickup builds it for a pickup inside the service's
   * pickup region, shows the chosen stop under its title. (Confirming takes the map's centre, which an inert map never
   * sets, so the tap is not driven here.)
   */
  @Test fun confirmPickupShowsTheChosenStop() {
    val network = NetworkModule()
    val api = network.provideApiRetrofit(ApiUrls.API_URL, network.provideGsonConverterFactory(network.provideGson()),
      network.provideRxJavaCallAdapterFactory(), OkHttpClient()).create(TranslocApi::class.java)
    val service = api.getOnDemandService("riverton", "riverton-ondemand", "2026-12-16T12:00:00-0500").blockingFirst()
    val region = api.getServiceGeometry("riverton", "riverton-ondemand").blockingFirst().pickup.toString()
    val params = ConfirmPickupParams(RideConfigAgencyAddress(hospital), service, region, RideConfigPresenter.REQUEST_PICKUP_CONFIRM)
    val confirm = Screens.start(Intent(Screens.app, ConfirmPickupActivity::class.java)
      .putExtras(Bundle().apply { putParcelable("pickup_params", params) }))

    val texts = Screens.texts(confirm)
    assertTrue(texts.toString(), texts.containsAll(listOf("Confirm pickup", "Memorial Hospital Main Entrance")))
  }
}
