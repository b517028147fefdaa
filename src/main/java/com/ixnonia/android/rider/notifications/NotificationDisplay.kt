/*
 * Posts notifications through the system NotificationManager and cancels alarms that were
 * scheduled as broadcast PendingIntents. displayNotification builds a NotificationCompat
 * notification on the given channel with auto-cancel and all defaults, plus optional high priority
 * and expandable text. It then posts it under the caller's id, so reusing an id replaces the
 * earlier notification. The companion holds key names for notification fields.
 */
package com.ixnonia.android.rider.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixnonia.android.rider.R
import javax.inject.Inject
import javax.inject.Singleton
import qualifiers.ApplicationContext

@Singleton
class NotificationDisplay @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Read once when the singleton is created. It does not follow later changes to the system
     * setting unless it is reassigned.
     */
    var notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun cancelAlarm(id: Int, targetClass: Class<*>) {
        val intent = Intent(context, targetClass)
        // AlarmManager.cancel matches only an alarm whose PendingIntent has the same request code
        // and an equal intent (same target class, with extras ignored). So id must equal the code
        // used when the alarm was set.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    fun displayNotification(
        id: Int,
        channelId: String,
        title: String,
        description: String,
        highPriority: Boolean,
        intent: PendingIntent,
        @DrawableRes icon: Int = R.drawable.ixnonia_utility_notification_badge,
        showBigTextStyle: Boolean = false,
    ) {
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentIntent(intent)
            .setSmallIcon(icon)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .also { builder ->
                if (highPriority) {
                    // PRIORITY_HIGH matters only before Android O; from O onward, the channel's
                    // importance decides instead.
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                }
            }

        builder
            .setContentTitle(title)
            .setContentText(description)

        // Lets the full description show when the notification is expanded, instead of a single
        // truncated line.
        if (showBigTextStyle) {
            val style = NotificationCompat.BigTextStyle().bigText(description)
            builder.setStyle(style)
        }

        val notification = builder.build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(id, notification)
    }

    companion object {
        /**
         * Key for the notification id.
         */
        const val ID_KEY = "KEY_ID"

        /**
         * Key for the notification title.
         */
        const val TITLE_KEY = "KEY_TITLE"

        /**
         * Key for the notification description.
         */
        const val DESCRIPTION_KEY = "KEY_DESCRIPTION"

        /**
         * Key for the notification's high priority flag.
         */
        const val HIGH_PRIORITY_KEY = "KEY_HIGH_PRIORITY"
    }
}
