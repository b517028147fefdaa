/*
 * Keeps the ride config screen's state in one BehaviorSubject and exposes it to the view as
 * streams. setSeedParams must come first, because until it does, update finds no state and drops
 * every event. bindInputs turns view taps, dialog answers and map moves into RideConfigEvents. It
 * also subscribes loads keyed on parts of the state, and their results come back through update as
 * further events, so one state can start the loads that produce the next. Every output is derived
 * from the latest state through RideConfigInteractor, except bookingSubject and
 * dialogMessageSubject, which carry one-off events that are not part of the state.
 */
package com.ixnonia.android.rider.rideconfig

import android.location.Geocoder
import app.datetimepicker.DateTimePicker.DateTimePickerParams
import app.onboarding.OnboardingPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.DialogAction
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.DialogResponse
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.OnDemandDialogMessage
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor.RideConfigEvent
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor.RideConfigPlace
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor.ServiceMessage
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.TimeHelper
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject

/**
 * Holds the ride config state. Every input becomes a RideConfigEvent that RideConfigInteractor
 * reduces into a new state, and every output is read from the latest state through the
 * interactor. Nothing is kept until setSeedParams gives the first state.
 */
@ScreenScope
class RideConfigViewModel2 @Inject constructor(
    private val preferences: OnboardingPreferences,
    private val interactor: RideConfigInteractor,
    private val currentLocationSource: CurrentLocationSource,
    private val geocoder: Geocoder,
    private val scheduler: Scheduler,
    private val timeHelper: TimeHelper,
    private val textFormatter: TextFormatter
) : BaseModel() {

    /**
     * Replays the latest state to each new subscriber, so uiState and the loads in bindInputs
     * start from the current state rather than waiting for the next change.
     */
    private val stateSubject = BehaviorSubject.create<RideConfigState>()
    /**
     * A publish subject, unlike the state: a booking result reaches only subscribers present when
     * it is emitted and is never replayed to a later one.
     */
    private val bookingSubject = PublishSubject.create<ConfirmRideState>()
    /**
     * Dialogs pushed by resolveLookup; like bookings, they are not replayed on resubscribe.
     */
    private val dialogMessageSubject = PublishSubject.create<OnDemandDialogMessage>()

    private val states: Observable<RideConfigState> = stateSubject

    /**
     * Rebuilt from the whole state on every emission, including states whose visible values are
     * unchanged, since nothing here filters repeats.
     */
    val uiState: Observable<RideConfigViewModel>
        get() = states.map { buildViewModel(it) }

    /**
     * A state for which getLiveAnnouncements gives null causes no emission at all rather than an
     * empty list.
     */
    val serviceAnnouncements: Observable<List<ServiceAnnouncement>>
        get() = states.map { Optional(interactor.getLiveAnnouncements(it)) }
            .filter { it.peekValue() != null }
            .map { it.peekValue()!! }

    val rideBookingEvents: Observable<ConfirmRideState>
        get() = bookingSubject

    val dialogMessages: Observable<OnDemandDialogMessage>
        get() = dialogMessageSubject

    /**
     * The fare text of the latest state, for the payment dialogs.
     */
    val bookingMessages: Observable<String>
        get() = states.map { interactor.getFareText(it) }.distinctUntilChanged()

    val bookingResults: Observable<DateTimePickerParams>
        get() = states.map { interactor.buildPickupTimePickerConfig(it) }

    val placeNames: Observable<String>
        get() = states.map { interactor.getFareText(it) }

    /**
     * A null date falls back to timeHelper's current time. Calling this again replaces the whole
     * state, dropping any pickup, dropoff or load results already set.
     */
    fun setSeedParams(agencyName: String, serviceId: String, date: Date?) {
        stateSubject.onNext(
            RideConfigState(RideConfigSeedParams(agencyName, serviceId), date ?: Date(timeHelper.currentTimeMillis()))
        )
    }

    // Loads answer on their own threads: one update at a time, or the states' replay loses its count.
    private fun update(event: RideConfigEvent) = synchronized(stateSubject) {
        // The read of the current state and the write of the reduced one happen under one lock, so
        // two racing events cannot both reduce the same old state; with no state yet the event is
        // dropped.
        stateSubject.value?.let { stateSubject.onNext(interactor.reduceState(event, it)) }
    }

    /**
     * One result per tap: the service message for the state at the time of the tap.
     */
    fun bookRideTapResults(taps: Observable<Unit>): Observable<ServiceMessage> =
        taps.withLatestFrom(states) { _, state -> state }
            .map { interactor.getServiceMessage(it) }
            .share()

    /**
     * Field taps for which buildPudoSearchParams has no value are dropped, so a search opens only
     * when the interactor can describe it.
     */
    fun pudoSearchParams(fieldTaps: Observable<PudoFieldType>): Observable<PudoSearchParams> =
        fieldTaps.withLatestFrom(states) { field, state -> interactor.buildPudoSearchParams(field, state) }
            .filter { it.peekValue() != null }
            .map { it.peekValue()!! }

    fun bindInputs(
        dates: Observable<Date>,
        bookRideTaps: Observable<ServiceMessage>,
        mapZooms: Observable<Float>,
        locationTaps: Observable<RideLocation>,
        sheetDismissals: Observable<Unit>,
        wheelchairTaps: Observable<Unit>,
        bicycleTaps: Observable<Unit>,
        mapBounds: Observable<LatLngBounds>,
        dialogActions: Observable<DialogAction>,
        dialogResponses: Observable<DialogResponse>,
        dialogDismissals: Observable<Unit>,
        passengerCounts: Observable<Int>,
        dialogNeutralTaps: Observable<Unit>,
        dialogPositiveTaps: Observable<Unit>
    ): Disposable {
        // Every subscription below is added here, so disposing the returned Disposable stops all
        // loads and inputs together.
        val disposables = CompositeDisposable()

        // Loads that follow the state
        states.distinctUntilChanged(interactor::isSameAgency)
            .switchMap { interactor.loadAgency(it) }
            .subscribe { update(RideConfigEvent.SetLoadAgencyState(it)) }
            .addTo(disposables)
        // Each load is keyed by its own comparer: a state the comparer calls the same passes
        // nothing and the running load continues, while a different one makes switchMap drop the
        // running load and start another, so a late answer for an older state is never reduced in.
        states.distinctUntilChanged(interactor::isSameSeedAndTime)
            .switchMap { interactor.loadService(it) }
            .subscribe { update(RideConfigEvent.SetLoadServiceState(it)) }
            .addTo(disposables)
        states.distinctUntilChanged(interactor::isSameAgency)
            .switchMap { interactor.loadAgencyAddresses(it) }
            .subscribe { update(RideConfigEvent.SetLoadAgencyAddressesState(it)) }
            .addTo(disposables)
        // Only a failed load starts a fetch; the Loading it emits must not switch away from the fetch.
        states.distinctUntilChanged { _, new -> new.regionsAndBoundsLoadingState !is RegionsState.RegionsFailure }
            .switchMap { interactor.observeServiceRegion(it) }
            .subscribe { update(RideConfigEvent.SetFetchServiceRegionState(it)) }
            .addTo(disposables)
        // A trip change that isSameTrip treats as different abandons the estimate in flight, so
        // only the estimate for the current trip reaches SetLoadRideEstimateState.
        states.distinctUntilChanged(interactor::isSameTrip)
            .switchMap { interactor.loadRideEstimate(it) }
            .subscribe { update(RideConfigEvent.SetLoadRideEstimateState(it)) }
            .addTo(disposables)
        // observePickupPlace is handed the filtered state stream once and decides itself when to
        // emit; the stream passes a state only when pickup or the service load changed, and each
        // place that comes back is applied as SetPickup.
        interactor.observePickupPlace(states.distinctUntilChanged { old, new -> old.pickup == new.pickup && old.loadServiceState == new.loadServiceState })
            .subscribe { update(RideConfigEvent.SetPickup(it)) }
            .addTo(disposables)

        // Booking
        bookRideTaps
            .filter { it is ServiceMessage.NoMessage }
            .withLatestFrom(states) { _, state -> state }
            .switchMap { interactor.bookRide(it) }
            .subscribe {
                // Only taps whose message is NoMessage get here, and switchMap drops a booking
                // still in progress when another such tap arrives. The state is updated before the
                // event goes out, so a listener on rideBookingEvents already finds the booking
                // state in uiState.
                update(RideConfigEvent.SetBookingState(it))
                bookingSubject.onNext(it)
            }
            .addTo(disposables)

        // View inputs
        dates.subscribe { update(RideConfigEvent.SetRequestedPickupTime(it)) }.addTo(disposables)
        // Zoom levels go straight into the state with no filtering, so every emitted value is
        // reduced.
        mapZooms.subscribe { update(RideConfigEvent.SetMapZoom(it)) }.addTo(disposables)
        // The tapped location is paired with the state at tap time; a newer tap drops a resolution
        // still in flight.
        locationTaps.withLatestFrom(states) { location, state -> Pair(location, state) }
            .switchMap { interactor.resolveSelectedPudoLocation(it) }
            .subscribe { update(RideConfigEvent.SetSelectedPudoLocation(it)) }
            .addTo(disposables)
        // Same as calling dismissPickupDropoffSheet: the selected location is cleared to null.
        sheetDismissals.subscribe { dismissPickupDropoffSheet() }.addTo(disposables)
        // Each tap sends the opposite of the latest state's flag, e.g. false in the state gives
        // SetWheelchairRequired(true).
        wheelchairTaps.withLatestFrom(states) { _, state -> !state.wheelchairRequired }
            .subscribe { update(RideConfigEvent.SetWheelchairRequired(it)) }
            .addTo(disposables)
        // Toggles the bicycle flag the same way as the wheelchair one.
        bicycleTaps.withLatestFrom(states) { _, state -> !state.bicycleRequired }
            .subscribe { update(RideConfigEvent.SetBicycleRequired(it)) }
            .addTo(disposables)
        passengerCounts.subscribe { update(RideConfigEvent.SetPassengerCount(it)) }.addTo(disposables)
        // The address at the map center decides isBeforeDeadline
        mapBounds.observeOn(scheduler)
            .subscribe { bounds ->
                @Suppress("DEPRECATION")
                val address = runCatching {
                    // Runs on the injected scheduler because getFromLocation blocks; it asks for
                    // one result, and an exception or an empty list gives null, so no event is
                    // sent and the last center address stays in the state.
                    geocoder.getFromLocation(bounds.center.latitude, bounds.center.longitude, 1)?.firstOrNull()
                }.getOrNull()
                address?.let { update(RideConfigEvent.SetMapCenterAddress(it)) }
            }
            .addTo(disposables)

        // Dialog inputs
        dialogActions.subscribe { update(RideConfigEvent.SetPaymentOption(it)) }.addTo(disposables)
        // Any response other than ACCEPT records the terms as not accepted.
        dialogResponses.subscribe { update(RideConfigEvent.SetAcceptedLatestTerms(it == DialogResponse.ACCEPT)) }
            .addTo(disposables)
        // Dismissing the dialog overwrites the booking state with Dismissed; this goes only into
        // the state, not to rideBookingEvents.
        dialogDismissals.subscribe { update(RideConfigEvent.SetBookingState(ConfirmRideState.Dismissed())) }
            .addTo(disposables)
        dialogNeutralTaps.subscribe { update(RideConfigEvent.SetConfirmWaitTimeState(RideConfirmationState.Confirmed())) }
            .addTo(disposables)
        // The positive button sends the same event as setHasConfirmedRide(true).
        dialogPositiveTaps.subscribe { update(RideConfigEvent.SetHasConfirmedRide(true)) }.addTo(disposables)

        return disposables
    }

    /**
     * Optional(null) clears the confirmed pickup location; setPickupLocation sets it through the
     * same event.
     */
    fun clearMapLocation() = update(RideConfigEvent.SetConfirmedPickupLocation(Optional(null)))

    fun dismissPickupDropoffSheet() = update(RideConfigEvent.SetSelectedPudoLocation(null))

    // The ride summary screen's answer (confirmed or cancelled), which the booking checks.
    fun setHasConfirmedRide(confirmed: Boolean) = update(RideConfigEvent.SetHasConfirmedRide(confirmed))

    fun setPickupLocation(latLng: LatLng) = update(RideConfigEvent.SetConfirmedPickupLocation(Optional(latLng)))

    fun setPreference(accepted: Boolean) = update(RideConfigEvent.SetAcceptedLatestTerms(accepted))

    /**
     * Agency addresses and Google places are both turned into RideConfigPlace by the interactor,
     * so pickup and dropoff hold one type whatever their source.
     */
    fun setPickupAddress(address: AgencyAddress) = update(RideConfigEvent.SetPickup(interactor.agencyAddressToPlace(address)))

    fun setDropoffAddress(address: AgencyAddress) = update(RideConfigEvent.SetDropoff(interactor.agencyAddressToPlace(address)))

    fun setPickupPlace(place: GooglePlace) = update(RideConfigEvent.SetPickup(interactor.googlePlaceToPlace(place)))

    fun setDropoffPlace(place: GooglePlace) = update(RideConfigEvent.SetDropoff(interactor.googlePlaceToPlace(place)))

    /**
     * Uses placeOf, so a tapped stop or point of interest becomes the same place type as a
     * searched one.
     */
    fun setAsPickup(location: RideLocation) = update(RideConfigEvent.SetPickup(placeOf(location)))

    fun setAsDropoff(location: RideLocation) = update(RideConfigEvent.SetDropoff(placeOf(location)))

    fun setPickupLookup(lookup: GooglePlacePendingLookup) = resolveLookup(lookup) { RideConfigEvent.SetPickup(it) }

    fun setDropoffLookup(lookup: GooglePlacePendingLookup) = resolveLookup(lookup) { RideConfigEvent.SetDropoff(it) }

    /**
     * Shows the lookup dialog, then sets the place once the lookup answers. A failed lookup sets
     * nothing.
     */
    private fun resolveLookup(lookup: GooglePlacePendingLookup, event: (RideConfigPlace) -> RideConfigEvent) {
        // The dialog is emitted before the lookup is subscribed.
        dialogMessageSubject.onNext(interactor.buildPendingLookupDialog(lookup))
        interactor.resolvePendingPlace(lookup)
            .subscribe({ update(event(it)) }, { })
    }

    /**
     * A point of interest becomes a GooglePlace with its name in both of the first two arguments
     * and its coordinates in the last two.
     */
    private fun placeOf(location: RideLocation): RideConfigPlace =
        when (location) {
            is RideLocation.AgencyStop -> interactor.agencyAddressToPlace(location.address)
            is RideLocation.Poi -> interactor.googlePlaceToPlace(
                GooglePlace(location.name, location.name, location.latLng.latitude, location.latLng.longitude)
            )
        }

    /**
     * The header is built once per state and shared by the cheeto colors and the toolbar title;
     * every other field is one interactor call on the same state.
     */
    private fun buildViewModel(state: RideConfigState): RideConfigViewModel {
        val header = interactor.buildServiceHeader(state)
        // Several fields share a source: getServiceColorPrimary gives both the pickup and service
        // contrasting colors, getActionColorPrimary both dropoff ones, and getDropoffEstimateShort
        // both the dropoff marker text and the book button's first argument.
        return RideConfigViewModel(
            pickupText = interactor.getPickupText(state),
            dropoffText = interactor.getDropoffText(state),
            pickupMarkerText = interactor.formatPickupTimeShort(state),
            pickupMarkerContentDescription = interactor.formatPickupTimeLong(state),
            pickupIconColor = interactor.getServiceIconColor(state),
            pickupIconContrastingColor = interactor.getServiceColorPrimary(state),
            dropoffIconColor = interactor.getActionIconColor(state),
            dropoffIconContrastingColor = interactor.getActionColorPrimary(state),
            serviceColor = interactor.getServiceTintColor(state),
            serviceContrastingColor = interactor.getServiceColorPrimary(state),
            dropoffMarkerColor = interactor.getActionTintColor(state),
            dropoffMarkerContrastingColor = interactor.getActionColorPrimary(state),
            dropoffMarkerText = interactor.getDropoffEstimateShort(state),
            dropoffMarkerContentDescription = interactor.getDropoffEstimateLong(state),
            passengerCountIcon = interactor.getPassengerIcon(state),
            passengerCountText = interactor.getPassengerCountText(state),
            wheelChairRequired = state.wheelchairRequired,
            wheelchairRequiredSwitchVisibility = interactor.getWheelchairVisibility(state),
            wheelchairRequiredContentDescription = interactor.getWheelchairText(state),
            bicycleRequired = state.bicycleRequired,
            bicycleRequiredSwitchVisibility = interactor.getBicycleVisibility(state),
            bicycleRequiredContentDescription = interactor.getBicycleText(state),
            bookRideButtonViewModel = BookRideButtonViewModel(
                interactor.getDropoffEstimateShort(state),
                interactor.getFareText(state),
                interactor.getServiceHeaderColor(state),
                interactor.getServiceHeaderColorPrimary(state),
                null
            ),
            serviceStatusText = interactor.getServiceUnavailableText(state),
            serviceStatusVisibility = interactor.getServiceUnavailableVisibility(state),
            serviceAnnouncementCheetoText = interactor.getAnnouncementCountText(state),
            serviceAnnouncementCheetoVisibility = interactor.getAnnouncementVisibility(state),
            serviceAnnouncementCheetoBackgroundColor = header.backgroundColor,
            serviceAnnouncementCheetoForegroundColor = header.textColor,
            agencyAddressMarkers = interactor.buildStopMarkers(state),
            selectedPudoLocation = state.selectedPudoLocation,
            mapBounds = interactor.computeMapBounds(state),
            pickupLatLng = interactor.getPickupLatLng(state),
            dropoffLatLng = interactor.getDropoffLatLng(state),
            selectedAgencyAddressMarker = Optional(interactor.buildSelectedPudoMarker(state).peekValue()),
            serviceRegion = interactor.getRegionsAndBounds(state),
            showElectionInfoButton = interactor.isBeforeDeadline(state),
            passengerCountOptions = interactor.getPassengerCountOptions(state),
            toolbarTitle = header.title
        )
    }
}
