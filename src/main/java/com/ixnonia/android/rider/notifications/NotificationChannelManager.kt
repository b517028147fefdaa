/*
 * Builds the app's three notification channels (in-trip, ridesharing updates and stop arrival)
 * from string resources and registers them with the system NotificationManager.
 * createNotificationChannels is the only public entry point. It returns early below Android O;
 * otherwise it passes each channel built by createChannel to the manager. NotificationHandler uses
 * the channel id constants when it posts, so each notification lands in a matching channel.
 */
package com.ixnonia.android.rider.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.ixnonia.android.rider.R
import javax.inject.Inject
import javax.inject.Singleton
import qualifiers.ApplicationContext

@Singleton
class NotificationChannelManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Every channel goes through the same steps: first NotificationBootstrap.initialize, then
     * NotificationChannelFactory, then the description, then both helpers. Note that the factory
     * takes the name before the id, the reverse of this method's parameter order.
     */
    private fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String,
    ): NotificationChannel {
        NotificationBootstrap.initialize()

        val channel = NotificationChannelFactory.create(channelName, channelId)
        channel.description = channelDescription

        NotificationChannelHelper.makePublicOnLockscreen(channel)
        VibrationChannelHelper.enableVibration(channel)

        return channel
    }

    private fun createInTripChannel(resources: Resources): NotificationChannel {
        val inTripChannelName = resources.getString(R.string.in_trip_notifications_channel_name)
        val inTripChannelDescription = resources.getString(R.string.in_trip_notifications_channel_description)
        return createChannel(IN_TRIP_CHANNEL_ID, inTripChannelName, inTripChannelDescription)
    }

    private fun createRideshareChannel(resources: Resources): NotificationChannel {
        val rideshareChannelName = resources.getString(R.string.rideshare_notifications_channel_name)
        val rideshareChannelDescription = resources.getString(R.string.rideshare_notifications_channel_description)
        return createChannel(RIDESHARING_CHANNEL_ID, rideshareChannelName, rideshareChannelDescription)
    }

    private fun createStopArrivalChannel(resources: Resources): NotificationChannel {
        val stopArrivalChannelName = resources.getString(R.string.stop_arrival_notifications_channel_name)
        val stopArrivalChannelDescription = resources.getString(R.string.stop_arrival_notifications_channel_description)
        return createChannel(STOP_ARRIVAL_CHANNEL_ID, stopArrivalChannelName, stopArrivalChannelDescription)
    }

    fun createNotificationChannels() {
        // Notification channels exist only from API 26 (O), so older devices create nothing here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        val resources = context.resources

        // Registering an id that already exists adds no duplicate channel; the system only
        // refreshes its name and description, so this can run on every start.
        notificationManager.createNotificationChannel(createInTripChannel(resources))
        notificationManager.createNotificationChannel(createRideshareChannel(resources))
        notificationManager.createNotificationChannel(createStopArrivalChannel(resources))
    }

    companion object {
        /**
         * The system stores channels under these ids, so renaming one creates a new channel and
         * leaves the old one in the user's settings.
         */
        const val IN_TRIP_CHANNEL_ID = "CHANNEL_IN_TRIP"
        const val RIDESHARING_CHANNEL_ID = "CHANNEL_RIDESHARING_TRIP_UPDATES"
        const val STOP_ARRIVAL_CHANNEL_ID = "CHANNEL_STOP_ARRIVAL_NOTIFICATIONS"
    }
}
