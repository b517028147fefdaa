/*
 * Single shared FeedbackScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The feedback screen a drawer item opens.
 */
public final class FeedbackScreen {
    public static final FeedbackScreen INSTANCE = new FeedbackScreen();

    private FeedbackScreen() {
    }
}
