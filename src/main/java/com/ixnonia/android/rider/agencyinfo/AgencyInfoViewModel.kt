/*
 * Keeps AgencyInfoState in a ReplaySubject seeded with an empty state and changes it only through
 * reduce. bindState loads from the source, turns each AgencyInfo into an event, and reduces it
 * against the latest state. It then pushes the result back into the subject. stateObservable
 * replays all states to late subscribers and skips consecutive equal ones.
 */
package com.ixnonia.android.rider.agencyinfo

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

@di.ScreenScope
class AgencyInfoViewModel @Inject constructor(
  private val agencyInfoSource: AgencyInfoSource
) {

  private val stateSubject = ReplaySubject.create<AgencyInfoState>()

  val stateObservable: Observable<AgencyInfoState> = stateSubject.distinctUntilChanged()

  /**
   * The seed is required because withLatestFrom in bindState drops events until stateSubject has a
   * value.
   */
  init {
    stateSubject.onNext(AgencyInfoState())
  }

  sealed class AgencyInfoEvent {
    data class SetAgencyInfo(val state: AgencyInfo) : AgencyInfoEvent()
  }

  /**
   * The caller owns the returned Disposable; disposing it stops loaded data from reaching the
   * state.
   */
  fun bindState(): Disposable {

    val agencyInfoEvents = agencyInfoSource.agencyInfoObservable.map { agencyInfo ->
      AgencyInfoEvent.SetAgencyInfo(agencyInfo)
    }

    return agencyInfoEvents.withLatestFrom(stateSubject) { event, state ->
      reduce(event, state)
    }
      .subscribe { state -> stateSubject.onNext(state) }
  }

  fun reduce(event: AgencyInfoEvent, state: AgencyInfoState): AgencyInfoState {
    return when (event) {
      is AgencyInfoEvent.SetAgencyInfo -> {
        // copy() is shallow and agencyInfo is a var, so setting it on the copy leaves the earlier
        // state unchanged for distinctUntilChanged to compare.
        state.copy().apply {
          agencyInfo = event.state
        }
      }
    }
  }
}
