/*
 * Single shared LogoutScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The log-out screen a drawer item opens.
 */
public final class LogoutScreen {
    public static final LogoutScreen INSTANCE = new LogoutScreen();

    private LogoutScreen() {
    }
}
