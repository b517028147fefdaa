package com.ixnonia.android.rider.dashboard.routes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.dashboard.DashboardActivity
import com.ixnonia.android.rider.dashboard.DashboardTabsView.Tab
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class RoutesTabTest {

  private fun views(root: View): Sequence<View> = generateSequence(listOf(root)) { level ->
    level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
  }.flatten()

  /** A rider near the agencies picks Riverton in onboarding and finishes; the launcher then opens the dashboard. */
  private fun dashboardOfARiverRider(): DashboardActivity {
    TestLocation.at(35.9132, -79.0558)
    val onboarding = Screens.follow(Screens.start(Screens.launcherIntent()))
    (views(onboarding.window.decorView).first { it is TextView && it.text == "Riverton Area Transit" }.parent as View).performClick()
    Screens.settle()
    repeat(2) {
      onboarding.findViewById<View>(R.id.map_overlay_primary_button).performClick()
      Screens.settle()
    }
    return Screens.follow(Screens.start(Screens.launcherIntent())) as DashboardActivity
  }

  /**
   * The map is inert here, so the camera never settles by itself: this hands the routes view the end of a camera
   * move, as the map does when it finishes animating, over a map whose visible region is [bounds].
   */
  private fun cameraSettles(view: RoutesView, bounds: LatLngBounds) {
    val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IProjectionDelegate::class.java)) { _, method, _ ->
      if (method.name == "getVisibleRegion") VisibleRegion(bounds.southwest, LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
        LatLng(bounds.northeast.latitude, bounds.southwest.longitude), bounds.northeast, bounds) else null
    }
    val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
      if (method.name == "getProjection") projection else null
    } as IGoogleMapDelegate
    RoutesView.CameraFinishCallback(view, GoogleMap(delegate)).onFinish()
    Screens.settle()
  }

  @Test
  fun theRidersAgencyRoutesAreListedAndARowOpensRouteDetail() {
    val dashboard = dashboardOfARiverRider()
    val routes = dashboard.supportFragmentManager.findFragmentByTag(Tab.ROUTES.route) as RoutesFragment
    assertTrue(routes.isVisible)

    cameraSettles(routes.presenter.view, LatLngBounds(LatLng(35.88, -79.08), LatLng(35.96, -79.02)))

    val texts = Screens.texts(dashboard)
    assertTrue(texts.containsAll(listOf("Main Street", "Airport Road")))
    assertTrue("Uplands routes are not the rider's", "Campus Loop" !in texts)
    assertTrue("location is granted", "Turn on location" !in texts)

    views(dashboard.window.decorView).first { it is TextView && it.text == "Airport Road" }.let { row ->
      generateSequence(row) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
    }
    Screens.settle()
    val detail = Screens.nextStarted()!!
    assertEquals("com.ixnonia.android.rider.routedetail.RouteDetailActivity", detail.component!!.className)
    val opened = Screens.start(detail)
    assertTrue(Screens.texts(opened).contains("Airport Road"))
  }
}
