/*
 * Keeps the confirm-pickup screen state as a reducer stream. Launch parameters and map pickup
 * locations become events, and ConfirmPickupMapper.reduce folds each one into the latest state.
 * Every new state is then mapped to a ConfirmPickupViewModel. bindPickupLocation must be
 * subscribed before params or locations can reach the state. Params submitted before that
 * subscription are lost, because the input subject is a PublishSubject and does not replay.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupMapper.ConfirmPickupEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
class ConfirmPickupModel @Inject constructor(
  private val transformer: ConfirmPickupMapper
) : BaseModel() {

  /**
   * The ReplaySubject replays every reduced state to late subscribers. states puts an empty
   * ConfirmPickupState first, so withLatestFrom has a value before the first reduction.
   */
  private val stateSubject = ReplaySubject.create<ConfirmPickupState>()
  private val states = stateSubject
    .startWith(Observable.just(ConfirmPickupState()))

  private val inputSubject = PublishSubject.create<ConfirmPickupParams>()

  val viewModels = states.map(::buildViewModel)

  /**
   * Icons held by the mapper are released before the base cleanup.
   */
  override fun clear() {
    transformer.clearStopMarkerIcons()
    super.clear()
  }

  /**
   * Each event is reduced against the latest state. Repeated inputs are dropped, and so are
   * reductions that produce a ConfirmPickupState equal to the previous one under data-class
   * equality, so no new view model is emitted when nothing changed.
   */
  fun bindPickupLocation(pickupLocation: Observable<LatLng>): Disposable = Observable.merge(
    inputSubject
      .distinctUntilChanged()
      .map(ConfirmPickupEvent::SetParams),
    pickupLocation
      .distinctUntilChanged()
      .map(ConfirmPickupEvent::SetPickupLocation)
  ).withLatestFrom(states) { event, state -> transformer.reduce(event, state) }
    .distinctUntilChanged()
    .subscribe(stateSubject::onNext)

  fun submitParams(params: ConfirmPickupParams) {
    inputSubject.onNext(params)
  }

  private fun buildViewModel(state: ConfirmPickupState) = ConfirmPickupViewModel(
    mapCenter = transformer.getPickupLocation(state),
    addressMarker = transformer.createMarkerOptions(state),

    toolbarBackgroundColor = transformer.getDefaultButtonBackgroundColor(state),
    toolbarForegroundColor = transformer.getDefaultButtonForegroundColor(state),
    pickupMarkerColor = transformer.getSelectedButtonBackgroundColor(state),
    pickupMarkerContrastingColor = transformer.getSelectedButtonForegroundColor(state),

    confirmPickupButtonTitleResId = transformer.getButtonTextStyle(state),
    confirmPickupButtonSubtitle = transformer.getPickupName(state),
    confirmPickupButtonColorRes = transformer.getButtonBackgroundColor(state),
    confirmPickupButtonTitleColorRes = transformer.getButtonForegroundColor(state),
    confirmPickupButtonSubtitleColorRes = transformer.getButtonTextColor(state),
    confirmPickupButtonEnabled = transformer.isWithinPickupRange(state),
    dimmingAndStrokeLayers = transformer.getDimmingAndStrokeLayers(state)
  )
}
