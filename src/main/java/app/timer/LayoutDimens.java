/*
 * Holds two padding values, 12 and 8, assigned in the static initializer. The private constructor
 * leaves INSTANCE as the only object.
 */
package app.timer;

import androidx.compose.ui.unit.Dp;

public final class LayoutDimens {

    public static final LayoutDimens INSTANCE = new LayoutDimens();

    public static final float PADDING_LARGE;

    public static final float PADDING_SMALL;

    static {
        Dp.Companion companion = Dp.Companion;
        PADDING_LARGE = 12;
        PADDING_SMALL = 8;
    }

    private LayoutDimens() {
    }
}
