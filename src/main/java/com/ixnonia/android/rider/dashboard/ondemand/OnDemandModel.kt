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
     * Created without a size bound, so every state ever pushed is kept and replayed, oldest first,
     * to each new subscriber of viewModels.
     */
    private val stateSubject: ReplaySubject<OnDemandState> = ReplaySubject.create()

    /**
     * Every state yields one whole view model; the empty-state detail text, loading background
     * color and loading drawable do not depend on the state.
     */
    val viewModels = stateSubject.map {
        OnDemandViewModel(
            cards= transformer.cards(it),
            pageIndicatorText= transformer.pageIndicatorText(it),
            emptyStateDetailText= transformer.emptyStateDetailText(),
            previousPageButtonEnabled = transformer.previousPageButtonEnabled(it),
            nextPageButtonEnabled = transformer.nextPageButtonEnabled(it),
            scrollDestination = transformer.scrollDestination(it),
            mapBounds= transformer.mapBounds(it),
            errorMessageVisibility = transformer.errorMessageVisibility(it),
            mapOverlays = transformer.mapOverlays(it),
            markerOptions = transformer.markerOptions(it),
            emptyStateContainerVisibility = transformer.emptyStateContainerVisibility(it),
            contentContainerVisibility = transformer.contentContainerVisibility(it),
            loadingContainerVisibility = transformer.loadingContainerVisibility(it),
            loadingContainerBackgroundColor= transformer.loadingContainerBackgroundColor(),
            loadingImageDrawable = transformer.loadingImageDrawable(),
            alertsBannerVisibility = transformer.alertsBannerVisibility(it),
            alertsBannerText = transformer.alertsBannerText(it)
        )
    }

    /**
     * Seeding one state lets the withLatestFrom calls in bind pair events from the first one
     * onward. withLatestFrom drops items that arrive before its other source has emitted, so
     * without this, early taps and load results would be lost. It also means mapTapState always
     * has a latest value to read.
     */
    init {
        // initialize with empty state
        stateSubject.onNext(OnDemandState())
    }

    /**
     * The returned Disposable is the only handle on the state loop. Once it is disposed, no later
     * event changes the state.
     */
    fun bind(
        previousPageButtonTapped: Observable<Unit>,
        nextPageButtonTapped:  Observable<Unit>,
        cardListPageChanged: Observable<Int>,
        isMapReady: Single<Boolean>
    ): Disposable {

        // A tap does not change the state by itself. It is turned into a page index computed from
        // the state at tap time, which then becomes a scroll event.
        val previousPageIndex = previousPageButtonTapped.withLatestFrom(stateSubject) { _, state ->
            transformer.previousPageIndex(state)
        }

        val nextPageIndex = nextPageButtonTapped.withLatestFrom(stateSubject) { _, state ->
            transformer.nextPageIndex(state)
        }

        // Jump to the first page whenever the state changes, scroll smoothly on page navigation
        val scrollDestinations = Observable.merge(
            ObservableDistinctUntilChanged(
                /* source = */ stateSubject,
                /* keySelector = */ Functions.identity(),
                /* comparer = */ transformer::stateEquals,
            ).map { OnDemandView.ScrollDestination(0, INSTANT) },

            Observable.merge(
                previousPageIndex.delay(SMOOTH_SCROLL_DELAY_MS, TimeUnit.MILLISECONDS),
                nextPageIndex.delay(SMOOTH_SCROLL_DELAY_MS, TimeUnit.MILLISECONDS),
                cardListPageChanged,
            ).map{
                OnDemandView.ScrollDestination(it, SMOOTH)
            }
        ).distinctUntilChanged()

        val events: Observable<OnDemandViewStateReducer.OnDemandEvent> =
            Observable.merge(
                listOf(
                    scrollDestinations.map {
                        SetScrollDestination(it)
                    },

                    transformer.loadingStates().map {
                        SetLoadOnDemandItemsState(it)
                    },

                    ObservableDistinctUntilChanged(
                        /* source = */ stateSubject,
                        /* keySelector = */ Functions.identity(),
                        /* comparer = */ transformer::serviceEquals
                    ).switchMap {
                        // switchMap drops the previous region fetch when the service changes, so a
                        // late result for an old service cannot overwrite the newer one.
                        transformer.regionsFor(it)
                    }.map {
                        SetFetchServiceRegionState(it)
                    },

                    ObservableDistinctUntilChanged(
                        /* source = */ stateSubject,
                        /* keySelector = */ Functions.identity(),
                        /* comparer = */ transformer::routeEquals
                    ).switchMap {
                        // As with regions, a new route discards the pending address load for the
                        // old route.
                        transformer.addressesFor(it)
                    }.map {
                        SetLoadAgencyAddressesState(it)
                    },

                    isMapReady.toObservable().map {
                        SetIsMapReady(it)
                    },

                    announcementsSource.announcements.map {
                        // An empty announcement list gives zero unread.
                        it.filter { !it.isRead }.count()
                    }.map {
                        SetUnreadAnnouncements((it))
                    }
                )
            )


        // Each event is folded into the latest state, and the result is pushed back into
        // stateSubject. That feeds the next event and the filtered streams above, so the state and
        // the events form one loop.
        return events.withLatestFrom(stateSubject, transformer::reduce)
            .distinctUntilChanged() // Avoid "updating" the screen with the same state
            .subscribe {
                stateSubject.onNext(it)
            }
    }

    fun mapTapState(): OnDemandServiceMapTapState = transformer.mapTapState(stateSubject.value)

    companion object {
        const val SMOOTH_SCROLL_DELAY_MS: Long = 150
    }
}
