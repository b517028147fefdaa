/*
 * Drives the dashboard tab screen. It turns view events and model prompts into permission
 * requests, settings screens, a snackbar and tab selections. On restore it may open onboarding,
 * loads the current user's route and logs how a tab was launched. Subscriptions made in
 * createSubscription go into one CompositeDisposable, while tabSelections feeds the model binding
 * made at construction. pendingTab only changes restoreState and onResumed if it is set before
 * they run.
 */
package com.ixnonia.android.rider.dashboard

import android.Manifest.permission
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.dashboard.DashboardViewModel.DashboardEffect
import com.ixnonia.android.rider.dashboard.DashboardViewModel.PermissionPrompt
import com.ixnonia.android.rider.sources.LocationPermissionSource
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam
import com.ixnonia.android.rider.util.PermissionHelper
import com.ixnonia.android.rider.util.RemoteConfigRepository
import di.ScreenScope
import model.Route2
import app.onboarding.OnboardingPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

@ScreenScope
class DashboardPresenter @Inject constructor(
  model: DashboardViewModel,
  view: DashboardTabsView,
  activityLaunchUtils: ActivityNavigator,
  private val scheduler: Scheduler,
  private val activityCompatWrapper: PermissionHelper,
  private val preferencesRepository: OnboardingPreferences,
  private val locationPermissionSource: LocationPermissionSource,
  private val logger: AnalyticsLogger,
  private val remoteConfig: RemoteConfigRepository
) : BasePresenter2<DashboardViewModel, DashboardTabsView>(model, view, activityLaunchUtils) {

  /**
   * When set, restoreState skips the resume-launch log and onResumed selects this tab and logs it
   * as a deep-link launch.
   */
  var pendingTab: String? = null
  /**
   * selectTab pushes matched tabs here, and the model binds them together with the view's own tab
   * changes.
   */
  val tabSelections = PublishSubject.create<DashboardTabsView.Tab>()
  /**
   * This binding is made once, at construction, and not in createSubscription, so only reload
   * disposes it.
   */
  val tabSelectionSubscription =
    model.bindTabChanges(view.onSelectedTabChanged, tabSelections)

  override fun reload() {
    // The binding is disposed before the base reload and is not recreated here, so tabSelections
    // stops reaching the model through it.
    tabSelectionSubscription.dispose()
    super.reload()
  }

  override fun createSubscription(): Disposable {
    val subscription = CompositeDisposable()
    model.observePermissionPrompt()
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe { handlePermissionAction(it) }
      .addTo(subscription)

    view.onInvalidTabSelected
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe { view.showSnackbar() }
      .addTo(subscription)

    // withLatestFrom drops taps until model.effects has emitted once; after that, each tap becomes
    // the most recent effect.
    view.locationPermissionCardButtonTapped
      .withLatestFrom(model.effects, TapActionCombiner)
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe { handleLocationPermissionAction(it) }
      .addTo(subscription)

    view.bindViewModel(model.viewState)
      .addTo(subscription)

    return subscription
  }

  override fun restoreState(bundle: Bundle?) {
    super.restoreState(bundle)
    // The new-user flag is written only when its key is absent, so an existing value is kept.
    if (!preferencesRepository.isNewUserKeyPresent()) {
      preferencesRepository.updateNewUserFlag()
    }
    // A new user who has not finished onboarding is sent there while the remote switch is on.
    if (preferencesRepository.getIsNewUser() && preferencesRepository.onboardingCompletedTimestamp == null) {
      // Only the first remote value is read; if it is false, nothing opens.
      remoteConfig.observeOnboardingEnabled()
        .take(1)
        .filter { it }
        .observeOn(mainThread())
        .subscribe { eventHandler.openOnboarding() }
    }
    // A non-null bundle means a restored screen, so the loaded route opens the trip directly
    // instead of asking the user to confirm the destination.
    fetchRoute(shouldNavigate = bundle != null)
    // With a pending deep-link tab, the resume log is skipped because onResumed logs the launch
    // instead.
    if (pendingTab != null) {
      return
    }
    // If the saved id maps to no tab, nothing is logged.
    DashboardTabsView.Tab.fromResId(preferencesRepository.getSelectedTab())?.let {
      logTabLaunch(it.route, AnalyticsEvent.LAUNCH_TAB_FROM_RESUME)
    }
  }

  override fun onResumed() {
    super.onResumed()
    model.refreshSession()
    model.recheckPermission()

    // pendingTab is not cleared here, so every resume while it is set reselects the tab and logs
    // another deep-link launch.
    pendingTab?.let { tabId ->
      selectTab(tabId)
      logTabLaunch(tabId, AnalyticsEvent.LAUNCH_TAB_FROM_DEEP_LINK)
    }
  }

  private fun handleLocationPermissionAction(action: DashboardEffect) {
    when (action) {
      DashboardEffect.OPEN_SETTINGS -> eventHandler.openLocationSettings()
      DashboardEffect.OPEN_PERMISSIONS -> eventHandler.openAppSettings()
      DashboardEffect.REQUEST_PERMISSION -> activityCompatWrapper.requestPermission(
        permission.ACCESS_FINE_LOCATION, ACTIVITY_RESULT_REQUEST_CODE
      )
    }
  }

  private fun handleRouteResult(shouldNavigate: Boolean, route: Route2) {
    if (shouldNavigate) {
      eventHandler.openInTrip(route)
    } else {
      navigateToRoute(route)
    }
  }

  private fun handlePermissionAction(action: PermissionPrompt) {
    // The request or settings screen runs only when the dialog invokes this callback.
    view.showErrorDialog {
      when (action) {
        PermissionPrompt.ASK_PERMISSION -> activityCompatWrapper.requestPermission(
          permission.ACCESS_FINE_LOCATION, ACTIVITY_RESULT_REQUEST_CODE
        )
        PermissionPrompt.OPEN_APP_SETTINGS -> eventHandler.openAppSettings()
      }
    }
  }

  private fun navigateToRoute(route: Route2) {
    view.confirmDestination(route.destination.name)
      .subscribe { shouldResume ->
        if (shouldResume) {
          eventHandler.openInTrip(route)
        } else {
          // Declining the destination clears stored data instead of opening the trip.
          model.clearDatabaseAsync()
        }
      }
  }

  fun isLocationAvailable() = model.handleBackPress()

  fun refreshPermissionState() {
    model.requestPermission()
  }

  fun selectTab(tabString: String) {
    // Matching uppercases with Locale.US, so case does not matter; a string that matches no tab
    // name is dropped silently.
    DashboardTabsView.Tab.values()
      .firstOrNull { it.name == tabString.uppercase(Locale.US) }
      ?.also { tabSelections.onNext(it) }
  }

  fun logTabLaunch(tabString: String, eventType: AnalyticsEvent) {
    logger.logEvent(
      eventType, Bundle().apply {
        putString(AnalyticsParam.TAB.paramName, tabString)
      })
  }

  fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // All three checks must hold, so a cancelled result or null data is ignored.
    if (resultCode == RESULT_OK && requestCode == ACTIVITY_RESULT_REQUEST_CODE && data != null) {
      view.setActivityResultDataForRoutesTab(data)
    }
  }

  fun fetchRoute(shouldNavigate: Boolean) {
    model.loadCurrentUser()
      .subscribeOn(scheduler)
      .observeOn(mainThread())
      .subscribe { handleRouteResult(shouldNavigate, it) }
  }

  companion object {
    /**
     * Both permission requests and the result check use this same code.
     */
    const val ACTIVITY_RESULT_REQUEST_CODE = 0
  }

  // Ignores the tap itself and passes on the latest effect.
  private object TapActionCombiner : BiFunction<Unit, DashboardEffect, DashboardEffect> {
    override fun apply(unit: Unit, action: DashboardEffect): DashboardEffect = action
  }
}
