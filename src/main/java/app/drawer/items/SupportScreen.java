/*
 * Single shared SupportScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The support screen a drawer item opens.
 */
public final class SupportScreen {
    public static final SupportScreen INSTANCE = new SupportScreen();

    private SupportScreen() {
    }
}
