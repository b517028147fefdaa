/*
 * Tests the settings tab against the local test server, both as a screen and through its reducer.
 * Setup starts the server, marks onboarding finished and grants fine location, so the dashboard
 * opens straight onto its tabs. signIn posts the server's login form, takes the session cookie
 * from the 302 reply and stores it in the default shared preferences as "Token <value>", which is
 * where the tab later reads it. So signIn must run before openSettings for the tab to start signed
 * in. The reducer tests call SettingsReducer directly over a TranslocApi built from
 * NetworkModule's providers, with no activity involved.
 */
package com.ixnonia.android.rider.dashboard.settings

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.NetworkModule
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.api.ixnonia.response.User
import java.time.Instant
import network.TranslocApi
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings tab, reached through the dashboard's `?tab=settings` link, and logging out. */
// A tall screen, so the whole row list is laid out.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
  /**
   * "<packageName>_preferences" is the file Android's default shared preferences use, so this sees
   * what the app itself writes. It is a getter, so every call opens the file afresh.
   */
  private val prefs get() = Screens.app.getSharedPreferences(Screens.app.packageName + "_preferences", Context.MODE_PRIVATE)

  @Before
  fun returningRider() {
    // The server must be running before any test reads TestServer.server.url() or sends a request.
    TestServer.start()
    // A rider past onboarding who let the app use location (tabs other than routes need it).
    OnboardingPreferences(Screens.app).setOnboardingCompletedTimestamp(Instant.now())
    // The permission is granted through Robolectric's shadow of the application.
    shadowOf(Screens.app).grantPermissions(ACCESS_FINE_LOCATION)
  }

  /** Signs in on the local server's web form, as the login page does, and keeps the session as the app does. */
  private fun signIn(): String {
    // Redirects are off so the 302 and its Set-Cookie headers stay in the reply; following them
    // would hand back the target page instead.
    val client = OkHttpClient.Builder().followRedirects(false).build()
    val form = FormBody.Builder().add("username", "alex.rider").add("password", "ride-safe-42").build()
    val reply = client.newCall(Request.Builder().url(TestServer.server.url().toString() + "api/me/fusionauth/login").post(form).build()).execute()
    assertEquals(302, reply.code)
    // first throws if no cookie has this name. substringAfter then substringBefore keep only the
    // value: "ixnonia_authn_cookie=abc; Path=/" gives "abc".
    val token = reply.headers("Set-Cookie").first { it.startsWith("ixnonia_authn_cookie=") }
      .substringAfter("=").substringBefore(";")
    // The expiry is one hour ahead (3,600,000 ms). commit writes synchronously, so the values are
    // on disk before any activity starts.
    prefs.edit().putString("token", "Token $token")
      .putLong("expiration", System.currentTimeMillis() + 3_600_000).commit()
    return token
  }

  /**
   * The dashboard is opened by its deep link, with the tab chosen by the query parameter.
   */
  private fun openSettings(): Activity = Screens.start(Screens.intentFor("rider://dashboard?tab=settings"))

  /**
   * getChildAt only sees rows that have been laid out, which is why the class asks for a tall
   * screen.
   */
  private fun rows(activity: Activity): RecyclerView = activity.findViewById(R.id.recycler_view)

  @Test
  fun signedInRiderSeesTheAccountAndLogsOut() {
    signIn()
    val activity = openSettings()
    val texts = Screens.texts(activity)
    assertTrue(texts.toString(), texts.contains("alex.rider@example.com"))

    // The log-out row is taken to be the last laid-out child of the list.
    val logOutRow = rows(activity).let { it.getChildAt(it.childCount - 1) }
    logOutRow.performClick()
    Screens.settle()
    // The cast throws if the newest dialog is not an AlertDialog. The positive button confirms the
    // log-out.
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertTrue(dialog.isShowing)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    Screens.settle()

    // The session is gone: no token is kept and the list ends with "Rate the app" again.
    assertEquals("", prefs.getString("token", ""))
    val after = Screens.texts(activity)
    assertFalse(after.toString(), after.contains("alex.rider@example.com"))
    // Signed out, the list ends with the rate row, the same as the reducer test below expects.
    assertEquals(Screens.app.getString(R.string.settings_item_title_rate), after.last())
  }

  @Test
  fun rowsOpenTheirScreens() {
    val activity = openSettings()
    val list = rows(activity)
    // Maps each row's title resource to the end of the class name it should start. endsWith means
    // the package prefix need not be written out.
    val expected = mapOf(
      R.string.settings_item_title_about to "agencyinfo.AgencyInfoActivity",
      R.string.settings_item_title_legal to "agencypreferences.AgencyPreferencesActivity",
      R.string.settings_item_title_help to "acknowledgements.AcknowledgementsActivity",
      R.string.settings_item_title_terms to "feedback.FeedbackActivity",
      R.string.settings_item_title_feedback to "feedback.FeedbackActivity",
    )
    // Each row is clicked in turn, and the intent it started is read straight after its own click.
    for ((title, screen) in expected) {
      row(list, title).performClick()
      Screens.settle()
      val started = Screens.nextStarted()!!
      // The failure message names the row title and the intent, so a wrong row is easy to
      // identify.
      assertTrue(Screens.app.getString(title) + " -> " + started, started.component!!.className.endsWith(screen))
    }
    // Privacy opens the privacy policy page.
    row(list, R.string.settings_item_title_privacy).performClick()
    Screens.settle()
    // The privacy row is checked by the data URI of the intent it starts, not by a class name.
    assertEquals("https://company.example/privacy-policy/", Screens.nextStarted()!!.data.toString())
  }

  @Test
  fun itemsFollowTheSession() {
    // buildItems needs no activity: it turns a SettingsState into the list of rows.
    val reducer = SettingsReducer(api())
    val signedOut = reducer.buildItems(SettingsState())
    assertEquals(SettingsItem.RateItem(), signedOut.last())
    // With no session the list has no spacer, and the rate row comes last.
    assertFalse(signedOut.contains(SettingsItem.SpacerItem))

    // Signed in: the account row, then log out named by e-mail, or by user name without one.
    val withEmail = User("alex@example.com", "alex.rider", "Alex", "Rider")
    // A state with a token and a user adds a spacer and then a log-out row labelled with the
    // e-mail.
    val signedIn = reducer.buildItems(SettingsState(authToken = "Token t", user = withEmail))
    assertEquals(listOf(SettingsItem.SpacerItem, SettingsItem.LogOut("alex@example.com")), signedIn.takeLast(2))
    val noEmail = User(null, "alex.rider", "Alex", "Rider")
    // When the e-mail is null, the log-out row falls back to the user name.
    assertEquals(SettingsItem.LogOut("alex.rider"),
      reducer.buildItems(SettingsState(authToken = "Token t", user = noEmail)).last())
  }

  @Test
  fun userLoadsOnlyForAnAcceptedToken() {
    val reducer = SettingsReducer(api())
    // No token: no call, an empty answer.
    assertNull(reducer.loadUser(SettingsState()).blockingFirst().peekValue())
    // A token the server does not know: an empty answer, not an error.
    assertNull(reducer.loadUser(SettingsState(authToken = "Token nope")).blockingFirst().peekValue())
    // A token the server issued, sent with the same "Token " prefix signIn stores, loads the
    // signed-in user.
    val token = signIn()
    assertEquals("alex.rider", reducer.loadUser(SettingsState(authToken = "Token $token")).blockingFirst().peekValue()!!.username)
  }

  /**
   * Searches the laid-out rows for a TextView whose text matches the title. If none matches it
   * throws an AssertionError listing every row's text, with null for rows that are not TextViews.
   */
  private fun row(list: RecyclerView, title: Int): android.view.View {
    val rows = (0 until list.childCount).map { list.getChildAt(it) }
    return rows.firstOrNull { (it as? TextView)?.text == Screens.app.getString(title) }
      ?: throw AssertionError(Screens.app.getString(title) + " not in " + rows.map { (it as? TextView)?.text })
  }

  private fun api(): TranslocApi {
    val module = NetworkModule()
    // The Retrofit instance is assembled from the module's base URL, Gson converter and Rx call
    // adapter, with a new OkHttpClient.
    val retrofit = module.provideApiRetrofit(
      module.provideApiBaseUrl(), module.provideGsonConverterFactory(module.provideGson()),
      module.provideRxJavaCallAdapterFactory(), OkHttpClient()
    )
    return retrofit.create(TranslocApi::class.java)
  }
}
