/*
 * Loads the rider's past rides and derives the screen's display values from a RideHistoryState.
 * loadRides yields LoadRidesState values, and a SetLoadRidesState event carrying one is applied by
 * reduce. The getters then turn the current state into visibilities, an empty-state message and
 * row models, using localized strings and theme colors.
 */
package com.ixnonia.android.rider.ridehistory

import android.view.View.GONE
import android.view.View.VISIBLE
import di.ScreenScope
import model.RideStatus
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState.Failure
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState.Loading
import com.ixnonia.android.rider.ridehistory.RideHistoryState.LoadRidesState.Success
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TokenManager
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import network.TranslocApi

@ScreenScope
class RideHistoryStore @Inject internal constructor(
        private val api: TranslocApi,
        private val authUtil: TokenManager,
        private val stringFormatUtils: TextFormatter,
        private val colorUtils: ThemeColors
) {

    sealed class RideHistoryEvent {

        data class SetLoadRidesState(
                val state: LoadRidesState
        ) : RideHistoryEvent()
    }

    /**
     * The token is read once, when this method is called. The stream emits Loading first, then the
     * response mapped to Success. Any error after that becomes an API_ERROR Failure. Without
     * authentication no request is made and a single NOT_LOGGED_IN Failure is emitted.
     */
    fun loadRides(): Observable<LoadRidesState> = when (authUtil.isAuthenticated()) {
        true -> {
            val token = authUtil.getToken()
            api.fetchRides(token)
                    .map(RidesResponseMapper)
                    .startWith(Observable.just(Loading()))
                    .onErrorResumeNext(LoadErrorMapper)
        }
        else -> Observable.just(Failure(Failure.FailureType.NOT_LOGGED_IN))
    }

    fun getListVisibility(state: RideHistoryState): Int = when (state.loadRidesState) {
        is Loading -> VISIBLE
        else -> GONE
    }

    /**
     * For example, a Success with three rides yields "", while a Success with no rides yields the
     * empty-history text. Failure types other than the two listed also give "".
     */
    fun getEmptyMessage(state: RideHistoryState): String {
        return when (val loadRidesState = state.loadRidesState) {
            is Loading -> stringFormatUtils.getLocalizedString(R.string.progress_loading)
            is Success -> if (loadRidesState.rides.isEmpty()) stringFormatUtils.getLocalizedString(R.string.ride_history_empty) else ""
            is Failure -> when {
                loadRidesState.messageType == Failure.FailureType.NOT_LOGGED_IN -> stringFormatUtils.getLocalizedString(R.string.ride_history_not_logged_in)
                loadRidesState.messageType == Failure.FailureType.API_ERROR -> stringFormatUtils.getLocalizedString(R.string.ride_history_error)
                else -> ""
            }
            is LoadRidesState.Idle -> ""
        }
    }

    /**
     * The empty-state area shows while loading, on any failure, or for a Success with zero rides.
     * It is hidden for Idle and for a non-empty Success.
     */
    fun getEmptyStateVisibility(state: RideHistoryState): Int = when (val loadRidesState = state.loadRidesState) {
        is Loading -> VISIBLE
        is Failure -> VISIBLE
        is Success -> if (loadRidesState.rides.isEmpty()) VISIBLE else GONE
        is LoadRidesState.Idle -> GONE
    }


    /**
     * The new load state is assigned on the result of copy() rather than on the passed state.
     */
    fun reduce(event: RideHistoryEvent, state: RideHistoryState): RideHistoryState {
        val newState = state.copy()
        return when (event) {
            is RideHistoryEvent.SetLoadRidesState -> {
                newState.loadRidesState = event.state
                return newState
            }
        }
    }

    /**
     * Only Success produces rows, one per ride in response order. Every other load state gives an
     * empty list.
     */
    fun toRideItems(state: RideHistoryState): List<RideHistoryRideViewModel> = when (val loadRidesState = state.loadRidesState) {
        is Success -> loadRidesState.rides.map(this::toRideViewModel)
        else -> listOf()
    }

    /**
     * A missing address becomes an empty string. The visible fare uses the estimate wording, while
     * the accessibility text uses the charged wording. With no fare, trim drops the trailing
     * space, so agency "A" and service "B" give "A B".
     */
    private fun toRideViewModel(ride: OnDemandRide) = RideHistoryRideViewModel(
            bookedAtTime = formatRideDate(ride),
            pickupAddress = ride.requestedPickup.address ?: "",
            dropoffAddress = ride.requestedDropoff.address ?: "",
            status = statusText(ride),
            statusColor = statusColor(ride),
            agencyServiceAndFare = "${ride.agencyLongName} ${ride.serviceName} ${ride.fare?.cost?.let(stringFormatUtils::formatMoney)?.let { R.string.ride_history_estimate.asString(it) } ?: ""}".trim(),
            contentDescription = R.string.accessibility_ride_done.asString(
                    formatRideDate(ride),
                    ride.requestedPickup.address ?: "",
                    ride.requestedDropoff.address ?: "",
                    statusText(ride),
                    "${ride.agencyLongName} ${ride.serviceName} ${ride.fare?.cost?.let(stringFormatUtils::formatMoney)?.let { R.string.ride_history_charged.asString(it) } ?: ""}".trim()
            )!!,
            rideDetailLaunchInfo = RideDetailLaunchInfo(ride.rideId, ride.agency)
    )

    private val currentDateFormat = "M/d/yyyy"
    private val desiredTimeFormat = "h:mm a"
    /**
     * If createdAt is null, or the row string formats to null, the result falls back to the
     * not-found text. Otherwise the date and time are formatted separately and combined.
     */
    private fun formatRideDate(ride: OnDemandRide): String {
        return when (val date  = ride.createdAt) {
            null -> null
            else -> {
                val dateString = stringFormatUtils.formatDateWith(date, currentDateFormat)
                val time = stringFormatUtils.formatDateWith(date, desiredTimeFormat)
                R.string.ride_history_row_1.asString(dateString, time)
            }
        } ?: stringFormatUtils.getLocalizedString(R.string.ride_detail_not_found)
    }

    /**
     * Only these four statuses get a label; any other status yields an empty string.
     */
    private fun statusText(ride: OnDemandRide): String = when(ride.rideStatus) {
        RideStatus.COMPLETE -> stringFormatUtils.getLocalizedString(R.string.ride_detail_status_complete)
        RideStatus.CANCELED -> stringFormatUtils.getLocalizedString(R.string.ride_detail_status_canceled)
        RideStatus.CANCELED_BY_DRIVER -> stringFormatUtils.getLocalizedString(R.string.ride_detail_status_canceled_by_driver)
        RideStatus.DENIED -> stringFormatUtils.getLocalizedString(R.string.ride_detail_status_denied)
        else -> ""
    }

    /**
     * Canceled, driver-canceled and denied rides use the red color; every other status uses the
     * primary color.
     */
    private fun statusColor(ride: OnDemandRide): Int = when (ride.rideStatus) {
        RideStatus.CANCELED,
        RideStatus.CANCELED_BY_DRIVER,
        RideStatus.DENIED -> colorUtils.resolveColor(R.color.multiRed2)
        else -> colorUtils.resolveColor(R.color.colorPrimary)
    }

    /**
     * Treats the Int as a string resource id formatted with the given arguments. The result may be
     * null, so callers use ?:, let or !!.
     */
    private fun Int.asString(vararg formatParams: String): String? = stringFormatUtils.formatString(this, *formatParams)
}
