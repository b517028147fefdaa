/*
 * Creates a notification channel with high importance.
 */
package com.ixnonia.android.rider.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelFactory {

    public static NotificationChannel create(CharSequence name, String channelId) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The platform constructor takes the id first and the name second, the reverse of this
        // method's parameters.
        return new NotificationChannel(channelId, name, importance);
    }
}
