package com.ixnonia.android.rider.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.ixnonia.android.rider.api.ixnonia.request.PushNotificationsSettingsRequest
import com.ixnonia.android.rider.sources.ArrivalNotificationRepository
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.util.TokenManager
import javax.inject.Inject
import javax.inject.Singleton
import qualifiers.ApplicationContext
import remote.TranslocApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class NotificationHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: TranslocApi,
    private val authUtil: TokenManager,
    private val notificationUtils: NotificationDisplay,
    private val stopArrivalNotificationsSource: ArrivalNotificationRepository,
) {
    /**
     * Returns null for a type the app doesn't know, so such messages are dropped silently.
     */
    private fun findTypeByKey(key: String): NotificationType? = NotificationType.entries.find { it.key == key }

    fun showNotification(message: RemoteMessage) {
        val data = message.data
        val title = data[TITLE_KEY]
        val body = data[BODY_KEY]
        val type = data[TYPE_KEY]

        // if one of these required values is missing, don't display the notification
        if (title == null || body == null || type == null) return

        val notificationType = findTypeByKey(type) ?: return
        // A null bundle means the payload lacked fields the type needs, and nothing is shown.
        val notificationBundle = notificationType.buildBundle(data) ?: return

        val deepLinkIntent = Intent(notificationType.deepLinkRoute).apply {
            // Restricting the intent to this package keeps other apps from receiving the deep
            // link.
            setPackage(context.packageName)
            putExtras(notificationBundle)
            flags = (
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
        }
        // Intents with the same route action match regardless of extras, so each notification
        // takes its own request code: a tap opens its own data, and spends no other one-shot
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            /* context */ context,
            /* requestCode */ System.currentTimeMillis().toInt(),
            /* intent */ deepLinkIntent,
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
            /* flags */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationChannel: String
        val notificationId: Int

        when (notificationType) {
            NotificationType.STOP_ARRIVAL -> {
                notificationChannel = NotificationChannelManager.STOP_ARRIVAL_CHANNEL_ID

                // a distinct id per event keeps earlier stop arrival notifications visible
                notificationId = System.currentTimeMillis().toInt()
            }
            else -> {
                // a fixed id makes each new ride update replace the previous one
                notificationId = 1
                notificationChannel = NotificationChannelManager.RIDESHARING_CHANNEL_ID
            }
        }

        notificationUtils.displayNotification(
            /* id= */ notificationId,
            /* channelId= */ notificationChannel,
            /* title= */ title,
            /* description= */ body,
            /* highPriority= */ true,
            /* intent= */ pendingIntent,
            /* icon= */ notificationType.iconRes,
            /* showBigTextStyle= */ true,
        )

        // The arrival record is removed once shown, so each registered stop arrival produces a
        // single notification.
        if (notificationType == NotificationType.STOP_ARRIVAL) {
            // getInt gives 0 if the key is absent.
            val routeId = notificationBundle.getInt("route_id")
            val stopId = notificationBundle.getParcelable<StopIdAndName>("stop_id_and_name")?.id ?: return
            stopArrivalNotificationsSource.removeArrivalNotification(routeId, stopId)
        }
    }

    fun registerPushToken(token: String) {
        // Unauthenticated users never send the token, and nothing here stores it to send later.
        if (!authUtil.isAuthenticated()) return

        api.updatePushSettings(
            authUtil.getToken(),
            PushNotificationsSettingsRequest(
                true,
                token,
            ),
        ).enqueue(PushSettingsCallback())
    }

    companion object {
        private const val TITLE_KEY = "twi_title"
        private const val BODY_KEY = "twi_body"
        private const val TYPE_KEY = "type"
    }

    /**
     * Both outcomes are ignored, so a failed registration is not retried here.
     */
    class PushSettingsCallback : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // no-op
        }

        override fun onResponse(
            call: Call<Unit>,
            response: Response<Unit>,
        ) {
            // no-op
        }
    }
}
