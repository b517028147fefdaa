/*
 * Holds the confirmation screen's state as a reactive stream. Submitted parameters become
 * SetParams actions, the mapper reduces each one against the latest state, and the result is
 * pushed back into the state stream. View models are derived from each state, and a state without
 * parameters maps to null. connect must run before submitParams, because parameters sent before
 * that are not buffered.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

class RideConfirmationModel @Inject internal constructor(
    private val transformer: RideConfirmationMapper
) : BaseModel() {

  private val paramsSubject = PublishSubject.create<RideConfirmationParams>()

  /**
   * Seeded with an empty state so that withLatestFrom already has a value when the first params
   * arrive; without it, that first action would be dropped. Replay lets late subscribers see every
   * past state.
   */
  private val stateSubject = ReplaySubject.create<RideConfirmationState>().apply {
    onNext(RideConfirmationState())
  }

  val viewModels: Observable<RideConfirmationViewModel> = stateSubject.mapNonNull(::mapViewModel)

  fun connect(): Disposable {
    val setParamsActions = paramsSubject.map(RideConfirmationAction::SetParams)

    return setParamsActions
        .withLatestFrom(stateSubject, transformer::reduce)
        .subscribe(stateSubject::onNext)
  }

  /**
   * Returns null while params are unset, as in the seed state.
   */
  fun mapViewModel(state: RideConfirmationState): RideConfirmationViewModel? {
    val params = state.params ?: return null
    return RideConfirmationViewModel(
        params.service.name,
        transformer.getRouteColor(state),
        transformer.getButtonBackgroundColor(state),
        params.pickup.name.orEmpty(),
        params.pickup.address.orEmpty(),
        params.dropoff.name.orEmpty(),
        params.dropoff.address.orEmpty(),
        transformer.getPassengerCountText(state),
        transformer.getAccessibilityText(state),
        transformer.getTitleText(state),
        transformer.getDropoffLocationVisibility(state),
        transformer.getPickupLocationVisibility(state),
        transformer.getBicycleVisibility(state),
        transformer.getWheelchairVisibility(state),
        transformer.getPickupTimeText(state),
        transformer.getPickupDateText(state),
        transformer.getPickupTimeVisibility(state)
    )
  }

  fun submitParams(params: RideConfirmationParams) {
    paramsSubject.onNext(params)
  }

}
