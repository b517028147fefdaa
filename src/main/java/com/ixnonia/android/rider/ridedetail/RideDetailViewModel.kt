/*
 * Keeps the ride detail screen's state as a stream and derives every screen output from it. Each
 * state pushed into stateSubject goes to the derived observables, which pass it to
 * RideDetailInteractor to compute the view snapshot, map bounds, dialog messages and cancel flags.
 * bind closes a feedback loop: launch info, ride and vehicle loads, cancel confirmations and
 * estimate loads each become a CardInput, which combineStates merges with the latest state before
 * it is pushed back into stateSubject. Because infoSubject replays, info passed to publishInfo
 * before bind subscribes still reaches the loop.
 */
package com.ixnonia.android.rider.ridedetail

import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardViewModel
import com.ixnonia.android.rider.ridedetail.RideDetailInteractor.CardInput
import com.ixnonia.android.rider.rideconfig.MapBounds
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
class RideDetailViewModel @Inject constructor(
    private val transformer: RideDetailInteractor
) : BaseModel() {

    /**
     * Type of RideDetailState.rideCancellationState, exposed through cancelState.
     */
    enum class CancelState {
        NOT_CANCELED,
        CANCELED,
        CANCELLING,
        ERROR
    }

    /**
     * ReplaySubject keeps every pushed state and replays the whole history to each new subscriber
     * in order, so a late subscriber sees all past states and not just the latest.
     */
    val stateSubject: ReplaySubject<RideDetailState> = ReplaySubject.create()
    /**
     * Each subscriber first gets a default RideDetailState, so derived streams and withLatestFrom
     * in bind have a value before anything is pushed. The default is never stored in stateSubject,
     * so agencyPhone and the estimate path in bind never see it.
     */
    private val state: Observable<RideDetailState> =
        stateSubject.startWith(Observable.just(RideDetailState()))


    val infoSubject: ReplaySubject<RideDetailLaunchInfo> = ReplaySubject.create()

    val viewState: Observable<RideDetailViewModel2> = state.map(::toViewState)

    /**
     * With states s0, s1 and s2, the zip calls combineRideConfigs(s0, s1) and then
     * combineRideConfigs(s1, s2). Results whose peekValue is null are dropped, so bounds are
     * emitted only for transitions where the interactor returns a value.
     */
    val rideConfig: Observable<MapBounds> = Observable.zip(
        state,
        // Pairs each state with the one emitted after it
        state.skip(1),
        { state1, state2 -> transformer.combineRideConfigs(state1, state2) }
    )
        .filter { it.peekValue() != null }
        .map { it.peekValue()!! }


    /**
     * distinctUntilChanged keeps observers from reacting to every state update; they see only
     * transitions, such as NOT_CANCELED to CANCELLING.
     */
    val cancelState: Observable<CancelState> = state.map { it.rideCancellationState }
        .distinctUntilChanged()

    /**
     * Goes through mapNonNull, while etaDialog below maps every state into an Optional.
     */
    val etaAlertMessage: Observable<OkDialogMessage> = state.mapNonNull { transformer.etaAlertMessage(it) }

    val rideStatusInfoMessage: Observable<OkDialogMessage> = state.mapNonNull { transformer.rideStatusInfoMessage(it) }

    val canCancel: Observable<Boolean> = state.map { transformer.canCancel(it) }

    val tokenTransitAccountId: Observable<String> = state.mapNonNull { transformer.tokenTransitAccountId(it) }

    /**
     * Emits once for every state, so an empty Optional is delivered as well as a message.
     */
    val rideStatusDialog: Observable<Optional<OkDialogMessage>> = state.map { transformer.rideStatusDialog(it) }

    val etaDialog: Observable<Optional<OkDialogMessage>> = state.map { transformer.etaDialog(it) }

    /**
     * activeRideConfig and inactiveRideConfig differ only in the boolean passed to rideConfigFor.
     */
    val activeRideConfig: Observable<RideConfigLaunchInfo> = state.mapNonNull { transformer.rideConfigFor(it, true) }

    val inactiveRideConfig: Observable<RideConfigLaunchInfo> = state.mapNonNull { transformer.rideConfigFor(it, false) }

    /**
     * The caller owns the returned Disposable, and disposing it stops the loop. Calling bind twice
     * runs two loops that both push into the same stateSubject.
     */
    fun bind(onCancelRideConfirmed: Observable<Unit>): Disposable {
        // switchMap drops an in-flight load when a newer state arrives, so only the load for the
        // latest state reaches combineStates. The estimate path reads stateSubject directly, so it
        // skips the default state, and isSameState stops it from reloading for states the
        // interactor treats as equivalent. A cancel load starts only on a confirmation and uses
        // the state current at that moment. The final distinctUntilChanged matters: pushing back
        // an equal state would restart every state-driven load and keep the loop cycling.
        return Observable.merge(
            listOf(
                infoSubject.map { CardInput.Info(it) },
                state.switchMap { transformer.loadOnDemandRide(it) }.map { CardInput.Ride(it) },
                state.switchMap { transformer.loadVehiclePosition(it) }.map { CardInput.Vehicle(it) },
                onCancelRideConfirmed.withLatestFrom(state, { _, state -> state })
                    .switchMap { transformer.loadCancelState(it) }.map { CardInput.Cancel(it) },
                stateSubject
                    .distinctUntilChanged { lhs, rhs -> transformer.isSameState(lhs, rhs) }
                    .switchMap { transformer.loadEstimateState(it) }
                    .map { CardInput.Estimate(it) },
            )
        ).withLatestFrom(state) { cardInput, previousState -> transformer.combineStates(cardInput, previousState) }
            .distinctUntilChanged()
            .subscribe { stateSubject.onNext(it) }
    }

    /**
     * Reads the last pushed state. The result is null when nothing has been pushed yet or when
     * that state has no ride.
     */
    fun agencyPhone(): String? = stateSubject.value?.ride?.agencyPhone

    fun publishInfo(info: RideDetailLaunchInfo) {
        infoSubject.onNext(info)
    }

    /**
     * Only rideId is compared. If nothing has been published yet, the left side is null, so the
     * result is true for any non-null rideId.
     */
    fun hasInfoChanged(newInfo: RideDetailLaunchInfo): Boolean {
        return infoSubject.value?.rideId != newInfo.rideId
    }

    /**
     * Calls the interactor once per field. nextStopIcon is the only field computed without the
     * state.
     */
    private fun toViewState(state: RideDetailState): RideDetailViewModel2 {
        return transformer.run {
            RideDetailViewModel2(
                rideCardViewModel = rideCardViewModel(state),
                pickupLatLng = pickupLatLng(state),
                pickupMarkerText = pickupMarkerText(state),
                pickupMarkerContentDescription = pickupMarkerContentDescription(state),
                pickupMarkerColor = pickupMarkerColor(state),
                pickupContrastingColor = pickupContrastingColor(state),
                pickupMarkerIsEnabled = pickupMarkerIsEnabled(state),
                pickupMarkerInfoIconVisibility = pickupMarkerInfoIconVisibility(state),
                dropoffLatLng = dropoffLatLng(state),
                dropoffMarkerText = dropoffMarkerText(state),
                dropoffMarkerContentDescription = dropoffMarkerContentDescription(state),
                dropoffMarkerColor = dropoffMarkerColor(state),
                dropoffContrastingColor = dropoffContrastingColor(state),
                dropoffMarkerInfoIconVisibility = dropoffMarkerInfoIconVisibility(state),
                dropoffMarkerIsEnabled = dropoffMarkerIsEnabled(state),
                vehicleMarker = vehicleMarker(state),
                showVehicleMarker = showVehicleMarker(state),
                showMyLocation = showMyLocation(state),
                showOverflowMenu = showOverflowMenu(state),
                showCancelOption = showCancelOption(state),
                toolbarBackgroundColor = transformer.toolbarBackgroundColor(state),
                toolbarForegroundColor = transformer.toolbarForegroundColor(state),
                toolbarTitle = transformer.toolbarTitle(state),
                toolbarAndContactAgencySubtitle = transformer.toolbarAndContactAgencySubtitle(state),
                nextStopText = transformer.nextStopText(state),
                nextStopVisibility = transformer.nextStopVisibility(state),
                nextStopAndContactAgencyTextColor = transformer.nextStopAndContactAgencyTextColor(state),
                nextStopAndContactAgencyBackgroundColor = transformer.nextStopAndContactAgencyBackgroundColor(state),
                nextStopIcon = transformer.nextStopIcon(),
                contactAgencyVisibility = transformer.contactAgencyVisibility(state)
            )
        }
    }
}

/**
 * State shown on the ride detail screen: map markers, toolbar and next stop information.
 */
data class RideDetailViewModel2(
    val rideCardViewModel: OnDemandRideCardViewModel,
    val pickupLatLng: LatLng?,
    val pickupMarkerText: String,
    val pickupMarkerContentDescription: String,
    val pickupMarkerColor: Int,
    val pickupContrastingColor: Int,
    val pickupMarkerInfoIconVisibility: Int,
    val pickupMarkerIsEnabled: Boolean,
    val dropoffLatLng: LatLng?,
    val dropoffMarkerText: String,
    val dropoffMarkerContentDescription: String,
    val dropoffMarkerColor: Int,
    val dropoffContrastingColor: Int,
    val dropoffMarkerInfoIconVisibility: Int,
    val dropoffMarkerIsEnabled: Boolean,
    val vehicleMarker: MarkerOptions?,
    val showVehicleMarker: Boolean,
    val showMyLocation: Boolean,
    val showOverflowMenu: Boolean,
    val showCancelOption: Boolean,
    val toolbarBackgroundColor: Int,
    val toolbarForegroundColor: Int,
    val toolbarTitle: String,
    val toolbarAndContactAgencySubtitle: String,
    val nextStopText: String,
    val nextStopVisibility: Int,
    val nextStopAndContactAgencyTextColor: Int,
    val nextStopAndContactAgencyBackgroundColor: Int,
    val nextStopIcon: Drawable?,
    val contactAgencyVisibility: Int,
)
