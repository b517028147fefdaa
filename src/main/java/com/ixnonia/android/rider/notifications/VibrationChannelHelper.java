/*
 * Turns on vibration for the notification channel passed in.
 */
package com.ixnonia.android.rider.notifications;

import android.app.NotificationChannel;

public final class VibrationChannelHelper {

    public static void enableVibration(NotificationChannel channel){
        channel.enableVibration(true);
    }
}
