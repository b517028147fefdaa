/*
 * Single shared NotificationScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The notification screen a drawer item opens.
 */
public final class NotificationScreen {
    public static final NotificationScreen INSTANCE = new NotificationScreen();

    private NotificationScreen() {
    }
}
