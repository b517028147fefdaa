/*
 * Builds the stop-info screen's output streams from the one state stream of StopInfoViewModel2,
 * passing each state through StopInfoMapper for a different part of the UI. Taps come in as
 * observables and are paired with the latest state by withLatestFrom, so a tap that arrives before
 * any state is dropped. The awaitingNotificationPermissions flag in that state links the calls: a
 * bell tap sets it before asking for permission, and the later permission result clears it. Set
 * isRoutes before calling bindBellTaps or saveFavoriteStop, because both read it when they run.
 */
package com.ixnonia.android.rider.stopinfo

import android.os.Bundle
import app.onboarding.OnboardingPreferences
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.StopArrivalNotification
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo as RouteDetailLaunchInfoType
import com.ixnonia.android.rider.sources.ArrivalNotificationRepository
import com.ixnonia.android.rider.sources.FarePaymentRouteSource
import com.ixnonia.android.rider.sources.NotificationPermissionSource
import com.ixnonia.android.rider.sources.NotificationStatus
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.DialogLauncher
import com.ixnonia.android.rider.util.NotificationPermissionRequester
import com.ixnonia.android.rider.util.PermissionHelper
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import javax.inject.Inject

class StopInfoViewModel @Inject constructor(
  private val stateSource: StopInfoViewModel2,
  private val transformer: StopInfoMapper,
  private val notificationSource: ArrivalNotificationRepository,
  private val favoritedStopsDao: FavoritedStopsDao,
  private val preferencesRepository: OnboardingPreferences,
  private val notificationPermissionSource: NotificationPermissionSource,
  private val permissionRequestHelper: NotificationPermissionRequester,
  private val activityCompatWrapper: PermissionHelper,
  private val logger: AnalyticsLogger
) : BaseModel() {

  /**
   * Runs the injected primary constructor first and then overwrites the default isRoutes, so only
   * this path can start with false.
   */
  constructor(
      stopInfoContainerStateSource: StopInfoViewModel2,
      stopInfoContainerTransformer: StopInfoMapper,
      stopArrivalNotificationsSource: ArrivalNotificationRepository,
      favoritedStopsDao: FavoritedStopsDao,
      preferencesRepository: OnboardingPreferences,
      notificationPermissionSource: NotificationPermissionSource,
      permissionRequestHelper: NotificationPermissionRequester,
      activityCompatWrapper: PermissionHelper,
      isRoutes: Boolean,
      logger: AnalyticsLogger
  ) : this(
      stopInfoContainerStateSource,
      stopInfoContainerTransformer,
      stopArrivalNotificationsSource,
      favoritedStopsDao,
      preferencesRepository,
      notificationPermissionSource,
      permissionRequestHelper,
      activityCompatWrapper,
      logger
  ) {
    this.isRoutes = isRoutes
  }

  /**
   * Read when saveFavoriteStop and bindBellTaps run, not when the object is built, so a later
   * change affects only calls made after it.
   */
  var isRoutes: Boolean = true

  /**
   * Builds a whole view model for each state, and distinctUntilChanged drops one that is equal to
   * the previous one, so equal states cause no redraw.
   */
  val stopInfoStates: Observable<StopInfoContainerViewModel> =
      stateSource.state
          .map(::buildState)
          .distinctUntilChanged()

  val routeDetailLaunchInfoTypes: Observable<RouteDetailLaunchInfoType> =
      stateSource.state
          .mapNonNull(transformer::routeDetailTarget)

  val enabledState: Observable<Boolean> =
      stateSource.state
          .map(transformer::isRouteActive)

  /**
   * skip(1) discards the first result that reaches it, so only results after that one are passed
   * on.
   */
  val arrivalNotifications: Observable<StopArrivalNotification> =
      stateSource.state
          .mapNonNull(transformer::findActiveNotification)
          .skip(1)

  val stopNotFoundMessages: Observable<String> =
      stateSource.state
          .mapNonNull(transformer::stopSubtitle)
          .distinctUntilChanged()

  /**
   * Every field is computed from the same state l, so one emitted view model never mixes two
   * states.
   */
  private fun buildState(l: StopInfoContainerState): StopInfoContainerViewModel =
      transformer.let { t ->
        StopInfoContainerViewModel(
            stopAlertBellIcon = t.notificationIconRes(l),
            stopAlertIconVisibility = t.headerVisibility(l),
            stopAlertIconContentDescription = t.notificationTitle(l),
            stopAlertIconColor = t.notificationIconColor(l),
            iconColor = t.routeColor(l),
            stopName = t.stopName(l),
            distanceString = t.headerText(l),
            isClosestVisibility = t.nearbyStopsVisibility(l),
            arrivalRows = t.buildRows(l),
            buyPassIconVisibility = t.transitFareVisibility(l),
        )
      }

  /**
   * Makes two separate writes, the arrival notification first and then the favorite. If the second
   * fails, the first is not undone.
   */
  fun saveFavoriteStop(params: DialogLauncher.AddStopAlertParams) {
    notificationSource.addArrivalNotification(
        routeId = params.routeId,
        stopId = params.stopId,
        duration = params.interval,
        isRoutes = isRoutes
    )
    // favoritedTimeMs is wall-clock milliseconds from Date().time.
    favoritedStopsDao.addFavoritedStop(
        FavoritedStop(
            rawStopId = params.rawStopId,
            stopName = params.stopName,
            favoritedTimeMs = Date().time,
            routeId = params.routeId
        )
    )}

  fun onBuyPassTapped(tap: Observable<Unit>): Observable<String> =
      tap.withLatestFrom(stateSource.state) { _, state ->
        val loadingState = state.loadingState
        // Analytics are logged only for a successfully loaded route. Any other loading state skips
        // logging but still passes the state on below.
        if (loadingState is FarePaymentRouteSource.RouteState.SuccessRouteState) {
          // A null or empty provider list gives a null provider.
          val provider = loadingState.routeDetail.agency.paymentProviders?.firstOrNull()

          // Null values are kept in the bundle as they are
          val params = Bundle()
          params.putString(AnalyticsLogger.AnalyticsParam.PROVIDER_NAME.paramName, provider?.name?.description)
          params.putString(AnalyticsLogger.AnalyticsParam.PROVIDER_ID.paramName, provider?.id)
          params.putString(AnalyticsLogger.AnalyticsParam.AGENCY_NAME.paramName, loadingState.routeDetail.agency.name)
          // The agency id is stored as an Int, unlike the string fields above.
          params.putInt(AnalyticsLogger.AnalyticsParam.AGENCY_ID.paramName, loadingState.routeDetail.agency.id)
          params.putBoolean(
              AnalyticsLogger.AnalyticsParam.DONT_SHOW_AGAIN.paramName,
              preferencesRepository.didDisableTokenTransitDeeplinkDialog
          )

          logger.logEvent(AnalyticsLogger.AnalyticsEvent.FR_BUY_PASS_BUTTON_PRESSED, params)
        }

        // The state is returned in every branch, so the provider-id lookup runs whether or not an
        // event was logged.
        return@withLatestFrom state
      }.mapNonNull { transformer.transitFareProviderId(it) }

  fun dismissNotification(
      notificationId: Int
  ) {
    notificationSource.deleteArrivalNotification(notificationId)
  }

  /**
   * Merges two triggers: permission turning GRANTED while the state is waiting for it, and a tap
   * when permission is already granted. Each trigger is then paired with the latest state and
   * turned into a dialog.
   */
  fun notificationPermissionRequests(
      tap: Observable<Unit>
  ): Observable<DialogLauncher.DialogViewModel> {
    return Observable.merge(
        notificationPermissionSource.states
            .withLatestFrom(stateSource.state) { status, state ->
              status to state
            }
            .filter { (status, state) ->
              status == NotificationStatus.GRANTED && state.awaitingNotificationPermissions
            }
            .doOnNext {
              // Clearing the flag here means a later GRANTED emission does not open the dialog
              // again.
              stateSource.dispatch(
                  StopInfoViewModel2.StopInfoAction.SetAwaitingNotificationPermission(false)
              )
            },
        tap
            .filter {
              // The status is read at tap time, so a tap while permission is not granted gives no
              // dialog here.
              notificationPermissionSource.currentStatus() == NotificationStatus.GRANTED
            }
    ).withLatestFrom(stateSource.state) { _, state ->
      state
    }.map(transformer::buildNotificationState)
  }

  /**
   * Wires the bell taps, the permission results and the state source's own subscription. Disposing
   * the returned CompositeDisposable stops all three.
   */
  fun bindBellTaps(
      bellTapped: Observable<Unit>
  ): Disposable {
    val disposables = CompositeDisposable()

    bellTapped.subscribe {
      // Only DENIED starts a request. Taps with any other status do nothing in this subscription.
      if (notificationPermissionSource.currentStatus() == NotificationStatus.DENIED) {
        stateSource.dispatch(StopInfoViewModel2.StopInfoAction.SetAwaitingNotificationPermission(true))
        permissionRequestHelper.requestNotificationPermission(R.string.notification_permission_rationale)
      }
    }.addTo(disposables)

    notificationPermissionSource.states
        .withLatestFrom(stateSource.state) { status, state ->
          status to state
        }
        .subscribe { (status, state) ->
          if (status == NotificationStatus.DENIED && state.awaitingNotificationPermissions) {
            // A denial that comes while waiting shows the settings snackbar once, and clearing the
            // flag next stops repeated DENIED emissions from showing it again.
            activityCompatWrapper.showSnackbar(R.string.notification_permissions_settings)

            stateSource.dispatch(StopInfoViewModel2.StopInfoAction.SetAwaitingNotificationPermission(false))
          }
        }
        .addTo(disposables)

    // Passes isRoutes as it is at bind time.
    stateSource
        .subscribe(isRoutes)
        .addTo(disposables)

    return disposables
  }

  /**
   * Reads the preference on each call rather than caching it.
   */
  fun isNotificationEnabled() = preferencesRepository.didDisableTokenTransitDeeplinkDialog
}
