/*
 * Request body that turns push notifications on or off for one device token.
 */
package com.ixnonia.android.rider.api.ixnonia.request

data class PushNotificationsSettingsRequest(
    val allow: Boolean,
    val device_token: String,
    val type: String = TYPE_FIREBASE_CLOUD_MESSAGING,
    val product: String = PRODUCT_ONDEMAND
) {

    /**
     * These constants are private, so callers override type or product only by passing explicit
     * values.
     */
    companion object {
        private const val PRODUCT_ONDEMAND = "ondemand"
        private const val TYPE_FIREBASE_CLOUD_MESSAGING = "fcm"
    }
}
