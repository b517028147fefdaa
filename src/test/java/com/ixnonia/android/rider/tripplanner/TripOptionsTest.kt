/*
 * Robolectric tests of the trip options screen against TestServer, with locations from
 * ShadowLocationServices. openTripOptions starts TripOptionsActivity with the destination's name
 * and place id. The UI tests drive the screen and the pudo search and compare visible texts
 * through Screens. The other tests reach the screen's TripOptionsPresenter2 through reflection
 * with field. With it they check the stream of loading states, what the status area shows for each
 * state, and how cards format fares, durations and times. A second presenter aimed at an address
 * where nothing answers forces the error state.
 */
package com.ixnonia.android.rider.tripplanner

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.view.View
import app.di.NetworkModule
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardPresenterFactory
import com.ixnonia.android.rider.card.transittripoption.TripOptionPresenterFactory
import com.ixnonia.android.rider.card.transittripoption.TripOptionStringFormatter
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsLoadingState
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter2
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsState
import com.ixnonia.android.rider.util.GeocoderSource
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.TripPlanTimeCalculator
import io.reactivex.rxjava3.core.Scheduler
import network.TranslocApi
import okhttp3.OkHttpClient
import java.util.Date
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class TripOptionsTest {
  /**
   * The server runs before each test, so the screen's place and plan requests get answers.
   */
  @Before
  fun server() {
    TestServer.start()
  }

  /** The intent as ActivityNavigator.openTripOptions builds it from a search result. */
  private fun openTripOptions(name: String, placeId: String): Activity = Screens.start(
    Intent(Screens.app, TripOptionsActivity::class.java)
      .putExtra("destination_place_name", name)
      .putExtra("destination_place_id", placeId)
  )

  /** The destination is looked up, the rider picks the origin in pudo search, the server's plans show. */
  @Test
  fun pickOriginInPudoSearchListsTripPlans() {
    val tripOptions = openTripOptions("North Station", "p-north-station")
    // Before an origin is chosen, the screen shows only the destination and the departure time
    // "Now".
    assertEquals(listOf("North Station", "Now"), Screens.texts(tripOptions))

    tripOptions.findViewById<android.view.View>(R.id.trip_options_origin_text).performClick()
    Screens.settle()
    // Tapping the origin starts pudo search for a result. The shadow records that start so the
    // test can launch the activity itself and later feed its result back.
    val forResult = shadowOf(tripOptions).nextStartedActivityForResult
    val pudo = Screens.start(forResult.intent)
    pudo.findViewById<EditText>(R.id.pusd_search_edit_text).setText("South")
    Screens.settle()
    assertTrue(Screens.texts(pudo).contains("South Station"))
    // The second row of the list is clicked; the place id asserted below shows that it is South
    // Station.
    pudo.findViewById<RecyclerView>(R.id.pusd_results_list).getChildAt(1).performClick()
    Screens.settle()
    assertEquals(Activity.RESULT_OK, shadowOf(pudo).resultCode)
    val result = shadowOf(pudo).resultIntent
    assertEquals("p-south-station", result.getStringExtra("key_place_id"))

    // Delivers pudo's result with the same request intent, as the framework does on return, so the
    // screen takes South Station as the origin and asks for plans.
    shadowOf(tripOptions).receiveResult(forResult.intent, Activity.RESULT_OK, result)
    Screens.settle()
    val texts = Screens.texts(tripOptions)
    assertTrue(texts.toString(), texts.containsAll(listOf("South Station", "North Station")))
    // A text containing "Walk" shows that at least one plan was rendered.
    assertTrue(texts.toString(), texts.any { it.contains("Walk") })
  }

  /** With the rider's position as origin, a trip a route serves is offered as a transit option on that route. */
  @Test
  fun currentLocationOriginListsTransitOption() {
    // These coordinates are those of the carrboro place below, so the current location is Carrboro
    // Town Hall.
    TestLocation.at(35.9101, -79.0753)
    val tripOptions = openTripOptions("Eastgate Crossing", "p-eastgate")
    assertTrue(Screens.texts(tripOptions).containsAll(listOf("Current location", "Eastgate Crossing")))
    val option = Screens.texts(Screens.listItem(tripOptions.findViewById(R.id.trip_options_list), "A"))
    assertTrue(option.toString(), option.containsAll(listOf("A", "$1.25")))
  }

  /** A destination the places service does not know is reported, not waited for. */
  @Test
  fun anUnknownDestinationIsReported() {
    val texts = Screens.texts(openTripOptions("Atlantis", "p-atlantis"))
    assertTrue(texts.toString(), texts.contains("Could not find Atlantis"))
  }

  /**
   * Searches the class and then each superclass for a declared field with this name, makes it
   * accessible and returns its value. If no class declares it, error throws an
   * IllegalStateException carrying the name.
   */
  private fun Any.field(name: String): Any {
    var type: Class<*>? = javaClass
    while (type != null) {
      type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
      type = type.superclass
    }
    error(name)
  }

  /** The screen's own trip options transformer (TripOptionsPresenter2), the screen opened from Carrboro. */
  private fun transformer(): TripOptionsPresenter2 {
    TestLocation.at(35.9101, -79.0753)
    val screen = openTripOptions("Eastgate Crossing", "p-eastgate") as TripOptionsActivity
    // The chain follows the presenter's private model to the model's transformer, which is the
    // instance the live screen uses.
    return screen.tripOptionsPresenter.field("model").field("transformer") as TripOptionsPresenter2
  }

  private val carrboro = GooglePlace("Carrboro Town Hall", "", 35.9101, -79.0753)
  private val eastgate = GooglePlace("Eastgate Crossing", "", 35.9236, -79.0314)

  /** Plans load as Loading then the plans (zero-length walks dropped); a failed call ends in Error; no request without both ends. */
  @Test
  fun plansLoadAsLoadingThenPlansOrError() {
    val live = transformer()
    val trip = TripOptionsState(carrboro, eastgate)
    // toList collects every emitted state until the stream completes, and blockingGet waits for
    // that.
    val loaded = live.fetchTripPlans(trip).toList().blockingGet()
    assertTrue(loaded.first() is TripOptionsLoadingState.Loading)
    val plans = (loaded.last() as TripOptionsLoadingState.Success).plans
    // The first plan with a fare keeps only its transit and walking legs; the zero-length walk to
    // the stop does not appear.
    assertEquals(listOf(Mode.TRANSIT, Mode.WALKING), plans.first { it.transitFare != null }.legs.map { it.mode })
    // Without a destination the stream emits a single Empty and completes, making no request.
    assertEquals(listOf(TripOptionsLoadingState.Empty()), live.fetchTripPlans(TripOptionsState(carrboro)).toList().blockingGet())

    val network = NetworkModule()
    // Nothing is expected to answer at this loopback port, so the plan request fails. The plain
    // OkHttpClient has no cache or interceptors.
    val unreachable = network.provideApiRetrofit("http://127.0.0.1:9/", network.provideGsonConverterFactory(network.provideGson()),
      network.provideRxJavaCallAdapterFactory(), OkHttpClient()).create(TranslocApi::class.java)
    // Every collaborator but the api is taken from the live presenter, so only the failing network
    // separates the two runs.
    val offline = TripOptionsPresenter2(unreachable, live.field("currentLocationSource") as CurrentLocationSource,
      live.field("scheduler") as Scheduler, live.field("placesApiUtils") as PlacesRepository,
      live.field("stringFormatUtils") as TextFormatter, live.field("geocoderUtil") as GeocoderSource,
      live.field("tripPlanTimeUtils") as TripPlanTimeCalculator,
      live.field("onDemandTripOptionCardItemFactory") as OnDemandTripOptionCardPresenterFactory,
      live.field("transitTripOptionCardFactory") as TripOptionPresenterFactory)
    // Comparing against fresh instances relies on Loading and Error being equal by value.
    assertEquals(listOf(TripOptionsLoadingState.Loading(), TripOptionsLoadingState.Error()),
      offline.fetchTripPlans(trip).toList().blockingGet())
  }

  /** What the status area shows for each loading state: the spinner only while loading, a message for each end. */
  @Test
  fun statusAreaFollowsTheLoadingState() {
    val live = transformer()
    // For one loading state this returns the status message, then the visibility of the results
    // area, the spinner and the plans list.
    fun shown(state: TripOptionsLoadingState) = TripOptionsState(carrboro, eastgate, tripOptionsLoadingState = state).let {
      listOf(live.statusMessage(it), live.resultsVisibility(it), live.progressVisibility(it), live.plansVisibility(it))
    }
    assertEquals(listOf("Searching for routes…", View.VISIBLE, View.VISIBLE, View.GONE), shown(TripOptionsLoadingState.Loading()))
    assertEquals(listOf("Could not load trips. Please try again.", View.VISIBLE, View.GONE, View.GONE), shown(TripOptionsLoadingState.Error()))
    assertEquals(listOf("No transit routes found", View.VISIBLE, View.GONE, View.GONE), shown(TripOptionsLoadingState.Success(emptyList())))
    assertEquals(listOf("", View.GONE, View.GONE, View.GONE), shown(TripOptionsLoadingState.Empty()))
  }

  /** A card's fare, duration and leg summary, from the server's plans from Carrboro Town Hall to Eastgate Crossing. */
  @Test
  fun tripOptionFormatting() {
    val live = transformer()
    val formatter = live.field("transitTripOptionCardFactory").field("transformer") as TripOptionStringFormatter
    // Fetches the plans directly from the server's API with the departure time formatted from now,
    // between the carrboro and eastgate coordinates.
    val plans = (live.field("api") as TranslocApi).getTripPlans((live.field("stringFormatUtils") as TextFormatter).formatManatee(Date()), 35.9101, -79.0753, 35.9236, -79.0314).blockingFirst()
    val walk = plans.single { it.transitFare == null }
    val transit = plans.single { it.transitFare != null }
    // The plan's 0 m walk to the stop is not summarised; its 41 s walk after the ride reads as 1 minute.
    assertTrue(formatter.formatTripSummary(transit).contains("Legs: A Bus for 16 mins · Walk 1 min"))
    assertEquals(listOf("Walk, no fare", "Walk", "$1.25"),
      listOf(formatter.formatFareLabel(walk), formatter.formatFareLabel(walk, forceShort = true), formatter.formatFareLabel(transit)))
    // The card's time is when the trip sets out, not when it arrives.
    assertEquals((live.field("stringFormatUtils") as TextFormatter).formatCalendarId(TripPlanTimeCalculator().getDepartureCalendar(transit), R.string.calendarOutputToday),
      formatter.formatDepartureTime(transit))
    // With the fare cleared, the transit plan reads "Free", while the walking plan with no fare
    // reads "Walk, no fare". So the label depends on the legs as well as the fare.
    transit.transitFare = null
    assertEquals("Free", formatter.formatFareLabel(transit))
    // A duration of 89 seconds also reads as "1 min".
    transit.duration = 89
    assertEquals("1 min", formatter.formatDuration(transit))
  }
}
