/*
 * Formats through a static Resources: format passes args as getString's varargs and throws
 * NullPointerException while resources is unset.
 */
package res;

import android.content.res.Resources;

/**
 * Formats the app's strings without a context at hand.
 */
public final class Strings {

    /**
     * The app's resources; set at start-up, before any string is formatted.
     */
    public static Resources resources;

    private Strings() {
    }

    public static String format(int resId, Object[] args) {
        return resources.getString(resId, args);
    }
}
