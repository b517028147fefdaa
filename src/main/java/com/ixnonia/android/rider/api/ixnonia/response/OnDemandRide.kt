/*
 * Models an on-demand ride parsed from a JSON response, with Gson annotations mapping renamed and
 * lower-case keys onto fields and enum constants. Two computed properties build on the nested
 * types: rideStatus combines the server status with pickup progress from the schedule into a
 * client state, and etaType uses that state plus dropoff progress to pick which ETA to show.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import ride.EtaType
import ride.RideStatus

import com.ixnonia.android.rider.api.ixnonia.common.OnDemandPlace

import java.util.Date

import com.google.gson.annotations.SerializedName

data class OnDemandRide(
    var rideId: String,
    var agency: String,
    var agencyLongName: String,
    var agencyPhone: String?,
    var agencyTokenTransitAccountId: String?,
    var serviceTokenTransitUseDeeplink: Boolean = false,
    var serviceId: String,
    var serviceName: String,
    var serviceColor: String,
    var status: Status,
    var fare: Fare?,
    @SerializedName("pickup") var requestedPickup: OnDemandPlace,
    @SerializedName("dropoff") var requestedDropoff: OnDemandPlace,
    var schedule: Schedule?,
    var terminalReason: String?,
    var createdAt: Date?,
    var rider: Rider,
) {
    data class Schedule(
        var pickup: ScheduledStop?,
        var dropoff: ScheduledStop?,
        var vehicle: Vehicle?
    )

    data class ScheduledStop(
        var timestamp: Date?,
        var interimStopCount: Int
    ) {
        /**
         * A stop is next when no other stops come before it; for example, interimStopCount 2 means
         * two stops lie ahead, so isNext is false.
         */
        val isNext: Boolean
            get() = interimStopCount == 0
    }

    data class Vehicle(
        @SerializedName("vehicle_id")
        var id: String,
        var callName: String
    )

    data class Rider(
        var username: String = ""
    )

    data class Fare(
        var paid: Boolean,
        var cost: MonetaryValue
    )

    enum class Status {
        @SerializedName("pending")
        PENDING,

        @SerializedName("in_progress")
        IN_PROGRESS,

        @SerializedName("complete")
        COMPLETE,

        @SerializedName("canceled")
        CANCELED,

        @SerializedName("no_show")
        NO_SHOW,

        @SerializedName("needs_approval")
        NEEDS_APPROVAL,

        @SerializedName("denied")
        DENIED;

        /**
         * Only PENDING and NEEDS_APPROVAL can be cancelled; IN_PROGRESS is neither cancellable nor
         * terminal.
         */
        val isCancellable: Boolean
            get() = this == PENDING || this == NEEDS_APPROVAL

        val isTerminal: Boolean
            get() = this == COMPLETE || this == CANCELED || this == NO_SHOW || this == DENIED

        val isDeepLinkEligible: Boolean get() = this == PENDING || this == IN_PROGRESS
    }

    // Client-side ride state derived from the server status and pickup progress.
    val rideStatus: RideStatus
        get() {
            // A missing schedule or pickup counts as not next, so a pending ride that has a
            // schedule but no pickup stop maps to SCHEDULED.
            val isPickupNext = schedule?.pickup?.isNext == true
            return when {
                status == Status.NO_SHOW -> RideStatus.CANCELED_BY_DRIVER
                status == Status.CANCELED -> RideStatus.CANCELED
                status == Status.DENIED -> RideStatus.DENIED
                status == Status.NEEDS_APPROVAL -> RideStatus.NEEDS_APPROVAL
                // The null-schedule branch must come before the isPickupNext branches, because
                // isPickupNext is also false when schedule is null.
                status == Status.PENDING && schedule == null -> RideStatus.BOOKED
                status == Status.PENDING && !isPickupNext -> RideStatus.SCHEDULED
                status == Status.PENDING && isPickupNext -> RideStatus.DRIVER_EN_ROUTE
                status == Status.IN_PROGRESS -> RideStatus.ON_TRIP
                status == Status.COMPLETE -> RideStatus.COMPLETE
                else -> RideStatus.LOADING
            }
        }

    val etaType: EtaType
        get() {
            // Reads rideStatus once, so every branch below compares the same computed value.
            val rideStatus = rideStatus
            val isDropoffNext = schedule?.dropoff?.isNext == true
            return when {
                rideStatus == RideStatus.BOOKED ||
                    rideStatus == RideStatus.SCHEDULED -> EtaType.ESTIMATED_PICKUP
                rideStatus == RideStatus.DRIVER_EN_ROUTE -> EtaType.LIVE_PICKUP
                // On a trip, a dropoff with interimStopCount 0 gives LIVE_DROPOFF, while remaining
                // stops or no dropoff data give ESTIMATED_DROPOFF; terminal and approval states
                // fall through to NONE.
                rideStatus == RideStatus.ON_TRIP && !isDropoffNext -> EtaType.ESTIMATED_DROPOFF
                rideStatus == RideStatus.ON_TRIP && isDropoffNext -> EtaType.LIVE_DROPOFF
                else -> EtaType.NONE
            }
        }
}
