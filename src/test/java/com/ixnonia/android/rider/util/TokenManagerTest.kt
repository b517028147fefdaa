/*
 * Each test starts signed in. Setup builds a TokenManager over the app's default-named preferences
 * and an API from the app's network module. It posts the sign-in form to the local server and
 * copies the returned cookies into the WebView cookie store, and only then does the manager take
 * its token from them. Tests then check a token against the server's api/me, refresh it through
 * the callback-based refreshSession, and see what a refresh token the server does not know, or a
 * cleared session, leaves behind.
 */
package com.ixnonia.android.rider.util

import android.content.Context
import android.webkit.CookieManager
import app.di.NetworkModule
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session kept by TokenManager, refreshed and dropped against the local server. */
@RunWith(RobolectricTestRunner::class)
class TokenManagerTest {
  private val base get() = TestServer.server.url().toString()
  /**
   * The package name plus "_preferences" is the name Android's default shared preferences use.
   */
  private val prefs get() = Screens.app.getSharedPreferences(Screens.app.packageName + "_preferences", Context.MODE_PRIVATE)
  private lateinit var tokens: TokenManager

  @Before fun signedIn() {
    TestServer.start()
    val module = NetworkModule()
    val retrofit = module.provideApiRetrofit(
      module.provideApiBaseUrl(), module.provideGsonConverterFactory(module.provideGson()),
      module.provideRxJavaCallAdapterFactory(), OkHttpClient()
    )
    tokens = TokenManager(prefs, retrofit.create(network.TranslocApi::class.java), AuthCookieStore(CookieManager.getInstance()), MessagingTokenProvider())
    // the sign-in page's cookies, as the login screen's web view keeps them
    val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(
      Request.Builder().url(base + "login/riverton").post(
        FormBody.Builder().add("username", "alex.rider").add("password", "ride-safe-42").build()
      ).build()
    ).execute()
    // Stored under the server's base URL, which is also where the test after clearSession looks
    // for them.
    answer.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(base, it) }
    // Only after the cookies are in place can the manager turn them into its token.
    tokens.applyTokenFromAccounts()
  }

  /**
   * Returns the HTTP status of api/me with the token as Authorization; 200 means the server
   * accepts it.
   */
  private fun userOf(token: String) =
    OkHttpClient().newCall(Request.Builder().url(base + "api/me").header("Authorization", token).build()).execute().code

  /**
   * Null means the callback never ran within three settles, which the tests read as no refresh
   * being tried.
   */
  private fun refresh(): Boolean? {
    var result: Boolean? = null
    tokens.refreshSession { result = it }
    // Settles at most three times, stopping early once the callback has set a result.
    repeat(3) { if (result == null) Screens.settle() }
    return result
  }

  @Test fun theSignInCookieBecomesTheSessionAndARefreshReplacesIt() {
    val signedIn = tokens.getToken()
    assertTrue(signedIn.startsWith("Token "))
    assertEquals(200, userOf(signedIn))
    // a sign-in through cookies carries no expiry yet
    assertFalse(tokens.isAuthenticated())

    assertEquals(true, refresh())
    val refreshed = tokens.getToken()
    // A refresh always issues a new token, not the same one renewed.
    assertNotEquals(signedIn, refreshed)
    assertEquals(200, userOf(refreshed))
    assertTrue(tokens.isAuthenticated())

    // a session refreshed within the last day is not refreshed again
    assertNull(refresh())
    // A skipped refresh leaves the stored token as it was.
    assertEquals(refreshed, tokens.getToken())
  }

  @Test fun aSessionTheServerNoLongerKnowsIsDropped() {
    // commit() writes synchronously, so the manager sees the unknown refresh token at once.
    prefs.edit().putString("token", "Token gone").putString("refresh_token", "unknown").commit()
    tokens.refreshSession { }
    Screens.settle()
    // A dropped session reads as an empty token, not null.
    assertEquals("", tokens.getToken())
    assertFalse(tokens.isAuthenticated())
  }

  @Test fun noSessionNoRefresh() {
    tokens.clearSession()
    assertEquals("", tokens.getToken())
    // Clearing the session also removes the sign-in cookies for the server.
    assertNull(CookieManager.getInstance().getCookie(base))
    // Without a session, refreshSession never calls back.
    assertNull(refresh())
  }
}
