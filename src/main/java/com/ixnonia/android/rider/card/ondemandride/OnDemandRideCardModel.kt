/*
 * Polls the server for one booked on-demand ride, folds in the local result of a cancel request,
 * and turns the combined state into the card's view model and the message streams the presenter
 * consumes. Every public stream derives from one cold combined stream that stops after the first
 * terminal ride status. Nothing shares that stream, so each subscription to it or to a stream
 * derived from it starts its own polling. connect must be subscribed for the view model to update.
 * It also refreshes the service and place fields that the ride-config tap streams read.
 */
package com.ixnonia.android.rider.card.ondemandride

import android.os.Bundle
import api.TranslocApi
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import com.ixnonia.android.rider.util.RemoteConfigRepository
import com.ixnonia.android.rider.util.TokenManager
import com.ixnonia.android.rider.util.mapNonNull
import com.ixnonia.android.rider.util.pollObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import ridestatus.RideStatus

class OnDemandRideCardModel(
    private val scheduler: Scheduler,
    private val bookedOnDemandRidesDao: BookedOnDemandRidesDao,
    private val transformer: OnDemandRideFormatter,
    private val api: TranslocApi,
    private val authUtil: TokenManager,
    private val bookedRide: BookedOnDemandRide,
    private val logger: AnalyticsLogger,
    private val remoteConfig: RemoteConfigRepository
) : BaseModel() {
    /**
     * Carries each cancel request's outcome (true on success, false on error) into the combined
     * card state. As a PublishSubject it does not replay, so a result sent before a subscriber
     * attaches is lost to that subscriber.
     */
    private val cancelResultSubject = PublishSubject.create<Boolean>()
    /**
     * Replays every view model to late subscribers. It starts with a LOADING state from init, so
     * the view has something to show before the first poll.
     */
    private val stateSubject = ReplaySubject.create<OnDemandRideCardViewModel>()

    /**
     * Set only in buildUiState. Until the first ride is mapped, the tap streams below carry these
     * initial values.
     */
    private var serviceId: String = ""
    private var pickupPlace: GooglePlace = GooglePlace("", "", 0.0, 0.0)
    private var dropoffPlace: GooglePlace = GooglePlace("", "", 0.0, 0.0)

    /**
     * Must be declared after cancelResultSubject, because Kotlin runs property initializers in
     * declaration order and createCardStateStream reads that subject.
     */
    private val cardStateStream = createCardStateStream()

    // messages from the model are delivered to the presenter
    val etaAlertMessages: Observable<OkDialogMessage> =
        cardStateStream
            .mapNonNull(transformer::getBannerText)
    /**
     * Each of these streams maps the shared card state through the formatter and drops any null
     * result.
     */
    val rideStatusMessages: Observable<OkDialogMessage> =
        cardStateStream
            .mapNonNull(transformer::getStatusBanner)
    val tokenAgencyIds: Observable<String> =
        cardStateStream
            .mapNonNull(transformer::getTransitAccountId)
    val uiState: Observable<OnDemandRideCardViewModel> = stateSubject
    val rideStream: Observable<OnDemandRide> =
        cardStateStream
            .mapNonNull(transformer::getRide)

    /**
     * Unlike the streams above, this one uses map, not mapNonNull, so it emits for every card
     * state.
     */
    val canCancel: Observable<Boolean> = cardStateStream.map(transformer::isPaid)
    /**
     * Fixed at construction from the booked ride, so it never depends on polling.
     */
    val rideDetailArgs = RideDetailLaunchInfo(bookedRide.rideId, bookedRide.agencyName)

    init {
        stateSubject.onNext(
            OnDemandRideCardViewModel(status = RideStatus.LOADING)
        )
    }

    /**
     * Combines the polled ride with the cancel flag into one state stream.
     */
    private fun createCardStateStream(): Observable<OnDemandRideCardState> {
        // The token is read once, when the stream is built. Every later poll reuses it.
        val authenticationToken = authUtil.getToken()
        // A new interval from remote config makes switchMap drop the current polling chain and
        // start another one at that interval. A fetch error is swallowed as an empty stream
        // instead of failing the card.
        val rides = remoteConfig.observeRideStatusInterval()
            .switchMap { interval ->
                api
                    .getOnDemandRide(authenticationToken, bookedRide.agencyName, bookedRide.rideId)
                    .onErrorResumeNext { Observable.empty() }
                    .pollObservable(0L, interval, TimeUnit.SECONDS, scheduler)
            }
        // combineLatest waits until both sources have emitted, and startWith(false) keeps the
        // first ride from waiting on a cancel. Example: the first ride arrives and emits (ride,
        // false). A successful cancel then re-emits (lastRide, true) without a new poll. The
        // predicate form of takeUntil emits the terminal state before it completes.
        return Observable.combineLatest(
            rides,
            cancelResultSubject.startWith(Observable.just(false)),
            BiFunction<OnDemandRide, Boolean, OnDemandRideCardState> { ride, canceled -> OnDemandRideCardState(ride, canceled) }
        ).takeUntil(Predicate { state -> state.ride.status.isTerminal })
    }

    /**
     * This function has side effects: it stores the service id and both places for the ride-config
     * taps. Those fields only change while connect's subscription is running.
     */
    private fun buildUiState(state: OnDemandRideCardState): OnDemandRideCardViewModel {
        val (ride, canceled) = state
        val rideStatus = transformer.getRideStatus(ride, canceled)

        serviceId = ride.serviceId
        pickupPlace = transformer.getPickupPlace(ride)
        dropoffPlace = transformer.getDropoffPlace(ride)

        return OnDemandRideCardViewModel(
            dropoff = transformer.describeDropoff(ride),
            agencyAndService = transformer.describeService(ride),
            status = rideStatus,
            statusText = transformer.getStatusText(ride, canceled),
            statusContentDescription = transformer.getContentDescription(ride, canceled),
            eta = transformer.formatEtaTime(ride, canceled),
            etaType = transformer.getEtaType(ride, canceled),
            etaIconColor = transformer.getEtaColor(ride),
            pickupDateTimeLabel = transformer.getPickupTimeText(ride),
            pickupAddress = transformer.getPickupAddress(ride),
            fareStatus = transformer.getFareText(ride),
            showPayOnVehicle = transformer.hasUnpaidFare(ride),
            showHeader = true,
            showEta = transformer.hasEta(ride, canceled),
            showCancelOption = transformer.canCancel(ride, canceled),
            showDismissOption = transformer.isTrackable(ride, canceled),
            showOverflowMenu = true,
            showPayWithTokenTransit = transformer.canOpenDeepLink(ride),
            rideStatusContainerIsEnabled = transformer.isStatusInfoVisible(ride, canceled),
            rideStatusInfoIconVisibility = transformer.getStatusVisibility(ride, canceled),
            rideStatusInfoIconDrawable = transformer.getStatusIcon(ride)
        )
    }

    /**
     * Hides the ride by its booked id in the local database only. No server call is made.
     */
    fun hideRide() = bookedOnDemandRidesDao.hideRide(bookedRide.rideId)

    /**
     * distinctUntilChanged skips re-emitting view models that compare equal, which is common
     * between polls. The caller owns the returned Disposable and must dispose it to stop polling.
     */
    fun connect(): Disposable = cardStateStream
        .map(::buildUiState)
        .distinctUntilChanged()
        .subscribe(stateSubject::onNext)

    /**
     * Reads the fields when each tap fires, not when the stream is built, so a tap reflects the
     * latest mapped ride.
     */
    fun toPickupRideConfig(tap: Observable<Unit>): Observable<RideConfigLaunchInfo> = tap.map {
        RideConfigLaunchInfo(
            agencyName = bookedRide.agencyName,
            serviceId = serviceId,
            pickupPlace = pickupPlace,
            dropoffPlace = dropoffPlace
        )
    }

    /**
     * Same as the pickup variant but with the places swapped, so the trip goes in the reverse
     * direction.
     */
    fun toDropoffRideConfig(tap: Observable<Unit>): Observable<RideConfigLaunchInfo> = tap.map {
        RideConfigLaunchInfo(
            agencyName = bookedRide.agencyName,
            serviceId = serviceId,
            pickupPlace = dropoffPlace,
            dropoffPlace = pickupPlace
        )
    }

    /**
     * flatMap lets overlapping taps each send their own request. Any emission from the API counts
     * as a success (true), and any error becomes false. Each result is also pushed into
     * cancelResultSubject, which updates the card state.
     */
    fun cancelRide(tap: Observable<Unit>): Observable<Boolean> =
        tap.flatMap {
            api.cancelOnDemandRide(
                authUtil.getToken(),
                bookedRide.agencyName,
                bookedRide.rideId
            )
                .map { true }
                .onErrorResumeNext { _ -> Observable.just(false) }
                .doOnNext(cancelResultSubject::onNext)
        }

    /**
     * Logs the buy-pass tap with the ride's agency long name, service id and transit account id as
     * event parameters.
     */
    fun trackBuyPassClick(ride: OnDemandRide) {
        fun createOnClickBuyPassAnalyticsEventBundle(ride: OnDemandRide): Bundle {
            return Bundle().apply {
                putString(AnalyticsLogger.AnalyticsParam.AGENCY_NAME.paramName, ride.agencyLongName)
                putString(AnalyticsLogger.AnalyticsParam.SERVICE_ID.paramName, ride.serviceId)
                putString(AnalyticsLogger.AnalyticsParam.AGENCY_TOKEN_TRANSIT_ACCOUNT_ID.paramName, ride.agencyTokenTransitAccountId)
            }
        }

        val eventBundle = createOnClickBuyPassAnalyticsEventBundle(ride)
        logger.logEvent(AnalyticsLogger.AnalyticsEvent.OD_BUY_PASS_BUTTON_PRESSED, eventBundle)
    }

    /**
     * Destructured in buildUiState as (ride, canceled), so the order of the fields matters.
     */
    data class OnDemandRideCardState(
        var ride: OnDemandRide,
        var isCanceled: Boolean
    )
}
