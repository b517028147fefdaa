/*
 * Keeps dashboard state in a BehaviorSubject and changes it only through dispatch, which runs each
 * action through the reducer against the current state. Tab taps, tab selections and back presses
 * dispatch back stack actions. The badge preference and location permission streams dispatch only
 * while viewState is subscribed: they are merged in with their own items dropped, so only states
 * come out. Each state becomes a view model through the reducer's getters. Permission prompts go
 * out on a separate subject, and the active plan is read and cleared through the trip planner
 * database.
 */
package com.ixnonia.android.rider.dashboard

import android.Manifest.permission.ACCESS_FINE_LOCATION
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.AddTab
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.PopBackstack
import com.ixnonia.android.rider.dashboard.DashboardReducer.DashboardAction
import com.ixnonia.android.rider.dashboard.DashboardReducer.DashboardAction.SetLocationPermissionState
import com.ixnonia.android.rider.dashboard.DashboardReducer.DashboardAction.SetShowMeTabBadge
import com.ixnonia.android.rider.db.TripPlannerDatabase
import com.ixnonia.android.rider.sources.LocationPermissionSource
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.PermissionHelper
import com.ixnonia.android.rider.util.TokenManager
import di.ScreenScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import model.Route2
import javax.inject.Inject

/**
 * The dashboard's model: keeps the tab back stack, the ME badge flag and the location state in a
 * [DashboardState], and turns it into the view model the tabs view shows.
 */
@ScreenScope
class DashboardViewModel @Inject constructor(
  private val reducer: DashboardReducer,
  private val scheduler: Scheduler,
  private val permissionHelper: PermissionHelper,
  private val tripPlannerDatabase: TripPlannerDatabase,
  private val preferencesRepository: OnboardingPreferences,
  private val locationPermissionSource: LocationPermissionSource,
  private val tokenManager: TokenManager,
  analyticsLogger: AnalyticsLogger
) : BaseModel() {

  /**
   * One value is computed per state by reducer.getPermissionAction. effects has no
   * distinctUntilChanged, so it emits again on every state change even when the effect is the
   * same.
   */
  enum class DashboardEffect {
    OPEN_SETTINGS,
    OPEN_PERMISSIONS,
    REQUEST_PERMISSION
  }

  /**
   * Chosen by onPermissionChanged after a request that is still denied.
   */
  enum class PermissionPrompt {
    ASK_PERMISSION,
    OPEN_APP_SETTINGS
  }

  // Starts from the permission the app holds now, so the tabs are not set up twice (denied, then granted) at once.
  private val stateSubject = BehaviorSubject.createDefault(DashboardState(locationPermissionState = locationPermissionSource.getPermissionState()))
  /**
   * A PublishSubject keeps no value, so a prompt emitted while nothing observes
   * observePermissionPrompt is lost.
   */
  private val permissionPrompts = PublishSubject.create<PermissionPrompt>()

  /**
   * The badge flag and the location state feed the reducer only while the view is bound. replay(1)
   * shares them between the view's bindings and hands each later binding the current view model.
   */
  val viewState: Observable<DashboardViewModel2> =
    Observable.merge(
      stateSubject,
      Observable.merge(
        preferencesRepository.showMeTabBadgeObservable.map { SetShowMeTabBadge(it) },
        locationPermissionSource.getStates().map { SetLocationPermissionState(it) }
      )
        .doOnNext { dispatch(it) }
        .ignoreElements()
        .toObservable<DashboardState>()
    )
      .map { toViewModel(it) }
      .replay(1)
      .refCount()

  /**
   * What the location permission card's button does in the current state.
   */
  val effects: Observable<DashboardEffect> = stateSubject.map { reducer.getPermissionAction(it) }

  private fun dispatch(action: DashboardAction) {
    // stateSubject is created with a default value, so value is set whenever this runs. The
    // reducer's result is published at once to viewState and effects.
    stateSubject.onNext(reducer.reduce(action, stateSubject.value!!))
  }

  /**
   * Each field reads the reducer for this state. The badge color and the On-Demand tab's title and
   * description take no state, so they are the same on every emission.
   */
  private fun toViewModel(state: DashboardState) = DashboardViewModel2(
    selectedTab = reducer.getSelectedTab(state),
    allowTabSelection = reducer.isLocationGranted(state),
    meTabBadgeVisibility = reducer.getLocationCardVisibility(state),
    meTabBadgeColor = reducer.getMeTabBadgeColor(),
    meTabContentDescription = reducer.getLocationCardButtonText(state),
    locationPermissionCardTitle = reducer.getTitle(state),
    locationPermissionCardDescription = reducer.getDescription(state),
    locationPermissionCardButtonTextResId = reducer.getTitleResId(state),
    locationPermissionCardImageResId = reducer.getIconResId(state),
    locationPermissionCardVisibility = reducer.getCardVisibility(state),
    onDemandTabTitle = reducer.getOnDemandTabTitle(),
    onDemandTabContentDescription = reducer.getOnDemandTabContentDescription()
  )

  /**
   * Tabs the user taps and tabs selected by name both go on top of the back stack.
   */
  fun bindTabChanges(tabTaps: Observable<DashboardTabsView.Tab>, tabSelections: Observable<DashboardTabsView.Tab>): Disposable =
    Observable.merge(tabTaps, tabSelections)
      .subscribe { dispatch(AddTab(it)) }

  /**
   * Returns the subject itself, so every observer sees the same prompts; only requestPermission
   * emits them.
   */
  fun observePermissionPrompt(): Observable<PermissionPrompt> = permissionPrompts

  /**
   * Back goes to the previous tab; false when there is none, so the activity handles it.
   */
  fun handleBackPress(): Boolean {
    // The top entry is the tab being shown, so popping from a stack of one or none would leave
    // nothing to show. For example, [Home, Routes] pops to Home and returns true, while [Home]
    // returns false.
    if (stateSubject.value!!.backstack.size <= 1) {
      return false
    }
    dispatch(PopBackstack())
    return true
  }

  /**
   * Refreshes the session at most once a day; a token the server rejects signs the user out.
   */
  fun refreshSession() {
    // Delegates to tokenManager; nothing here waits for or reports the result.
    tokenManager.refreshSession()
  }

  fun recheckPermission() {
    // Dispatches nothing itself. The dashboard state changes only through the getStates stream
    // merged into viewState.
    locationPermissionSource.refresh()
  }

  /**
   * Called with the result of the location permission request. The prompt counts as shown, and a
   * permission still denied is asked again, or sent to the app settings once the system no longer
   * shows the request.
   */
  fun requestPermission() {
    // Set before the check, so the flag is recorded even when the permission was granted.
    preferencesRepository.setHasShownLocationPermissionPrompt(true)
    locationPermissionSource.refresh()
    // The refresh runs first, so this check reads the source's refreshed state.
    if (!locationPermissionSource.getPermissionState().isGranted) {
      // The result of hasPermission is passed as canAskAgain: true gives ASK_PERMISSION and false
      // gives OPEN_APP_SETTINGS.
      permissionPrompts.onNext(onPermissionChanged(permissionHelper.hasPermission(ACCESS_FINE_LOCATION)))
    }
  }

  /**
   * The in-progress transit trip; empty when none is stored.
   */
  fun loadCurrentUser(): Maybe<Route2> = Maybe.fromCallable { tripPlannerDatabase.loadActivePlan() }

  fun clearDatabaseAsync() {
    // Runs on the injected scheduler and returns at once; callers get no signal when the clear
    // finishes.
    Completable.fromAction { tripPlannerDatabase.clearActivePlan() }
      .subscribeOn(scheduler)
      .subscribe()
  }

  companion object {
    /**
     * Lets Java call the function directly on the class, without Companion. It is pure and depends
     * only on its argument.
     */
    @JvmStatic
    fun onPermissionChanged(canAskAgain: Boolean): PermissionPrompt =
      if (canAskAgain) PermissionPrompt.ASK_PERMISSION else PermissionPrompt.OPEN_APP_SETTINGS
  }
}
