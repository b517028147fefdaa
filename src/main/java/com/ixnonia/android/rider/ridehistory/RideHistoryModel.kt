/*
 * Keeps the ride-history state in a replay subject seeded with an idle RideHistoryState. uiStates
 * maps each state to a RideHistoryViewModel built by RideHistoryStore. bindState wraps each
 * loadRides result as SetLoadRidesState, reduces it with the latest state, and pushes the result
 * back into the same subject.
 */
package com.ixnonia.android.rider.ridehistory

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.ridehistory.RideHistoryStore.RideHistoryEvent.SetLoadRidesState
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

@ScreenScope
class RideHistoryModel @Inject constructor(
    private val transformer: RideHistoryStore
) : BaseModel() {

    /**
     * A ReplaySubject hands every state emitted so far to each new subscriber.
     */
    private val stateSubject = ReplaySubject.create<RideHistoryState>()
    val uiStates: Observable<RideHistoryViewModel>

    init {
        // withLatestFrom drops loadRides results until stateSubject has emitted, so this seed lets
        // the first result be reduced.
        stateSubject.onNext(RideHistoryState())
        uiStates = stateSubject.map(::toUiModel)
    }

    private fun toUiModel(state: RideHistoryState): RideHistoryViewModel {
        return RideHistoryViewModel(
            progressBarVisibility = transformer.getListVisibility(state),
            progressLabelVisibility = transformer.getEmptyStateVisibility(state),
            progressLabelText = transformer.getEmptyMessage(state),
            rideHistoryRideViewModels = transformer.toRideItems(state)
        )
    }

    fun bindState(): Disposable {
        // Disposing the returned subscription stops further results from reaching the state.
        return transformer.loadRides()
            .map(::SetLoadRidesState)
            .withLatestFrom(stateSubject, transformer::reduce)
            .subscribe(stateSubject::onNext)
    }
}
