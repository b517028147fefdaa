/*
 * Keeps the onboarding screen's state in a reactive store. Input streams and direct calls turn
 * into events on a publish subject. Each event is reduced against the latest state held in a
 * size-one replay subject. The result is pushed back into that subject, so every event sees the
 * outcome of the one before it. The chain is wired when `state` is initialised during
 * construction, so events are reduced even before anyone subscribes to `state`.
 */
package com.ixnonia.android.rider.onboarding

import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.sources.AgencySource2.AgencyPreference
import comparison.ComparatorUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import javax.inject.Singleton
import app.onboarding.OnboardingPreferences
import sets.SetOperations

@Singleton
class OnboardingStore @Inject constructor(
    private val agencyPreferencesSource: AgencySource2,
    private val preferencesRepository: OnboardingPreferences
) {

    /**
     * Must be declared before `state`, whose initializer subscribes to it at construction; a
     * PublishSubject drops events sent while it has no subscriber, which cannot happen here after
     * construction.
     */
    private val eventSubject: PublishSubject<OnboardingEvent> = PublishSubject.create()
    /**
     * Seeded with a default state so withLatestFrom has a value for the very first event; without
     * it, events would be dropped until a state existed. Every reduced state is pushed back here,
     * and later subscribers get the latest one (completeOnboarding takes the first it is given).
     */
    private val stateSubject: ReplaySubject<OnboardingState> = ReplaySubject
        .createWithSize<OnboardingState>(1)
        .apply { onNext(OnboardingState()) }

    // Each event is reduced against the latest state and the result is fed back into the state subject.
    val state: Observable<OnboardingState> = eventSubject
        .withLatestFrom(
            stateSubject,
            BiFunction<OnboardingEvent, OnboardingState, OnboardingState> { e, s -> reduce(e, s) }
        )
        .subscribeWith(stateSubject)
        .distinctUntilChanged()

    /**
     * Feeds four sources into the store: the initial selection, the agency list, the new-user flag
     * and navigation destinations. The returned Disposable must be disposed to stop agency and
     * destination updates.
     */
    fun observeNavigation(
        navDestinationId: Observable<Int>
    ): Disposable {
        // Read once, when this method is called; later changes to the stored flag are not picked
        // up by this subscription.
        val isNewUser = preferencesRepository.getIsNewUser()
        // The agency list is re-sorted on every emission, ordered by ComparatorUtils.compare on
        // each preference's distance, and replaces the whole list in the state.
        return Observable.merge<OnboardingEvent>(listOf(
            when {
                // New users start with nothing selected. Returning users wait for the first
                // non-empty agency list and keep only visible agencies that are nearby or have
                // alerts on. For example, A (visible, nearby), B (visible, alerts on) and C
                // (hidden, nearby) give {A, B}.
                isNewUser -> Observable.just(emptySet<AgencyPreference>())
                else -> agencyPreferencesSource
                    .agencies
                    .filter { it.isNotEmpty() }
                    .take(1)
                    .map { preferences ->
                        preferences
                            .filter { it.visible && (it.nearby || it.alertsEnabled) }
                            .toSet()
                    }
            }.map { agenciesSelected ->
                OnboardingEvent.SetInitialSelectedAgencies(agenciesSelected)
            },
            agencyPreferencesSource.agencies
                .map { agencies ->
                    agencies.sortedWith(Comparator { ap1, ap2 -> ComparatorUtils.compare(ap1.distance, ap2.distance) })
                }
                .map { agencies -> OnboardingEvent.SetAgencies(agencies) },
            Observable.just(isNewUser)
                .map { isNewUser -> OnboardingEvent.SetIsNewUser(isNewUser) },
            navDestinationId.map { destinationId -> OnboardingEvent.SetNavigationDestination(destinationId) }
        )).subscribe(eventSubject::onNext)
    }

    /**
     * Toggles and search queries become events as they arrive; the caller owns the returned
     * Disposable.
     */
    fun observeAgencyInputs(
        agencyToggled: Observable<String>,
        searchQuery: Observable<String>
    ): Disposable = Observable.merge<OnboardingEvent>(listOf(
        agencyToggled.map { agencyName -> OnboardingEvent.ToggleAgencySelection(agencyName) },
        searchQuery.map { query -> OnboardingEvent.SetSearchQuery(query) }
    )).subscribe(eventSubject::onNext)

    /**
     * Sets favoriteAgencyName to the first name the selected set yields, or to null when nothing
     * is selected; the selection itself is left unchanged.
     */
    fun clearSelection() = eventSubject.onNext(OnboardingEvent.ClearSelection)

    /**
     * Only favoriteAgencyName is cleared; the selection, query and other fields keep their values.
     */
    fun reset() = eventSubject.onNext(OnboardingEvent.Reset)

    fun setSkipped(skipped: Boolean) =
        eventSubject.onNext(OnboardingEvent.SetSkippedAgencySelection(skipped))

    /**
     * Pure: it builds a new state from the old one and the event, and never emits or reads
     * subjects.
     */
    fun reduce(
        event: OnboardingEvent,
        state: OnboardingState
    ): OnboardingState = when (event) {
        is OnboardingEvent.SetAgencies -> state.copy(agencies = event.agencies)
        is OnboardingEvent.SetSelectedAgencies -> state.copy(selectedAgencyNames = event.agencyNames)
        is OnboardingEvent.SetInitialSelectedAgencies -> state.copy(
            selectedAgencyNames = event.agencies.map { it.agencyRef.name }.toSet(),
            initiallySelectedAgencies = event.agencies
        )
        is OnboardingEvent.SetSearchQuery -> state.copy(searchQuery = event.query)
        is OnboardingEvent.SetIsNewUser -> state.copy(isNewUser = event.isNewUser)
        is OnboardingEvent.ToggleAgencySelection -> {
            // A name already selected is removed and any other name is added; for example,
            // {"A","B"} toggled with "B" gives {"A"}.
            val agenciesSelected = when (event.agencyName) {
                in state.selectedAgencyNames -> SetOperations.without(state.selectedAgencyNames, event.agencyName)
                else -> SetOperations.with(state.selectedAgencyNames, event.agencyName)
            }
            // A favourite survives only while it is still selected, so deselecting the favourite
            // "B" sets favoriteAgencyName to null.
            val favoriteAgencyName = state.favoriteAgencyName
                .takeIf { name -> name in agenciesSelected }
            state.copy(
                selectedAgencyNames = agenciesSelected,
                favoriteAgencyName = favoriteAgencyName
            )
        }
        is OnboardingEvent.SetNavigationDestination -> state.copy(
            navigationDestinationId = event.destinationId
        )
        is OnboardingEvent.ClearSelection -> state.copy(
            favoriteAgencyName = state.selectedAgencyNames.firstOrNull()
        )
        is OnboardingEvent.SetSkippedAgencySelection -> state.copy(
            skippedAgencySelection = event.skipped
        )
        is OnboardingEvent.Reset -> state.copy(
            favoriteAgencyName = null
        )
    }

    sealed class OnboardingEvent {
        /**
         * Reducing this sets the selected names from each agencyRef.name and also keeps the full
         * preferences as the initial selection.
         */
        data class SetInitialSelectedAgencies(
            val agencies: Set<AgencyPreference>
        ) : OnboardingEvent()

        data class SetAgencies(val agencies: List<AgencyPreference>) : OnboardingEvent()

        data class SetSelectedAgencies(val agencyNames: Set<String>) : OnboardingEvent()

        data class ToggleAgencySelection(val agencyName: String) : OnboardingEvent()

        data class SetSearchQuery(val query: String) : OnboardingEvent()

        data class SetIsNewUser(val isNewUser: Boolean) : OnboardingEvent()

        data class SetNavigationDestination(val destinationId: Int) : OnboardingEvent()

        data class SetSkippedAgencySelection(val skipped: Boolean) : OnboardingEvent()

        object ClearSelection : OnboardingEvent()
        object Reset : OnboardingEvent()
    }
}
