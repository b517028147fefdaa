/*
 * Keeps the trip-options screen state as a stream and turns origin, destination, departure-time
 * and trip-plan loading actions into new states. bindDepartureTime merges these actions and
 * reduces each one through the transformer against the latest state. It pushes the result into a
 * replay subject, which is where every public output is mapped from. Place lookups feed the origin
 * or destination subject, or a dialog message on error.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.base.PresenterAdapter.PresenterItem
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter2.TripOptionsEvent.SetDepartureTime
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter2.TripOptionsEvent.SetDestination
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter2.TripOptionsEvent.SetOrigin
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsPresenter2.TripOptionsEvent.SetTripOptionsLoadingState
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import app.datetimepicker.DateTimePicker.DateTimePickerParams
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.Date
import javax.inject.Inject

@ScreenScope
class TripOptionsModel @Inject
constructor(
    private val transformer: TripOptionsPresenter2
) : BaseModel() {

    // Every state the reducer produces is recorded here. As a ReplaySubject it replays all of
    // them, in order, to each new subscriber, so a late subscriber still reaches the latest state.
    private val stateSubject = ReplaySubject.create<TripOptionsState>()

    // Each subscription first sees a default TripOptionsState and then the replayed history. This
    // gives `withLatestFrom(state, ...)` a value before the first action arrives, so no early
    // action is dropped.
    private val state: Observable<TripOptionsState> =
        stateSubject
            .startWith(Observable.just(TripOptionsState()))

    // Holds origins from resolveOriginPlace. As a PublishSubject it buffers nothing, so a place
    // emitted while bindDepartureTime has no live subscription is lost.
    private val placeSelectedSubject = PublishSubject.create<GooglePlace>()

    // Merging in `currentLocationPlace()` means the first subscription sets the origin without user
    // input, and a picked origin passes even while no location fix has come.
    private val placeSelected: Observable<GooglePlace> =
        placeSelectedSubject.mergeWith(transformer.currentLocationPlace())

    private val placeChangedSubject = PublishSubject.create<GooglePlace>()

    private val dialogSubject = PublishSubject.create<OkDialogMessage>()

    val dialogEvents: Observable<OkDialogMessage>
        get() = dialogSubject

    // Each of these three outputs subscribes to `state` separately, so each replays the history
    // from the default state before it follows new states.
    val suggestions: Observable<List<PresenterItem>> =
        state.map { transformer.presenterItems(it) }

    val pickerState: Observable<DateTimePickerParams> =
        state.map { transformer.dateTimeParams(it) }
            .distinctUntilChanged()

    val summary: Observable<TripOptionsViewModel> =
        state.map { buildSummary(it) }

    // The returned Disposable owns the whole reducer loop: until it is subscribed no action
    // changes the state, and after it is disposed the state stops changing. loadingState reads the
    // same state this loop writes, so a new state can start a fetch whose result is reduced back
    // in.
    fun bindDepartureTime(departureTime: Observable<Date>): Disposable {
        // A reload happens only when `isUnchangedOrIncomplete` says the request changed. `switchMap`
        // drops an older load once a newer request starts.
        val loadingState = state
            .distinctUntilChanged { a, b -> transformer.isUnchangedOrIncomplete(a, b) }
            .switchMap { transformer.fetchTripPlans(it) }

        // Each source drops consecutive equal actions, so picking the same origin twice in a row
        // gives one SetOrigin and one reduce.
        val stream = Observable.merge(
            placeSelected
                .map { SetOrigin(it) }
                .distinctUntilChanged(),
            placeChangedSubject
                .map { SetDestination(it) }
                .distinctUntilChanged(),
            departureTime.map { SetDepartureTime(it) }
                .distinctUntilChanged(),
            loadingState.map { SetTripOptionsLoadingState(it) }
                .distinctUntilChanged(),
        )

        // Each action is reduced against the latest state and fed back as the new state.
        return stream
            .withLatestFrom(state, transformer::reduce)
            .distinctUntilChanged()
            .subscribe { stateSubject.onNext(it) }
    }

    fun findPudoSearch(fieldType: PudoFieldType): PudoSearchParams {
        return transformer.pudoParams(fieldType)
    }

    fun resolveDestinationPlace(pendingLookup: GooglePlacePendingLookup) {
        resolveLookup(pendingLookup, placeChangedSubject, dialogSubject)
    }

    fun resolveOriginPlace(pendingLookup: GooglePlacePendingLookup) {
        resolveLookup(pendingLookup, placeSelectedSubject, dialogSubject)
    }

    // A found place goes to the given origin or destination subject. An error sends the
    // transformer's message for that pending lookup to the dialog subject instead.
    private fun resolveLookup(
        pendingLookup: GooglePlacePendingLookup,
        placeSubject: PublishSubject<GooglePlace>,
        dialogSubject: PublishSubject<OkDialogMessage>
    ) {
        transformer
            .lookupPlace(pendingLookup)
            .subscribe { place, error ->
                if (place != null) placeSubject.onNext(place)
                if (error != null) dialogSubject.onNext(transformer.pendingLookupMessage(pendingLookup))
            }
    }

    // Every text and visibility is taken from the same state, so all summary fields describe one
    // snapshot.
    private fun buildSummary(tripState: TripOptionsState): TripOptionsViewModel {
        return TripOptionsViewModel(
            originText = transformer.originName(tripState),
            destinationText = transformer.destinationName(tripState),
            departureTimeText = transformer.dateText(tripState),
            loadingText = transformer.statusMessage(tripState),
            tripOptionsVisibility = transformer.plansVisibility(tripState),
            loadingContainerVisibility = transformer.resultsVisibility(tripState),
            progressIndicatorVisibility = transformer.progressVisibility(tripState)
        )
    }
}
