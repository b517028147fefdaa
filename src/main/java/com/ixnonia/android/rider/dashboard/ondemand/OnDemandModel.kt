/*
 * Holds the on-demand screen's state as a stream and turns page input, data loads, map readiness
 * and unread announcement counts into reducer events. Each event is reduced with the latest state,
 * and the result is pushed back into the same subject. New states therefore feed both the view
 * models and the streams that decide scrolling and refetching. The Disposable returned by bind
 * holds every subscription it starts.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandView.ScrollDestination.ScrollType.INSTANT
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandView.ScrollDestination.ScrollType.SMOOTH
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer.OnDemandEvent.SetFetchServiceRegionState
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer.OnDemandEvent.SetIsMapReady
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer.OnDemandEvent.SetLoadAgencyAddressesState
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer.OnDemandEvent.SetLoadOnDemandItemsState
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer.OnDemandEvent.SetScrollDestination
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandViewStateReducer.OnDemandEvent.SetUnreadAnnouncements
import com.ixnonia.android.rider.sources.AnnouncementRepository
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Model used to bridge [OnDemandPresenter] and [OnDemandView].
 * Maintains a [ReplaySubject] for the current [OnDemandState].
 */
@ScreenScope
class OnDemandModel @Inject constructor(
    private val transformer: OnDemandViewStateReducer,
    private val announcementsSource: AnnouncementRepository
) : BaseModel() {

    /**
     * Replays every state it has received, not just the latest, to each new subscriber; value
     * gives the most recent one.
     */
    private val stateSubject: ReplaySubject<OnDemandState> = ReplaySubject.create()

    /**
     * Builds one OnDemandViewModel per state, with every field computed by the reducer; three of
     * the calls take no state argument.
     */
    val viewModels = stateSubject.map {
        OnDemandViewModel(
            cards= transformer.cardItems(it),
            pageIndicatorText= transformer.pageIndicatorText(it),
            emptyStateDetailText= transformer.title(),
            previousPageButtonEnabled = transformer.hasPreviousPage(it),
            nextPageButtonEnabled = transformer.hasNextPage(it),
            scrollDestination = transformer.scrollDestination(it),
            mapBounds= transformer.mapBounds(it),
            errorMessageVisibility = transformer.loadingVisibility(it),
            mapOverlays = transformer.serviceState(it),
            markerOptions = transformer.markers(it),
            emptyStateContainerVisibility = transformer.emptyVisibility(it),
            contentContainerVisibility = transformer.cardListVisibility(it),
            loadingContainerVisibility = transformer.loadingProgressVisibility(it),
            loadingContainerBackgroundColor= transformer.placeholderColor(),
            loadingImageDrawable = transformer.loadingDrawable(),
            alertsBannerVisibility = transformer.unreadAnnouncementsVisibility(it),
            alertsBannerText = transformer.unreadAnnouncementsText(it)
        )
    }

    /**
     * The seed lets withLatestFrom in bind pair early taps and events with a state instead of
     * dropping them, and gives mapTapState a value to read.
     */
    init {
        // initialize with empty state
        stateSubject.onNext(OnDemandState())
    }

    fun bind(
        previousPageButtonTapped: Observable<Unit>,
        nextPageButtonTapped:  Observable<Unit>,
        cardListPageChanged: Observable<Int>,
        isMapReady: Single<Boolean>
    ): Disposable {

        // The target index comes from the state current at the moment of the tap.
        val previousPageIndex = previousPageButtonTapped.withLatestFrom(stateSubject) { _, state ->
            transformer.previousPosition(state)
        }

        val nextPageIndex = nextPageButtonTapped.withLatestFrom(stateSubject) { _, state ->
            transformer.nextPosition(state)
        }

        // Jump to the first page whenever the state changes, scroll smoothly on page navigation
        val scrollDestinations = Observable.merge(
            ObservableDistinctUntilChanged(
                /* source = */ stateSubject,
                /* keySelector = */ Functions.identity(),
                /* comparer = */ transformer::skipUpdate,
            ).map { OnDemandView.ScrollDestination(0, INSTANT) },

            Observable.merge(
                previousPageIndex.delay(SMOOTH_SCROLL_DELAY_MS, TimeUnit.MILLISECONDS),
                nextPageIndex.delay(SMOOTH_SCROLL_DELAY_MS, TimeUnit.MILLISECONDS),
                cardListPageChanged,
            ).map{
                // Button taps arrive here 150 ms late because of the delay above, which runs on
                // RxJava's computation scheduler by default; swipes from cardListPageChanged
                // arrive at once. The distinctUntilChanged after this drops a destination equal to
                // the one just before it.
                OnDemandView.ScrollDestination(it, SMOOTH)
            }
        ).distinctUntilChanged()

        // Each ObservableDistinctUntilChanged here and above passes a state on only when its
        // reducer predicate returns false for the previous and current states; the first state
        // always passes. For skipUpdate, each passing state resets the scroll to page 0 instantly.
        val events: Observable<OnDemandViewStateReducer.OnDemandEvent> =
            Observable.merge(
                listOf(
                    scrollDestinations.map {
                        SetScrollDestination(it)
                    },

                    transformer.loadOnDemandItems().map {
                        SetLoadOnDemandItemsState(it)
                    },

                    ObservableDistinctUntilChanged(
                        /* source = */ stateSubject,
                        /* keySelector = */ Functions.identity(),
                        /* comparer = */ transformer::shouldKeepRegionsState
                    ).switchMap {
                        // switchMap disposes a regions fetch still running for an older state, so
                        // only the newest passing state's result is reported.
                        transformer.regionsFetch(it)
                    }.map {
                        SetFetchServiceRegionState(it)
                    },

                    ObservableDistinctUntilChanged(
                        /* source = */ stateSubject,
                        /* keySelector = */ Functions.identity(),
                        /* comparer = */ transformer::shouldKeepAddressesState
                    ).switchMap {
                        // The same rule applies to addresses: a newer passing state cancels the
                        // previous addressesFetch.
                        transformer.addressesFetch(it)
                    }.map {
                        SetLoadAgencyAddressesState(it)
                    },

                    isMapReady.toObservable().map {
                        // The Single yields one value, so each bind call emits at most one
                        // SetIsMapReady.
                        SetIsMapReady(it)
                    },

                    announcementsSource.announcements.map {
                        // Counts the unread entries in each emitted list; an empty list gives 0.
                        it.filter { !it.isRead }.count()
                    }.map {
                        SetUnreadAnnouncements((it))
                    }
                )
            )


        // Each event is reduced with the current state, and the result goes back into
        // stateSubject, closing the loop that drives viewModels and the state-based streams above.
        return events.withLatestFrom(stateSubject, transformer::reduce)
            .distinctUntilChanged() // Avoid "updating" the screen with the same state
            .subscribe {
                stateSubject.onNext(it)
            }
    }

    /**
     * Because of the seed in init, the latest state exists here; the reducer decides whether it
     * yields a tap result or null.
     */
    fun mapTapState(): OnDemandServiceMapTapState? = transformer.mapTapInfo(stateSubject.value)

    companion object {
        const val SMOOTH_SCROLL_DELAY_MS: Long = 150
    }
}
