/*
 * Offers a static initialize hook whose body performs no work.
 */
package com.ixnonia.android.rider.notifications;

public final class NotificationBootstrap {

    public static void initialize() {
    }
}
