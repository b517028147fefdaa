/*
 * Runs the routes tab end to end under shadowed location, map and geocoder services. A rider at a
 * fixed spot near the agencies finishes onboarding for one agency, and the launcher then opens the
 * dashboard. TestMap then settles the map over that agency's bounds. The tests read list rows, map
 * markers, the alerts banner and voting-place sheets, and they check the activity or page that
 * each tap starts.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.ShadowMapView
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.TestMap
import com.ixnonia.android.rider.announcements.AnnouncementsActivity
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingLocation
import com.ixnonia.android.rider.dashboard.DashboardActivity
import com.ixnonia.android.rider.dashboard.DashboardTabsView.Tab
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowMapView::class, ShadowRivertonGeocoder::class])
class RoutesTabTest {

  /** A rider near the agencies picks Riverton in onboarding and finishes; the launcher then opens the dashboard. */
  private fun dashboardOfARiverRider(): DashboardActivity {
    // The location is set before launch so onboarding lists the nearby agencies.
    TestLocation.at(35.9132, -79.0558)
    val onboarding = Screens.follow(Screens.start(Screens.launcherIntent()))
    (Screens.views(onboarding.window.decorView).first { it is TextView && it.text == "Riverton Area Transit" }.parent as View).performClick()
    Screens.settle()
    // The overlay's primary button is pressed twice to go through the two remaining onboarding
    // steps.
    repeat(2) {
      onboarding.findViewById<View>(R.id.map_overlay_primary_button).performClick()
      Screens.settle()
    }
    // With onboarding done, a second launch goes to the dashboard.
    return Screens.follow(Screens.start(Screens.launcherIntent())) as DashboardActivity
  }

  @Test
  fun theRidersAgencyRoutesAreListedAndARowOpensRouteDetail() {
    val dashboard = restingOverRiverton()
    val routes = dashboard.supportFragmentManager.findFragmentByTag(Tab.ROUTES.route) as RoutesFragment
    assertTrue(routes.isVisible)

    val texts = Screens.texts(dashboard)
    assertTrue(texts.containsAll(listOf("Main Street", "Airport Road")))
    // Routes of the other agency stay off the list.
    assertTrue("Uplands routes are not the rider's", "Campus Loop" !in texts)
    assertTrue("location is granted", "Turn on location" !in texts)
    assertTrue("the map shows", dashboard.findViewById<View>(R.id.map_view_container).isShown)
    assertEquals("the location prompt hides", View.GONE, dashboard.findViewById<View>(R.id.empty_view).visibility)

    Screens.views(dashboard.window.decorView).first { it is TextView && it.text == "Airport Road" }.let { row ->
      generateSequence(row) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
    }
    Screens.settle()
    val detail = Screens.nextStarted()!!
    assertEquals("com.ixnonia.android.rider.routedetail.RouteDetailActivity", detail.component!!.className)
    // The detail intent is started to check that it shows the chosen route.
    val opened = Screens.start(detail)
    assertTrue(Screens.texts(opened).toString(), Screens.texts(opened).any { it.contains("Airport Road") })
  }

  private val riverton = LatLngBounds(LatLng(35.88, -79.08), LatLng(35.96, -79.02))

  /** The dashboard of a Riverton rider whose map has come to rest over Riverton. */
  private fun restingOverRiverton(): DashboardActivity = dashboardOfARiverRider().also {
    // The map is reported idle over the bounds at zoom 14, which is when the tab loads what lies
    // in view.
    TestMap.idle(riverton, 14f)
    Screens.settle()
  }

  @Test
  fun aTappedStopsSoonestArrivalsShowOnTheRowsOfBothRoutesThroughIt() {
    val dashboard = restingOverRiverton()
    // The stop marker is chosen by the StopInfo in its tag.
    TestMap.tap(TestMap.markers.first { (it.tag as? StopInfo)?.name == "Franklin St at Columbia St" })
    Screens.settle()
    val texts = Screens.texts(dashboard)
    assertTrue(texts.toString(), texts.any { it.contains("Franklin St at Columbia St") })
    val arrivals = Screens.views(dashboard.window.decorView).filter { it.id == R.id.routeArrivalTime && it.isShown }
      .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }.toList()
    // Exactly two shown arrival times are non-blank, one for each route through the stop.
    assertEquals(arrivals.toString(), 2, arrivals.size)
  }

  @Test
  fun theVehiclesOfTheRidersRoutesFromTheServerAreOnTheMap() {
    // The dashboard the launcher opened before onboarding still runs below (the host stops no activity) and keeps the
    // vehicles of both agencies on its own map, so only this dashboard's map is read.
    val map = Screens.views(restingOverRiverton().window.decorView).first { it is MapView }
    // Only markers on this dashboard's map count, and only their titles beginning with "Vehicle ".
    val vehicles = TestMap.markers.filter { it.view == map }.mapNotNull { it.options.title }.filter { it.startsWith("Vehicle ") }
    assertTrue(vehicles.toString(), vehicles.isNotEmpty())
    // "Vehicle " is eight characters long, so index 8 is the first character of the vehicle
    // number, which names its route.
    assertTrue("only routes A (1..) and B (2..) run vehicles: $vehicles", vehicles.all { it[8] == '1' || it[8] == '2' })
  }

  @Test
  fun theAlertsBannerOpensTheAnnouncementsOfTheRidersAgency() {
    val dashboard = restingOverRiverton()
    val banner = dashboard.findViewById<View>(R.id.alerts_banner_container)
    assertTrue(banner.isShown)
    banner.performClick()
    Screens.settle()
    // The started intent is launched so its screen's texts can be read.
    val announcements = Screens.start(Screens.nextStarted()!!)
    assertTrue(announcements is AnnouncementsActivity)
    assertTrue(Screens.texts(announcements).contains("Fare-free Fridays"))
  }

  @Test
  fun votingPlacesOfTheMapsStateAreMarkedAndOneOpensItsDetailsAndTheElectionPage() {
    val dashboard = restingOverRiverton()
    // Voting places are the markers whose tag is a VotingLocation.
    val places = TestMap.markers.mapNotNull { it.tag as? VotingLocation }
    assertEquals(setOf("Riverton Town Hall", "Uplands Student Union", "Riverton Public Library", "County Board of Elections"),
      places.map { it.address?.locationName }.toSet())
    TestMap.tap(TestMap.markers.first { (it.tag as? VotingLocation)?.address?.locationName == "Riverton Town Hall" })
    Screens.settle()
    val texts = Screens.texts(dashboard)
    assertTrue(texts.toString(), texts.contains("Riverton Town Hall") && texts.any { it.contains("Polling locations") })
    // The sheet opens as a dialog, and its button starts a view intent for the election page,
    // checked by its data string.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.bottom_sheet_voting_location_button).performClick()
    Screens.settle()
    assertEquals("https://elections.example/nc", Screens.nextStarted()!!.dataString)
  }
}

/** The device's reverse geocoder (a platform service): it places any point of the map at Riverton's town hall. */
@Implements(Geocoder::class)
class ShadowRivertonGeocoder {
  /**
   * The shadow ignores the coordinates and result limit and always returns one US address, so
   * every map point falls in the same state.
   */
  @Implementation
  fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
    listOf(Address(Locale.US).apply { setAddressLine(0, "301 W Main St, Riverton, NC 27510, USA"); countryCode = "US" })
}
