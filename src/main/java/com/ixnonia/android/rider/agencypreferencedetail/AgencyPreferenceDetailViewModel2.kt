/*
 * Keeps the detail state in step with the agency whose name was last published, and flips that
 * agency's flags when a row is tapped. bind wires two chains. In the first, taps are paired with
 * the current state, logged when they turn alerts off, and written back to AgencySource2 with the
 * flag inverted. In the second, agency names are switched into observeAgencyPreference and reduced
 * into stateSubject. The tap chain never writes state itself, so a toggle shows on screen only
 * once the source emits the changed preference.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import android.os.Bundle
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.mapNonNull
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

/**
 * Tracks the preference of the selected agency and updates it when one of its preferences is toggled.
 */
@ScreenScope
internal class AgencyPreferenceDetailViewModel2 @Inject constructor(
        private val agencyPreferenceDetailSource: AgencyNameSubject,
        private val agencyPreferencesSource: AgencySource2,
        private val scheduler: Scheduler,
        private val logger: AnalyticsLogger,
) {
  /**
   * Replays all past states to new subscribers, so a late subscriber sees the initial empty state
   * before the latest one.
   */
  private val stateSubject = ReplaySubject.create<AgencyPreferenceDetailState>()
  val state: Observable<AgencyPreferenceDetailState> = stateSubject

  init {
    // Without this seed, both withLatestFrom calls would drop every item, because the only other
    // writer of stateSubject itself needs a prior state.
    stateSubject.onNext(AgencyPreferenceDetailState())
  }

  fun bind(
          preferenceToggled: Observable<AgencyPreferenceDetail>
  ): Disposable {
    val disposable = CompositeDisposable()

    // switchMap drops the observation of the previous agency when a new name arrives: after names
    // A then B, only B's updates reach the state.
    val agencyPreferenceChanged = agencyPreferenceDetailSource.names
            .switchMap { agencyPreferencesSource.observeAgencyPreference(it) }
            .mapNonNull { it.peekValue() }

    // Taps run on the injected scheduler and read the state as it stood at the moment of the tap.
    preferenceToggled
            .withLatestFrom(stateSubject, ::Pair)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnNext { (tappedPreference, currentState) ->
              currentState.agencyPreference?.let { preference ->
                // Turning the alerts of a non-default agency off counts as unsubscribing from them
                if (preference.agencyRef.name != AppConfig.DEFAULT_AGENCY &&
                        tappedPreference.agencyPreferenceType == AgencyPreferenceType.ALERTS &&
                        preference.alertsEnabled) {
                  val eventBundle = Bundle()
                  eventBundle.putString(AnalyticsLogger.AnalyticsParam.AGENCY_NAME.paramName, preference.agencyRef.name)
                  logger.logEvent(AnalyticsLogger.AnalyticsEvent.UNSUBSCRIBE_FROM_AGENCY_ALERTS, eventBundle)
                }
              }
            }
            .subscribe { (tappedPreference, currentState) ->
              currentState.agencyPreference?.let { preference ->
                if (preference.agencyRef.name != AppConfig.DEFAULT_AGENCY) {
                  // Each tap writes the opposite of the current flag: for example, visible true
                  // becomes setAgencyVisibility(name, false).
                  when (tappedPreference.agencyPreferenceType) {
                    AgencyPreferenceType.VISIBILITY -> agencyPreferencesSource.setAgencyVisibility(preference.agencyRef.name, !preference.visible)
                    AgencyPreferenceType.ALERTS -> agencyPreferencesSource.setAgencyAlertsState(preference.agencyRef.name, !preference.alertsEnabled)
                  }
                }
              }
            }.addTo(disposable)

    // Update state with the latest agency preference
    agencyPreferenceChanged
            .map(AgencyPreferenceDetailEvent::SetAgencyPreferences)
            .withLatestFrom(stateSubject, ::reduce)
            .subscribe(stateSubject::onNext)
            .addTo(disposable)

    // Disposing the result ends both subscriptions.
    return disposable
  }

  /**
   * Reduce the AgencyPreferenceDetailEvent to create an updated AgencyPreferenceDetailState
   */
  fun reduce(event: AgencyPreferenceDetailEvent, state: AgencyPreferenceDetailState): AgencyPreferenceDetailState =
          when (event) {
            is AgencyPreferenceDetailEvent.SetAgencyPreferences -> {
              // copy followed by apply sets the field on a new object, so states that stateSubject
              // has already replayed stay unchanged.
              state.copy()
                      .apply { agencyPreference = event.agencyPreference }
            }
          }

  /**
   * Class used to reduce state for the detail view
   */
  sealed class AgencyPreferenceDetailEvent {
    data class SetAgencyPreferences(val agencyPreference: AgencySource2.AgencyPreference) : AgencyPreferenceDetailEvent()
  }
}
