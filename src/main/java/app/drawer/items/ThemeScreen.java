/*
 * Single shared ThemeScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The theme screen a drawer item opens.
 */
public final class ThemeScreen {
    public static final ThemeScreen INSTANCE = new ThemeScreen();

    private ThemeScreen() {
    }
}
