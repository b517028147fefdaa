/*
 * Turns the onboarding store's state stream into view models and performs the final onboarding
 * step. UI input streams are handed to the store through the bind methods, which return the
 * store's disposables for the caller to manage. completeOnboarding reads one state snapshot and,
 * on the injected scheduler, writes per-agency visibility and alert settings, stores the
 * completion time and logs an analytics event.
 */
package com.ixnonia.android.rider.onboarding

import android.os.Bundle
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.util.AnalyticsLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps onboarding state into view models and completes onboarding.
 */
@Singleton
class OnboardingModel @Inject constructor(
    private val transformer: OnboardingTextMapper,
    private val stateSource: OnboardingStore,
    private val agencyPreferencesSource: AgencySource2,
    private val scheduler: Scheduler,
    private val preferencesRepository: OnboardingPreferences,
    private val logger: AnalyticsLogger
) {

    val state: Observable<OnboardingViewModel> =
        stateSource.state.map { s: OnboardingState -> toViewState(s) }

    fun bindNavDestination(navDestinationId: Observable<Int>): Disposable {
        return stateSource.observeNavigation(navDestinationId)
    }

    fun bindAgencyFilters(
        agencyToggled: Observable<OnboardingAgency>,
        searchQuery: Observable<String>
    ): Disposable {
        // Agency toggles reach the store as agency names only; the other fields are dropped.
        return stateSource.observeAgencyInputs(
            agencyToggled.map(OnboardingAgency::name),
            searchQuery
        )
    }

    /**
     * Each view model field is filled from one OnboardingTextMapper lookup on the same state.
     */
    fun toViewState(state: OnboardingState): OnboardingViewModel = OnboardingViewModel(
        agencies = transformer.buildAgencyItems(state),
        headingText = transformer.getHeadingText(state),
        secondaryButtonText = transformer.getSubheadingText(state),
        agencySelectionSubheadingText = transformer.getAgencySelectionSubheading(state),
        primaryButtonText = transformer.getWelcomeTitle(state),
        currentPageNumber = transformer.getNavigationStepIndex(state),
        backNavigationEnabled = transformer.isAgencySelectionStep(state),
        headingStyle = transformer.getHeadingResId(state)
    )

    /**
     * Takes the current state, or a default OnboardingState if the stream completes without one;
     * the Completable finishes after the side effects below.
     */
    fun completeOnboarding(): Completable {
        return stateSource.state
            .first(OnboardingState())
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnSuccess { state ->
                state.favoriteAgencyName
                val existingAgencies = state.agencies
                existingAgencies.forEach {
                    // Existing users who skipped keep the agencies initially selected; a
                    // non-skipped selection shows exactly the named agencies; otherwise, for
                    // example a new user who skipped or chose nothing, only nearby agencies stay
                    // visible.
                    val visible = when {
                        !state.isNewUser && state.skippedAgencySelection -> {
                            state.initiallySelectedAgencies.contains(it)
                        }
                        state.selectedAgencyNames.isNotEmpty() && !state.skippedAgencySelection -> {
                            state.selectedAgencyNames.contains(it.agencyRef.name)
                        }
                        else -> {
                            it.nearby
                        }
                    }
                    // Alerts follow the same flag, so hidden agencies also get no alerts.
                    agencyPreferencesSource.setAgencyVisibility(it.agencyRef.name, visible)
                    agencyPreferencesSource.setAgencyAlertsState(it.agencyRef.name, visible)
                }

                val completedTimestamp = Instant.now()
                preferencesRepository.setOnboardingCompletedTimestamp(completedTimestamp)

                // Prepare analytics params
                val selectedAgencies = state.agencies.filter { agency ->
                    state.selectedAgencyNames.contains(agency.agencyRef.name)
                }
                
                // IDs come only from selected names found in state.agencies, so a name without a
                // matching agency adds no ID.
                val selectedAgencyIds = selectedAgencies.map { it.agencyRef.id }
                val eventParams = Bundle()
                
                // Add agency IDs if we have any and not skipped selection
                if (!state.skippedAgencySelection && state.selectedAgencyNames.isNotEmpty()) {
                    // For example, IDs 12 and 40 give "12,40"; an empty selection or a skip omits
                    // this parameter.
                    val agencyIdsParam = selectedAgencyIds.joinToString(",")
                    
                    eventParams.putString(AnalyticsLogger.AnalyticsParam.SELECTED_AGENCY_IDS.paramName, agencyIdsParam)
                }
                
                // Always add number of agencies selected
                val numAgencies = if (state.skippedAgencySelection) 0 else state.selectedAgencyNames.size
                // Counts selected names, not matched IDs, and is 0 whenever selection was skipped.
                eventParams.putInt(AnalyticsLogger.AnalyticsParam.NUM_AGENCIES_SELECTED.paramName, numAgencies)
                
                logger.logEvent(AnalyticsLogger.AnalyticsEvent.ONBOARDING_COMPLETED, eventParams)
            }
            .ignoreElement()
    }
}
