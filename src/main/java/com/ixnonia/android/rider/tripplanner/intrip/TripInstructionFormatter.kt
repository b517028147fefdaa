/*
 * Turns trip data into display strings for the in-trip screen by filling string resource templates
 * through the injected TextFormatter. Times use one shared h:mm a SimpleDateFormat in the device
 * locale. Vehicle names are lowercased so they read mid-sentence. Distances pass through
 * DistanceFormatter before being wrapped in a walking phrase. formatLegTime and
 * formatLegInstruction choose between departure and arrival wording for a leg.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.Leg
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.api.ixnonia.response.Route
import com.ixnonia.android.rider.api.ixnonia.response.TransitLegDetails
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.TextFormatter
import di.ScreenScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@ScreenScope
class TripInstructionFormatter @Inject constructor(
    private val distanceUtil: DistanceFormatter,
    private val stringFormatUtils: TextFormatter
) {

    /**
     * The locale is captured once, when this formatter is created. SimpleDateFormat is not
     * thread-safe, and every time-formatting method here shares this single instance.
     */
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

    private fun Date.formatTime(): String = timeFormat.format(this)

    fun formatDestination(destinationName: String): String {
        return stringFormatUtils.formatString(
            R.string.in_trip_destination_format,
            destinationName
        )
    }

    fun formatRouteTitle(route: Route): String {
        return stringFormatUtils.formatString(
            R.string.in_trip_route_format,
            route.agency.name,
            route.vehicle.name,
            route.shortName
        )
    }

    fun formatTransitArrival(transitDetails: TransitLegDetails): String {
        return stringFormatUtils.formatString(
            R.string.in_trip_get_off_at_format,
            transitDetails.route.vehicle.name.lowercase(Locale.getDefault()),
            transitDetails.arrival.name
        )
    }

    /**
     * Integer division truncates: 119 seconds gives 1 minute, and anything under 60 seconds gives
     * 0.
     */
    fun formatDuration(seconds: Int): String {
        return stringFormatUtils.formatString(R.string.in_trip_duration_format, (seconds / 60))
    }

    fun formatArrivalTime(arrivalTime: Date): String {
        return stringFormatUtils.formatString(R.string.in_trip_arrivalAt, arrivalTime.formatTime())
    }

    fun formatDepartureTime(departureTime: Date): String {
        return stringFormatUtils.formatString(R.string.in_trip_departureAt, departureTime.formatTime())
    }

    fun formatVehicleDeparture(vehicleName: String, departureTime: Date): String {
        return stringFormatUtils.formatString(R.string.in_trip_get_on_at_format, vehicleName.lowercase(Locale.getDefault()), departureTime.formatTime())
    }

    fun formatInstruction(instruction: String): String {
        // Only the first character is lowercased, so the instruction reads as a continuation of
        // the template's lead-in. An empty instruction makes get(0) throw
        // IndexOutOfBoundsException.
        return stringFormatUtils.formatString(R.string.transfer_introduction_format, instruction.get(0).lowercaseChar() + instruction.substring(1))
    }

    fun formatHeadsign(headsign: String): String {
        return stringFormatUtils.formatString(R.string.trip_instruction_headsign_format, headsign)
    }

    fun formatTransfer(fromVehicle: String, agency: String, toVehicle: String, routeName: String): String {
        return stringFormatUtils.formatString(
            R.string.trip_instruction_on_route_transfer_format,
            fromVehicle.lowercase(Locale.getDefault()),
            agency,
            toVehicle.lowercase(Locale.getDefault()),
            routeName
        )
    }

    fun formatNoDetails(): String {
        return stringFormatUtils.stringOf(R.string.in_trip_no_details)
    }

    fun formatStop(stopName: String): String {
        return stringFormatUtils.formatString(R.string.in_trip_stop_at_format, stopName)
    }

    fun formatLegTime(
        transitDetails: TransitLegDetails,
        trackingMode: InTripState.Anchor,
        legEndTime: Date
    ): String {
        // With Anchor.DEPART the transit departure timestamp is shown as a departure time. Any
        // other anchor shows legEndTime as the arrival.
        return if (trackingMode == InTripState.Anchor.DEPART) {
            formatDepartureTime(transitDetails.departure.timestamp)
        } else {
            formatArrivalTime(legEndTime)
        }
    }

    /**
     * The meters are first rendered with the miles string or the yards plural resource, then
     * inserted into the walk-to template.
     */
    fun formatDistance(meters: Double): String {
        val actualDistance = distanceUtil.formatDistance(
            meters,
            R.string.distance_format_miles,
            R.plurals.distance_format_yards
        )

        return stringFormatUtils.formatString(R.string.in_trip_walk_to, actualDistance)
    }

    fun formatLegInstruction(leg: Leg?, legEndTime: Date): String {
        // Only a TRANSIT leg that has transit details gets a boarding line with its vehicle and
        // departure time. A null leg, a non-transit leg, or a transit leg without details falls
        // back to the arrival time at legEndTime.
        return if (leg?.mode == Mode.TRANSIT && leg.transitDetails != null) {
            formatVehicleDeparture(leg.transitDetails!!.route.vehicle.name, leg.transitDetails!!.departure.timestamp)

        } else formatArrivalTime(legEndTime)

    }
}
