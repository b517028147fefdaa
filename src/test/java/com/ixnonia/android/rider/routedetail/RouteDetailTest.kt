package com.ixnonia.android.rider.routedetail

import android.view.View
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.util.ActivityNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity

/** J4 and J25: route detail opened as the favourite-stop card opens it, and its service-alert banner. */
@RunWith(RobolectricTestRunner::class)
class RouteDetailTest {
  private fun openRouteDetail(): RouteDetailActivity {
    val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    ActivityNavigator(from).openRouteDetail(
      RouteDetailLaunchInfo.Success(101, StopIdAndName(1001, 41001, "Carrboro Town Hall")))
    return Screens.start(Screens.nextStarted()!!) as RouteDetailActivity
  }

  @Test
  fun routeDetailShowsTheRouteTheSelectedStopAndItsArrivalsFromTheServer() {
    val texts = Screens.texts(openRouteDetail())
    assertTrue(texts.toString(), texts.containsAll(listOf(
      "A: Main Street", "Riverton Area Transit", "Carrboro Town Hall", "Main Street",
      "Carrboro to Eastgate along Main and Franklin Streets")))
    assertTrue(texts.toString(), texts.any { it.startsWith("Scheduled: ") })
  }

  @Test
  fun theAlertBannerOpensTheRoutesServiceAlert() {
    val routeDetail = openRouteDetail()
    assertTrue(Screens.texts(routeDetail).contains("Detour on Franklin St"))
    routeDetail.findViewById<View>(R.id.alert_banner).performClick()
    Screens.settle()
    val detail = Screens.follow(routeDetail)
    assertTrue(detail is ServiceAnnouncementDetailActivity)
    val texts = Screens.texts(detail)
    assertTrue(texts.toString(), texts.containsAll(listOf(
      "Detour on Franklin St", "Route A detours around the 100 block of E Franklin St for utility work.")))
  }
}
