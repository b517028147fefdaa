/*
 * Single shared HelpScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The help screen a drawer item opens.
 */
public final class HelpScreen {
    public static final HelpScreen INSTANCE = new HelpScreen();

    private HelpScreen() {
    }
}
