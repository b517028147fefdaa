/*
 * Turns an OnDemandRide, or the ride inside an OnDemandRideCardState, into the strings, colors,
 * icons, visibility values and dialog messages that a ride card shows. Each method reads fields of
 * the ride and, where text is needed, asks the injected text formatter for localized strings,
 * formatted dates or money. Colors come from the theme helper, and icons come from the drawable
 * helper's builder chain. The class keeps no changing state, so its methods can be called in any
 * order. A deleted ride is treated as canceled or as having no ETA wherever a method takes the
 * isDeleted flag.
 */
package com.ixnonia.android.rider.card.ondemandride

import android.graphics.drawable.Drawable
import android.view.View
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.common.Coordinate
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardModel.OnDemandRideCardState
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import ondemand.EtaType
import ondemand.RideStatus
import di.ScreenScope
import javax.inject.Inject

/**
 * Formatter for OnDemand ride display logic:
 * ETA, status, banner text, fare and address formatting.
 */
@ScreenScope
class OnDemandRideFormatter @Inject constructor(
    private val stringFormatUtils: TextFormatter,
    private val drawableUtils: DrawableUtils,
    private val colorUtils: ThemeColors,
) {
    /**
     * Date pattern shared by pickup and dropoff ETA times: hour without a leading zero, minutes
     * and an AM/PM marker, such as 3:05 PM.
     */
    private val timePattern = "h:mm a"

    // ========================================================================
    // ESTIMATED ARRIVAL TIME (ETA) LOGIC
    // ========================================================================

    /**
     * Formats the ETA time string based on etaType.
     */
    fun formatEtaTime(ride: OnDemandRide, isDeleted: Boolean): String {
        // A deleted ride shows no ETA at all: an empty string, not the n/a text used when a
        // timestamp is missing.
        if (isDeleted) return ""

        val etaType = ride.etaType
        val pickupTime = ride.schedule?.pickup?.timestamp
        val dropoffTime = ride.schedule?.dropoff?.timestamp
        // Estimated and live variants of a direction format the same schedule timestamp; they
        // differ only in color and banner elsewhere.
        val isPickupEta = etaType == EtaType.ESTIMATED_PICKUP || etaType == EtaType.LIVE_PICKUP
        val isDropoffEta = etaType == EtaType.ESTIMATED_DROPOFF || etaType == EtaType.LIVE_DROPOFF

        // A ride has a single etaType, so at most one flag is true. If the matching timestamp is
        // null, for example LIVE_PICKUP with no schedule, or the type is NONE, the localized n/a
        // string is returned.
        return when {
            pickupTime != null && isPickupEta -> stringFormatUtils.formatDateWith(pickupTime, timePattern)
            dropoffTime != null && isDropoffEta -> stringFormatUtils.formatDateWith(dropoffTime, timePattern)
            else -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_na)
        }
    }

    /**
     * Returns the effective EtaType (NONE if deleted)
     */
    fun getEtaType(ride: OnDemandRide, isDeleted: Boolean): EtaType {
        // Matches formatEtaTime and hasEta: a deleted ride reports NONE whatever the server sent.
        return if (isDeleted) EtaType.NONE else ride.etaType
    }

    // ========================================================================
    // ETA COLOR MAPPING
    // ========================================================================

    /**
     * Maps ETA type to color
     */
    fun getEtaColor(ride: OnDemandRide): Int {
        // Only live ETAs take the service's own color, parsed from serviceColor; estimated ETAs
        // and NONE use the high-emphasis text color. The deleted flag plays no part here.
        return when (ride.etaType) {
            EtaType.LIVE_PICKUP, EtaType.LIVE_DROPOFF -> colorUtils.parseColor(ride.serviceColor)
            else -> colorUtils.resolveColor(R.color.on_surface_high_emphasis)
        }
    }

    // ========================================================================
    // BANNER TEXT LOGIC
    // ========================================================================

    /**
     * Generates banner text for the ride's booking and ETA state.
     * Returns null when no banner applies.
     */
    fun getBannerText(state: OnDemandRideCardState): OkDialogMessage? {
        val ride = state.ride
        val rideStatus = ride.rideStatus
        val etaType = ride.etaType

        // Branches are tried in order and the first match wins. The first two need both a status
        // and an ETA type; the three after them match on ETA type alone, whatever the status. So
        // BOOKED with LIVE_PICKUP reaches the live pickup branch, while ESTIMATED_PICKUP with a
        // status other than BOOKED or SCHEDULED returns null.
        return when {
            // Booked + Estimated Pick-up
            rideStatus === RideStatus.BOOKED && etaType === EtaType.ESTIMATED_PICKUP -> {
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_booked_title)
                val body = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_booked_body)
                OkDialogMessage(title, body)
            }
            // Scheduled + Estimated Pick-up
            rideStatus === RideStatus.SCHEDULED && etaType === EtaType.ESTIMATED_PICKUP -> {
                val eta = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_eta)
                val bannerTitle = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_pickup)
                // The ETA label fills the ETA body template to make the title, and the pickup
                // label fills the description template to make the body.
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_eta, eta)
                val body = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_eta_description, bannerTitle)
                OkDialogMessage(title, body)
            }
            // Live Pick-up ETA
            etaType == EtaType.LIVE_PICKUP -> {
                val bodyMessage = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_pickup)
                // Uses the vehicle's call name when schedule, vehicle and callName are all
                // present; otherwise a localized unit number string.
                val vehicleName = ride.schedule?.vehicle?.callName ?: stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_unit_number)
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_title_live_tracking)
                val body = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_vehicle, vehicleName, bodyMessage)
                OkDialogMessage(title, body)
            }
            // Estimated Drop-off
            etaType === EtaType.ESTIMATED_DROPOFF -> {
                // Same template pair as the scheduled pickup case, filled with the dropoff title
                // and the dropoff label.
                val eta = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_title_dropoff)
                val bannerTitle = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_dropoff)
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_eta, eta)
                val body = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_eta_description, bannerTitle)
                OkDialogMessage(title, body)
            }
            // Live Drop-off ETA
            etaType === EtaType.LIVE_DROPOFF -> {
                val bodyMessage = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_dropoff)
                val vehicleName = ride.schedule?.vehicle?.callName ?: stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_unit_number)
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_title_live_tracking)
                val body = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_vehicle, vehicleName, bodyMessage)
                OkDialogMessage(title, body)
            }
            else -> null
        }
    }

    /**
     * Gets banner text for the ride status.
     * Returns OkDialogMessage if banner should show, null otherwise
     */
    fun getStatusBanner(state: OnDemandRideCardState): OkDialogMessage? {
        val ride = state.ride
        val rideStatus = ride.rideStatus
        val terminalReason = ride.terminalReason

        // NEEDS_APPROVAL always yields a fixed message. CANCELED and DENIED yield a banner only
        // when the server sent a terminalReason, which becomes the body as given. A canceled ride
        // without a reason returns null.
        return when {
            rideStatus === RideStatus.NEEDS_APPROVAL -> {
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_needs_attention_title)
                val body = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_needs_attention_msg)
                OkDialogMessage(title, body)
            }
            rideStatus === RideStatus.CANCELED && terminalReason != null -> {
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_canceled_title)
                OkDialogMessage(title, terminalReason)
            }
            rideStatus == RideStatus.DENIED && terminalReason != null -> {
                val title = stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_failed_title)
                OkDialogMessage(title, terminalReason)
            }
            else -> null
        }
    }

    // ========================================================================
    // STATUS ICON MAPPING
    // ========================================================================

    /**
     * Gets the status icon - returns null if no icon needed
     */
    fun getStatusIcon(ride: OnDemandRide): Drawable? {
        // NEEDS_APPROVAL takes the warning icon first. Any other ride with a terminalReason gets
        // the error icon, whatever its status.
        val statusIconRes: Int? = when {
            ride.rideStatus === RideStatus.NEEDS_APPROVAL -> R.drawable.ic_warning
            ride.terminalReason != null -> R.drawable.ic_error
            else -> null
        }

        // The drawable is wrapped, tinted with the high-emphasis color, sized from a dimension
        // resource and then built. No drawable is made when no icon applies.
        return statusIconRes?.let { iconRes ->
            drawableUtils
                .wrapDrawable(iconRes)
                .tint(colorUtils.resolveColor(R.color.on_surface_high_emphasis))
                .setBounds(R.dimen.card_status_icon_size)
                .build()
        }
    }

    // ========================================================================
    // STATUS VISIBILITY LOGIC
    // ========================================================================

    /**
     * Returns whether status info (icon and banner) applies to the ride
     */
    fun isStatusInfoVisible(ride: OnDemandRide, isDeleted: Boolean): Boolean {
        // Because && binds tighter than ||, this reads as (NEEDS_APPROVAL and not deleted) or has
        // terminalReason. A deleted ride with a terminal reason still shows status info.
        return ride.rideStatus === RideStatus.NEEDS_APPROVAL && !isDeleted || ride.terminalReason != null
    }

    /**
     * Determines status icon visibility
     */
    fun getStatusVisibility(ride: OnDemandRide, isDeleted: Boolean): Int {
        val needsAttentionAndNotDeleted = ride.rideStatus === RideStatus.NEEDS_APPROVAL && !isDeleted
        val hasTerminalReason = ride.terminalReason != null
        // Same condition as isStatusInfoVisible. GONE rather than INVISIBLE lets the hidden icon
        // take no layout space.
        return if (needsAttentionAndNotDeleted || hasTerminalReason) View.VISIBLE else View.GONE
    }

    // ========================================================================
    // FARE FORMATTING LOGIC
    // ========================================================================

    /**
     * Formats fare text with payment status
     */
    fun getFareText(ride: OnDemandRide): String {
        // With no fare object the card shows no fare line.
        val fare = ride.fare ?: return ""

        val cost = fare.cost
        val costText = stringFormatUtils.formatMoney(cost)

        // Cases are chosen by the paid flag and by whether the cost is positive or exactly zero.
        // For example, paid with 2.5 gives the paid template filled with the formatted money, and
        // unpaid with 0 gives the free-unpaid text. A negative cost matches no case and yields an
        // empty string.
        return when {
            fare.paid && cost.value > 0 -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_fare_paid, costText)
            fare.paid && cost.value == 0f -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_fare_free)
            !fare.paid && cost.value > 0 -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_fare_unpaid, costText)
            !fare.paid && cost.value == 0f -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_banner_body_fare_free_unpaid)
            else -> ""
        } ?: ""
    }

    /**
     * Returns whether fare is paid
     */
    fun isPaid(state: OnDemandRideCardState): Boolean {
        // A missing fare counts as unpaid.
        return state.ride.fare?.paid ?: false
    }

    // ========================================================================
    // UI HELPER METHODS
    // ========================================================================

    /**
     * Returns whether the ride can be cancelled
     */
    fun canCancel(ride: OnDemandRide, isDeleted: Boolean): Boolean {
        // Cancellability comes from ride.status, not from rideStatus, which most other methods
        // use. A deleted ride can never be cancelled.
        return ride.status.isCancellable && !isDeleted
    }

    /**
     * Returns whether the ride is terminal, in progress or deleted
     */
    fun isTrackable(ride: OnDemandRide, isDeleted: Boolean): Boolean {
        // Any one of the three conditions is enough, so a deleted ride is always trackable.
        return ride.status.isTerminal
            || ride.status === OnDemandRide.Status.IN_PROGRESS
            || isDeleted
    }

    // ========================================================================
    // ADDRESS FORMATTING METHODS
    // ========================================================================

    /**
     * Creates a description of the service from agency and service names
     */
    fun describeService(ride: OnDemandRide): String {
        // Agency long name and service name are the first and second format arguments.
        return stringFormatUtils.getLocalizedString(R.string.service_and_agency, ride.agencyLongName, ride.serviceName)
    }

    /**
     * Describes the requested drop-off.
     */
    fun describeDropoff(ride: OnDemandRide): String {
        return stringFormatUtils.getLocalizedString(R.string.action_send_to, ride.requestedDropoff.address)
    }

    // ========================================================================
    // RIDE STATUS / DELETED FLAG LOGIC
    // ========================================================================

    /**
     * Determines effective ride status (CANCELED if deleted)
     */
    fun getRideStatus(ride: OnDemandRide, isDeleted: Boolean): RideStatus {
        // Deleted overrides the server status with CANCELED, in line with the deleted branch of
        // getStatusText.
        return if (isDeleted) RideStatus.CANCELED else ride.rideStatus
    }

    // ========================================================================
    // ADDRESS FORMATTING
    // ========================================================================

    /**
     * Returns the requested pick-up address, or an empty string.
     */
    fun getPickupAddress(ride: OnDemandRide): String {
        // A null requested pickup address becomes an empty string.
        return ride.requestedPickup.address ?: ""
    }

    // ========================================================================
    // PICKUP TIME LOGIC
    // ========================================================================

    /**
     * Formats pick-up time display.
     * Returns empty string if no timestamp
     */
    fun getPickupTimeText(ride: OnDemandRide): String {
        // Uses the requested pickup timestamp, not the schedule's pickup used for the ETA.
        val timestamp = ride.requestedPickup.timestamp
        return when {
            timestamp != null -> {
                // Formats the timestamp as weekday text and places it in the scheduled header
                // template.
                val weekdayTime = stringFormatUtils.formatWeekday(timestamp)
                stringFormatUtils.getLocalizedString(R.string.card_header_scheduled, weekdayTime) ?: ""
            }
            else -> ""
        }
    }

    // ========================================================================
    // RIDE AND PLACE ACCESSORS
    // ========================================================================

    /**
     * Gets ride from state
     */
    fun getRide(state: OnDemandRideCardState): OnDemandRide {
        return state.ride
    }

    /**
     * Creates dropoff place
     */
    fun getDropoffPlace(ride: OnDemandRide): GooglePlace {
        // A missing address becomes an empty string, used as both name and address. A missing
        // position falls back to a default Coordinate, whose latitude and longitude are passed on
        // as they are.
        val address = ride.requestedDropoff.address ?: ""
        val coordinate = ride.requestedDropoff.position ?: Coordinate()
        return GooglePlace(address, address, coordinate.latitude, coordinate.longitude)
    }

    /**
     * Creates pickup place
     */
    fun getPickupPlace(ride: OnDemandRide): GooglePlace {
        // Built the same way as the dropoff place, from the requested pickup.
        val address = ride.requestedPickup.address ?: ""
        val coordinate = ride.requestedPickup.position ?: Coordinate()
        return GooglePlace(address, address, coordinate.latitude, coordinate.longitude)
    }

    /**
     * Returns the ride status text
     */
    fun getStatusText(ride: OnDemandRide, isDeleted: Boolean): String {
        val status = ride.rideStatus
        val deletedStatus = if (isDeleted) RideStatus.CANCELED else status

        // The deleted branch returns the canceled text directly, so the when below only ever sees
        // the ride's own status.
        return if (isDeleted) {
            stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_canceled)
        } else {
            when (deletedStatus) {
                RideStatus.LOADING -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_loading)
                RideStatus.NEEDS_APPROVAL -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_needs_attention)
                RideStatus.BOOKED -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_booked)
                RideStatus.SCHEDULED -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_scheduled)
                // Shows the vehicle's call name, or a localized generic vehicle word when
                // schedule, vehicle or callName is null.
                RideStatus.DRIVER_EN_ROUTE -> {
                    val vehicleName = ride.schedule?.vehicle?.callName
                        ?: stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_vehicle)
                    stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_driver_to_pick_up_transit_vehicle, vehicleName)
                }
                RideStatus.ON_TRIP -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_on_trip)
                RideStatus.COMPLETE -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_complete)
                RideStatus.CANCELED -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_canceled)
                RideStatus.CANCELED_BY_DRIVER -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_canceled_by_driver)
                RideStatus.DENIED -> stringFormatUtils.getLocalizedString(R.string.card_on_demand_ride_denied)
                else -> ""
            }
        }
    }

    /**
     * Builds the content description for the ride status
     */
    fun getContentDescription(ride: OnDemandRide, isDeleted: Boolean): String {
        // Reuses the displayed status text, so screen readers also hear the deleted-as-canceled
        // override.
        val status = getStatusText(ride, isDeleted)
        return stringFormatUtils.getLocalizedString(R.string.card_ondemand_ride_content_description, status)
    }

    // ========================================================================
    // ADDITIONAL UTILITY METHODS
    // ========================================================================

    /**
     * Returns the agency's Token Transit account id
     */
    fun getTransitAccountId(state: OnDemandRideCardState): String? {
        return state.ride.agencyTokenTransitAccountId
    }

    /**
     * Returns whether the ride has an ETA to display
     */
    fun hasEta(ride: OnDemandRide, isDeleted: Boolean): Boolean {
        // A deleted ride never reports an ETA, in line with getEtaType.
        return ride.etaType != EtaType.NONE && !isDeleted
    }

    /**
     * Returns whether the fare is unpaid and has a cost
     */
    fun hasUnpaidFare(ride: OnDemandRide): Boolean {
        val fare = ride.fare
        // Needs a cost strictly above zero, so a free unpaid fare returns false even though
        // getFareText shows the free-unpaid text for it.
        return fare != null && !fare.paid && fare.cost.value > 0f
    }

    /**
     * Returns whether we should open the deep link (eligible status, service uses the
     * Token Transit deep link and the agency has an account id)
     */
    fun canOpenDeepLink(ride: OnDemandRide): Boolean {
        // All three must hold. A null, empty or whitespace-only account id blocks the deep link.
        return ride.status.isDeepLinkEligible
            && ride.serviceTokenTransitUseDeeplink
            && !ride.agencyTokenTransitAccountId.isNullOrBlank()
    }
}
