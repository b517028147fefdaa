/*
 * Keeps this device's stop-arrival notifications in an in-memory list and emits that list through
 * a subject after every change. The first subscriber to the shared stream triggers a token fetch
 * and a server load that replaces the list. Adding fetches a token, logs an analytics event and
 * appends the server's reply; deleting removes by id only after the server succeeds; removing by
 * route and stop changes only the local list. Network failures are ignored, so the list stays as
 * it was.
 */
package com.ixnonia.android.rider.sources

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import api.TranslocApi
import com.ixnonia.android.rider.api.ixnonia.request.ArrivalNotificationDeleteRequest
import com.ixnonia.android.rider.api.ixnonia.request.ArrivalNotificationPostRequest
import com.ixnonia.android.rider.dashboard.DashboardTabsView
import com.ixnonia.android.rider.data.StopArrivalNotification
import com.ixnonia.android.rider.data.StopArrivalNotificationResponse
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.MessagingTokenProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArrivalNotificationRepository @Inject constructor(
    private val api: TranslocApi,
    private val logger: AnalyticsLogger,
    private val firebaseUtil: MessagingTokenProvider
) {

    /**
     * Nothing is replayed, so a new subscriber sees only later emissions. Through publish and
     * refCount the load runs when subscribers go from zero to one, and again after all dispose and
     * one subscribes anew.
     */
    private val arrivalSubject = PublishSubject.create<MutableList<StopArrivalNotification>>()

    // loads the saved notifications when the stream is subscribed to
    val arrivalObservable: Observable<MutableList<StopArrivalNotification>> =
            arrivalSubject
                    .doOnLifecycle(Consumer<Disposable> { requestDeviceToken() }, Functions.EMPTY_ACTION)
                    .publish()
                    .refCount()

    /**
     * The same list instance is emitted each time and later mutated in place, except on load,
     * which swaps in a new list.
     */
    @VisibleForTesting
    var notifications: MutableList<StopArrivalNotification> = mutableListOf()

    private fun postArrivalNotification(isRoutes: Boolean?, routeId: Int, stopId: Int,
                                        duration: Int, deviceToken: String) {
        // Only an explicit false selects the ME tab; null and true both log ROUTES.
        val tab = (if (isRoutes == false) DashboardTabsView.Tab.ME else DashboardTabsView.Tab.ROUTES).route
        val bundle = Bundle()
        bundle.putInt(AnalyticsLogger.AnalyticsParam.NOTIFICATION_STOP_ARRIVAL_DURATION.paramName, duration)
        bundle.putInt(AnalyticsLogger.AnalyticsParam.STOP_ID.paramName, stopId)
        bundle.putInt(AnalyticsLogger.AnalyticsParam.ROUTE_ID.paramName, routeId)
        bundle.putString(AnalyticsLogger.AnalyticsParam.TAB.paramName, tab)
        logger.logEvent(AnalyticsLogger.AnalyticsEvent.NOTIFICATION_STOP_ARRIVAL_SET, bundle)
        val request = ArrivalNotificationPostRequest(deviceToken, routeId, stopId, duration)
        api.postArrivalNotification(request).enqueue(object : retrofit2.Callback<StopArrivalNotificationResponse> {
            override fun onFailure(call: retrofit2.Call<StopArrivalNotificationResponse>, t: Throwable) = Unit

            override fun onResponse(call: retrofit2.Call<StopArrivalNotificationResponse>, response: retrofit2.Response<StopArrivalNotificationResponse>) {
                // A missing body, as on an error status, adds nothing; otherwise the entry gets
                // the server's notification id with the caller's route, stop and duration.
                val arrivalNotificationResponse = response.body()
                if (arrivalNotificationResponse != null) {
                    val arrivalNotification = StopArrivalNotification(
                            arrivalNotificationResponse.notificationId, routeId, stopId, duration)
                    notifications.add(arrivalNotification)
                    arrivalSubject.onNext(notifications)
                }
            }
        })
    }

    private fun requestDeviceToken() {
        firebaseUtil.fetchToken { deviceToken -> loadNotifications(deviceToken) }
    }

    private fun loadNotifications(deviceToken: String) {
        api.getArrivalNotifications(deviceToken).enqueue(object : retrofit2.Callback<List<StopArrivalNotification>> {
            override fun onFailure(call: retrofit2.Call<List<StopArrivalNotification>>, t: Throwable) = Unit

            override fun onResponse(call: retrofit2.Call<List<StopArrivalNotification>>, response: retrofit2.Response<List<StopArrivalNotification>>) {
                val arrivalNotifications = response.body()
                if (arrivalNotifications != null) {
                    // Replaces the whole list rather than merging, so local changes made before
                    // the reply are dropped.
                    notifications = arrivalNotifications.toMutableList()
                    arrivalSubject.onNext(notifications)
                }
            }
        })
    }

    private fun matchesRouteAndStop(routeId: Int, stopId: Int, notification: StopArrivalNotification) =
            notification.routeId == routeId && notification.stopId == stopId

    fun addArrivalNotification(routeId: Int, stopId: Int, duration: Int, isRoutes: Boolean?) {
        // A token is fetched on every add, and the post happens only once the provider calls back.
        firebaseUtil.fetchToken { deviceToken ->
            postArrivalNotification(isRoutes, routeId, stopId, duration, deviceToken)
        }
    }

    fun deleteArrivalNotification(notificationId: Int) {
        val request = ArrivalNotificationDeleteRequest(notificationId)
        api.deleteArrivalNotification(request).enqueue(object : retrofit2.Callback<Unit> {
            override fun onFailure(call: retrofit2.Call<Unit>, t: Throwable) = Unit
            override fun onResponse(call: retrofit2.Call<Unit>, response: retrofit2.Response<Unit>) {
                // On a non-success status the list is left unchanged and nothing is emitted.
                if (!response.isSuccessful) return
                notifications.removeAll {
                    it.id == notificationId
                }
                arrivalSubject.onNext(notifications)
            }
        })
    }

    fun removeArrivalNotification(routeId: Int, stopId: Int) {
        // Removes every entry with this route and stop, with no server request, and emits even
        // when nothing matched.
        notifications.removeAll {
            matchesRouteAndStop(routeId, stopId, it)
        }
        arrivalSubject.onNext(notifications)
    }
}
