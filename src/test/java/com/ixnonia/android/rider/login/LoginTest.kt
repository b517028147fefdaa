/*
 * Tests the login screen, which loads a sign-in page in its WebView at an address built from the
 * agency name. These tests act for the page: they post its form themselves, put the answer's
 * cookies into CookieManager, and then pass the WebViewClient the redirect the page would send. On
 * that exact redirect the activity stores a token, finishes with OK and records push settings. The
 * test then checks the stored token against the server's api/me.
 */
package com.ixnonia.android.rider.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen as the ride-config screen opens it (ActivityNavigator.openLogin), against the local server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
  /**
   * The server URL ends in a slash, so paths are simply appended to it.
   */
  private val base get() = TestServer.server.url().toString()

  @Before fun server() {
    TestServer.start()
  }

  /**
   * The agency name is passed under "key_agency_name". An empty string selects the account login,
   * as the second test shows.
   */
  private fun openLogin(agencyName: String): Activity =
    Screens.start(Intent(Screens.app, LoginActivity::class.java).putExtra("key_agency_name", agencyName))

  private fun webView(activity: Activity): WebView = activity.findViewById(R.id.webView)

  /** What the web view does on the server's sign-in page: posts the form and keeps the cookies the answer sets. */
  private fun signInOnThePage(agencyName: String) {
    // Redirects are off so the 302 and its Set-Cookie headers are kept.
    val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(
      Request.Builder().url(base + "login/" + agencyName).post(
        FormBody.Builder().add("username", "alex.rider").add("password", "ride-safe-42")
          .add("next", "microtransit://shibboleth").build()
      ).build()
    ).execute()
    assertEquals(302, answer.code)
    // Each cookie is stored under the server URL, so the cookie store holds the session just as a
    // real page load would leave it.
    answer.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(base, it) }
  }

  @Test fun signingInOnTheAgencyPageStoresTheSessionAndRegistersPush() {
    val activity = openLogin("riverton")
    val web = webView(activity)
    // For an agency, the page is login/<agency>, with the app's redirect as the next parameter.
    assertEquals(base + "login/riverton?next=microtransit://shibboleth", shadowOf(web).lastLoadedUrl)

    signInOnThePage("riverton")
    val client = shadowOf(web).webViewClient
    // true means the client handles this redirect itself instead of letting the WebView load it.
    assertTrue(client.shouldOverrideUrlLoading(web, Screens.redirectRequest("microtransit://shibboleth")))
    Screens.settle()

    // Read from the default shared preferences file. !! fails if no token was stored.
    val token = Screens.app.getSharedPreferences(Screens.app.packageName + "_preferences", Context.MODE_PRIVATE)
      .getString("token", null)!!
    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    // the stored token is the server's session: it reads the user
    val me = OkHttpClient().newCall(Request.Builder().url(base + "api/me").header("Authorization", token).build()).execute()
    assertEquals(200, me.code)
    assertTrue(me.body!!.string().contains("alex.rider"))
    // Exactly one push setting is recorded for the user, with allow set to true.
    assertEquals(listOf(true), TestServer.server.pushSettings("alex.rider").values.map { it.get("allow").asBoolean })
  }

  @Test fun aBlankAgencyUsesTheAccountLoginAndOnlyTheExactRedirectEndsIt() {
    val activity = openLogin("")
    val web = webView(activity)
    // A blank agency switches to the account login, with an empty idp_hint.
    assertEquals(base + "api/me/fusionauth/login?next=microtransit://shibboleth&idp_hint=", shadowOf(web).lastLoadedUrl)

    val client = shadowOf(web).webViewClient
    // The redirect plus more path does not match, and false lets the WebView load it. The same
    // goes for a page on the app's own server.
    assertEquals(false, client.shouldOverrideUrlLoading(web, Screens.redirectRequest("microtransit://shibboleth/more")))
    assertEquals(false, client.shouldOverrideUrlLoading(web, Screens.redirectRequest(base + "login/riverton")))
    Screens.settle()
    // Neither URL ends the login, so the activity stays open.
    assertEquals(false, activity.isFinishing)
  }

  @Test fun theToolbarNamesTheHostOfAForeignPageOnly() {
    val activity = openLogin("riverton")
    val web = webView(activity)
    val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
    val client = shadowOf(web).webViewClient

    // A page on another host sets the toolbar title to that host alone, without path or query.
    client.onPageStarted(web, "https://idp.example.org/sso?x=1", null)
    Screens.settle()
    assertEquals("idp.example.org", toolbar.title)

    // the app's own server and an unparseable address leave the title as it is
    client.onPageFinished(web, base + "login/riverton")
    client.onPageStarted(web, "not a url", null)
    Screens.settle()
    assertEquals("idp.example.org", toolbar.title)
  }
}
