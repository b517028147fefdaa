/*
 * Holds two static helpers. One sets a channel's lock-screen visibility to public, and the other
 * casts an object to an autofill callback.
 */
package com.ixnonia.android.rider.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.view.autofill.AutofillManager;

public final class NotificationChannelHelper {

    public static void makePublicOnLockscreen(NotificationChannel channel){
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object callableManager) {
        // Throws ClassCastException for any other type; a null argument passes through as null.
        return (AutofillManager.AutofillCallback) callableManager;
    }
}
