/*
 * Single shared TermsScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The terms screen a drawer item opens.
 */
public final class TermsScreen {
    public static final TermsScreen INSTANCE = new TermsScreen();

    private TermsScreen() {
    }
}
