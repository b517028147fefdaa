/*
 * Builds the ride detail screen's state and every value the screen shows from it. combineStates
 * folds each CardInput into a copy of the previous RideDetailState. The load methods take a state
 * and return streams for ride polling, vehicle polling, cancelling and the estimate, whose results
 * match the CardInput cases. Each load returns an empty stream until rideId and agencyName come
 * from the launch info, and the pollers also return empty for a ride already in a terminal status.
 * The other methods are plain reads of one state, falling back to empty text, the default color,
 * GONE or false while the ride is not loaded.
 */
package com.ixnonia.android.rider.ridedetail

import android.Manifest
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.R
import api.RiderApi
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.api.ixnonia.response.VehiclePosition
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardModel.OnDemandRideCardState
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardViewModel
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatter
import com.ixnonia.android.rider.data.LoadRideEstimateState
import com.ixnonia.android.rider.rideconfig.MapBounds
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.ContextPermissionChecker
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.RemoteConfigRepository
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TokenManager
import com.ixnonia.android.rider.util.VehicleMarkerFactory
import com.ixnonia.android.rider.util.pollObservable
import di.ScreenScope
import ondemand.RideStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Loads the booked ride behind the ride detail screen and folds every result into its
 * RideDetailState; RideDetailViewModel reads the screen's values from that state through here.
 */
@ScreenScope
class RideDetailInteractor @Inject constructor(
    private val resources: Resources,
    private val formatter: OnDemandRideFormatter,
    private val api: RiderApi,
    private val scheduler: Scheduler,
    private val authUtil: TokenManager,
    private val colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    private val vehicleMarkerFactory: VehicleMarkerFactory,
    private val permissionChecker: ContextPermissionChecker,
    private val boundsCalculator: BoundsCalculator,
    private val stringFormatUtils: TextFormatter,
    private val remoteConfig: RemoteConfigRepository
) {

    /**
     * One input to the ride detail state: the launch info, a loaded ride, a vehicle position, a
     * cancel result or an estimate result.
     */
    sealed class CardInput {
        /**
         * Sets rideId and agencyName together; every load waits for both.
         */
        data class Info(val info: RideDetailLaunchInfo) : CardInput()
        data class Ride(val ride: OnDemandRide) : CardInput()
        data class Vehicle(val position: VehiclePosition) : CardInput()
        data class Cancel(val cancelState: RideDetailViewModel.CancelState) : CardInput()
        data class Estimate(val estimateState: LoadRideEstimateState) : CardInput()
    }

    /**
     * Copies the previous state and sets the one value the input carries.
     */
    fun combineStates(cardInput: CardInput, previousState: RideDetailState): RideDetailState {
        // Only the field this input carries is set, on the copy, so previousState keeps its
        // values.
        val newState = previousState.copy()
        when (cardInput) {
            is CardInput.Info -> {
                newState.rideId = cardInput.info.rideId
                newState.agencyName = cardInput.info.agencyName
            }
            is CardInput.Ride -> newState.ride = cardInput.ride
            is CardInput.Vehicle -> newState.vehiclePosition = cardInput.position
            is CardInput.Cancel -> newState.rideCancellationState = cardInput.cancelState
            is CardInput.Estimate -> newState.loadRideEstimateState = cardInput.estimateState
        }
        return newState
    }

    /**
     * Polls the ride at the remote-config interval until it reaches a terminal status. Nothing is
     * loaded before the launch info is known; a failed poll emits nothing.
     */
    fun loadOnDemandRide(state: RideDetailState): Observable<OnDemandRide> {
        // A missing id or agency gives an empty stream, not an error, so no request is made.
        val rideId = state.rideId ?: return Observable.empty()
        val agencyName = state.agencyName ?: return Observable.empty()
        // A ride not loaded yet has no status here and is polled; only a loaded terminal ride
        // stops polling.
        if (state.ride?.status?.isTerminal == true) return Observable.empty()
        // Each interval remote config emits replaces the running poll through switchMap, so a
        // changed interval takes effect at once.
        return remoteConfig.observeRideStatusInterval()
            .switchMap { interval ->
                api.getOnDemandRide(authUtil.getToken(), agencyName, rideId)
                    .onErrorResumeNext(EmptyRideOnErrorMapper)
                    .pollObservable(0L, interval, TimeUnit.SECONDS, scheduler)
            }
    }

    /**
     * Emits CANCELLING, then CANCELED once the server has cancelled the ride, or ERROR.
     */
    fun loadCancelState(state: RideDetailState): Observable<RideDetailViewModel.CancelState> {
        val rideId = state.rideId ?: return Observable.empty()
        val agencyName = state.agencyName ?: return Observable.empty()
        // CANCELLING is emitted on subscription, before the request answers.
        return api.cancelOnDemandRide(authUtil.getToken(), agencyName, rideId)
            .map(CancelledStateMapper)
            .onErrorResumeNext(ErrorStateMapper)
            .startWith(Observable.just(RideDetailViewModel.CancelState.CANCELLING))
    }

    /**
     * Whether the fare of the loaded ride is paid; a ride not loaded yet or without a fare counts
     * as unpaid.
     */
    fun canCancel(state: RideDetailState): Boolean = state.ride?.fare?.paid ?: false

    fun tokenTransitAccountId(state: RideDetailState): String? = state.ride?.agencyTokenTransitAccountId

    /**
     * The ride config to book again: the same trip when [active] is false, the return trip (pickup
     * and dropoff swapped) when it is true.
     */
    fun rideConfigFor(state: RideDetailState, active: Boolean): RideConfigLaunchInfo? {
        // Example: a ride from A to B gives A to B when active is false and B to A when it is
        // true; with no ride loaded there is nothing to rebook.
        val ride = state.ride ?: return null
        val pickupPlace = formatter.getPickupPlace(ride)
        val dropoffPlace = formatter.getDropoffPlace(ride)
        return RideConfigLaunchInfo(
            agencyName = ride.agency,
            serviceId = ride.serviceId,
            pickupPlace = if (active) dropoffPlace else pickupPlace,
            dropoffPlace = if (active) pickupPlace else dropoffPlace
        )
    }

    /**
     * Bounds around the pickup and drop-off, only when they differ from the previous state's, so the
     * camera moves when the ride's places arrive or change and not on every poll.
     */
    fun combineRideConfigs(previous: RideDetailState, current: RideDetailState): Optional<MapBounds> {
        // Example: while the ride is unloaded both lists are empty and nothing is returned; when
        // the ride arrives, the previous list is empty and bounds are built; a later poll with the
        // same positions matches and returns empty. A ride with only one place known gets bounds
        // around that single point.
        val points = listOfNotNull(pickupLatLng(current), dropoffLatLng(current))
        if (points.isEmpty() || points == listOfNotNull(pickupLatLng(previous), dropoffLatLng(previous))) {
            return Optional()
        }
        // The same padding dimension is passed for both padding arguments.
        val padding = resources.getDimensionPixelSize(R.dimen.bounds_padding)
        return Optional(MapBounds(boundsCalculator.boundsOfLatLngs(points), padding, padding))
    }

    /**
     * Polls the position of the vehicle assigned to the ride at the remote-config interval; nothing
     * is loaded before a vehicle is assigned or once the ride has ended, and a failed poll emits
     * nothing.
     */
    fun loadVehiclePosition(state: RideDetailState): Observable<VehiclePosition> {
        val rideId = state.rideId ?: return Observable.empty()
        val agencyName = state.agencyName ?: return Observable.empty()
        val ride = state.ride ?: return Observable.empty()
        // No vehicle in the schedule, or a finished ride, means no polling; a later state with a
        // vehicle assigned returns a poller.
        if (ride.schedule?.vehicle == null || ride.status.isTerminal) return Observable.empty()
        return remoteConfig.observeVehiclePositionInterval()
            .switchMap { interval ->
                api.getVehiclePosition(authUtil.getToken(), agencyName, rideId)
                    .onErrorResumeNext(EmptyPositionOnErrorMapper)
                    .pollObservable(0L, interval, TimeUnit.SECONDS, scheduler)
            }
    }

    /**
     * Two states need the same estimate when their agency and the ride's pickup and drop-off match.
     */
    fun isSameState(lhs: RideDetailState, rhs: RideDetailState): Boolean =
        lhs.agencyName == rhs.agencyName &&
            lhs.ride?.requestedPickup == rhs.ride?.requestedPickup &&
            lhs.ride?.requestedDropoff == rhs.ride?.requestedDropoff

    /**
     * Emits Loading, then the estimate for the ride's trip at its requested pickup time, or
     * Failure. Nothing is loaded before the ride and both of its places are known.
     */
    fun loadEstimateState(state: RideDetailState): Observable<LoadRideEstimateState> {
        val agencyName = state.agencyName ?: return Observable.empty()
        val ride = state.ride ?: return Observable.empty()
        // Either place without a position means no request is made.
        val pickup = ride.requestedPickup.position ?: return Observable.empty()
        val dropoff = ride.requestedDropoff.position ?: return Observable.empty()
        // A null requested pickup timestamp falls back to the current time.
        val time = stringFormatUtils.formatManatee(ride.requestedPickup.timestamp ?: Date())
        return api.getRideEstimate(agencyName, pickup.latitude, pickup.longitude, dropoff.latitude, dropoff.longitude, time)
            .map(SuccessEstimateMapper)
            .onErrorResumeNext(FailureEstimateMapper)
            .startWith(Observable.just(LoadRideEstimateState.Loading()))
    }

    /**
     * Only CANCELED counts; CANCELLING or ERROR leaves the ride shown as not canceled.
     */
    private fun isCanceled(state: RideDetailState): Boolean =
        state.rideCancellationState == RideDetailViewModel.CancelState.CANCELED

    /**
     * Null until the ride loads, so both dialog messages below are null then and both markers are
     * disabled.
     */
    private fun cardState(state: RideDetailState): OnDemandRideCardState? =
        state.ride?.let { OnDemandRideCardState(it, isCanceled(state)) }

    fun etaAlertMessage(state: RideDetailState): OkDialogMessage? = cardState(state)?.let(formatter::getBannerText)

    fun rideStatusInfoMessage(state: RideDetailState): OkDialogMessage? = cardState(state)?.let(formatter::getStatusBanner)

    /**
     * Optional wrappers of the same messages, empty when the message is null.
     */
    fun rideStatusDialog(state: RideDetailState): Optional<OkDialogMessage> = Optional(rideStatusInfoMessage(state))

    fun etaDialog(state: RideDetailState): Optional<OkDialogMessage> = Optional(etaAlertMessage(state))

    /**
     * The ride card shown on this screen: the same values as the ride's card on the Me tab, with
     * the card's own header and overflow menu left to the toolbar.
     */
    fun rideCardViewModel(state: RideDetailState): OnDemandRideCardViewModel {
        // Before the ride loads only the LOADING status is set; the rest is left to the view
        // model's defaults.
        val ride = state.ride ?: return OnDemandRideCardViewModel(status = RideStatus.LOADING)
        val canceled = isCanceled(state)
        // Header, cancel, dismiss and overflow options are always off on this card.
        return OnDemandRideCardViewModel(
            dropoff = formatter.describeDropoff(ride),
            agencyAndService = formatter.describeService(ride),
            status = formatter.getRideStatus(ride, canceled),
            statusText = formatter.getStatusText(ride, canceled),
            statusContentDescription = formatter.getContentDescription(ride, canceled),
            eta = formatter.formatEtaTime(ride, canceled),
            etaType = formatter.getEtaType(ride, canceled),
            etaIconColor = formatter.getEtaColor(ride),
            pickupDateTimeLabel = formatter.getPickupTimeText(ride),
            pickupAddress = formatter.getPickupAddress(ride),
            fareStatus = formatter.getFareText(ride),
            showPayOnVehicle = formatter.hasUnpaidFare(ride),
            showHeader = false,
            showEta = formatter.hasEta(ride, canceled),
            showCancelOption = false,
            showDismissOption = false,
            showOverflowMenu = false,
            showPayWithTokenTransit = formatter.canOpenDeepLink(ride),
            rideStatusContainerIsEnabled = formatter.isStatusInfoVisible(ride, canceled),
            rideStatusInfoIconVisibility = formatter.getStatusVisibility(ride, canceled),
            rideStatusInfoIconDrawable = formatter.getStatusIcon(ride)
        )
    }

    fun pickupLatLng(state: RideDetailState): LatLng? = state.ride?.requestedPickup?.position?.latLng

    fun pickupMarkerText(state: RideDetailState): String = stringFormatUtils.stringOf(R.string.pickup_stop)

    /**
     * The label alone while the address is null, otherwise the label and address joined by a comma
     * and a space.
     */
    fun pickupMarkerContentDescription(state: RideDetailState): String =
        listOfNotNull(pickupMarkerText(state), state.ride?.requestedPickup?.address).joinToString(", ")

    /**
     * Both markers take the service's color; the default color is used until the ride has loaded.
     */
    fun pickupMarkerColor(state: RideDetailState): Int =
        state.ride?.let { colorUtils.parseColor(it.serviceColor) } ?: colorUtils.defaultColor()

    /**
     * The primary of the color group built from the marker color, so it follows the service color
     * too.
     */
    fun pickupContrastingColor(state: RideDetailState): Int = colorUtils.buildColorGroup(pickupMarkerColor(state)).primary

    /**
     * A tap on the pickup marker shows the ride status message, so the marker is enabled only when
     * there is one.
     */
    fun pickupMarkerIsEnabled(state: RideDetailState): Boolean = rideStatusInfoMessage(state) != null

    fun pickupMarkerInfoIconVisibility(state: RideDetailState): Int =
        if (pickupMarkerIsEnabled(state)) View.VISIBLE else View.GONE

    fun dropoffLatLng(state: RideDetailState): LatLng? = state.ride?.requestedDropoff?.position?.latLng

    fun dropoffMarkerText(state: RideDetailState): String = stringFormatUtils.stringOf(R.string.dropoff_stop)

    fun dropoffMarkerContentDescription(state: RideDetailState): String =
        listOfNotNull(dropoffMarkerText(state), state.ride?.requestedDropoff?.address).joinToString(", ")

    /**
     * Same as the pickup marker, which the toolbar and next-stop bar also use, all from the ride's
     * service color.
     */
    fun dropoffMarkerColor(state: RideDetailState): Int = pickupMarkerColor(state)

    fun dropoffContrastingColor(state: RideDetailState): Int = colorUtils.buildColorGroup(dropoffMarkerColor(state)).primary

    /**
     * A tap on the drop-off marker shows the ETA message, so the marker is enabled only when there
     * is one.
     */
    fun dropoffMarkerIsEnabled(state: RideDetailState): Boolean = etaAlertMessage(state) != null

    fun dropoffMarkerInfoIconVisibility(state: RideDetailState): Int =
        if (dropoffMarkerIsEnabled(state)) View.VISIBLE else View.GONE

    /**
     * Null until both the ride and a vehicle position are known; the marker takes its color from
     * the ride and its heading as a Float.
     */
    fun vehicleMarker(state: RideDetailState): MarkerOptions? {
        val ride = state.ride ?: return null
        val position = state.vehiclePosition ?: return null
        return vehicleMarkerFactory.createMarkerOptions(
            VehicleMarkerFactory.VehicleMarkerDetails(
                position = position.position.latLng,
                heading = position.heading.toFloat(),
                color = ride.serviceColor,
                title = position.callName
            )
        )
    }

    /**
     * The vehicle is shown only while the ride is under way.
     */
    fun showVehicleMarker(state: RideDetailState): Boolean =
        state.vehiclePosition != null && state.ride?.status?.isTerminal == false && !isCanceled(state)

    /**
     * The state is not read; only fine location permission decides.
     */
    fun showMyLocation(state: RideDetailState): Boolean =
        permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * The menu's rebook and return-ride items need a loaded ride.
     */
    fun showOverflowMenu(state: RideDetailState): Boolean = state.ride != null

    /**
     * False while the ride is unloaded; otherwise the formatter decides from the ride and whether
     * it is canceled.
     */
    fun showCancelOption(state: RideDetailState): Boolean =
        state.ride?.let { formatter.canCancel(it, isCanceled(state)) } ?: false

    fun toolbarBackgroundColor(state: RideDetailState): Int = pickupMarkerColor(state)

    fun toolbarForegroundColor(state: RideDetailState): Int = colorUtils.buildColorGroup(toolbarBackgroundColor(state)).primary

    /**
     * The ride's status, or the not-found text until the ride has loaded.
     */
    fun toolbarTitle(state: RideDetailState): String =
        state.ride?.let { formatter.getStatusText(it, isCanceled(state)) }
            ?: stringFormatUtils.stringOf(R.string.ride_detail_not_found)

    /**
     * Empty until the ride loads.
     */
    fun toolbarAndContactAgencySubtitle(state: RideDetailState): String = state.ride?.agencyLongName ?: ""

    /**
     * Where the vehicle goes next for this rider: the pickup while it is on its way, the drop-off
     * once the rider is on board; empty otherwise.
     */
    fun nextStopText(state: RideDetailState): String {
        // Example: a DRIVER_EN_ROUTE ride gives its pickup address and an ON_TRIP ride its
        // drop-off description; a canceled ride gives empty whatever its status.
        val ride = state.ride ?: return ""
        if (isCanceled(state)) return ""
        return when (ride.rideStatus) {
            RideStatus.DRIVER_EN_ROUTE -> formatter.getPickupAddress(ride)
            RideStatus.ON_TRIP -> formatter.describeDropoff(ride)
            else -> ""
        }
    }

    /**
     * Every case that gives empty text above also hides the next-stop bar.
     */
    fun nextStopVisibility(state: RideDetailState): Int =
        if (nextStopText(state).isEmpty()) View.GONE else View.VISIBLE

    fun nextStopAndContactAgencyTextColor(state: RideDetailState): Int = toolbarForegroundColor(state)

    fun nextStopAndContactAgencyBackgroundColor(state: RideDetailState): Int = toolbarBackgroundColor(state)

    fun nextStopIcon(): Drawable? = drawableUtils.wrapDrawable(R.drawable.ic_location).build()

    /**
     * A null or blank phone hides the contact option, and so does a ride not loaded yet.
     */
    fun contactAgencyVisibility(state: RideDetailState): Int =
        if (state.ride?.agencyPhone.isNullOrBlank()) View.GONE else View.VISIBLE
}
