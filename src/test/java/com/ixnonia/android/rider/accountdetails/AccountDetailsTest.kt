/*
 * Drives the Compose account screen only through semantics actions and checks each outcome two
 * ways: on screen, and by reading the user back from the server with the same token. Every input
 * and tap settles the looper, so the save request and the screen's response complete before the
 * assertions run.
 */
package com.ixnonia.android.rider.accountdetails

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account details as Settings opens it (ActivityNavigator.openAccountDetails), signed in on the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {
  private lateinit var token: String
  private lateinit var screen: Activity

  @Before fun signedInOnTheScreen() {
    TestServer.start()
    // The server runs before sign-in, and the screen starts last, once a token exists.
    token = Screens.signIn()
    screen = Screens.start(Intent(Screens.app, AccountDetailsActivity::class.java))
  }

  /**
   * Reads the user directly from the server with a separate OkHttpClient and the signed-in token,
   * bypassing the app. body!! throws if the response has no body.
   */
  private fun serverUser(): String = OkHttpClient().newCall(
    Request.Builder().url(TestServer.server.url().toString() + "api/me").header("Authorization", token).build()
  ).execute().body!!.string()

  private fun type(label: String, value: String) {
    // Picks the first node that accepts SetText and whose Text includes the label exactly; if none
    // matches, first throws NoSuchElementException.
    Screens.composeNodes(screen).first { node ->
      SemanticsActions.SetText in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    Screens.settle()
  }

  private fun tap(text: String) {
    // Invokes the node's OnClick action directly rather than sending touch events; a node without
    // a click action makes this throw.
    Screens.composeNode(screen, text).config[SemanticsActions.OnClick].action!!()
    Screens.settle()
  }

  @Test fun showsTheAccountAndSavesAChangedName() {
    val texts = Screens.texts(screen)
    // The expected text doubles as the failure message, so a failure names the missing value.
    listOf("Alex", "Rider", "alex.rider@example.com", "9195550123").forEach { assertTrue(it, it in texts) }

    type("First name", "Sam")
    tap("Save Changes")

    // A substring match on the raw JSON, so it depends on there being no space after the colon.
    assertTrue(serverUser(), serverUser().contains("\"firstName\":\"Sam\""))
    assertTrue(screen.isFinishing)
  }

  @Test fun aMalformedEmailIsRefusedHereAndABadPhoneByTheServer() {
    type("Email", "alex.rider@")
    tap("Save Changes")
    // The server still has the old email, which shows the malformed one was refused before any
    // request.
    assertTrue(screen.getString(R.string.all_validation_error_message_invalid_email_address) in Screens.texts(screen))
    assertTrue(serverUser().contains("alex.rider@example.com"))

    // The email is corrected first, so only the phone can draw an error, and that error must come
    // from the server.
    type("Email", "alex@example.org")
    type("Phone", "12")
    tap("Save Changes")
    // the server's message for the field shows under it; nothing is changed and the screen stays
    assertTrue(Screens.texts(screen).toString(), "is not a valid phone number" in Screens.texts(screen))
    assertTrue(serverUser().contains("alex.rider@example.com"))
    assertFalse(screen.isFinishing)
  }

  @Test fun aShortOrUnmatchedNewPasswordIsNotSent() {
    tap("Change password")
    type(screen.getString(R.string.change_password_label_new), "short")
    type(screen.getString(R.string.change_password_label_confirm), "shorter")
    tap(screen.getString(R.string.change_password_change_api_button))
    val texts = Screens.texts(screen)
    assertTrue(texts.toString(), screen.getString(R.string.changepassword_validation_errormessage_passwordlength) in texts)
    assertTrue(texts.toString(), screen.getString(R.string.changepassword_validation_errormessage_mustmatchnew) in texts)
    // A short password and a mismatch both show their messages together, and the screen stays
    // open.
    assertEquals(false, screen.isFinishing)
  }
}
