/*
 * Single shared PrivacyScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The privacy screen a drawer item opens.
 */
public final class PrivacyScreen {
    public static final PrivacyScreen INSTANCE = new PrivacyScreen();

    private PrivacyScreen() {
    }
}
