/*
 * Single shared ImportScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The import screen a drawer item opens.
 */
public final class ImportScreen {
    public static final ImportScreen INSTANCE = new ImportScreen();

    private ImportScreen() {
    }
}
