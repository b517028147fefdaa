/*
 * Derives everything a trip options screen shows from a TripOptionsState passed into each call;
 * the presenter itself keeps no screen state beyond its injected collaborators. reduce applies a
 * TripOptionsEvent to a copy of the state, and isUnchangedOrIncomplete tells the caller whether a
 * new state warrants a fetch. fetchTripPlans then emits Loading followed by Success or Error, and
 * the caller feeds that back as a SetTripOptionsLoadingState event. From a Success state,
 * presenterItems turns each filtered plan into an on-demand or transit card presenter, sorted by
 * arrival time. currentLocationPlace reverse-geocodes the first location fix into a place that can
 * serve as an endpoint.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import android.view.View
import di.ScreenScope
import app.datetimepicker.DateTimePicker.DateTimePickerParams
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandLegDetails
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardPresenter
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardPresenterFactory
import com.ixnonia.android.rider.card.transittripoption.TripOptionPresenter
import com.ixnonia.android.rider.card.transittripoption.TripOptionPresenterFactory
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.SearchSource
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.GeocoderSource as ReverseGeocoder2
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.TripPlanTimeCalculator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import model.Route2
import network.TranslocApi
import java.io.IOException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The injected scheduler is used only to subscribe the trip plan request in fetchTripPlans; the
 * two factories build the card presenters that presenterItems returns.
 */
@ScreenScope
class TripOptionsPresenter2 @Inject constructor(
    private val api: TranslocApi,
    private val currentLocationSource: CurrentLocationSource,
    private val scheduler: Scheduler,
    private val placesApiUtils: PlacesRepository,
    private val stringFormatUtils: TextFormatter,
    private val geocoderUtil: ReverseGeocoder2,
    private val tripPlanTimeUtils: TripPlanTimeCalculator,
    private val onDemandTripOptionCardItemFactory: OnDemandTripOptionCardPresenterFactory,
    private val transitTripOptionCardFactory: TripOptionPresenterFactory,
) {

    /**
     * Each event sets exactly one TripOptionsState field in reduce: origin, destination, departure
     * time or loading state.
     */
    sealed class TripOptionsEvent {
        data class SetOrigin(var origin: GooglePlace) : TripOptionsEvent()
        data class SetDestination(var destination: GooglePlace) : TripOptionsEvent()
        data class SetDepartureTime(var time: Date) : TripOptionsEvent()
        data class SetTripOptionsLoadingState(var state: TripOptionsLoadingState) : TripOptionsEvent()
    }

    /**
     * Yields an empty Optional unless both origin and destination are set.
     */
    fun routeFor(plan: TripPlan, state: TripOptionsState): Optional<Route2> {
        val origin = state.origin
        val destination = state.destination
        return if (origin != null && destination != null) {
            Optional(Route2(plan, origin, destination))
        } else {
            Optional()
        }
    }

    /**
     * The plan list is shown only for a Success holding at least one plan; an empty Success shows
     * the status area instead (see resultsVisibility).
     */
    fun plansVisibility(state: TripOptionsState): Int =
        if (state.tripOptionsLoadingState.let { it is TripOptionsLoadingState.Success && it.plans.isNotEmpty() }) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * With either endpoint missing this emits a single Empty and makes no request. Otherwise the
     * stream starts with Loading and then emits Success or Error. Because errors are replaced by
     * ErrorFallbackMapper, subscribers receive an Error state rather than onError.
     */
    @Throws(IOException::class)
    fun fetchTripPlans(state: TripOptionsState): Observable<TripOptionsLoadingState> {
        val origin = state.origin
        val destination = state.destination
        val departureTime = state.departureTime

        return if (origin == null || destination == null) {
            Observable.just(TripOptionsLoadingState.Empty())
        } else {

            // The departure Date is converted to the request's datetime string by formatManatee.
            val datetime = stringFormatUtils.formatManatee(departureTime)
            val originLatitude = origin.latitude
            val originLongitude = origin.longitude
            val destinationLatitude = destination.latitude
            val destinationLongitude = destination.longitude

            api.getTripPlans(
                datetime,
                originLatitude,
                originLongitude,
                destinationLatitude,
                destinationLongitude
            )
                .subscribeOn(scheduler)
                .map<TripOptionsLoadingState> {
                    // filterPlans can leave no plans; the result is then a Success with an empty
                    // list, which statusMessage reports as no routes found.
                    TripOptionsLoadingState.Success(filterPlans(it))
                }
                .onErrorResumeNext(ErrorFallbackMapper)
                // Indicate that we've started looking for trip plans.
                .startWith(Observable.just(TripOptionsLoadingState.Loading()))

        }
    }

    /**
     * Returns true when no new fetch is needed. Because && binds tighter than ||, this reads as:
     * either endpoint missing, or origin, destination and departure time all equal (by ==) to the
     * old values. Changing only the departure time gives false, so a refetch follows.
     */
    fun isUnchangedOrIncomplete(oldState: TripOptionsState, newState: TripOptionsState): Boolean {
        val newOrigin = newState.origin
        val newDestination = newState.destination
        return newOrigin == null ||
            newDestination == null ||
            newOrigin == oldState.origin &&
            newDestination == oldState.destination &&
            newState.departureTime == oldState.departureTime
    }

    /**
     * Cards are produced only for a Success with both endpoints set. Each plan gets an arrival
     * Calendar for sorting, and only the presenter is kept after sorting. An on-demand plan
     * lacking details makes createItem throw here.
     */
    fun presenterItems(state: TripOptionsState): List<PresenterAdapter.PresenterItem> {
        val origin = state.origin
        val destination = state.destination
        val time = state.departureTime
        val status = state.tripOptionsLoadingState

        return if (origin != null && destination != null && status is TripOptionsLoadingState.Success) {
            status.plans
                .map { createItem(it, origin, destination, time) }
                .sortedWith(EarliestArrivalComparator())
                .map(TripOptionItem::presenter)
        } else {
            emptyList()
        }
    }

    /**
     * Assignments go to the object returned by state.copy(), not to the passed state, and the when
     * covers each event type once.
     */
    fun reduce(event: TripOptionsEvent, state: TripOptionsState) = state.copy().apply {
        when(event) {
            is TripOptionsEvent.SetOrigin -> origin = event.origin
            is TripOptionsEvent.SetDestination -> destination = event.destination
            is TripOptionsEvent.SetDepartureTime -> departureTime = event.time
            is TripOptionsEvent.SetTripOptionsLoadingState -> tripOptionsLoadingState = event.state
        }
    }

    /**
     * The progress indicator is visible only in the Loading state.
     */
    fun progressVisibility(state: TripOptionsState): Int =
        if (state.tripOptionsLoadingState is TripOptionsLoadingState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Resolves a pending place by its placeId through the places repository.
     */
    fun lookupPlace(place: GooglePlacePendingLookup): Single<GooglePlace> {
        return placesApiUtils.getPlace(place.placeId)
    }

    /**
     * The title embeds the place's name; the message is fixed localized text.
     */
    fun pendingLookupMessage(place: GooglePlacePendingLookup): OkDialogMessage =
        OkDialogMessage(
            title = stringFormatUtils.formatString(R.string.place_error_prompt, place.name),
            message = stringFormatUtils.getLocalizedString(R.string.place_error_message),
        )

    /**
     * The when has no else branch, so a new PudoFieldType value needs its own branch here before
     * this compiles.
     */
    fun pudoParams(fieldType: PudoSearchParams.PudoFieldType): PudoSearchParams {
        val searchSource = SearchSource.TripOptionsSource(fieldType)
        return when (fieldType) {
            PudoSearchParams.PudoFieldType.PICKUP -> PudoSearchParams(searchSource, 0)
            PudoSearchParams.PudoFieldType.DROPOFF -> PudoSearchParams(searchSource, 1)
        }
    }

    /**
     * Visible for Error, Loading and an empty Success, the same cases in which statusMessage
     * returns non-blank text. It is hidden for Empty and for a Success with plans, so with Empty
     * both this and the plan list are hidden.
     */
    fun resultsVisibility(state: TripOptionsState): Int =
        if (state.tripOptionsLoadingState.let {
                it is TripOptionsLoadingState.Error ||
                it is TripOptionsLoadingState.Loading ||
                (it is TripOptionsLoadingState.Success && it.plans.isEmpty())
            }
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

    fun statusMessage(state: TripOptionsState): String =
        when (val status = state.tripOptionsLoadingState) {
            is TripOptionsLoadingState.Error -> stringFormatUtils.getLocalizedString(R.string.error_message_trip_fetch)
            is TripOptionsLoadingState.Loading -> stringFormatUtils.getLocalizedString(R.string.searching_for_routes)
            is TripOptionsLoadingState.Empty -> ""
            is TripOptionsLoadingState.Success ->
                if (status.plans.isEmpty()) {
                    stringFormatUtils.getLocalizedString(R.string.no_transit_routes_found)
                } else {
                    ""
                }
        }

    fun dateTimeParams(state: TripOptionsState): DateTimePickerParams =
        DateTimePickerParams(R.string.confirm, state.departureTime)

    /**
     * A departure at or before the current instant reads as the localized "now" text. Only
     * strictly later times are formatted as month and day. Despite its name, calendar holds a
     * Date.
     */
    fun dateText(state: TripOptionsState): String {
        val calendar = state.departureTime
        val now = Date()
        return if (calendar.time <= now.time) {
            stringFormatUtils.getLocalizedString(R.string.trip_options_time_now)
        } else {
            stringFormatUtils.formatMonthDay(calendar)
        }
    }

    /**
     * Only the first location emission is used; it is reverse-geocoded into a place titled with
     * the localized current-location string. The Int.MAX_VALUE concurrency has no effect after
     * take(1), since only one inner source is ever created.
     */
    fun currentLocationPlace(): Observable<GooglePlace> {
        val currentLocationTitle = stringFormatUtils.getLocalizedString(R.string.trips_current_location)
        return currentLocationSource.locationStream
            .take(1)
            .flatMap(
                { geocoderUtil.reverseGeocode(it).map(PlaceResultMapper(currentLocationTitle)) },
                Int.MAX_VALUE
            )
    }

    fun originName(state: TripOptionsState): String =
        state.origin?.name ?: ""

    fun destinationName(state: TripOptionsState): String =
        state.destination?.name ?: ""

    /**
     * A plan is treated as on-demand only when it has exactly one leg whose mode is ONDEMAND
     * (compared by identity); multi-leg plans always become transit cards. A single on-demand leg
     * without onDemandDetails throws IllegalStateException, which propagates out of
     * presenterItems.
     */
    private fun createItem(
        plan: TripPlan,
        origin: GooglePlace,
        destination: GooglePlace,
        departureTime: Date
    ): TripOptionItem {
        return if (plan.legs.size == 1 && plan.legs[0].mode === Mode.ONDEMAND) {
            val details = plan.legs[0].onDemandDetails

            if (details != null) {
                createOnDemandItem(plan, details, departureTime, origin, destination)
            } else {
                throw IllegalStateException("OnDemand trip legs must have ondemand_details")
            }
        } else {
            createTransitItem(plan, origin, destination)
        }
    }

    /**
     * The sort key comes from the plan, while the card presenter receives only the leg details,
     * departure time and endpoints.
     */
    private fun createOnDemandItem(
        plan: TripPlan,
        details: OnDemandLegDetails,
        departureTime: Date,
        origin: GooglePlace,
        destination: GooglePlace
    ): TripOptionItem {
        val earliestArrivalTime: Calendar = tripPlanTimeUtils.getArrivalCalendar(plan)

        val presenter: OnDemandTripOptionCardPresenter = onDemandTripOptionCardItemFactory
            .createPresenter(details, departureTime, origin, destination)

        return TripOptionItem(earliestArrivalTime, presenter)
    }

    /**
     * The transit card presenter is built from a Route2 combining the plan with both endpoints.
     */
    private fun createTransitItem(
        plan: TripPlan,
        origin: GooglePlace,
        destination: GooglePlace
    ): TripOptionItem {
        val route: Route2 = Route2(plan, origin, destination)
        val earliestArrivalTime: Calendar = tripPlanTimeUtils.getArrivalCalendar(plan)

        val presenter: TripOptionPresenter = transitTripOptionCardFactory
            .createPresenter(route)

        return TripOptionItem(earliestArrivalTime, presenter)
    }

    /**
     * Removes walking legs whose distance is exactly 0.0 and keeps every other leg. Plans left
     * with no legs are dropped. For example, [WALKING 0.0, BUS] becomes [BUS], and [WALKING 0.0]
     * disappears. Legs are reassigned on the same TripPlan objects, so the input plans are changed
     * in place.
     */
    private fun filterPlans(plans: Array<TripPlan>): List<TripPlan> {
        return plans
            .map { plan ->
                val strippedLegs = plan.legs
                    .filter { leg -> leg.mode !== Mode.WALKING || leg.distance != 0.0 }
                    .toTypedArray()
                plan.apply { legs = strippedLegs }
            }
            .filter { it.legs.isNotEmpty() }
    }

    /**
     * Pairs a card presenter with the arrival time used only for ordering.
     */
    class TripOptionItem(
        val earliestArrivalTime: Calendar,
        val presenter: BasePresenter<*, *>
    )

    /**
     * Orders items by ascending arrival Calendar. sortedWith is stable, so plans with equal
     * arrival times keep their response order.
     */
    private class EarliestArrivalComparator : Comparator<TripOptionItem> {

        override fun compare(o1: TripOptionItem, o2: TripOptionItem) =
            compareValues(o1.earliestArrivalTime, o2.earliestArrivalTime)

    }

    /**
     * The resulting place is always named with query, the current-location title. A successful
     * geocode adds the first address line; a failure keeps only the location.
     */
    private class PlaceResultMapper(private val query: String) :
        Function<ReverseGeocoder2.GeocodeResult, GooglePlace> {

        override fun apply(t: ReverseGeocoder2.GeocodeResult): GooglePlace {
            return when (t) {
                is ReverseGeocoder2.GeocodeResult.Success ->
                    GooglePlace(query, t.address.getAddressLine(0), t.location)
                is ReverseGeocoder2.GeocodeResult.Failure ->
                    GooglePlace(query, t.location)
            }
        }
    }

    /**
     * The Throwable's type is ignored: every error becomes one Error state, after which the stream
     * completes.
     */
    private object ErrorFallbackMapper : Function<Throwable, ObservableSource<TripOptionsLoadingState>> {
        override fun apply(t: Throwable): ObservableSource<TripOptionsLoadingState> {
            return Observable.just(TripOptionsLoadingState.Error())
        }
    }

}
