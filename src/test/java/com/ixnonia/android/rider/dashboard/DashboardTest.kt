/*
 * Drives the dashboard through deep links under Robolectric, and also tests its backstack reducer
 * directly. Activity tests first store a selected tab so the dashboard opens itself instead of
 * sending the rider to onboarding. They then start the deep-link intent and take the activity that
 * Screens.follow yields as the dashboard. From there they inspect fragments by tab route, read the
 * map's buttons or follow the location-permission flow through dialogs and started intents. The
 * reducer test needs no running dashboard. It builds DashboardReducer from its helpers and checks
 * each reduce call against a fixed starting state.
 */
package com.ixnonia.android.rider.dashboard

import android.app.Activity
import android.view.View
import app.onboarding.OnboardingPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ixnonia.android.rider.util.TimeHelperFactory
import java.text.SimpleDateFormat
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.AddTab
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.PopBackstack
import com.ixnonia.android.rider.dashboard.DashboardTabsView.Tab
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment
import com.ixnonia.android.rider.dashboard.search.SearchFragment
import com.ixnonia.android.rider.util.PermissionHelper
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.views.map.TappableMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

  /** A rider who has used the app before: a tab was stored, so the dashboard does not send them to onboarding. */
  private fun returningRider() = OnboardingPreferences(Screens.app).setSelectedTab(Tab.ROUTES.resId)

  /**
   * The dashboard's views are walked from the root of the fragment holder's window, and the first
   * BottomNavigationView found is taken as the tab bar.
   */
  private fun bottomNavigation(activity: Activity): BottomNavigationView =
    Screens.views(activity.findViewById<View>(R.id.dashboard_fragment_holder).rootView).filterIsInstance<BottomNavigationView>().first()

  @Test
  fun deepLinkOpensItsTab() {
    returningRider()
    // Without location only the routes tab can be chosen (see DashboardTabsView.setSelectedTab).
    org.robolectric.Shadows.shadowOf(Screens.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    // The dashboard is opened by its deep link with the search tab requested. The cast fails if
    // the link leads to any other activity.
    val dashboard = Screens.follow(Screens.start(Screens.intentFor("rider://dashboard?tab=search"))) as DashboardActivity
    val fragments = (dashboard as androidx.fragment.app.FragmentActivity).supportFragmentManager

    assertEquals(Tab.SEARCH.resId, bottomNavigation(dashboard).selectedItemId)
    assertTrue(fragments.findFragmentByTag(Tab.SEARCH.route) is SearchFragment)
    assertTrue(fragments.findFragmentByTag(Tab.SEARCH.route)!!.isVisible)
    // The latest analytics event that carries a tab parameter is taken as the launch event, so
    // unrelated events logged after it are skipped.
    val launch = Firebase.analytics.loggedEvents.last { it.params?.getString("tab") != null }
    assertEquals("search", launch.params.getString("tab"))
  }

  @Test
  fun routesTabHoldsTheMapWithItsButtons() {
    returningRider()
    val dashboard = Screens.follow(Screens.start(Screens.intentFor("rider://dashboard?tab=routes"))) as DashboardActivity
    val fragments = dashboard.supportFragmentManager

    assertTrue(fragments.findFragmentByTag(Tab.ROUTES.route)!!.isVisible)
    val map = fragments.findFragmentById(R.id.map) as TappableMapFragment
    assertNotNull(map.view)
    // The agency-location button is hidden until a screen asks for it; its click is reported.
    val clicks = map.agencyLocationClicks.test()
    // The button column is the third child of the map fragment's root, and agency location is the
    // third button in it; the test depends on this layout order.
    val buttons = (map.requireView() as android.view.ViewGroup).getChildAt(2) as android.view.ViewGroup
    val agencyLocation = buttons.getChildAt(2)
    assertEquals(View.GONE, agencyLocation.visibility)
    map.setLocationFabVisible(true)
    assertEquals(View.VISIBLE, agencyLocation.visibility)
    agencyLocation.performClick()
    clicks.assertValueCount(1)
  }

  @Test
  fun backstackKeepsOneOfATabOnTopAndTheLastTabIsRemembered() {
    // PermissionHelper needs an Activity. A bare one built without create is enough because no
    // view is used here.
    val activity = Robolectric.buildActivity(Activity::class.java).get()
    val prefs = OnboardingPreferences(Screens.app)
    val reducer = DashboardReducer(ThemeColors(Screens.app), TextFormatter(Screens.app, TimeHelperFactory.newInstance(Screens.app), SimpleDateFormat()), prefs, PermissionHelper(activity))
    val start = DashboardState(backstack = listOf(Tab.ROUTES))

    // Adding the tab already on top leaves the stack unchanged.
    assertEquals(listOf(Tab.ROUTES), reducer.reduce(AddTab(Tab.ROUTES), start).backstack)
    // A tab may appear twice, as long as the copies are not adjacent: ROUTES, then SETTINGS, then
    // ROUTES again gives three entries.
    val deeper = reducer.reduce(AddTab(Tab.ROUTES), reducer.reduce(AddTab(Tab.SETTINGS), start))
    assertEquals(listOf(Tab.ROUTES, Tab.SETTINGS, Tab.ROUTES), deeper.backstack)
    // Popping after adding ME returns to the starting single ROUTES entry.
    assertEquals(listOf(Tab.ROUTES), reducer.reduce(PopBackstack(), reducer.reduce(AddTab(Tab.ME), start)).backstack)
    // The input state is left as it was.
    assertEquals(listOf(Tab.ROUTES), start.backstack)

    // Settings shows on top but is not stored; the tab under it is, and an empty stack falls back to it.
    assertEquals(Tab.SETTINGS, reducer.resolveSelectedTab(listOf(Tab.SEARCH, Tab.SETTINGS)))
    // The fallback here depends on the previous line having stored SEARCH as the tab beneath
    // SETTINGS.
    assertEquals(Tab.SEARCH, reducer.resolveSelectedTab(emptyList()))
  }

  /** The dashboard's location card: shown while location is denied; it asks once, then sends the rider to the app's settings. */
  @Test
  fun locationCardAsksForThePermissionThenSendsToTheAppSettings() {
    // Unlike the deep-link test, no location permission is granted, so the location card starts
    // out visible.
    returningRider()
    val dashboard = Screens.follow(Screens.start(Screens.intentFor("rider://dashboard?tab=routes"))) as DashboardActivity
    val card = dashboard.findViewById<View>(R.id.card_location_permission)
    assertEquals(View.VISIBLE, card.visibility)
    assertTrue(Screens.texts(card).toString(), Screens.texts(card).containsAll(listOf("Turn on location", "Enable")))

    // The card's action button triggers the one permission request.
    dashboard.findViewById<View>(R.id.button_action).performClick()
    Screens.settle()
    val asked = shadowOf(dashboard).lastRequestedPermission
    assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())

    // Refused, and the system will not ask again: the rider is offered the app's settings.
    dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
    Screens.settle()
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    Screens.settle()
    assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Screens.nextStarted()!!.action)

    // Granted in the settings: the card goes away when the dashboard comes back.
    shadowOf(Screens.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    // The grant is delivered again through the permission callback, so the dashboard re-checks
    // location and hides the card.
    dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
    Screens.settle()
    assertEquals(View.GONE, card.visibility)
  }
}
