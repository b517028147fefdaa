/*
 * Turns a RideConfigState into what the ride booking screen shows: labels, colours, visibility
 * flags, map markers and map bounds. It also starts the loads for the service, agency, agency
 * addresses, regions, ride estimate and wait time as Rx streams. Most of these streams emit a
 * Loading item first and then either a Success or a fallback item, and callers feed those items
 * back as RideConfigEvent values through reduceState, which applies each one to a copy of the
 * state. Booking goes through bookRide, which checks its prerequisites in a fixed order and
 * returns the first step the rider still has to complete. Once every check passes, it tokenizes
 * the payment, sends the booking request and records the booked ride locally. The class keeps no
 * mutable fields of its own; every method reads the state it is given, though a few of them change
 * the service or announcement objects inside that state.
 */
package com.ixnonia.android.rider.rideconfig

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.Address
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.ApiUrls
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.common.Coordinate
import com.ixnonia.android.rider.api.ixnonia.common.OnDemandPlace
import com.ixnonia.android.rider.api.ixnonia.request.BookOnDemandRideRequest
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandServiceException
import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.DialogAction
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.OnDemandDialogMessage
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.data.LoadRideEstimateState
import com.ixnonia.android.rider.data.RegionsAndBounds
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationParams
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupParams
import com.ixnonia.android.rider.rideconfig.RideConfirmationState as ConfirmWaitTimeState
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import com.ixnonia.android.rider.sources.AgencyAddressCache
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.sources.OnDemandServiceCache
import com.ixnonia.android.rider.sources.RegionsCache
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.MapOverlayBuilder
import com.ixnonia.android.rider.util.MarkerIconCache
import com.ixnonia.android.rider.util.MessagingTokenProvider
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.PaymentTokenizer
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.GeocoderSource as ReverseGeocoder2
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TimeHelper
import com.ixnonia.android.rider.util.TokenManager
import com.ixnonia.android.rider.util.isNonZeroBounds
import app.datetimepicker.DateTimePicker
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import javax.inject.Inject
import location.GeoLocation
import network.RiderApi
import okhttp3.ResponseBody
import app.onboarding.OnboardingPreferences
import retrofit2.Converter
import retrofit2.HttpException

/**
 * One instance serves one screen scope. Apart from the placeholder position and two paddings
 * worked out from resources at construction time, every result comes from the RideConfigState
 * argument and the injected sources, formatters and API.
 */
@ScreenScope
class RideConfigInteractor @Inject constructor(
    resources: Resources,
    private val currentLocationSource: CurrentLocationSource,
    private val servicesSource: OnDemandServiceCache,
    private val bookedOnDemandRidesDao: BookedOnDemandRidesDao,
    private val preferencesRepository: OnboardingPreferences,
    internal val api: RiderApi,
    private val agencyAddressesSource: AgencyAddressCache,
    private val serviceRegionsAndBoundsSource: RegionsCache,
    private val paymentUtil: PaymentTokenizer,
    private val apiErrorConverter: Converter<ResponseBody, IxnoniaApiError>,
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    private val latLngBoundsUtil: BoundsCalculator,
    private val stopMarkerIconUtils: MarkerIconCache,
    private val mapUtils: MapOverlayBuilder,
    private val geocoderUtil: ReverseGeocoder2,
    private val placesApiUtils: PlacesRepository,
    private val authUtil: TokenManager,
    internal val firebaseUtil: MessagingTokenProvider,
    private val timeUtil: TimeHelper,
    private val logger: AnalyticsLogger
) {

    // Placeholder position that is never added to the map bounds
    private val DEFAULT_LATLNG = LatLng(-90.0, -180.0)
    /**
     * The bounds_padding dimension is doubled here, so a 16 px dimension gives 32 px.
     * computeMapBounds uses this value for both paddings when it frames the whole service zone,
     * and as the first padding when it frames the two stops.
     */
    private val mapPaddingPx = 2 * resources.getDimensionPixelSize(R.dimen.bounds_padding)
    /**
     * Used only as the second padding of MapBounds, and only when both pickup and dropoff are
     * known, so the two-stop view gets a tighter second inset than the zone view.
     */
    private val mapPaddingSmallPx = resources.getDimensionPixelSize(R.dimen.bounds_padding_small)

    /**
     * Returns null while the service is still loading, so every caller treats a pending load
     * exactly like having no service at all.
     */
    private fun RideConfigState.getService(): OnDemandService? =
        when (val serviceState = loadServiceState) {
            is OnDemandServiceState.Loading -> null
            is OnDemandServiceState.Success -> serviceState.service
        }

    /**
     * Same rule as getService: while the agency is loading this returns null. Because loadAgency
     * drops its errors, a failed agency fetch also leaves this null for good.
     */
    private fun RideConfigState.getAgency(): Agency? =
        when (val agencyState = loadAgencyState) {
            is AgencyState.Loading -> null
            is AgencyState.Success -> agencyState.agency
        }

    /**
     * Compares only pickup, dropoff, requested time and agency load state. A change to passenger
     * count, wheelchair, bicycle or payment leaves two states counted as the same trip.
     */
    fun isSameTrip(oldState: RideConfigState, newState: RideConfigState) = with(oldState) {
        pickup == newState.pickup &&
            dropoff == newState.dropoff &&
            requestedPickupTime == newState.requestedPickupTime &&
            loadAgencyState == newState.loadAgencyState
    }

    /**
     * Both conditions must hold: the current clock is earlier than ApiUrls.SERVICE_CUTOFF_MILLIS,
     * and the map centre address reports country code "US". A missing map centre address makes the
     * result false.
     */
    fun isBeforeDeadline(state: RideConfigState) =
        timeUtil.currentTimeMillis() < ApiUrls.SERVICE_CUTOFF_MILLIS && state.mapCenterAddress?.countryCode == "US"

    /**
     * Only when the last region load failed does this subscribe to the regions cache subject,
     * chosen by the seed agency name and service id. Any other state returns an empty stream, so
     * no extra region load is started.
     */
    fun observeServiceRegion(state: RideConfigState): Observable<RegionsState> =
        if (state.regionsAndBoundsLoadingState is RegionsState.RegionsFailure)
            serviceRegionsAndBoundsSource.getRegionSubject(state.seedParams.agencyName, state.seedParams.serviceId)
        else
            Observable.empty()

    fun isNotSubmitting(state: RideConfigState) = state.bookingState !is ConfirmRideState.Loading

    fun isNotWheelchairRequired(state: RideConfigState) = !state.wheelchairRequired

    /**
     * Multiplies the service fare by the passenger count before formatting it as currency. For
     * example, a fare of 2.5 and 3 passengers gives 7.5. If no service is loaded or the fare is
     * null, the result is an empty string.
     */
    fun getFareText(state: RideConfigState) =
        state.getService()
            ?.farePrice
            ?.times(state.passengerCount)
            ?.let { stringFormatUtils.formatCurrency(it) }
            .orEmpty()

    fun getWheelchairText(state: RideConfigState): String =
        if (state.wheelchairRequired) stringFormatUtils.stringOf(R.string.wheelchair_required)
        else stringFormatUtils.stringOf(R.string.wheelchair_not_required)

    /**
     * Hidden while the service is loading and when the loaded service is not wheelchair
     * accessible, so the toggle only appears once the service confirms it.
     */
    fun getWheelchairVisibility(state: RideConfigState) =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Loading -> View.GONE
            is OnDemandServiceState.Success -> {
                if (serviceState.service.wheelchairAccessible) View.VISIBLE else View.GONE
            }
        }

    fun getBicycleText(state: RideConfigState): String =
        if (state.bicycleRequired) stringFormatUtils.stringOf(R.string.bicycle_required)
        else stringFormatUtils.stringOf(R.string.bicycle_not_required)

    /**
     * Follows the same rule as the wheelchair toggle, keyed on the service's accommodateBicycle
     * flag.
     */
    fun getBicycleVisibility(state: RideConfigState) =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Loading -> View.GONE
            is OnDemandServiceState.Success -> {
                if (serviceState.service.accommodateBicycle) View.VISIBLE else View.GONE
            }
        }

    /**
     * Visible only when a service has loaded and reports inService false. While loading, the
     * banner stays hidden.
     */
    fun getServiceUnavailableVisibility(state: RideConfigState) =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Loading -> View.GONE
            is OnDemandServiceState.Success -> {
                if (!serviceState.service.inService) View.VISIBLE else View.GONE
            }
        }

    /**
     * An empty string is returned unless a loaded service is out of service. If the requested time
     * is now or already past, the "unavailable now" text is used; a future time gives the
     * "unavailable until" text, filled with the weekday of the requested pickup time.
     */
    fun getServiceUnavailableText(state: RideConfigState): String =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Loading -> ""
            is OnDemandServiceState.Success -> {
                val pickupTime = state.requestedPickupTime
                if (!serviceState.service.inService) {
                    if (pickupTime <= Date()) {
                        stringFormatUtils.stringOf(R.string.service_unavailable_now)
                    } else {
                        stringFormatUtils.formatString(
                            R.string.service_unavailable_until,
                            stringFormatUtils.formatWeekday(pickupTime)
                        )
                    }
                } else {
                    ""
                }
            }
        }

    /**
     * switchMap drops the previous location subscription on every new state. Location tracking
     * therefore runs only while the service is loaded, no pickup is chosen yet, and the service
     * has at least one pickup region. The first state after a pickup is set switches to an empty
     * stream, which stops further geocoding.
     */
    fun observePickupPlace(state: Observable<RideConfigState>): Observable<RideConfigPlace> {
        return state.switchMap {
            val service = it.getService()
            if (service != null && it.pickup == null &&
                !service.regionsForFieldTypes(listOf(PudoSearchParams.PudoFieldType.PICKUP)).isEmpty()
            ) {
                // Each location update is reverse geocoded. switchMap cancels an unfinished lookup
                // when a newer location arrives, so only the latest position can become the
                // pickup.
                currentLocationSource
                    .locationStream
                    .switchMap { location -> geocodeToPlace(location) }
            } else {
                Observable.empty<RideConfigPlace>()
            }
        }
    }

    /**
     * An error becomes an Error state rather than ending the stream, and Loading is emitted first,
     * so the UI always sees a loading state before any result.
     */
    fun loadAgencyAddresses(state: RideConfigState): Observable<AddressesState> =
        agencyAddressesSource.getAddresses(state.seedParams.agencyName)
            .map<AddressesState> { AddressesState.Success(it.toList()) }
            .onErrorResumeNext { Observable.just<AddressesState>(AddressesState.Error()) }
            .startWithItem(AddressesState.Loading())

    /**
     * An agency fetch error is swallowed as an empty stream, so only Loading is ever emitted and
     * getAgency stays null. The estimate, booking and pudo search paths then keep returning
     * nothing until a later load succeeds.
     */
    fun loadAgency(state: RideConfigState): Observable<AgencyState> =
        api.getAgency(state.seedParams.serviceId)
            .map<AgencyState> { AgencyState.Success(it) }
            .onErrorResumeNext { Observable.empty<AgencyState>() }
            .startWithItem(AgencyState.Loading())

    /**
     * Only the seed service id is compared, so an agency reload is needed only when that id
     * changes.
     */
    fun isSameAgency(oldState: RideConfigState, newState: RideConfigState) =
        oldState.seedParams.serviceId == newState.seedParams.serviceId

    /**
     * An estimate needs a pickup, a dropoff and a loaded agency name. Without all three the stream
     * is empty and the current estimate state stays as it is.
     */
    fun loadRideEstimate(state: RideConfigState): Observable<LoadRideEstimateState> {
        val pickup = state.pickup
        val dropoff = state.dropoff
        val pickupTime = state.requestedPickupTime
        val agencyName = state.getAgency()?.name

        if (pickup == null || dropoff == null || agencyName == null) {
            return Observable.empty()
        }

        // The requested pickup time is sent as text produced by formatManatee, not as epoch
        // milliseconds.
        val formattedTime = stringFormatUtils.formatManatee(pickupTime)

        return api.getRideEstimate(
            agencyName,
            pickup.latLng.latitude,
            pickup.latLng.longitude,
            dropoff.latLng.latitude,
            dropoff.latLng.longitude,
            formattedTime
        )
            .map<LoadRideEstimateState> { LoadRideEstimateState.Success(it) }
            .onErrorResumeNext { Observable.just<LoadRideEstimateState>(LoadRideEstimateState.Failure()) }
            .startWithItem(LoadRideEstimateState.Loading())
    }

    /**
     * A missing or out-of-service service always wins with "estimate unavailable", even when an
     * estimate result is stored. Only after that check do the estimate load states choose the
     * text.
     */
    private fun getEstimateLabel(state: RideConfigState, longFormat: Boolean): String {
        val service = state.getService()
        if (service == null || !service.inService) {
            return stringFormatUtils.stringOf(R.string.estimate_unavailable)
        }

        return when (val estimateData = state.loadRideEstimateState) {
            is LoadRideEstimateState.NotLoaded -> stringFormatUtils.stringOf(R.string.generating_estimate)
            is LoadRideEstimateState.Loading -> stringFormatUtils.stringOf(R.string.searching_for_rides)
            is LoadRideEstimateState.Success -> {

                val dropoffWindow = estimateData.estimate.dropoffWindow
                // The minimum omits the AM/PM marker and the maximum keeps it, so a window of 9:05
                // to 9:20 gives "9:05" and "9:20 AM" for the format string.
                val minTime = stringFormatUtils.formatDateWith(dropoffWindow.min, "h:mm")
                val maxTime = stringFormatUtils.formatDateWith(dropoffWindow.max, "h:mm a")

                // Both labels take the same two time strings; the long and short versions differ
                // only in the string resource used.
                stringFormatUtils.formatString((if (longFormat) R.string.estimated_dropoff_time_long else R.string.estimated_dropoff_time_short), minTime, maxTime)
            }
            is LoadRideEstimateState.Failure -> stringFormatUtils.stringOf(R.string.estimate_unavailable)
        }
    }

    fun getDropoffEstimateLong(state: RideConfigState) = getEstimateLabel(state, true)

    fun getDropoffEstimateShort(state: RideConfigState) = getEstimateLabel(state, false)

    /**
     * Unlike the other loaders, this emits no Loading item first. Errors are swallowed as an empty
     * stream, so a failed wait time lookup leaves confirmWaitTimeState unchanged and bookRide does
     * not stop for it.
     */
    fun loadWaitTime(state: RideConfigState): Observable<ConfirmWaitTimeState> {
        val id = state.seedParams.serviceId
        val agencyName = state.seedParams.agencyName

        return api.getWaitTime(id, agencyName)
            .map<ConfirmWaitTimeState>(WaitTimeStateMapper)
            .onErrorResumeNext { Observable.empty<ConfirmWaitTimeState>() }
    }

    /**
     * True only when no confirmed pickup location exists yet, a pickup place is chosen, regions
     * have loaded, and that place lies inside the pickup region. bookRide uses this result to ask
     * the rider to confirm the pickup on the map; once a confirmed location is stored, this
     * returns false.
     */
    private fun isPickupInsideBounds(state: RideConfigState): Boolean {
        val pickup = state.confirmedPickupLocation
        val pickupPlace = state.pickup
        val regionsAndBounds = state.regionsAndBoundsLoadingState
        return pickup == null && pickupPlace != null && regionsAndBounds is RegionsState.RegionsSuccess &&
            mapUtils.containsPoint(pickupPlace.latLng, regionsAndBounds.regionsAndBounds.pickup)
    }

    private fun createGenericError() = OnDemandDialogMessage(
        stringFormatUtils.stringOf(R.string.error_generic_title),
        stringFormatUtils.stringOf(R.string.error_generic_message)
    )

    /**
     * Maps a failed booking call to the next screen state, always as a one-item stream. Non-HTTP
     * errors, a missing error body, an unparseable body or a null conversion all produce the
     * generic error dialog.
     */
    internal fun handleBookingError(error: Throwable, agencyName: String): Observable<ConfirmRideState> {
        val result: ConfirmRideState = if (error is HttpException) {
            // A 401 clears the stored session before the generic error is shown, so the next
            // bookRide call finds an empty token and asks for login.
            if (error.code() == 401) {
                authUtil.clearSession()
                ConfirmRideState.Failure(createGenericError())
            } else {
                val errorBody = error.response()?.errorBody()
                if (errorBody != null) {
                    try {
                        // The error body is converted to IxnoniaApiError through the injected
                        // converter. An IOException thrown while reading it is caught below and
                        // becomes the generic error.
                        val apiError = apiErrorConverter.convert(errorBody)
                        if (apiError != null) {
                            val data = apiError.data
                            // For a restricted service, the affiliation field decides the outcome.
                            // A null or empty affiliation returns NeedShibbolethAuth for this
                            // agency straight away; a present affiliation gives a failure dialog
                            // with the affiliation message.
                            if (data != null && data.shibbolethRestricted == true) {
                                if (data.shibbolethAffiliation.isNullOrEmpty()) {
                                    return Observable.just(ConfirmRideState.NeedShibbolethAuth(agencyName))
                                }
                                ConfirmRideState.Failure(
                                    OnDemandDialogMessage(
                                        stringFormatUtils.stringOf(R.string.error_generic_title),
                                        stringFormatUtils.stringOf(R.string.error_shibboleth_affiliation_message)
                                    )
                                )
                            } else if (apiError.errors?.any { it.parameter == ACCEPTED_LATEST_TERMS_PARAM } == true) {
                                ConfirmRideState.NeedAcceptLatestTerms()
                            } else {
                                // Any other API error shows the server's formatted description, or
                                // the generic message when that description is null.
                                ConfirmRideState.Failure(
                                    OnDemandDialogMessage(
                                        stringFormatUtils.stringOf(R.string.error_generic_title),
                                        apiError.formattedDescription
                                            ?: stringFormatUtils.stringOf(R.string.error_generic_message)
                                    )
                                )
                            }
                        } else {
                            ConfirmRideState.Failure(createGenericError())
                        }
                    } catch (e: IOException) {
                        ConfirmRideState.Failure(createGenericError())
                    }
                } else {
                    ConfirmRideState.Failure(createGenericError())
                }
            }
        } else {
            ConfirmRideState.Failure(createGenericError())
        }
        return Observable.just(result)
    }

    /**
     * Returns the next step of the booking flow as a stream. It is empty if the service, agency or
     * regions have not loaded. It is a single state while a prerequisite is still open. Only when
     * every check passes does it return a Loading-first stream that pays and books.
     */
    fun bookRide(state: RideConfigState): Observable<ConfirmRideState> {
        val service = state.getService()
        val agency = state.getAgency()
        val regionsLoadingState = state.regionsAndBoundsLoadingState
        val regionsAndBounds = (regionsLoadingState as? RegionsState.RegionsSuccess)
            ?.regionsAndBounds

        if (service == null || agency == null || regionsAndBounds == null) {
            return Observable.empty()
        }

        val pickup = state.pickup
        val dropoff = state.dropoff
        val requestedPickupTime = state.requestedPickupTime
        val paymentOption = state.paymentOption
        val bookingState = state.bookingState
        val fareText = getFareText(state)
        val authToken = authUtil.getToken()
        // True when the pickup still needs to be confirmed on the map, as decided by
        // isPickupInsideBounds.
        val pickupOutsideBounds = isPickupInsideBounds(state)
        val confirmedPickup = state.confirmedPickupLocation
        val waitTimeState = state.confirmWaitTimeState

        // The branches are tried in order and the first match wins. For example, with pickup and
        // dropoff set, a wait time needing confirmation and no auth token, the result is
        // ConfirmWaitTime and not NeedLogin. The login step is reached only after the wait time,
        // pickup and ride details steps have cleared.
        val result = when {
            pickup == null -> ConfirmRideState.Failure(
                OnDemandDialogMessage(
                    stringFormatUtils.stringOf(R.string.error_select_pickup_title),
                    stringFormatUtils.stringOf(R.string.error_select_pickup_message)
                )
            )
            dropoff == null -> ConfirmRideState.Failure(
                OnDemandDialogMessage(
                    stringFormatUtils.stringOf(R.string.error_select_dropoff_title),
                    stringFormatUtils.stringOf(R.string.error_select_dropoff_message)
                )
            )

            waitTimeState is ConfirmWaitTimeState.NeedsConfirmation -> ConfirmRideState.ConfirmWaitTime(waitTimeState.waitTimeMinutes)
            pickupOutsideBounds -> ConfirmRideState.ConfirmPickup(ConfirmPickupParams(pickup, service, regionsAndBounds.pickup.toString(), 4))

            // Ride details are shown for confirmation until hasConfirmedRide is set. Until then,
            // login and payment are not checked.
            !state.hasConfirmedRide -> ConfirmRideState.ConfirmRideDetails(
                RideConfirmationParams(
                    pickup,
                    dropoff,
                    state.passengerCount,
                    state.wheelchairRequired,
                    state.bicycleRequired,
                    service,
                    6,
                    requestedPickupTime
                )
            )
            // For a restricted service with no token, the flow starts the institution sign-in for
            // this agency instead of the regular login.
            authToken.isEmpty() && service.shibbolethRestricted ->
                ConfirmRideState.NeedShibbolethAuth(agency.name)

            authToken.isEmpty() -> ConfirmRideState.NeedLogin()

            // When a fare is needed and the agency pays through TokenTransit, ConfirmFare is
            // returned with the agency's account id. That step comes before the card payment
            // prompt and only applies while no payment option is chosen.
            service.fareRequired && isTokenTransitService(service, agency) && paymentOption == null ->
                ConfirmRideState.ConfirmFare(agency.tokenTransitAccountId.orEmpty())

            // A fare is required but no payment option is chosen, so the formatted fare total is
            // passed to the payment prompt.
            service.fareRequired && paymentOption == null ->
                ConfirmRideState.NeedPayment(fareText)

            // Any booking state except Loading, including an earlier Failure, starts a new
            // booking. While a booking is in flight, the else branch hands back the current
            // Loading state, so repeated calls do not send a second request.
            bookingState !is ConfirmRideState.Loading -> {
                val agencyName = agency.name
                val serviceId = service.serviceId
                val passengerCount = state.passengerCount
                val wheelchairRequired = state.wheelchairRequired
                val bicycleRequired = state.bicycleRequired
                // Only the pickup carries the requested time and the map-confirmed coordinates;
                // the dropoff is built from its place alone.
                val pickupPlace = buildOnDemandPlace(pickup, requestedPickupTime, confirmedPickup)
                val dropoffPlace = buildOnDemandPlace(dropoff)
                // An unaccepted terms flag is sent as null rather than false.
                val acceptedLatestTerms = if (state.acceptedLatestTerms) true else null

                // The payment Single runs first and the booking request is built from its result,
                // so a card tokenizing failure stops the booking before any API call is made.
                return createFarePayment(
                    state.paymentOption,
                    agency.onDemandSettings?.farePaymentService,
                    acceptedLatestTerms
                )
                    .flatMapObservable { payment ->
                        val requestBody = BookOnDemandRideRequest(
                            serviceId = serviceId,
                            capacity = passengerCount,
                            wheelchair = wheelchairRequired,
                            bicycle = bicycleRequired,
                            pickup = pickupPlace,
                            dropoff = dropoffPlace,
                            payment = payment.peekValue()
                        )

                        api
                            .bookOnDemandRide(authToken, agencyName, requestBody)
                            .map<ConfirmRideState> { ride ->
                                saveBookedRide(ride)
                                // The ride is saved locally inside the map step, before Success is
                                // emitted, so the local record exists by the time the detail
                                // screen opens.
                                ConfirmRideState.Success(RideDetailLaunchInfo(ride.rideId, ride.agency))
                            }
                            .onErrorResumeNext { handleBookingError(it, agencyName) }
                    }
                    .onErrorResumeNext { Observable.just<ConfirmRideState>(ConfirmRideState.Failure(createGenericError())) }
                    .startWithItem(ConfirmRideState.Loading())
            }

            else -> bookingState
        }

        return Observable.just(result)
    }

    /**
     * All three conditions must hold: the agency has a non-blank TokenTransit account id, the
     * agency's fare payment service is TOKEN_TRANSIT, and the service enables the deeplink.
     */
    private fun isTokenTransitService(service: OnDemandService, agency: Agency): Boolean =
        !agency.tokenTransitAccountId.isNullOrBlank() &&
            agency.onDemandSettings?.farePaymentService == Agency.FarePaymentService.TOKEN_TRANSIT &&
            service.tokenTransitUseDeeplink

    /**
     * Returns an empty Optional when there is no chosen payment option, no fare payment service,
     * or the rider dismissed the payment dialog. In those cases the request is sent without
     * payment. Only PayWithCard tokenizes the card, and the request then carries the token id and
     * the terms flag.
     */
    private fun createFarePayment(
        dialogEvent: DialogAction?,
        farePaymentService: Agency.FarePaymentService?,
        acceptedAsync: Boolean?
    ): Single<Optional<BookOnDemandRideRequest.Payment?>> {
        if (dialogEvent == null || farePaymentService == null) {
            return Single.just(Optional(null))
        }

        return when (dialogEvent) {
            is DialogAction.Dismiss -> Single.just(Optional(null))
            is DialogAction.PayWithCard -> {
                paymentUtil
                    .tokenizeCard(dialogEvent.cardParams, farePaymentService)
                    .map { token -> Optional(BookOnDemandRideRequest.Payment(token.id, acceptedAsync)) }
            }
        }
    }

    /**
     * A Google place is always sent with coordinates and its address. An agency address is sent by
     * its address id unless a confirmed pickup location exists; in that case it is sent as
     * coordinates plus the address name.
     */
    private fun buildOnDemandPlace(
        place: RideConfigPlace,
        pickupTime: Date? = null,
        confirmedPickupLocation: LatLng? = null
    ): OnDemandPlace =
        when (place) {
            is RideConfigPlace.RideConfigGooglePlace -> {
                // A confirmed map location replaces the place's own coordinates but keeps the
                // place's address text.
                val coordinate = if (confirmedPickupLocation != null) {
                    Coordinate(confirmedPickupLocation.latitude, confirmedPickupLocation.longitude)
                } else {
                    Coordinate(place.place.latitude, place.place.longitude)
                }
                OnDemandPlace(position = coordinate, address = place.place.address, timestamp = pickupTime)
            }
            is RideConfigPlace.RideConfigAgencyAddress -> {
                if (confirmedPickupLocation != null) {
                    val coordinate = Coordinate(confirmedPickupLocation.latitude, confirmedPickupLocation.longitude)
                    OnDemandPlace(position = coordinate, address = place.agencyAddress.name, timestamp = pickupTime)
                } else {
                    OnDemandPlace(agencyAddressId = place.agencyAddress.addressId, timestamp = pickupTime)
                }
            }
        }

    /**
     * A ride config place is either a Google place or an agency address. Each subtype declares its
     * own CREATOR, which is why the lint check for a creator on the sealed base is suppressed
     * here.
     */
    @SuppressLint("ParcelCreator")
    sealed class RideConfigPlace private constructor(
        val name: String?,
        val address: String?,
        val latLng: LatLng
    ) : Parcelable {

        /**
         * name, address and latLng are copied from the Google place when the object is built, so
         * the base properties always match the wrapped place.
         */
        data class RideConfigGooglePlace(val place: GooglePlace) :
            RideConfigPlace(place.name, place.address, LatLng(place.latitude, place.longitude)) {

            companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which is where the Android
                 * Parcelable mechanism looks for it.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<RideConfigGooglePlace> = GooglePlaceCreator()
            }

            override fun describeContents() = 0

            /**
             * Only the wrapped place is written, with no type marker. A reader must therefore
             * already know the concrete subtype and use the matching CREATOR.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                place.writeToParcel(dest, flags)
            }

            class GooglePlaceCreator : Parcelable.Creator<RideConfigGooglePlace> {
                override fun createFromParcel(parcel: Parcel) =
                    RideConfigGooglePlace(place = GooglePlace.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<RideConfigGooglePlace>(size)
            }
        }

        /**
         * The coordinates come from the agency address position, so map bounds and region checks
         * use the stop's own location.
         */
        data class RideConfigAgencyAddress(val agencyAddress: AgencyAddress) :
            RideConfigPlace(agencyAddress.name, agencyAddress.address, agencyAddress.position.latLng) {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RideConfigAgencyAddress> = AgencyAddressCreator()
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                agencyAddress.writeToParcel(dest, flags)
            }

            class AgencyAddressCreator : Parcelable.Creator<RideConfigAgencyAddress> {
                override fun createFromParcel(parcel: Parcel) =
                    RideConfigAgencyAddress(agencyAddress = AgencyAddress.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<RideConfigAgencyAddress>(size)
            }
        }
    }

    /**
     * This is the fallback for a failed service load. If a service is already in the state, it is
     * marked in service and emitted again as Success; this changes the shared service object. With
     * no earlier service, the state returns to Loading.
     */
    private fun activateService(service: OnDemandService?): Observable<OnDemandServiceState> =
        if (service != null) {
            service.inService = true
            Observable.just(OnDemandServiceState.Success(service))
        } else {
            Observable.just(OnDemandServiceState.Loading())
        }

    /**
     * The service is fetched for the seed agency, the seed service id and the requested pickup
     * time. The stream starts with Loading, and on error it falls back through activateService,
     * keeping the service captured from the state when this call was made.
     */
    fun loadService(state: RideConfigState): Observable<OnDemandServiceState> {
        val agencyName = state.seedParams.agencyName
        val serviceId = state.seedParams.serviceId
        val existingService = state.getService()

        return servicesSource
            .getOnDemandService(agencyName, serviceId, state.requestedPickupTime)
            .map<OnDemandServiceState> { OnDemandServiceState.Success(it) }
            .onErrorResumeNext { activateService(existingService) }
            .startWithItem(OnDemandServiceState.Loading())
    }

    /**
     * Seed parameters and requested time are the only inputs of loadService, so a service reload
     * is needed only when one of them changes.
     */
    fun isSameSeedAndTime(oldState: RideConfigState, newState: RideConfigState) =
        oldState.seedParams == newState.seedParams &&
            oldState.requestedPickupTime == newState.requestedPickupTime

    /**
     * Logs an analytics event only for rides whose agency has a TokenTransit account id and whose
     * service enables the deeplink. Every other ride returns without logging.
     */
    fun logRideBookedDeeplink(ride: OnDemandRide) {
        val isDeeplinkEnabledRide = !(ride.agencyTokenTransitAccountId.isNullOrEmpty()) &&
            ride.serviceTokenTransitUseDeeplink

        if (!isDeeplinkEnabledRide) {
            return
        }

        // Each parameter is stored as a string under its AnalyticsParam name; the pickup and
        // dropoff timestamps are turned into text with toString.
        val bundle = Bundle().apply {
            putString(AnalyticsParam.AGENCY_NAME.paramName, ride.agencyLongName)
            putString(AnalyticsParam.SERVICE_ID.paramName, ride.serviceId)
            putString(AnalyticsParam.IXNONIA_USERNAME.paramName, ride.rider.username)
            putString(AnalyticsParam.PICKUP_ADDRESS.paramName, ride.requestedPickup.address)
            putString(AnalyticsParam.PICKUP_DATE.paramName, ride.requestedPickup.timestamp.toString())
            putString(AnalyticsParam.DROPOFF_ADDRESS.paramName, ride.requestedDropoff.address)
            putString(AnalyticsParam.DROPOFF_DATE.paramName, ride.requestedDropoff.timestamp.toString())
            putString(AnalyticsParam.AGENCY_TOKEN_TRANSIT_ACCOUNT_ID.paramName, ride.agencyTokenTransitAccountId)
        }
        logger.logEvent(AnalyticsEvent.OD_DEEPLINK_ENABLED_RIDE_BOOKED, bundle)
    }

    /**
     * Each event replaces exactly one field of RideConfigState when it passes through reduceState.
     */
    sealed class RideConfigEvent {
        data class SetRequestedPickupTime(val requestedPickupTime: Date) : RideConfigEvent()
        data class SetPickup(val pickup: RideConfigPlace) : RideConfigEvent()
        data class SetDropoff(val dropoff: RideConfigPlace) : RideConfigEvent()

        data class SetPassengerCount(val count: Int) : RideConfigEvent()
        data class SetWheelchairRequired(val required: Boolean) : RideConfigEvent()
        data class SetBicycleRequired(val required: Boolean) : RideConfigEvent()
        data class SetPaymentOption(val option: DialogAction?) : RideConfigEvent()
        data class SetAcceptedLatestTerms(val accepted: Boolean) : RideConfigEvent()

        data class SetBookingState(val state: ConfirmRideState) : RideConfigEvent()
        data class SetFetchServiceRegionState(val state: RegionsState) : RideConfigEvent()
        data class SetLoadRideEstimateState(val state: LoadRideEstimateState) : RideConfigEvent()
        data class SetLoadAgencyAddressesState(val state: AddressesState) : RideConfigEvent()
        data class SetLoadServiceState(val state: OnDemandServiceState) : RideConfigEvent()
        data class SetLoadAgencyState(val state: AgencyState) : RideConfigEvent()
        data class SetMapZoom(val zoom: Float) : RideConfigEvent()
        data class SetSelectedPudoLocation(val location: SelectedPudoLocation?) : RideConfigEvent()
        data class SetConfirmedPickupLocation(val location: Optional<LatLng?>) : RideConfigEvent()
        data class SetConfirmWaitTimeState(val state: ConfirmWaitTimeState) : RideConfigEvent()
        data class SetMapCenterAddress(val address: Address) : RideConfigEvent()
        data class SetHasConfirmedRide(val isConfirmed: Boolean) : RideConfigEvent()
    }

    // Applies the event to a fresh copy of the state
    fun reduceState(event: RideConfigEvent, state: RideConfigState): RideConfigState =
        state.copy().apply {
            // Every branch assigns one field on the copy and leaves the rest as copied.
            // SetConfirmedPickupLocation unwraps its Optional, so sending an empty Optional clears
            // a previously confirmed pickup.
            when (event) {
                is RideConfigEvent.SetRequestedPickupTime -> requestedPickupTime = event.requestedPickupTime
                is RideConfigEvent.SetPickup -> pickup = event.pickup
                is RideConfigEvent.SetDropoff -> dropoff = event.dropoff
                is RideConfigEvent.SetPassengerCount -> passengerCount = event.count
                is RideConfigEvent.SetWheelchairRequired -> wheelchairRequired = event.required
                is RideConfigEvent.SetBicycleRequired -> bicycleRequired = event.required
                is RideConfigEvent.SetPaymentOption -> paymentOption = event.option
                is RideConfigEvent.SetAcceptedLatestTerms -> acceptedLatestTerms = event.accepted
                is RideConfigEvent.SetBookingState -> bookingState = event.state
                is RideConfigEvent.SetFetchServiceRegionState -> regionsAndBoundsLoadingState = event.state
                is RideConfigEvent.SetLoadRideEstimateState -> loadRideEstimateState = event.state
                is RideConfigEvent.SetLoadAgencyAddressesState -> loadAgencyAddressesState = event.state
                is RideConfigEvent.SetLoadServiceState -> loadServiceState = event.state
                is RideConfigEvent.SetLoadAgencyState -> loadAgencyState = event.state
                is RideConfigEvent.SetMapZoom -> mapZoom = event.zoom
                is RideConfigEvent.SetSelectedPudoLocation -> selectedPudoLocation = event.location
                is RideConfigEvent.SetConfirmedPickupLocation -> confirmedPickupLocation = event.location.peekValue()
                is RideConfigEvent.SetConfirmWaitTimeState -> confirmWaitTimeState = event.state
                is RideConfigEvent.SetMapCenterAddress -> mapCenterAddress = event.address
                is RideConfigEvent.SetHasConfirmedRide -> hasConfirmedRide = event.isConfirmed
            }
        }

    /**
     * Reverse geocoding always yields a place, even when it fails. A failure still keeps the
     * device location but names the place "current location" instead of using an address.
     */
    internal fun geocodeToPlace(location: GeoLocation): Observable<RideConfigPlace> {
        return geocoderUtil.reverseGeocode(location)
            .map<RideConfigPlace> {
                when (it) {
                    is ReverseGeocoder2.GeocodeResult.Success -> {
                        // The first address line serves as both the name and the address of the
                        // place.
                        val address = it.address.getAddressLine(0)
                        GooglePlace(name = address, address = address, location = it.location)
                    }
                    is ReverseGeocoder2.GeocodeResult.Failure -> GooglePlace(
                        stringFormatUtils.stringOf(R.string.current_location),
                        location = it.location
                    )
                }
                    .let { place -> RideConfigPlace.RideConfigGooglePlace(place) }
            }
    }

    /**
     * Either there is no banner to show, or there is a service exception with its title and
     * message.
     */
    sealed class ServiceMessage {
        class NoMessage : ServiceMessage() {
            /**
             * Any two NoMessage instances are equal and share one hash code, so comparing
             * consecutive messages treats every "no message" as unchanged.
             */
            override fun equals(other: Any?) = other is NoMessage

            override fun hashCode() = NoMessage::class.java.hashCode()
        }

        data class ShowServiceException(
            val title: String = "",
            val message: String = ""
        ) : ServiceMessage()
    }

    /**
     * Both load states give the same text: the current passenger count as a decimal number.
     */
    fun getPassengerCountText(state: RideConfigState): String {
        return when (state.loadServiceState) {
            is OnDemandServiceState.Loading -> state.passengerCount.toString()
            is OnDemandServiceState.Success -> state.passengerCount.toString()
        }
    }

    /**
     * With no service loaded, the maximum is 1. If the service limits capacity per trip, the
     * smaller of the two limits applies: a maxCapacity of 6 and a maxCapacityPerTrip of 4 give 4.
     */
    private fun getMaxPassengerCount(state: RideConfigState): Int {
        val service = state.getService() ?: return 1
        return if (service.limitCapacityPerTrip) {
            minOf(service.maxCapacity, service.maxCapacityPerTrip)
        } else {
            service.maxCapacity
        }
    }

    /**
     * Options always start at 1. A maximum of 4 gives the options 1, 2, 3 and 4.
     */
    fun getPassengerCountOptions(state: RideConfigState): List<Int> =
        (1..getMaxPassengerCount(state)).toList()

    /**
     * The singular passenger icon is used only for exactly one passenger; every other count gets
     * the plural icon.
     */
    fun getPassengerIcon(state: RideConfigState): Drawable =
        drawableUtils
            .wrapDrawable(if (state.passengerCount == 1) R.drawable.ic_passenger else R.drawable.ic_passengers)
            .build()

    /**
     * Uses the service's own colour once loaded, otherwise the default service colour resource.
     */
    private fun getServiceColor(state: RideConfigState): Int {
        val service = state.getService()
        return if (service != null) colorUtils.parseColor(service.color) else colorUtils.resolveColor(R.color.default_service_color)
    }

    /**
     * The colour group built from the service colour supplies the primary shade; tint and icon
     * colours use the base colour unchanged.
     */
    fun getServiceColorPrimary(state: RideConfigState) = colorUtils.buildColorGroup(getServiceColor(state)).primary

    fun getServiceTintColor(state: RideConfigState) = getServiceColor(state)

    fun getServiceIconColor(state: RideConfigState) = getServiceColor(state)

    private fun getActionColor(state: RideConfigState): Int {
        val service = state.getService()
        return if (service != null) colorUtils.parseColor(service.color) else colorUtils.resolveColor(R.color.default_service_color)
    }

    fun getActionColorPrimary(state: RideConfigState) = colorUtils.buildColorGroup(getActionColor(state)).primary

    fun getActionTintColor(state: RideConfigState) = getActionColor(state)

    fun getActionIconColor(state: RideConfigState) = getActionColor(state)

    /**
     * Unlike getServiceColor, the loading fallback here is the default header colour resource.
     */
    fun getServiceHeaderColor(state: RideConfigState): Int =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Success -> colorUtils.parseColor(serviceState.service.color)
            else -> colorUtils.resolveColor(R.color.default_header_color)
        }

    fun getServiceHeaderColorPrimary(state: RideConfigState) =
        colorUtils.buildColorGroup(getServiceHeaderColor(state)).primary

    /**
     * Null unless the regions have loaded successfully.
     */
    fun getRegionsAndBounds(state: RideConfigState): RegionsAndBounds? {
        return (state.regionsAndBoundsLoadingState as? RegionsState.RegionsSuccess)?.regionsAndBounds
    }

    /**
     * An empty string means no place is chosen yet.
     */
    fun getPickupText(state: RideConfigState): String = state.pickup?.name ?: ""

    fun getDropoffText(state: RideConfigState): String = state.dropoff?.name ?: ""

    fun agencyAddressToPlace(address: AgencyAddress): RideConfigPlace = RideConfigPlace.RideConfigAgencyAddress(address)

    fun googlePlaceToPlace(place: GooglePlace): RideConfigPlace = RideConfigPlace.RideConfigGooglePlace(place)

    /**
     * Rides whose agency name is null or blank are not stored. Otherwise the ride id, agency and
     * requested pickup instant go into the local rides table, and the flag for the "me" tab badge
     * is set.
     */
    internal fun saveBookedRide(ride: OnDemandRide) {
        val rideId = ride.rideId
        val agencyName = ride.agency

        if (agencyName.isNullOrBlank()) {
            return
        }

        val requestedTimestamp = ride.requestedPickup.timestamp
        // A missing requested timestamp is stored as a null pickup time.
        val requestedPickupTime = requestedTimestamp?.toInstant()
        val result = BookedOnDemandRide(
            rideId = rideId,
            agencyName = agencyName,
            pickupTime = requestedPickupTime
        )

        bookedOnDemandRidesDao.addBookedOnDemandRide(result)
        preferencesRepository.setShowMeTabBadge(true)
    }

    /**
     * A requested time that is now or already past is shown as ASAP. Future times use the long
     * date or the weekday, and the result is wrapped in the pickup time format string.
     */
    private fun formatPickupTime(state: RideConfigState, isLongFormat: Boolean): String {
        val pickupTime = state.requestedPickupTime
        val now = Date()
        val pickupTimeText = when {
            pickupTime <= now -> stringFormatUtils.stringOf(R.string.asap)
            isLongFormat -> stringFormatUtils.formatLongDate(pickupTime)
            else -> stringFormatUtils.formatWeekday(pickupTime)
        }
        return stringFormatUtils.formatString(R.string.ride_pickup_time, pickupTimeText)
    }

    /**
     * Returns an empty Optional until both the service and the agency have loaded, so no search
     * can start without them.
     */
    fun buildPudoSearchParams(
        fieldType: PudoSearchParams.PudoFieldType,
        state: RideConfigState
    ): Optional<PudoSearchParams?> {
        val service = state.getService()
        val agency = state.getAgency()

        val searchParams = if (service == null || agency == null) {
            null
        } else {
            PudoSearchParams(
                searchSource = PudoSearchParams.SearchSource.RideConfigSource(
                    agencyName = agency.name,
                    agencyLongName = agency.longName,
                    service = service,
                    fieldType = fieldType
                ),
                requestCode = when (fieldType) {
                    // Pickup and dropoff each map to their own fixed request code.
                    PudoSearchParams.PudoFieldType.PICKUP -> 3
                    PudoSearchParams.PudoFieldType.DROPOFF -> 2
                }
            )
        }

        return Optional(searchParams)
    }

    fun clearMarkerCache() = stopMarkerIconUtils.clearCache()

    /**
     * Builds a marker only for agency addresses that the loaded service also lists, each coloured
     * with the service colour and its primary shade. Every address state other than Success gives
     * no markers.
     */
    fun buildStopMarkers(state: RideConfigState): List<AgencyAddressAndMarkerOptions> {
        val service = state.getService() ?: return emptyList()

        return when (val loadAgencyAddressesState = state.loadAgencyAddressesState) {
            is AddressesState.Error,
            is AddressesState.Loading,
            is AddressesState.Empty -> emptyList()
            is AddressesState.Success -> {
                val rawColor = service.color
                val color = colorUtils.parseColor(rawColor)
                val colorGroup = colorUtils.buildColorGroup(color)
                // Addresses are matched by addressId, so agency stops that the service does not
                // serve are left off the map.
                val availableAddresses = loadAgencyAddressesState.addresses.filter { availableAddress ->
                    service.addresses.any { it.addressId == availableAddress.addressId }
                }

                availableAddresses.map { address ->
                    StopMarker(
                        address.position.latLng,
                        color,
                        colorGroup.primary
                    ).let { stopMarker ->
                        val markerIcon =
                            stopMarkerIconUtils.getDescriptorFor(stopMarker)
                        AgencyAddressAndMarkerOptions(address, stopMarker.toMarkerOptions(markerIcon))
                    }
                }
            }
        }
    }

    /**
     * Returns an empty Optional when nothing is selected. Otherwise it builds one selected-style
     * marker in the service colour at the selected location.
     */
    fun buildSelectedPudoMarker(state: RideConfigState): Optional<MarkerOptions?> {
        val selectedLocation = state.selectedPudoLocation ?: return Optional(null)
        val color = colorUtils.parseColor(state.getService()?.color)
        val colorGroup = colorUtils.buildColorGroup(color)
        val stopMarker = StopMarker(
            selectedLocation.location.latLng,
            color,
            colorGroup.primary,
            selected = true
        )
        return Optional(stopMarker.toMarkerOptions(stopMarkerIconUtils.getDescriptorFor(stopMarker)))
    }

    /**
     * For an agency stop, the service's own address entry gives the pickup and dropoff flags. For
     * a POI, the flags come from whether the point lies inside the pickup region and inside the
     * dropoff region.
     */
    fun resolveSelectedPudoLocation(
        locationAndState: Pair<RideLocation, RideConfigState>
    ): Observable<SelectedPudoLocation> {
        val location = locationAndState.first
        val state = locationAndState.second

        val availability = when (location) {
            is RideLocation.AgencyStop -> state.getService()
                ?.addresses
                ?.firstOrNull { it.addressId == location.address.addressId }
                ?.let { SelectedPudoLocation.AllowedPudoSelection(it.pickup, it.dropoff) }
            is RideLocation.Poi -> (state.regionsAndBoundsLoadingState as? RegionsState.RegionsSuccess)
                ?.let {
                    SelectedPudoLocation.AllowedPudoSelection(
                        mapUtils.containsPoint(location.latLng, it.regionsAndBounds.pickup),
                        mapUtils.containsPoint(location.latLng, it.regionsAndBounds.dropoff)
                    )
                }
        }

        // If the stop is not among the service's addresses, or regions have not loaded for a POI,
        // nothing is emitted and the previous selection stays.
        return if (availability != null) {
            Observable.just(SelectedPudoLocation(location, availability))
        } else {
            Observable.empty()
        }
    }

    /**
     * Looks up the full place by placeId and wraps it as a Google ride place. Lookup errors reach
     * the subscriber unchanged.
     */
    fun resolvePendingPlace(place: GooglePlacePendingLookup): Single<RideConfigPlace> {
        return placesApiUtils
            .getPlace(place.placeId)
            .map<RideConfigPlace> { RideConfigPlace.RideConfigGooglePlace(it) }
    }

    /**
     * The title is built around the pending place's name, and the description is a fixed text.
     */
    fun buildPendingLookupDialog(place: GooglePlacePendingLookup): OnDemandDialogMessage {
        return OnDemandDialogMessage(
            title = stringFormatUtils.formatString(R.string.ride_config_resolving_pending_lookup_title, place.name),
            message = stringFormatUtils.stringOf(R.string.ride_config_resolving_pending_lookup_description)
        )
    }

    fun getPickupLatLng(state: RideConfigState) = state.pickup?.latLng
    fun getDropoffLatLng(state: RideConfigState) = state.dropoff?.latLng

    /**
     * With both pickup and dropoff known, the view frames just those two points. Otherwise it
     * frames any known stop together with the non-zero service zone corners and the service's
     * agency stops.
     */
    fun computeMapBounds(state: RideConfigState): MapBounds {
        val locations = mutableListOf<LatLng>().apply { state.pickup?.latLng?.let { add(it) } }
            .apply { state.dropoff?.run { latLng.takeIf { it != DEFAULT_LATLNG }?.let { add(it) } } }

        return when {
            // For example, a pickup and a dropoff give two points, so bounds are built from those
            // two with the doubled padding and the small padding.
            locations.size >= 2 -> {
                val boundsFromCoordinates = latLngBoundsUtil.boundsOfLatLngs(locations)
                MapBounds(boundsFromCoordinates, mapPaddingPx, mapPaddingSmallPx)
            }
            else -> {
                // Without both stops, frame the service zone and its stops instead
                getRegionsAndBounds(state)?.bounds?.takeIf { it.isNonZeroBounds() }?.let { fetchedZoneBounds ->
                    locations.add(fetchedZoneBounds.southwest)
                    // The southwest and northeast corners are enough for the zone to fall inside
                    // the computed bounds.
                    locations.add(fetchedZoneBounds.northeast)
                }
                // Only agency addresses that the service lists are added, and this only happens
                // once the addresses have loaded.
                val existingAddresses = (state.loadAgencyAddressesState as? AddressesState.Success)
                    ?.addresses
                    ?.filter { agencyAddress ->
                        state.getService()?.addresses?.any { it.addressId == agencyAddress.addressId } == true
                    }

                val serviceStopsLatLngs = existingAddresses?.map { it.position.latLng }
                serviceStopsLatLngs?.let { locations.addAll(it) }
                // If nothing was added, for example no stops and no usable zone, an empty list is
                // passed on to boundsOfLatLngs.
                val boundsFromCoordinates = latLngBoundsUtil.boundsOfLatLngs(locations)
                MapBounds(boundsFromCoordinates, mapPaddingPx, mapPaddingPx)
            }
        }
    }

    fun formatPickupTimeLong(state: RideConfigState) = formatPickupTime(state, true)
    fun formatPickupTimeShort(state: RideConfigState) = formatPickupTime(state, false)

    /**
     * With no service, an empty header with zero colours and no icon is returned. A service
     * exception at the requested time takes priority and gives an exception-styled header with an
     * icon; otherwise the header uses the service colour.
     */
    fun buildServiceHeader(state: RideConfigState): ServiceHeader {
        val service = state.getService() ?: return ServiceHeader("", "", 0, 0, null)
        val exception = service.exceptionAtDatetime(state.requestedPickupTime)

        return if (exception != null) {
            val title = stringFormatUtils.stringOf(R.string.service_exception_title)
            val serviceDates = formatServiceDates(exception)
            val textColor = colorUtils.resolveColor(R.color.service_exception_text)
            val backgroundColor = colorUtils.resolveColor(R.color.service_exception_background)
            val icon = drawableUtils
                .wrapDrawable(R.drawable.ic_service_exception)
                .tint(backgroundColor)
                .setBounds(R.dimen.service_exception_icon_size)
                .build()
            ServiceHeader(title, serviceDates, textColor, backgroundColor, icon)
        } else {
            val title: String
            val subtitle: String
            // The title and subtitle stay empty until the agency loads. A restricted service's
            // name is wrapped in the restricted-name format.
            if (state.getAgency() != null) {
                title = stringFormatUtils.stringOf(R.string.service_header_title)
                subtitle = if (service.shibbolethRestricted) {
                    stringFormatUtils.formatString(R.string.restricted_service_name, service.name)
                } else {
                    service.name
                }
            } else {
                title = ""
                subtitle = ""
            }
            val color = colorUtils.parseColor(service.color)
            val primary = colorUtils.buildColorGroup(color).primary
            ServiceHeader(title, subtitle, color, primary, null)
        }
    }

    /**
     * A banner appears only when the loaded service has an exception covering the requested pickup
     * time. Its title joins the exception title with the formatted date range.
     */
    fun getServiceMessage(state: RideConfigState): ServiceMessage {
        val exception = state.getService()?.exceptionAtDatetime(state.requestedPickupTime)
            ?: return ServiceMessage.NoMessage()

        val title = "${stringFormatUtils.stringOf(R.string.service_exception_title)} ${formatServiceDates(exception)}"
        // A null exception message becomes an empty string, so the banner can still show with only
        // a title.
        return ServiceMessage.ShowServiceException(title, exception.message ?: "")
    }

    fun buildPickupTimePickerConfig(state: RideConfigState) =
        DateTimePicker.DateTimePickerParams(
            R.string.pickup_time_picker_title,
            state.requestedPickupTime,
            R.string.pickup_time_picker_subtitle
        )

    /**
     * Counts only live announcements and uses the plural resource. Empty text is returned while
     * loading or when none are live.
     */
    fun getAnnouncementCountText(state: RideConfigState): String =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Loading -> ""
            is OnDemandServiceState.Success -> {
                val liveAnnouncements = serviceState.service.announcements.filter { it.isLive }
                if (liveAnnouncements.isNotEmpty()) {
                    stringFormatUtils.quantityString(R.plurals.live_announcements, liveAnnouncements.size)
                } else {
                    ""
                }
            }
        }

    fun getAnnouncementVisibility(state: RideConfigState): Int =
        when (val serviceState = state.loadServiceState) {
            is OnDemandServiceState.Loading -> View.GONE
            is OnDemandServiceState.Success -> {
                if (serviceState.service.announcements.any { it.isLive }) View.VISIBLE else View.GONE
            }
        }

    /**
     * Returns null rather than an empty list when no service is loaded or none of its
     * announcements is live. Each live announcement is given the service colour, which changes the
     * announcement object itself.
     */
    fun getLiveAnnouncements(state: RideConfigState): List<ServiceAnnouncement>? {
        val service = (state.loadServiceState as? OnDemandServiceState.Success)?.service
        val liveAnnouncements = service?.announcements
            ?.filter { it.isLive }
            ?.map { announcement ->
                announcement.color = colorUtils.parseColor(service.color)
                announcement
            }
        return liveAnnouncements?.takeIf { it.isNotEmpty() }
    }

    /**
     * Formats an exception's start and end for display. The end always includes the year. When
     * start and end are on the same day, only the end date is shown. Within one year, the start is
     * shown as month and day only. Across years, the start also shows its year.
     */
    private fun formatServiceDates(exception: OnDemandServiceException): String {
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.time = exception.startTime
        endCalendar.time = exception.endTime

        val defaultDateFormat = stringFormatUtils.formatCalendarPattern(endCalendar, "MMM dd, yyy")
        val monthDateFormat = stringFormatUtils.formatCalendarPattern(startCalendar, "MMM dd")
        val monthDateYearFormat = stringFormatUtils.formatCalendarPattern(startCalendar, "MMM dd, yyy")

        val isSameYear = startCalendar[YEAR] == endCalendar[YEAR]
        // This compares the day of the year only, so two dates on the same day number in different
        // years fail the year check and fall through to the full range branch.
        val isSameDay = startCalendar[DAY_OF_YEAR] == endCalendar[DAY_OF_YEAR]
        val serviceDates = when {
            isSameDay && isSameYear ->
                defaultDateFormat
            !isSameDay && isSameYear ->
                stringFormatUtils.formatString(R.string.service_unavailable_between, monthDateFormat, defaultDateFormat)
            else ->
                stringFormatUtils.formatString(R.string.service_unavailable_between, monthDateYearFormat, defaultDateFormat)
        }

        return serviceDates
    }

    companion object {
        /**
         * Matched against each field error's parameter name in handleBookingError to detect that
         * the latest terms must be accepted.
         */
        private const val ACCEPTED_LATEST_TERMS_PARAM = "payment.accepted_latest_terms"
    }
}
