/*
 * Turns a TripPlan into the strings, colors and per-leg view models shown on a transit trip option
 * card. TripOptionModel calls the public methods one by one, and each reads the plan again.
 * formatTripSummary combines several of them into the card's content description. Departure times
 * come from TripPlanTimeCalculator, minute conversion from TimeHelper, text from TextFormatter and
 * route colors from ThemeColors.
 */
package com.ixnonia.android.rider.card.transittripoption

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.Leg
import com.ixnonia.android.rider.api.ixnonia.response.Mode.TRANSIT
import com.ixnonia.android.rider.api.ixnonia.response.Mode.WALKING
import com.ixnonia.android.rider.api.ixnonia.response.TransitLegDetails
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.tripplanner.tripoptions.TripLegViewModel
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.TimeHelper
import com.ixnonia.android.rider.util.TripPlanTimeCalculator
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import javax.inject.Inject

@ScreenScope
class TripOptionStringFormatter @Inject constructor(
        private val stringFormatUtils: TextFormatter,
        private val tripPlanTimeUtils: TripPlanTimeCalculator,
        private val timeUtil: TimeHelper,
        private val colorUtils: ThemeColors
) {
    /**
     * A departure on another calendar day is shown as a date, with forceDate choosing formatDate
     * over formatYearDate. A same-day departure uses the today format instead, and the result is
     * then wrapped in the label template. For example, the same day-of-year in the next year fails
     * the YEAR check and takes the date branch.
     */
    private fun formatStartLabel(plan: TripPlan, forceDate: Boolean): String {
        val now = Calendar.getInstance()
        val departureCalendar = tripPlanTimeUtils.getDepartureCalendar(plan)

        val label = when {
            now.get(DAY_OF_YEAR) != departureCalendar.get(DAY_OF_YEAR) ||
                    now.get(YEAR) != departureCalendar.get(YEAR) -> { // in the past or future
                if (forceDate) {
                    stringFormatUtils.formatDate(departureCalendar.time)
                } else {
                    stringFormatUtils.formatYearDate(departureCalendar.time)
                }
            }
            else -> stringFormatUtils.formatCalendarId(departureCalendar, R.string.calendarOutputToday)
        }

        return stringFormatUtils.getLocalizedString(R.string.transit_trip_option_label_template, label)
    }

    /**
     * Falls back from the short name to the full name and then to the agency name, taking the
     * first one that is non-null.
     */
    private fun getRouteName(details: TransitLegDetails): String {
        return details.route.let { route -> route.shortName ?: route.name ?: route.agency.name }
    }

    /**
     * Joins the leg descriptions with the divider, adding a space on each side. With no displayed
     * legs the result is an empty string rather than an empty template.
     */
    private fun buildLegSummary(plan: TripPlan): String {
        val separator = " ${stringFormatUtils.stringOf(R.string.transit_trip_option_leg_label_divider)} "
        val legs = plan.getDisplayedLegs().joinToString(separator = separator) { describeLeg(it) }
        return if (legs.isEmpty()) "" else stringFormatUtils.getLocalizedString(R.string.transit_trip_option_leg_label_template, legs)
    }

    /**
     * The leg duration is clamped to at least one minute, so a leg that converts to 0 minutes
     * reads as 1. Walking legs and transit legs that have details are described. Any other leg
     * throws IllegalStateException through error().
     */
    private fun describeLeg(leg: Leg): CharSequence {
        val duration = maxOf(timeUtil.secondsToMinutes(leg.duration.toFloat()), 1)
        val durationString = stringFormatUtils.quantityString(R.plurals.duration_minutes_abbr_plural, duration)

        val legDetails = leg.transitDetails
        return if (leg.mode == WALKING) {
            stringFormatUtils.getLocalizedString(R.string.transit_trip_option_leg_label_walk_format, durationString)
        } else if (leg.mode == TRANSIT && legDetails != null) {
            val routeName = getRouteName(legDetails)
            val vehicleType = legDetails.route.vehicle.name

            stringFormatUtils.getLocalizedString(R.string.transit_trip_option_leg_label_transit_format,
                    routeName, vehicleType, durationString)
        } else {
            error("Unsupported mode for transit leg: ${leg.mode}")
        }
    }

    /**
     * Uses the short fare and the date-forcing start label, and passes the parts in the order the
     * summary template's placeholders expect.
     */
    fun formatTripSummary(plan: TripPlan): String {
        val departureTime = formatDepartureTime(plan)
        val fareLabel = formatFareLabel(plan, forceShort = true)
        val startLabel = formatStartLabel(plan, forceDate = true)
        val detailedLabel = buildLegSummary(plan)
        val durationString = formatDuration(plan)

        return stringFormatUtils.getLocalizedString(
                R.string.transit_trip_option_label_trip_summary_format,
                departureTime, fareLabel, startLabel, detailedLabel, durationString
        )
    }

    /**
     * Unlike the per-leg values, the total minutes are not clamped, so a very short plan can read
     * as 0.
     */
    fun formatDuration(plan: TripPlan): String {
        val minutes = timeUtil.secondsToMinutes(plan.duration.toFloat())
        return stringFormatUtils.getLocalizedString(R.string.transit_trip_option_label_duration_template, minutes)
    }

    /**
     * Always formats with the today calendar id, whatever the departure day.
     */
    fun formatDepartureTime(plan: TripPlan): String {
        val calendar = tripPlanTimeUtils.getDepartureCalendar(plan)
        return stringFormatUtils.formatCalendarId(calendar, R.string.calendarOutputToday)
    }

    /**
     * The order of the cases matters. A plan whose legs are all walking, including a plan with no
     * legs (0 == 0), gets the walk label even if it has a fare. A fare is formatted as money next.
     * Otherwise the short or free label is used. Example: legs [WALKING, TRANSIT] with transitFare
     * null give the free label, or the short label when forceShort is true.
     */
    fun formatFareLabel(plan: TripPlan, forceShort: Boolean = false): String {
        return when {
            plan.legs.count { it.mode == WALKING } == plan.legs.size -> {
                val id = when {
                    forceShort -> R.string.transit_trip_option_fare_walk_label_template_short
                    else -> R.string.transit_trip_option_fare_walk_label_template
                }
                stringFormatUtils.stringOf(id)
            }
            plan.transitFare != null -> stringFormatUtils.formatMoney(plan.transitFare)
            else -> {
                val id = when {
                    forceShort -> R.string.transit_trip_option_fare_label_template_short
                    else -> R.string.transit_trip_option_fare_free_label_template
                }
                stringFormatUtils.stringOf(id)
            }
        }
    }

    fun formatStartLabelShort(plan: TripPlan): String = formatStartLabel(plan, forceDate = false)

    /**
     * Builds one TripLegViewModel per displayed leg. Only index 0 shows the start icon and only
     * the last index shows the finish icon, so a single-leg plan shows both.
     */
    fun buildTripOptions(plan: TripPlan): List<TripLegViewModel> = plan
            .getDisplayedLegs()
            .mapIndexed { index, leg ->
                val transitDetails = leg.transitDetails

                val startIconVisibility = if (index == 0) VISIBLE else GONE
                val modeIcon = leg.mode.getIcon()
                val routeNameVisibility = if (leg.mode == TRANSIT && transitDetails != null) VISIBLE else GONE
                val routeNameText: String
                val routeNameTextBackgroundColor: Int
                val routeNameTextColor: Int
                // For transit legs, a missing route color gives a primary background with white
                // text. A color without a text color derives the text color from the background's
                // color group. When both are present, both are parsed.
                if (leg.mode == TRANSIT && transitDetails != null) {
                    routeNameText = getRouteName(transitDetails)
                    val color = transitDetails.route.color
                    val textColor = transitDetails.route.textColor

                    when {
                        color == null -> {
                            routeNameTextBackgroundColor = colorUtils.resolveColor(R.color.colorPrimary)
                            routeNameTextColor = colorUtils.resolveColor(R.color.white)
                        }
                        textColor == null -> {
                            routeNameTextBackgroundColor = colorUtils.parseColor(color)
                            routeNameTextColor = colorUtils.buildColorGroup(routeNameTextBackgroundColor).primary
                        }
                        else -> {
                            routeNameTextBackgroundColor = colorUtils.parseColor(color)
                            routeNameTextColor = colorUtils.parseColor(textColor)
                        }
                    }
                } else {
                    // Non-transit legs hide the route name, so their text is empty and their
                    // colors are transparent.
                    routeNameText = ""
                    routeNameTextBackgroundColor = Color.TRANSPARENT
                    routeNameTextColor = Color.TRANSPARENT
                }

                val durationMinutes = maxOf(timeUtil.secondsToMinutes(leg.duration.toFloat()), 1) //Don't show 0 or negatives
                val durationText = stringFormatUtils.getLocalizedString(R.string.transit_trip_option_leg_duration, durationMinutes)
                // getDisplayedLegs is called again for each element, so the last index only
                // matches if it returns the same number of legs every time.
                val finishIconVisibility = if (index == plan.getDisplayedLegs().size - 1) VISIBLE else GONE

                TripLegViewModel(
                        startIconVisibility = startIconVisibility,
                        modeIcon = modeIcon,
                        routeNameVisibility = routeNameVisibility,
                        routeNameText = routeNameText,
                        routeNameTextColor = routeNameTextColor,
                        routeNameTextBackgroundColor = routeNameTextBackgroundColor,
                        durationText = durationText,
                        finishIconVisibility = finishIconVisibility
                )
            }
}
