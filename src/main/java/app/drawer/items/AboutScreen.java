/*
 * Single shared AboutScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The about screen a drawer item opens.
 */
public final class AboutScreen {
    public static final AboutScreen INSTANCE = new AboutScreen();

    private AboutScreen() {
    }
}
