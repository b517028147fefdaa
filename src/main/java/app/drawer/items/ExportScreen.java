/*
 * Single shared ExportScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The export screen a drawer item opens.
 */
public final class ExportScreen {
    public static final ExportScreen INSTANCE = new ExportScreen();

    private ExportScreen() {
    }
}
