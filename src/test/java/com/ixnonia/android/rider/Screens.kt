/*
 * Drives the app's activities under Robolectric and reads their screens for tests and the host
 * runner. start builds an activity from an intent and settles it, and follow chains start over the
 * intents the app fires. texts, views, listItem and the composeNodes pair read the View and
 * Compose trees. signIn, signInSession and bookRide set up server-side state through the local
 * server. settle is the shared clock: every step that starts work calls it before the next step
 * looks.
 */
package com.ixnonia.android.rider

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.AppModule
import app.di.NetworkModule
import com.ixnonia.android.rider.util.AuthCookieStore
import com.ixnonia.android.rider.util.MessagingTokenProvider
import com.ixnonia.android.rider.util.TokenManager
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import network.TranslocApi
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts screens the way Android does for the app (through the manifest) and reads what they show; shared by the
 * tests and [RiderHost]. The app itself runs against the local server ([TestRiderApp]).
 */
object Screens {
  /**
   * Robolectric's application for the running test, read anew on each access rather than cached.
   */
  val app: Application get() = RuntimeEnvironment.getApplication()

  /** A deep link (`rider://dashboard?tab=ondemand`), an intent action (`ride_detail`) or an activity class name. */
  fun intentFor(open: String): Intent = when {
    // The checks run in order: anything with a colon is a URI, then anything containing Activity
    // is a class name, else an action, so ride_detail becomes an action intent.
    open.contains(":") -> Intent(Intent.ACTION_VIEW, Uri.parse(open))
    open.contains("Activity") -> Intent().setClassName(app, open)
    else -> Intent(open)
  }

  /**
   * Throws if the manifest declares no launcher activity for the app's package.
   */
  fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

  /** Starts the activity the intent resolves to, runs it to resumed and lets its first work finish. */
  fun start(intent: Intent): Activity {
    // An explicit intent is used as it is; otherwise it is pinned to the app's package, which also
    // sets the package on the caller's intent, and resolved, throwing if no activity matches.
    val component = intent.component
      ?: app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)!!.activityInfo
        .let { ComponentName(it.packageName, it.name) }
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(component.className) as Class<Activity>
    // setup takes the activity through creation to resumed and visible.
    val activity = Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
    settle()
    return activity
  }

  /** Starts, one after the other, each activity the app starts by itself; returns the last. */
  fun follow(first: Activity, hops: Int = 10): Activity {
    var activity = first
    // Stops early when the app started nothing; with the default of 10 hops, at most 10 more
    // activities are started after the first.
    repeat(hops) { activity = start(nextStarted() ?: return activity) }
    return activity
  }

  /**
   * Each call takes the intent off Robolectric's started-activity queue, so it is returned only
   * once.
   */
  fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

  /** Lets the app's background work (server calls on Rx threads) and its delayed main-thread messages run. */
  fun settle() {
    // Forty rounds of 50 ms real sleep plus 250 ms of looper time come to about 2 s of wall time
    // and 10 s of main-thread time.
    repeat(40) {
      Thread.sleep(50)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }
  }

  /** The visible texts of the activity's window, then those of a dialog showing over it. */
  fun texts(activity: Activity): List<String> =
    texts(activity.window.decorView) +
      ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

  /**
   * Hidden views add nothing, and neither do their subtrees; the Compose branch reads the unmerged
   * tree, so each text node is listed on its own.
   */
  fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // A Compose screen's texts are in its semantics tree, not in views.
    view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false).flatMap { node ->
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }.filter { it.isNotBlank() }
    // This branch comes after the Compose one because a Compose root is itself a ViewGroup; it
    // recurses into every child in order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The view and all views below it, level by level. */
  fun views(root: View): Sequence<View> = generateSequence(listOf(root)) { level ->
    level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
  }.flatten()

  /** The first item of the list that shows the text, scrolled to (a list lays out only the items that fit). */
  fun listItem(list: RecyclerView, text: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
    list.scrollToPosition(position)
    // Each position costs a full settle, so a search takes about 2 s of wall time per item it
    // passes.
    settle()
    // A holder exists only if the item was laid out; firstNotNullOf throws NoSuchElementException
    // when no item shows the text.
    list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).contains(text) }
  }

  /**
   * The Compose nodes of the activity's window as a user meets them, merged (a field with its label, a button with
   * its text), for reading and for their actions (`SemanticsActions.OnClick`, `SemanticsActions.SetText`).
   */
  fun composeNodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

  /**
   * Reads the merged tree, unlike texts, so each node carries its children's text and actions;
   * Compose roots are matched before the ViewGroup case.
   */
  private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
    is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The first Compose node that shows the text (as its text or its label). */
  fun composeNode(activity: Activity, text: String): SemanticsNode = composeNodes(activity).first { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
  }

  /**
   * Signs the user in the way a user does: the login screen (as ActivityNavigator.openLogin starts it) loads the
   * sign-in page, where the user's details are sent as the page's form sends them, and the page's redirect to the
   * app ends the login. Returns the session token the app keeps.
   */
  fun signIn(username: String = "alex.rider", password: String = "ride-safe-42", agency: String = "riverton"): String {
    // Started like any other screen, so its page load has settled before the form is posted.
    val login = start(Intent().setClassName(app, "com.ixnonia.android.rider.login.LoginActivity").putExtra("key_agency_name", agency))
    val base = TestServer.server.url().toString()
    // Redirects are not followed, so the response keeps the sign-in cookies and the Location the
    // page would send the WebView to.
    val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(
      Request.Builder().url(base + "login/" + agency)
        .post(FormBody.Builder().add("username", username).add("password", password).build()).build()
    ).execute()
    // Copying the cookies into CookieManager makes them visible to the app's cookie reads under
    // the server's base address.
    answer.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(base, it) }
    val web = findWebView(login.window.decorView)!!
    val redirect = answer.header("Location")!!
    // The client's handling of this URL is what ends the login; settle then lets its follow-up
    // work store the token.
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirectRequest(redirect))
    settle()
    // The default preferences file is named after the package with _preferences appended; an
    // absent token yields an empty string, not null.
    return app.getSharedPreferences(app.packageName + "_preferences", 0).getString("token", "")!!
  }

  /** The main-frame redirect to [url], as the WebView hands it to its client. */
  fun redirectRequest(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
  }

  private fun findWebView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
    else -> null
  }

  /**
   * Signs the rider in as the agency's sign-in page does (its form posted to the local server) and keeps the session
   * the way the app keeps a refreshed one ([TokenManager.saveLoginResponse]); returns the app's stored token.
   */
  fun signInSession(username: String = "alex.rider", password: String = "ride-safe-42", agency: String = "uplands"): String {
    val form = FormBody.Builder().add("username", username).add("password", password).build()
    val page = OkHttpClient.Builder().followRedirects(false).build()
      .newCall(Request.Builder().url(TestServer.start().url().toString() + "login/" + agency).post(form).build()).execute()
    // Throws NoSuchElementException if the page set no session cookie.
    val cookie = page.headers("Set-Cookie").first { it.startsWith("ixnonia_authn_cookie=") }
    val network = NetworkModule()
    val api = network.provideApiRetrofit(ApiUrls.API_URL, network.provideGsonConverterFactory(network.provideGson()),
      network.provideRxJavaCallAdapterFactory(), OkHttpClient()).create(TranslocApi::class.java)
    val tokens = TokenManager(AppModule(app).provideSharedPreferences(app), api, AuthCookieStore(CookieManager.getInstance()),
      MessagingTokenProvider())
    // Sends only the cookie's value: for a=xyz; Path=/ it takes xyz. execute is synchronous, and a
    // failed response leaves body() null, so this line throws.
    tokens.saveLoginResponse(api.refreshWithToken("Token " + cookie.substringAfter('=').substringBefore(';')).execute().body()!!)
    return tokens.getToken()
  }

  /**
   * Books, for the signed-in rider whose [token] this is, a Riverton On Demand ride from the hospital to Eastgate at
   * noon of the next day the service runs, on the local server, as a booking made earlier would stand; returns its id.
   */
  fun bookRide(token: String): String {
    // Counted from now in the America/New_York zone; if the next day is a Sunday, the booking
    // moves to Monday.
    var day = ZonedDateTime.now(ZoneId.of("America/New_York")).plusDays(1).with(LocalTime.NOON)
    while (day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
    // The Z pattern letter writes the offset as +HHMM, with no colon.
    val body = """{"serviceId":"riverton-ondemand","capacity":1,"payment":{"stripeToken":"tok_booked"},""" +
      """"pickup":{"agencyAddressId":"addr-hospital","timestamp":"${day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))}"},""" +
      """"dropoff":{"agencyAddressId":"addr-eastgate"}}"""
    val reply = OkHttpClient().newCall(Request.Builder().url(TestServer.start().url().toString() + "api/agencies/riverton/rides")
      .header("Authorization", token).post(body.toRequestBody("application/json".toMediaType())).build()).execute()
    // Pulls rideId out of the raw reply text; a reply without one throws.
    return Regex("\"rideId\":\"([^\"]+)\"").find(reply.body!!.string())!!.groupValues[1]
  }
}
