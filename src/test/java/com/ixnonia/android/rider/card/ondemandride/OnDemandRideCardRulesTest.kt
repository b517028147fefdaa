/*
 * Checks how the ride card's formatter turns an on-demand ride into its status, ETA, cancel and
 * fare lines. One helper builds every ride, and its optional stop counts decide whether the ride
 * has a schedule at all. Each assertion then feeds a ride into the formatter or reads its derived
 * status, so the ride's status and schedule, together with the deleted flag passed as the second
 * argument, are the only inputs. The pickup and dropoff instants come from the companion, so
 * expected clock times are computed rather than written out.
 */
package com.ixnonia.android.rider.card.ondemandride

import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.api.ixnonia.common.OnDemandPlace
import com.ixnonia.android.rider.api.ixnonia.response.MonetaryValue
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide.Status
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TimeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.EtaType
import ride.RideStatus

/** The rules the on-demand ride card (Me tab, ride detail) reads a ride by: its status, ETA and fare lines. */
@RunWith(RobolectricTestRunner::class)
class OnDemandRideCardRulesTest {
  /**
   * The formatter is built from the real text, drawable and theme helpers on the Robolectric
   * application, so the strings checked are the app's own resources.
   */
  private val formatter = OnDemandRideFormatter(
    TextFormatter(Screens.app, TimeHelper(Screens.app), SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")),
    DrawableUtils(Screens.app), ThemeColors(Screens.app))

  /**
   * A null pickupStops gives a ride with no schedule at all. A null dropoffStops gives a schedule
   * with a pickup stop but no dropoff stop. The counts go into each ScheduledStop beside the fixed
   * PICKUP and DROPOFF times.
   */
  private fun ride(status: Status, pickupStops: Int? = null, dropoffStops: Int? = null, fare: OnDemandRide.Fare? = null) =
    OnDemandRide("r1", "riverton", "Riverton Area Transit", null, null, false, "riverton-ondemand", "Riverton On Demand",
      "#0055aa", status, fare, OnDemandPlace(address = "101 Manning Dr"), OnDemandPlace(address = "1800 E Franklin St"),
      if (pickupStops == null) null else OnDemandRide.Schedule(
        OnDemandRide.ScheduledStop(Date(PICKUP), pickupStops), dropoffStops?.let { OnDemandRide.ScheduledStop(Date(DROPOFF), it) },
        OnDemandRide.Vehicle("v7", "Van 7")),
      null, null, OnDemandRide.Rider())

  @Test
  fun statusAndEtaFollowTheScheduleAndADeletedRideReadsCanceled() {
    // Traced: no schedule reads BOOKED with an estimated pickup, 2 pickup stops reads SCHEDULED,
    // and 0 reads DRIVER_EN_ROUTE with a live pickup ETA.
    assertEquals(RideStatus.BOOKED to EtaType.ESTIMATED_PICKUP, ride(Status.PENDING).let { it.rideStatus to it.etaType })
    assertEquals(RideStatus.SCHEDULED to EtaType.ESTIMATED_PICKUP, ride(Status.PENDING, 2).let { it.rideStatus to it.etaType })
    assertEquals(RideStatus.DRIVER_EN_ROUTE to EtaType.LIVE_PICKUP, ride(Status.PENDING, 0).let { it.rideStatus to it.etaType })
    // Once IN_PROGRESS, the dropoff count decides the ETA: 1 gives ESTIMATED_DROPOFF and 0 gives
    // LIVE_DROPOFF, while the status stays ON_TRIP.
    assertEquals(RideStatus.ON_TRIP to EtaType.ESTIMATED_DROPOFF, ride(Status.IN_PROGRESS, 0, 1).let { it.rideStatus to it.etaType })
    assertEquals(RideStatus.ON_TRIP to EtaType.LIVE_DROPOFF, ride(Status.IN_PROGRESS, 0, 0).let { it.rideStatus to it.etaType })
    assertEquals(RideStatus.CANCELED_BY_DRIVER to EtaType.NONE, ride(Status.NO_SHOW).let { it.rideStatus to it.etaType })

    // The ETA shows the time of the stop it is about; a booked ride with no schedule yet has none.
    val clock = SimpleDateFormat("h:mm a").apply { timeZone = TimeZone.getDefault() }
    // A pending ride's ETA is its pickup time, and the in-progress ride on the next line shows a
    // time 25 minutes later, its dropoff.
    assertEquals(clock.format(Date(PICKUP)), formatter.formatEtaTime(ride(Status.PENDING, 0), false))
    assertEquals(clock.format(Date(DROPOFF)), formatter.formatEtaTime(ride(Status.IN_PROGRESS, 0, 0), false))
    assertEquals("N/A", formatter.formatEtaTime(ride(Status.PENDING), false))
    // The status line names the vehicle from the schedule.
    assertEquals("Your driver is picking you up in Van 7", formatter.getStatusText(ride(Status.PENDING, 0), false))

    // A ride the rider deleted shows as canceled, with no ETA, and can't be cancelled again.
    val deleted = ride(Status.PENDING, 0)
    assertEquals("", formatter.formatEtaTime(deleted, true))
    assertEquals("Canceled", formatter.getStatusText(deleted, true))
    assertFalse(formatter.hasEta(deleted, true))
    // The same ride is cancellable until the deleted flag is set.
    assertTrue(formatter.canCancel(deleted, false))
    assertFalse(formatter.canCancel(deleted, true))
    assertFalse(formatter.canCancel(ride(Status.IN_PROGRESS, 0, 0), false))
    // One assertion covers two rules: a ride awaiting approval can be cancelled, and NO_SHOW
    // counts as terminal.
    assertTrue(formatter.canCancel(ride(Status.NEEDS_APPROVAL), false) && Status.NO_SHOW.isTerminal)
  }

  @Test
  fun fareLineTellsPaidUnpaidAndFreeApart() {
    // Every fare ride is pending with no schedule, so only the paid flag and the cost vary.
    fun fare(paid: Boolean, cost: Float) = ride(Status.PENDING, fare = OnDemandRide.Fare(paid, MonetaryValue("USD", cost)))
    assertEquals("Paid $2.50", formatter.getFareText(fare(true, 2.5f)))
    assertEquals("Fare due: $2.50", formatter.getFareText(fare(false, 2.5f)))
    // A zero cost reads as free whether paid or not; only the unpaid wording adds that no payment
    // is needed.
    assertEquals("This ride is free", formatter.getFareText(fare(true, 0f)))
    assertEquals("This ride is free, no payment needed", formatter.getFareText(fare(false, 0f)))
    // A ride without a fare gets an empty fare line.
    assertEquals("", formatter.getFareText(ride(Status.PENDING)))
    assertTrue(formatter.hasUnpaidFare(fare(false, 2.5f)))
    // A fare counts as unpaid only when it is both unpaid and above zero.
    assertFalse(formatter.hasUnpaidFare(fare(false, 0f)))
    assertFalse(formatter.hasUnpaidFare(fare(true, 2.5f)))
  }

  private companion object {
    const val PICKUP = 1_800_000_000_000L
    /**
     * The dropoff falls 25 minutes after pickup: 25 × 60,000 ms.
     */
    const val DROPOFF = PICKUP + 25 * 60_000L
  }
}
