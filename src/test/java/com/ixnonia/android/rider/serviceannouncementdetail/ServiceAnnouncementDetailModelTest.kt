/*
 * Checks the ordering and paging of the service alert detail model, using real theme and text
 * formatters. setAlerts orders the list. goToPrevious and goToNext move one place and stop at both
 * ends. Each change pushes a view model, and the test reads its title, index text, arrow states
 * and navigation visibility from the last value emitted.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

import android.view.View
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.data.ServiceAnnouncement.FixedRouteServiceAlert
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TimeHelperFactory
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Service alert detail's rules: the alerts' order and the up/down paging through them. */
@RunWith(RobolectricTestRunner::class)
class ServiceAnnouncementDetailModelTest {
  private val model = ServiceAnnouncementDetailModel(
    ThemeColors(Screens.app),
    TextFormatter(Screens.app, TimeHelperFactory(Provider { Screens.app }).get(), SimpleDateFormat()),
  )

  /**
   * The header doubles as id and title, and the start time orders alerts of equal priority.
   */
  private fun alert(header: String, priority: FixedRouteServiceAlert.Priority, startAt: Long) = FixedRouteServiceAlert(
    header, "Riverton Area Transit", "$header text", header, priority,
    FixedRouteServiceAlert.Cause.CONSTRUCTION, Date(startAt), listOf(101), emptyList(),
  )

  /**
   * Each call makes a fresh test subscription and takes its last value, so last() throws unless
   * the current view model is replayed to new subscribers.
   */
  private fun shown() = model.viewModels.test().values().last()

  @Test
  fun alertsRunHighestPriorityFirstThenNewestAndPagingStopsAtBothEnds() {
    // Worked order: both HIGH come first, the newer start of 2000 before 1000, then LOW, even
    // though its start of 3000 is the newest.
    model.setAlerts(listOf<ServiceAnnouncement>(
      alert("low", FixedRouteServiceAlert.Priority.LOW, 3_000L),
      alert("high old", FixedRouteServiceAlert.Priority.HIGH, 1_000L),
      alert("high new", FixedRouteServiceAlert.Priority.HIGH, 2_000L),
    ))
    val first = shown()
    assertEquals("high new", first.title)
    assertEquals("1 of 3", first.formattedIndex)
    // At the first alert, up is off and down is on.
    assertEquals(listOf(false, true), listOf(first.upEnabled, first.downEnabled))
    assertEquals(View.VISIBLE, first.navigationVisibility)

    // Previous at index 1 stays put; from 1, the first two nexts reach 3 and the third is ignored.
    model.goToPrevious()
    model.goToNext()
    model.goToNext()
    model.goToNext()
    val last = shown()
    assertEquals("low", last.title)
    assertEquals("3 of 3", last.formattedIndex)
    assertEquals(listOf(true, false), listOf(last.upEnabled, last.downEnabled))
  }

  @Test
  fun aSingleAlertHidesThePaging() {
    model.setAlerts(listOf(alert("only", FixedRouteServiceAlert.Priority.MEDIUM, 1_000L)))
    val only = shown()
    assertEquals("1 of 1", only.formattedIndex)
    // A single alert hides the paging, even though its index text still reads 1 of 1.
    assertEquals(View.GONE, only.navigationVisibility)
  }
}
