/*
 * Drives the onboarding screen while it is started: it reacts to the view's two buttons and to
 * dialog choices by updating the store, navigating or finishing onboarding. Button taps are paired
 * with the latest store state, and the current navigation destination decides what each tap does.
 * Model view states are pushed to the view, and view navigation changes are fed back into the
 * store. All subscriptions are made in onStart and cleared in onStop, so nothing reacts while the
 * screen is stopped.
 */
package com.ixnonia.android.rider.onboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class OnboardingPresenter @Inject constructor(
    val view: OnboardingNavigationView,
    private val model: OnboardingModel,
    private val stateSource: OnboardingStore,
    private val activityLaunchUtils: ActivityNavigator,
    private val onboardingDialogHelper: OnboardingDialogHelper,
    private val logger: AnalyticsLogger,
    private val scheduler: Scheduler,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    init {
        // Registering here makes onStart and onStop run with the injected lifecycle.
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // withLatestFrom drops taps made before the store has emitted any state.
        view.primaryButtonTapped
            .withLatestFrom(stateSource.state) { _, state -> state }
            .subscribe { state ->
                when (state.navigationDestinationId) {
                    R.id.transitOnboardingAgencyFragment -> {
                        // With no agencies selected, the skip dialog asks first; its choice
                        // arrives through the dialog events below.
                        if (state.selectedAgencyNames.size == 0) {
                            onboardingDialogHelper.showSkipDialog()
                        }
                        else {
                            stateSource.setSkipped(false)
                            view.navigateToDestination(R.id.agency_filters_fragment)
                        }
                    }
                    R.id.transitOnboardingAgencyPriorityFragment -> {
                        // On the last step, onboarding is saved before the activity finishes with
                        // a result.
                        model.completeOnboarding()
                            .subscribe {
                                activityLaunchUtils.finishWithResult()
                            }
                    }
                    else -> { /* no-op */ }
                }
            }
            .addTo(disposables)

        view.secondaryButtonTapped
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(stateSource.state) { _, state -> state }
            .subscribe { state ->
                when (state.navigationDestinationId) {
                    R.id.transitOnboardingAgencyFragment -> {
                        stateSource.setSkipped(true)
                        logger.logEvent(AnalyticsLogger.AnalyticsEvent.ONBOARDING_STEP_1_SKIP_PRESSED)
                        view.navigateToDestination(R.id.agency_filters_fragment)
                    }
                    R.id.transitOnboardingAgencyPriorityFragment -> {
                        // After a skip, the secondary button returns to the agency step instead of
                        // completing.
                        if (state.skippedAgencySelection) {
                            view.navigateUp()
                        }
                        else {
                            model.completeOnboarding()
                                .subscribe {
                                    // The preferences screen is opened before the activity
                                    // finishes.
                                    activityLaunchUtils.openAgencyPreferences()
                                    activityLaunchUtils.finishWithResult()
                                }
                        }
                    }
                    else -> { /* no-op */ }
                }
            }
            .addTo(disposables)

        model.bindNavDestination(view.navigationChanged)
            .addTo(disposables)

        // View models are delivered on the injected scheduler, not explicitly on the main thread.
        model.state
            .observeOn(scheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(view::bindViewModel)
            .addTo(disposables)

        onboardingDialogHelper.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { choice ->
                if (choice == OnboardingChoice.SKIP_AGENCY_SELECTION) {
                    stateSource.setSkipped(true)
                }
                view.navigateToDestination(R.id.agency_filters_fragment)
            }
            .addTo(disposables)
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear, unlike dispose, leaves the container reusable for the next onStart.
        disposables.clear()
    }
}
