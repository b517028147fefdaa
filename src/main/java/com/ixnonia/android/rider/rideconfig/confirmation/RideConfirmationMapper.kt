/*
 * Turns the ride confirmation state into the text, colour and visibility values that the
 * confirmation screen shows. reduce applies an action to produce a new state. Each getter then
 * reads that state's params, and the pickup-time getters also read the current clock. Strings come
 * from TextFormatter and colours from ThemeColors. Null params fall back to defaults rather than
 * failing.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

import android.view.View
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationState as SelectedRoute
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import java.util.Date
import javax.inject.Inject

class RideConfirmationMapper @Inject constructor(
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors
) {

    /**
     * Aliases of the View visibility constants, so the getters return values that can be assigned
     * straight to a view's visibility.
     */
    companion object {
        private const val GONE = View.GONE
        private const val VISIBLE = View.VISIBLE
    }

    fun reduce(
        event: RideConfirmationAction,
        state: SelectedRoute
    ): SelectedRoute {
        // The when is an expression, so it must cover every subtype of RideConfirmationAction, and
        // a new action fails to compile until it gets a branch here. copy returns a new state and
        // leaves the given one unchanged.
        return when (event) {
            is RideConfirmationAction.SetParams -> state.copy(params = event.params)
        }
    }

    fun getTitleText(
        state: SelectedRoute
    ): String {
        // Null params count as not requiring a bicycle, which gives the no-bikes text.
        val id = if (state.params?.bicycleRequired == true) {
            R.string.desc_bike_rack
        } else {
            R.string.desc_no_bikes
        }
        return stringFormatUtils.stringOf(id)
    }

    // The address line is hidden when it would only repeat the location name.
    fun getPickupLocationVisibility(
        state: SelectedRoute
    ): Int {
        // With null params or a null location, both sides are null and compare equal, so the line
        // is hidden.
        return if (state.params?.dropoff?.name == state.params?.dropoff?.address) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun getBicycleVisibility(
        state: SelectedRoute
    ): Int {
        return if (state.params?.service?.accommodateBicycle == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    // The address line is hidden when it would only repeat the location name.
    fun getDropoffLocationVisibility(
        state: SelectedRoute
    ): Int {
        return if (state.params?.pickup?.name == state.params?.pickup?.address) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun getWheelchairVisibility(
        state: SelectedRoute
    ): Int {
        return if (state.params?.service?.wheelchairAccessible == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun getAccessibilityText(
        state: SelectedRoute
    ): String {
        val id = if (state.params?.wheelchairRequired == true) {
            R.string.desc_wheelchair
        } else {
            R.string.desc_no_wheelchair
        }
        return stringFormatUtils.stringOf(id)
    }

    fun getRouteColor(
        state: SelectedRoute
    ): Int {
        // A null service passes a null colour through to ThemeColors, which decides the fallback.
        return colorUtils.parseColor(state.params?.service?.color)
    }

    fun getButtonBackgroundColor(
        state: SelectedRoute
    ): Int {
        // The button colour is derived from the route colour, so both follow the service colour
        // together.
        return colorUtils.buildColorGroup(getRouteColor(state)).primary
    }

    fun getPickupTimeVisibility(
        state: SelectedRoute
    ): Int {
        // With no requested time, this fallback is created before the Date() on the next line, so
        // now is never earlier and the line is hidden. A time one hour ahead gives a negative
        // comparison and VISIBLE.
        val pickupTime = state.params?.requestedPickupTime ?: Date()
        val endTimeComparison = Date().compareTo(pickupTime)
        return if (endTimeComparison >= 0) GONE else VISIBLE
    }

    // A missing or past pickup time is shown as the "as soon as possible" text.
    fun getPickupTimeText(
        state: SelectedRoute
    ): String {
        // A time exactly equal to now also counts as as soon as possible. Only a time strictly
        // ahead is formatted by formatYearDate.
        val pickupTime = state.params?.requestedPickupTime ?: Date()
        val endTimeComparison = pickupTime.compareTo(Date())
        return if (endTimeComparison <= 0) {
            stringFormatUtils.stringOf(R.string.asap)
        } else {
            stringFormatUtils.formatYearDate(pickupTime)
        }
    }

    fun getPickupDateText(
        state: SelectedRoute
    ): String {
        // Without a requested time, this formats today's date.
        val pickupTime = state.params?.requestedPickupTime ?: Date()
        return stringFormatUtils.formatShortDate(pickupTime)
    }

    fun getPassengerCountText(
        state: SelectedRoute
    ): String {
        // A missing count is treated as one rider, and the count also picks the plural form of the
        // resource.
        return stringFormatUtils.quantityString(
            R.plurals.rider_count,
            state.params?.passengerCount ?: 1
        )
    }
}
