/*
 * Receives Firebase Cloud Messaging callbacks and hands each incoming message to
 * NotificationHandler for display, and each new push token to it for registration with the server.
 */
package com.ixnonia.android.rider.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import injection.Injector
import javax.inject.Inject

class FirebaseNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        notificationHandler.showNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        notificationHandler.registerPushToken(token)
    }

    override fun onCreate() {
        super.onCreate()

        // Injection runs in onCreate, which Android calls before the messaging callbacks, so the
        // lateinit handler is set before they use it.
        Injector.inject(this)
    }
}
