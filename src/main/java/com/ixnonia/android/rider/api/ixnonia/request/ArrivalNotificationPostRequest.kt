/*
 * Request body that registers a device token for arrival notifications at one stop on one route.
 */
package com.ixnonia.android.rider.api.ixnonia.request

data class ArrivalNotificationPostRequest(
    val deviceToken: String,
    val routeId: Int,
    val stopId: Int,
    val notifyDuration: Int,
    val bindingType: String = TYPE_FIREBASE_CLOUD_MESSAGING
) {
    companion object {
        /**
         * This is the default bindingType when callers omit it.
         */
        private const val TYPE_FIREBASE_CLOUD_MESSAGING = "fcm"
    }
}
