/*
 * Single shared UpdateScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The update screen a drawer item opens.
 */
public final class UpdateScreen {
    public static final UpdateScreen INSTANCE = new UpdateScreen();

    private UpdateScreen() {
    }
}
