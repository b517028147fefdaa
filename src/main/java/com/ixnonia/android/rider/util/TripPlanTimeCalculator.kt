/*
 * Derives departure and arrival Calendar values for a trip plan from its first legs. A single
 * on-demand leg arrives at the earliest end of its drop-off window. Any other plan arrives at its
 * departure plus the trip duration in seconds. Departure falls back to the current time whenever
 * no leg data applies.
 */
package com.ixnonia.android.rider.util

import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import di.ScreenScope
import java.util.Calendar
import javax.inject.Inject

@ScreenScope
class TripPlanTimeCalculator @Inject constructor() {

    /**
     * This is the standard way to list the arrival time for the trip as a whole. If there is only one onDemand mode,
     * show the drop off window's min (early arrival). Otherwise add the trip's duration to the departure time.
     */
    fun getArrivalCalendar(tripPlan: TripPlan): Calendar {
        // The plan must have at least one leg, otherwise this index throws.
        val firstLeg = tripPlan.legs[DEFAULT_INDEX]

        val onDemandDetails = firstLeg.onDemandDetails

        return if (tripPlan.legs.size == 1 && firstLeg.mode == Mode.ONDEMAND && onDemandDetails != null) {
            val dropoffMinTime = onDemandDetails.rideEstimateWindow.dropoffWindow.min
            val calendar = Calendar.getInstance()
            calendar.time = dropoffMinTime
            calendar
        } else {
            getDepartureCalendar(tripPlan).apply {
                // For example, a departure of 08:00 with a duration of 1800 gives an arrival of
                // 08:30.
                add(Calendar.SECOND, tripPlan.duration)
            }
        }
    }


    fun getDepartureCalendar(tripPlan: TripPlan): Calendar {
        val calendar = Calendar.getInstance()
        val legs = tripPlan.legs
        val firstLeg = legs[DEFAULT_INDEX]

        // The calendar starts at the current time, so any mode or null detail not matched below
        // leaves it at now.
        when (firstLeg.mode) {
            Mode.TRANSIT -> {
                firstLeg.transitDetails
                    ?.departure
                    ?.let { dep ->
                        calendar.time = dep.timestamp
                    }
            }
            Mode.WALKING -> {
                val departureTime = firstLeg.walkingDetails?.departureTime
                if (legs.size == 1 && departureTime != null) {
                    calendar.time = departureTime
                } else if (legs.size > 1 && legs[1].mode == Mode.TRANSIT) {
                    // When a walk leads into a transit leg, departure is the transit departure
                    // minus the walk's seconds. For example, a bus at 09:10 after a 300-second
                    // walk gives 09:05.
                    legs[1].transitDetails?.apply {
                        departure?.let { dep ->
                            calendar.time = dep.timestamp
                            calendar.add(Calendar.SECOND, firstLeg.duration * -1)
                        }
                    }
                }
            }
            else -> {}
        }

        return calendar
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
