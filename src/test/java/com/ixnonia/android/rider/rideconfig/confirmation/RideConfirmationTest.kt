/*
 * Drives the ride confirmation screen end to end under Robolectric. A real on-demand service is
 * fetched through the app's own network module and packed with two agency addresses into the
 * parcelable params. The test then checks the screen's texts and the result it finishes with.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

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
import java.util.Date
import network.TranslocApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RideConfirmationTest {
  /**
   * The summary of the ride the rider set up (the server's service, its stops and needs) shows for a final OK,
   * which returns RESULT_OK to ride config. Started as ActivityNavigator.openRideConfirmation builds the intent.
   */
  @Test fun showsTheRideSummaryAndConfirms() {
    val network = NetworkModule()
    // Builds the same Retrofit API the network module provides, with a plain OkHttp client, so the
    // service is whatever the configured API URL returns.
    val api = network.provideApiRetrofit(ApiUrls.API_URL, network.provideGsonConverterFactory(network.provideGson()),
      network.provideRxJavaCallAdapterFactory(), OkHttpClient()).create(TranslocApi::class.java)
    // blockingFirst waits for the first emission, so the service exists before the params are
    // built; a failed request fails the test here.
    val service = api.getOnDemandService("riverton", "riverton-ondemand", "2026-12-16T12:00:00-0500").blockingFirst()
    // The two agency addresses become the ride's stops, and both names must then appear in the
    // summary.
    val params = RideConfirmationParams(
      RideConfigAgencyAddress(AgencyAddress("addr-hospital", "Memorial Hospital Main Entrance", "101 Manning Dr, Riverton, NC 27514", Coordinate(35.9045, -79.0510))),
      RideConfigAgencyAddress(AgencyAddress("addr-eastgate", "Eastgate Crossing", "1800 E Franklin St, Riverton, NC 27514", Coordinate(35.9238, -79.0310))),
      2, true, false, service, 6, Date())
    // The params go in under the string key the screen is opened with; Screens.start returns the
    // running activity.
    val confirmation = Screens.start(Intent(Screens.app, RideConfirmationActivity::class.java)
      .putExtras(Bundle().apply { putParcelable("ride_confirmation_params", params) }))

    val texts = Screens.texts(confirmation)
    // The whole text list is the failure message, so a miss shows everything that was on screen.
    assertTrue(texts.toString(), texts.containsAll(listOf("Riverton On Demand", "Memorial Hospital Main Entrance",
      "Eastgate Crossing", "Wheelchair", "No bikes")))

    // settle runs pending work, so the click's finish and result are in place before the checks.
    confirmation.findViewById<View>(R.id.routeButton).performClick()
    Screens.settle()
    assertTrue(confirmation.isFinishing)
    // shadowOf exposes the result code set by setResult, which a plain Activity does not offer.
    assertEquals(Activity.RESULT_OK, shadowOf(confirmation).resultCode)
  }
}
