/*
 * Keeps the feedback screen's state as a stream of FeedbackState values. bind turns user
 * selections, loaded options, the first known location and submit results into Action values. It
 * pairs each action with the latest state in stateSubject and feeds the result of applyAction back
 * into that subject, so each state builds on the previous one.
 */
package com.ixnonia.android.rider.feedback

import com.ixnonia.android.rider.feedback.FeedbackStateSource.Action.*
import com.ixnonia.android.rider.sources.CurrentLocationSource
import di.ScreenScope
import location.GeoLocation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

@ScreenScope
class FeedbackStateSource @Inject constructor(
  private val agencyOrServiceOptionsSource: FeedbackOptionsProvider,
  private val locationSource: CurrentLocationSource
) {

  /**
   * The initial default state lets withLatestFrom in bind pair the very first action; without it,
   * early actions would be dropped. Late subscribers are replayed every past state.
   */
  private val stateSubject: ReplaySubject<FeedbackState> = ReplaySubject.create<FeedbackState>().apply {
    onNext(FeedbackState())
  }

  val state: Observable<FeedbackState> = stateSubject.distinctUntilChanged()

  /**
   * The caller owns the returned Disposable and must dispose it to stop updates.
   */
  fun bind(
    onFeedbackTypeSelected: Observable<FeedbackType>,
    onAgencyOrServiceSelected: Observable<AgencyOrServiceOption>,
    didSubmitFeedback: Observable<Boolean>
  ): Disposable = Observable
    .merge(
      listOf(
        onFeedbackTypeSelected.map { SetFeedbackType(it) },
        onAgencyOrServiceSelected.map { SetSelectedAgencyOrService(it) },
        agencyOrServiceOptionsSource.options.map { SetAgencyOrServiceOptions(it) },
        // Only the first known location is recorded
        locationSource.locationStream.take(1).map { SetCurrentLocation(it) },
        didSubmitFeedback.map { SetDidSubmitFeedback(it) }
      )
    )
    .withLatestFrom<Action, FeedbackState, FeedbackState>(stateSubject) { action, state ->
      applyAction(action, state)
    }
    .subscribe {
      stateSubject.onNext(it)
    }

  private fun applyAction(action: Action, state: FeedbackState): FeedbackState {
    // Only the field named by the action changes; the other fields carry over from the previous
    // state.
    val newState = state.snapshot()
    when (action) {
      is SetFeedbackType -> newState.feedbackType = action.feedbackType
      is SetSelectedAgencyOrService -> newState.selectedAgencyOrService = action.selectedAgencyOrService
      is SetAgencyOrServiceOptions -> newState.agencyOrServiceOptions = action.agencyOrServiceOptions
      is SetDidSubmitFeedback -> newState.didSubmitFeedback = action.didSubmitFeedback
      is SetCurrentLocation -> newState.location = action.location
    }
    return newState
  }

  /**
   * Each action sets one FeedbackState field, so a new subclass needs its own branch in
   * applyAction.
   */
  sealed class Action {
    data class SetFeedbackType(
      val feedbackType: FeedbackType
    ) : Action()

    data class SetSelectedAgencyOrService(
      val selectedAgencyOrService: AgencyOrServiceOption
    ) : Action()

    data class SetAgencyOrServiceOptions(
      val agencyOrServiceOptions: List<AgencyOrServiceOption>
    ) : Action()

    data class SetCurrentLocation(
      val location: GeoLocation
    ) : Action()

    data class SetDidSubmitFeedback(
      val didSubmitFeedback: Boolean
    ) : Action()
  }
}
