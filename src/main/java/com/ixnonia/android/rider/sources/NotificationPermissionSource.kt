/*
 * Turns a permission check into a stream. A one-time start signal is merged with the refresh
 * signals, and each signal re-reads POST_NOTIFICATIONS. Callers call requestRefresh after the user
 * may have changed the setting, so that current subscribers of states get a new value.
 */
package com.ixnonia.android.rider.sources

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Build
import com.ixnonia.android.rider.util.PermissionChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Emits the notification permission status once on subscription and again whenever a refresh is requested.
 */
@Singleton
class NotificationPermissionSource @Inject constructor(
  private val permissionCheckWrapper: PermissionChecker
) {

  val states: Observable<NotificationStatus> get() = stateStream

  private val permissionRequests = PublishSubject.create<Unit>()

  /**
   * permissionRequests must be declared above this property because merge captures it during
   * construction. The just(Unit) part is cold, so each new subscriber gets its own first check.
   * Refreshes reach only the subscribers present when onNext is called.
   */
  private val stateStream =
    Observable.merge(Observable.just(Unit), permissionRequests)
      .map { currentStatus() }

  /**
   * The runtime permission exists only from API 33. Below that, the result is always GRANTED. On
   * 33 and above, any check result other than PERMISSION_GRANTED maps to DENIED.
   */
  fun currentStatus(): NotificationStatus =
    if (Build.VERSION.SDK_INT >= 33 &&
      permissionCheckWrapper.checkPermission(POST_NOTIFICATIONS)
      != PackageManager.PERMISSION_GRANTED
    ) {
      NotificationStatus.DENIED
    } else {
      NotificationStatus.GRANTED
    }

  fun requestRefresh() {
    permissionRequests.onNext(Unit)
  }
}
