/*
 * Single shared SyncScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The sync screen a drawer item opens.
 */
public final class SyncScreen {
    public static final SyncScreen INSTANCE = new SyncScreen();

    private SyncScreen() {
    }
}
