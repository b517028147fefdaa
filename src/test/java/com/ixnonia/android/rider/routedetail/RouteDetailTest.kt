/*
 * Drives route detail as the favourite-stop card opens it, through ActivityNavigator called from a
 * throwaway host activity, against the test server's data for two agencies. The tests act on the
 * screen's banner, heart, bell and buy icon, then check each effect where it lands. These are: a
 * followed screen, the Room favourites table and the dashboard's Me tab, the server's
 * arrival-notification list, or the intent for an external pass page.
 */
package com.ixnonia.android.rider.routedetail

import android.Manifest
import android.view.View
import app.di.DatabaseModule
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.room.RoomMigrations
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.util.ActivityNavigator
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity

/** Route detail opened as the favourite-stop card opens it, and its service-alert banner. */
@RunWith(RobolectricTestRunner::class)
class RouteDetailTest {
  /**
   * The stop's first id, 1001, is what the arrival alert sends, and the second, 41001, is what the
   * favourite stores; both must match the server's data.
   */
  private fun openRouteDetail(routeId: Int = 101, stop: StopIdAndName = StopIdAndName(1001, 41001, "Carrboro Town Hall")): RouteDetailActivity {
    // Any set-up AppCompatActivity serves as the navigator's context.
    val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    ActivityNavigator(from).openRouteDetail(RouteDetailLaunchInfo.Success(routeId, stop))
    // nextStarted picks up the intent the navigator started, and Screens.start runs it.
    return Screens.start(Screens.nextStarted()!!) as RouteDetailActivity
  }

  @Test
  fun routeDetailShowsTheRouteTheSelectedStopAndItsArrivalsFromTheServer() {
    val texts = Screens.texts(openRouteDetail())
    assertTrue(texts.toString(), texts.containsAll(listOf(
      "A: Main Street", "Riverton Area Transit", "Carrboro Town Hall", "Main Street",
      "Carrboro to Eastgate along Main and Franklin Streets")))
    // Arrival times vary, so only the label prefix is checked.
    assertTrue(texts.toString(), texts.any { it.startsWith("Scheduled: ") })
  }

  @Test
  fun theAlertBannerOpensTheRoutesServiceAlert() {
    val routeDetail = openRouteDetail()
    assertTrue(Screens.texts(routeDetail).contains("Detour on Franklin St"))
    routeDetail.findViewById<View>(R.id.alert_banner).performClick()
    Screens.settle()
    // Screens.follow yields the activity the banner click opened.
    val detail = Screens.follow(routeDetail)
    assertTrue(detail is ServiceAnnouncementDetailActivity)
    val texts = Screens.texts(detail)
    assertTrue(texts.toString(), texts.containsAll(listOf(
      "Detour on Franklin St", "Route A detours around the 100 block of E Franklin St for utility work.")))
  }

  @Test
  fun theHeartStoresTheStopAmongTheFavourites() {
    val routeDetail = openRouteDetail()
    assertFalse("Riverton sells no pass through a deep link", routeDetail.findViewById<View>(R.id.stop_info_buy_icon).isShown)
    val heart = routeDetail.findViewById<View>(R.id.favorite_button)
    heart.performClick()
    Screens.settle()
    val module = DatabaseModule()
    // A second handle on the same app's database reads what the screen wrote.
    val database = module.provideMicrotransitDatabase(
      Screens.app, RoomMigrations(), RecentPlacesCleanupCallback(), RecentAgencyAddressesSizeLimitCallback())
    // The DAO query runs off the main thread, which Room requires.
    val stored = Executors.newSingleThreadExecutor().submit<List<FavoritedStop>> {
      module.provideFavoritedStopsDao(database).loadAll().blockingFirst()
    }.get()
    // What is stored is the stop's second id, 41001, with route 101 and the stop name.
    assertEquals(listOf(Triple(41001, "Carrboro Town Hall", 101)), stored.map { Triple(it.rawStopId, it.stopName, it.routeId) })
    assertEquals(routeDetail.getString(R.string.stop_label_tap_for_favorites), heart.contentDescription)

    // The Me tab then holds the stop's card with its next arrivals.
    OnboardingPreferences(Screens.app).setOnboardingCompletedTimestamp(Instant.now())
    shadowOf(Screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val me = Screens.start(Screens.intentFor("rider://dashboard?tab=me"))
    val texts = Screens.texts(me)
    // The card must show both the stop name and a scheduled arrival.
    assertTrue(texts.toString(), texts.contains("Carrboro Town Hall") && texts.any { it.startsWith("Scheduled: ") })
  }

  @Test
  fun theBellSetsAnArrivalAlertForTheStopOnTheServer() {
    // Granted before the screen opens, and the bell must then be shown for the test to go on.
    shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val routeDetail = openRouteDetail()
    val bell = routeDetail.findViewById<View>(R.id.stop_alerts_bell_button)
    assertTrue(bell.isShown)
    bell.performClick()
    Screens.settle()
    // The dialog's add button sends the alert to the server.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_add_stop_alert_button).performClick()
    Screens.settle()
    // token is a Firebase task, and .result throws if the task has not completed.
    val token = FirebaseMessaging.getInstance().token.result
    val sent = OkHttpClient().newCall(Request.Builder()
      .url(TestServer.server.url().toString() + "api/arrival-notifications?deviceToken=" + token).build()).execute().body!!.string()
    // Expects route 101 and the stop's first id, 1001, with a notify duration starting with a
    // digit from 1 to 9; the regex relies on the server's compact JSON and key order.
    assertTrue(sent, Regex(""""routeId":101,"stopId":1001,"notifyDuration":[1-9]""").containsMatchIn(sent))
  }

  @Test
  fun onAnUplandsRouteTheBuyPassIconOpensTheAgencysPassPage() {
    // A route and stop of the other agency, where the buy icon shows.
    val routeDetail = openRouteDetail(201, StopIdAndName(2001, 52001, "Student Union"))
    val buyPass = routeDetail.findViewById<View>(R.id.stop_info_buy_icon)
    assertTrue(buyPass.isShown)
    buyPass.performClick()
    Screens.settle()
    // The link option in the dialog starts the pass page as an external intent.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.link_token_transit_account).performClick()
    val page = Screens.nextStarted()!!
    // Only the query parameter at the end of the page's URI is checked.
    assertTrue(page.dataString, page.dataString!!.endsWith("&a=1042"))
  }
}
